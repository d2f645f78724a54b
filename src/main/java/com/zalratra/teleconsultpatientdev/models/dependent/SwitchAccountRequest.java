/*
 * Pairs the ID of the dependent account to switch to with a Firebase token. Both fields are
 * private and set only by the constructor; Gson reads them by reflection, and Serializable allows
 * Java serialization.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SwitchAccountRequest implements Serializable {
    @SerializedName("dependent_id")
    @Expose
    private int dependentId;

    @SerializedName("firebase_token")
    @Expose
    private String firebaseToken;

    public SwitchAccountRequest(int dependentId, String firebaseToken) {
        this.dependentId = dependentId;
        this.firebaseToken = firebaseToken;
    }
}
