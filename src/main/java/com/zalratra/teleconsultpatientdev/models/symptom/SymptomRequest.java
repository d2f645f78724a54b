/*
 * Empty serializable class with no fields, which Gson writes as an empty JSON object.
 */
package com.zalratra.teleconsultpatientdev.models.symptom;

import java.io.Serializable;

public class SymptomRequest implements Serializable {
}
