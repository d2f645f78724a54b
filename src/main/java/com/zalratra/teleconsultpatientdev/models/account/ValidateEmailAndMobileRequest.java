/*
 * Request body pairing an email and a mobile number under the "email" and "mobile" keys. Both are
 * set in the constructor and have no getters.
 */
package com.zalratra.teleconsultpatientdev.models.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValidateEmailAndMobileRequest implements Serializable {

    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("mobile")
    private String mobile;


    public ValidateEmailAndMobileRequest(String email, String mobile) {
        this.email = email;
        this.mobile = mobile;
    }
}
