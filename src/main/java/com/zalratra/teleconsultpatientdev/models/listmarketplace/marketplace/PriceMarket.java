/*
 * One price tier inside a marketplace entry's price array, mapping title and price from JSON. Only
 * the price has a getter.
 */
package com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriceMarket implements Serializable {
@SerializedName("title")
@Expose
private String title;
@SerializedName("price")
@Expose
private float price;

    public float getPrice() {
        return price;
    }
}
