/*
 * Declares no fields, so it serializes to an empty JSON object.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

public class CheckEnableSubmitElogRequest {
}
