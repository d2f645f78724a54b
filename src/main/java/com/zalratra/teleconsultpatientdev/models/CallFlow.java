/*
 * Two call flows: a normal flow and one that validates a dependent.
 */
package com.zalratra.teleconsultpatientdev.models;

public enum CallFlow {
    NORMAL,
    VALIDATE_DEPENDENT
}
