/*
 * Request type with no fields, which Gson writes as an empty JSON object.
 */
package com.zalratra.teleconsultpatientdev.models.helpdeskmsg;

public class GetHelpdeskMsgRequest {
}
