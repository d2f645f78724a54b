/*
 * Call categories whose toString returns "symptom" or "dependent" in lowercase, not the constant
 * names.
 */
package com.zalratra.teleconsultpatientdev.models;

public enum CallType {
    SYMPTOM,
    DEPENDENT;

    @Override
    public String toString() {
        switch (this) {
            case SYMPTOM:
                return "symptom";

            case DEPENDENT:
                return "dependent";
        }

        // Needed to compile, because javac does not treat an enum switch as exhaustive.
        return "unknown";
    }
}
