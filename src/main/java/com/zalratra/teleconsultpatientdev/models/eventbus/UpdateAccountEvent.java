/*
 * Declares no fields, so the only information an instance carries is its type.
 */
package com.zalratra.teleconsultpatientdev.models.eventbus;

public class UpdateAccountEvent {
}
