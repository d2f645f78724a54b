/*
 * Carries no fields, so Gson writes it as an empty JSON object.
 */
package com.zalratra.teleconsultpatientdev.models.marketplace;

public class GetProductCartRequest {

    public GetProductCartRequest() {
    }
}
