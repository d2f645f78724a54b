/*
 * One drug line from a visit bill, with a name and with quantity, amount and unit price as JSON
 * numbers.
 */
package com.zalratra.teleconsultpatientdev.models.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Drug {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Boxed Doubles are null when their key is missing, so unboxing them in arithmetic would
     * throw.
     */
    @SerializedName("quantity")
    @Expose
    private Double quantity;
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("unitPrice")
    @Expose
    private Double unitPrice;

    public String getName() {
        return name;
    }


    public Double getAmount() {
        return amount;
    }

}
