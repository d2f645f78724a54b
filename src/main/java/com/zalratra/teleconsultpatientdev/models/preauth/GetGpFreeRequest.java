/*
 * Declares no fields, so each instance represents an empty request.
 */
package com.zalratra.teleconsultpatientdev.models.preauth;

public class GetGpFreeRequest {
}
