/*
 * Empty class with no fields, so Gson serializes an instance as an empty JSON object.
 */
package com.zalratra.teleconsultpatientdev.models.tele_consult_result;

public class FilterListRequest {
}
