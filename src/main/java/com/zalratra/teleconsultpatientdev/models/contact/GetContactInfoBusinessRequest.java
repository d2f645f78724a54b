/*
 * Request model for fetching business contact info; it carries no fields.
 */
package com.zalratra.teleconsultpatientdev.models.contact;

public class GetContactInfoBusinessRequest {

    public GetContactInfoBusinessRequest() {
    }
}
