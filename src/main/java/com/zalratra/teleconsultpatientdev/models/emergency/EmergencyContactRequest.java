/*
 * Declares no fields or methods, so an instance serializes to an empty JSON object.
 */
package com.zalratra.teleconsultpatientdev.models.emergency;

public class EmergencyContactRequest {
}
