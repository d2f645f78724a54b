/*
 * Empty request type; Gson serializes an instance to an empty JSON object.
 */
package com.zalratra.teleconsultpatientdev.models.bank;

public class DetailAccountBankRequest {

}
