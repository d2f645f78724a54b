/*
 * Request body that wraps a patient detail under the "input" key, storing the reference it is
 * given.
 */
package com.zalratra.teleconsultpatientdev.models.account.updateaccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateAccountRequest implements Serializable {
    @Expose
    @SerializedName("input")
    private PatientDetail account;

    public UpdateAccountRequest(PatientDetail account) {
        this.account = account;
    }
}
