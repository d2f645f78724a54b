/*
 * Empty request type; Gson writes an instance as an empty JSON object.
 */
package com.zalratra.teleconsultpatientdev.models.myplan;

public class GetPDFBusinessRequest {
}
