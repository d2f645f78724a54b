/*
 * Lists kinds of dependent and flow states. Only NRIC and PASSPORT have JSON names ("nric" and
 * "passport"); Gson maps the rest by their constant names.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.SerializedName;

/**
 * Dependent type
 */
public enum DependentType {
    @SerializedName("nric")
    NRIC,
    @SerializedName("passport")
    PASSPORT,
    NONE,
    SWITCH_ACC,
    NEW_ACC,
    MAIN_HOLDER,
    NRIC_EXIST,
    SWITCH_ACC_EXIST,
    NEW_ACC_EXIST,
    REJECT_INVITATION
}
