/*
 * Adds two Gson-mapped string fields to NotifiData. Both are only read, and each stays null when
 * the notification's data lacks it. Being Serializable lets the object travel inside an Intent or
 * a Bundle.
 */
package com.zalratra.teleconsultpatientdev.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The data of a "message_health" notification: the NotifiData keys plus the product it offers.
 * product holds the marketplace item id as a string; type_product is "MARKET_PLACE_TYPE" or
 * "MARKET_TYPE".
 */
public class NotifyData extends NotifiData implements Serializable {

    @Expose
    @SerializedName("product")
    private String product;

    @Expose
    @SerializedName("type_product")
    private String typeProduct;

    public String getProduct() {
        return product;
    }

    public String getTypeProduct() {
        return typeProduct;
    }
}
