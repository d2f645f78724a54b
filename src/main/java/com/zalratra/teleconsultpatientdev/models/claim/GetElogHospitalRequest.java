/*
 * Carries no fields; Gson serializes an instance as an empty JSON object.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

public class GetElogHospitalRequest {
}
