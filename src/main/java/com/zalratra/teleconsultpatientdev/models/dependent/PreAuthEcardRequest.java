/*
 * Declares a request type with no fields, so Gson writes an instance as an empty JSON object.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

public class PreAuthEcardRequest {
}
