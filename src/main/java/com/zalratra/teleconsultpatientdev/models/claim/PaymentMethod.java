/*
 * Gson model of one payment method read from the server; key and title come from JSON fields of
 * the same names and are only read back through getters.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of payment_method: key is sent back with the claim, title is shown.
 */
public class PaymentMethod implements Serializable {

    /**
     * When the JSON has no "key", the field stays null.
     */
    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("title")
    private String title;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }
}
