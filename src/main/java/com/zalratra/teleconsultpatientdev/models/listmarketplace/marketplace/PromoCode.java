/*
 * Read-only Gson model of a promo code check, filled from three JSON keys.
 */
package com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A checked promo code (promo_code). type tells how amount applies.
 */
public class PromoCode implements Serializable {

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * A primitive boolean, so a missing "valid" key reads as false and the code counts as invalid.
     */
    @Expose
    @SerializedName("valid")
    private boolean valid;

    /**
     * A missing key gives 0.
     */
    @Expose
    @SerializedName("amount")
    private float amount;

    public String getType() {
        return type;
    }

    public boolean isValid() {
        return valid;
    }

    public float getAmount() {
        return amount;
    }
}
