/*
 * Request type with no fields, so its JSON form is an empty object.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

public class GetListDependentRequest {
}
