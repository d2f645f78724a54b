/*
 * Lists three flow kinds. Gson writes and reads INDEPENDENT as "DEPENDENT", TAGGED as "TAGGED",
 * and MAIN by its constant name.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.SerializedName;

/**
 * Dependent flow type
 */
public enum  DependentFlowType {
    @SerializedName("TAGGED")
    TAGGED,
    @SerializedName("DEPENDENT")
    INDEPENDENT,
    MAIN
}
