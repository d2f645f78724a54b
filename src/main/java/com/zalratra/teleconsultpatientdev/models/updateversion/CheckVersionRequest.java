/*
 * Empty request class; Gson serializes an instance as an empty JSON object.
 */
package com.zalratra.teleconsultpatientdev.models.updateversion;

public class CheckVersionRequest {

}
