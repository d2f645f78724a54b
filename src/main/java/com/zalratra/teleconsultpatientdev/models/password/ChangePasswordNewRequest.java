/*
 * Builds the body for a new-password request. The constructor wraps the password in a nested
 * object, so Gson produces {"input": {"newPass": ...}}.
 */
package com.zalratra.teleconsultpatientdev.models.password;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChangePasswordNewRequest implements Serializable {
    @SerializedName("input")
    @Expose
    private ChangePasswordData input;

    /**
     * Each request owns exactly one nested data object, created here from the given password.
     */
    public ChangePasswordNewRequest(String newPass) {
        this.input = new ChangePasswordData(newPass);
    }

    class ChangePasswordData implements Serializable {
        @SerializedName("newPass")
        @Expose
        private String newPass;

        public ChangePasswordData(String newPass) {
            this.newPass = newPass;
        }
    }

}
