/*
 * Empty request body; Gson serializes an instance as an empty JSON object.
 */
package com.zalratra.teleconsultpatientdev.models.mybenefit;

public class GetBalanceBenefitRequest {
}
