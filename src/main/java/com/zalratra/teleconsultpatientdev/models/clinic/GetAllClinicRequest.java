/*
 * Empty request body, which Gson serializes as {}.
 */
package com.zalratra.teleconsultpatientdev.models.clinic;

public class GetAllClinicRequest {
}
