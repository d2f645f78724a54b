/*
 * Sends the id of the account to delete as the single JSON key "id". The value is fixed at
 * construction and has no setter or getter.
 */
package com.zalratra.teleconsultpatientdev.models.deleteaccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request object for delete account api
 */
public class DeleteAccountRequest {

    @SerializedName("id")
    @Expose
    private String id;

    public DeleteAccountRequest(String id) {
        this.id = id;
    }
}
