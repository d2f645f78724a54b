/*
 * Request body that pairs an entered code with a hash code string. They go under the code and
 * hash_code keys.
 */
package com.zalratra.teleconsultpatientdev.models.singlife;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyAndApplyOtpSinglifeRequest {
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("hash_code")
    private String hashCode;

    /**
     * Stores both strings as given, and nothing checks their length or format.
     */
    public VerifyAndApplyOtpSinglifeRequest(String code, String hashCode) {
        this.code = code;
        this.hashCode = hashCode;
    }
}
