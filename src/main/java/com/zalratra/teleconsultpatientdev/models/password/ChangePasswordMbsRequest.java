/*
 * Carries a new password to the server as a single JSON field, which Gson writes under the key
 * "new_pass".
 */
package com.zalratra.teleconsultpatientdev.models.password;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChangePasswordMbsRequest implements Serializable {

    @SerializedName("new_pass")
    @Expose
    private String newPass;

    public ChangePasswordMbsRequest(String newPass) {
        this.newPass = newPass;
    }
}
