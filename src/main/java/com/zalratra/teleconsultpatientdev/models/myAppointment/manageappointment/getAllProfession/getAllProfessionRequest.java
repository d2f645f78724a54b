/*
 * Declares an empty request class; Gson serializes it as an empty JSON object.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.manageappointment.getAllProfession;

public class getAllProfessionRequest {

}
