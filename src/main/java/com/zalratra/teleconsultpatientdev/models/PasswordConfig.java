/*
 * Holds the "password_regex" pattern text and its "password_error_message" as plain strings, read
 * by Gson or set directly. Both are null until then, and nothing in this class compiles or applies
 * the pattern.
 */
package com.zalratra.teleconsultpatientdev.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PasswordConfig implements Serializable {
    @Expose
    @SerializedName("password_regex")
    private String password_regex;

    @Expose
    @SerializedName("password_error_message")
    private String password_error_message;

    public String getPassword_regex() {
        return password_regex;
    }

    public void setPassword_regex(String password_regex) {
        this.password_regex = password_regex;
    }

    public String getPassword_error_message() {
        return password_error_message;
    }

    public void setPassword_error_message(String password_error_message) {
        this.password_error_message = password_error_message;
    }
}
