/*
 * A request with no fields, so Gson serializes it as an empty JSON object.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.allSpecialty;

public class GetAllMainSpecialtyRequest {
}
