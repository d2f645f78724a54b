/*
 * Declares no fields, so any instance carries no data.
 */
package com.zalratra.teleconsultpatientdev.models.payment.listcard;

public class ListCardRequest {
}
