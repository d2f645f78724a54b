/*
 * Builds the add-dependent payload by wrapping an InputDependent under the JSON key "input", after
 * its NRIC has been replaced with the result of Utils.encryptString.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.utils.Utils;

/**
 * Request object for add dependent service
 */
public class AddDependentRequest {
    @SerializedName("input")
    @Expose
    public InputDependent inputDependent;

    /**
     * Calls setNric on the caller's own InputDependent, not on a copy. A null or empty NRIC is
     * left unchanged, and a null inputDependent throws NullPointerException at the getNric call.
     */
    public AddDependentRequest(InputDependent inputDependent, Context context) {
        // Encrypt the NRIC before it is sent
        if (!TextUtils.isEmpty(inputDependent.getNric())) {
            inputDependent.setNric(Utils.encryptString(inputDependent.getNric(), context));
        }
        this.inputDependent = inputDependent;
    }
}
