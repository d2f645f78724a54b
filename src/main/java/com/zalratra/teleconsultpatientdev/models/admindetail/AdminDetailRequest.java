/*
 * Request body holding one email under the "email" key, set only through the constructor.
 */
package com.zalratra.teleconsultpatientdev.models.admindetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdminDetailRequest {
    @Expose
    @SerializedName("email")
    private String email;

    public AdminDetailRequest(String email) {
        this.email = email;
    }
}
