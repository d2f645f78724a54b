/*
 * Holds card details sent to the server. The constructor sets each field once, and Gson writes
 * them under id, expiryMonth, expiryYear, cvc and name.
 */
package com.zalratra.teleconsultpatientdev.models.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardParams implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("expiryMonth")
    @Expose
    private String expiryMonth;

    @SerializedName("expiryYear")
    @Expose
    private String expiryYear;

    @SerializedName("cvc")
    @Expose
    private String cvc;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Stores each argument unchanged, with no checks or reformatting here.
     */
    public CardParams(String id, String expiryMonth, String expiryYear, String cvc, String name) {
        this.id = id;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvc = cvc;
        this.name = name;
    }
}
