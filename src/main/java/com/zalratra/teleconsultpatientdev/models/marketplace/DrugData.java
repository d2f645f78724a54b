/*
 * One line of a drug purchase, holding a drug id and an amount written as drug_id and amount. Both
 * are primitives, so a zero is sent rather than left out.
 */
package com.zalratra.teleconsultpatientdev.models.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrugData {

    @SerializedName("drug_id")
    @Expose
    private int drug_id;

    @SerializedName("amount")
    @Expose
    private int amount;

    public DrugData(int drug_id, int amount) {
        this.drug_id = drug_id;
        this.amount = amount;
    }
}
