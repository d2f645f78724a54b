/*
 * Declares an empty type with no fields or methods, so an instance carries no data.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

public class ProceedingInvitation {
}
