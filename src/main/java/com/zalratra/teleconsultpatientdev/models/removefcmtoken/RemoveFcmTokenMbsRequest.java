/*
 * Declares no fields or methods, so Gson writes an instance as an empty JSON object.
 */
package com.zalratra.teleconsultpatientdev.models.removefcmtoken;

public class RemoveFcmTokenMbsRequest {
}
