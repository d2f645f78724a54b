/*
 * A class with no fields, so Gson writes it as an empty JSON object.
 */
package com.zalratra.teleconsultpatientdev.models.mbs;

public class GetClinicBookRequest {
}
