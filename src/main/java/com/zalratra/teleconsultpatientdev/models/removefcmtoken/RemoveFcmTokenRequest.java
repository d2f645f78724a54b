/*
 * Request body carrying an email and a type string, which Gson writes under those same keys. Both
 * are fixed at construction.
 */
package com.zalratra.teleconsultpatientdev.models.removefcmtoken;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveFcmTokenRequest {
    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("type")
    @Expose
    private String type;

    public RemoveFcmTokenRequest(String email, String type){
        this.email = email;
        this.type = type;
    }
}
