/*
 * Wraps one integer user id, sent under the user_id key, and implements Serializable for Java
 * serialization.
 */
package com.zalratra.teleconsultpatientdev.models.singlife;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckValidSingLifeUserRequest implements Serializable {
    @Expose
    @SerializedName("user_id")
    private int userId;

    public CheckValidSingLifeUserRequest(int userId) {
        this.userId = userId;
    }
}
