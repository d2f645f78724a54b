/*
 * One payment history entry, shared by the card and wallet history replies, with a getter for each
 * field read from the JSON.
 */
package com.zalratra.teleconsultpatientdev.models.carepay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryPayment {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * A JSON number read into a float, so a missing key gives 0.
     */
    @Expose
    @SerializedName("cost")
    private float cost;

    /**
     * Kept as the raw string from the reply, since no parsing into a date happens here.
     */
    @Expose
    @SerializedName("time_payment")
    private String time_payment;

    @Expose
    @SerializedName("type")
    private String type;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public float getCost() {
        return cost;
    }

    public String getTime_payment() {
        return time_payment;
    }

    public String getType() {
        return type;
    }
}
