/*
 * Wraps the email value that is serialized under the "email" key when asking whether an address is
 * available.
 */
package com.zalratra.teleconsultpatientdev.models.email;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmailAvailableRequest implements Serializable {
    @SerializedName("email")
    @Expose
    private String email;

    public EmailAvailableRequest(String email) {
        this.email = email;
    }
}
