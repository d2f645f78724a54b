/*
 * Empty request body, which Gson serializes as {}.
 */
package com.zalratra.teleconsultpatientdev.models.cliniclocator;

public class GetClinicByRecordRequest {
}
