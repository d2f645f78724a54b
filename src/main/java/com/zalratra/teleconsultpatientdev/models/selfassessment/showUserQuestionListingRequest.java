/*
 * Declares no fields, so Gson serializes an instance as an empty JSON object.
 */
package com.zalratra.teleconsultpatientdev.models.selfassessment;

public class showUserQuestionListingRequest {

}
