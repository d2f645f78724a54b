/*
 * A marketplace product used by the list, search, detail and cart responses. Gson fills it from
 * keys such as title, price, quantum and available, and callers read it through getters.
 */
package com.zalratra.teleconsultpatientdev.models.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Product implements Serializable {

    /**
     * This is boxed, so it stays null when the key is missing. Unboxing it to an int then throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("price")
    @Expose
    private float price;

    @SerializedName("short_description")
    @Expose
    private String short_description;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("quantum")
    @Expose
    private String quantum;

    @SerializedName("available")
    @Expose
    private Boolean available;


    /**
     * Sets only the title. Every other field stays null, except price, which stays 0.
     */
    public Product(String title) {
        this.title = title;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public float getPrice() {
        return price;
    }

    public String getShort_description() {
        return short_description;
    }

    public String getDescription() {
        return description;
    }

    public String getQuantum() {
        return quantum;
    }

    /**
     * Returns null, not false, when the key is absent.
     */
    public Boolean getAvailable() {
        return available;
    }
}
