/*
 * Gson model holding an email and a phone as plain strings. Neither format is checked, and a
 * missing key leaves its field null.
 */
package com.zalratra.teleconsultpatientdev.models.rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactDetailData implements Serializable {

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("phone")
    private String phone;

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
