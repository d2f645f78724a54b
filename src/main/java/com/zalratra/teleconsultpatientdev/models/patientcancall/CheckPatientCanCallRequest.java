/*
 * Declares no fields, so any instance carries no data.
 */
package com.zalratra.teleconsultpatientdev.models.patientcancall;

public class CheckPatientCanCallRequest {
}
