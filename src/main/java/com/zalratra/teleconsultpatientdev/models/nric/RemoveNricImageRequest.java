/*
 * An empty holder with no fields, so Gson writes any instance as {}.
 */
package com.zalratra.teleconsultpatientdev.models.nric;

public class RemoveNricImageRequest {
}
