/*
 * Read-only view of one drug line in a purchase, filled by Gson from each element of the
 * "listDrug" array; there are no setters, so values come only from deserialization.
 */
package com.zalratra.teleconsultpatientdev.models.purchasedlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DrugInfo implements Serializable {

    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("quantum")
    @Expose
    private String quantum;
    /**
     * As a primitive float, a missing "price" key leaves this at 0.0 rather than null.
     */
    @SerializedName("price")
    @Expose
    private float price;
    @SerializedName("title")

    @Expose
    private String title;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getQuantum() {
        return quantum;
    }

    public float getPrice() {
        return price;
    }
}
