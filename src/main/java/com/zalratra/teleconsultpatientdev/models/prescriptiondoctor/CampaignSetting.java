/*
 * Maps a JSON object holding two value-and-unit pairs, "cappay" and "copay", plus a
 * "delivery_inclusive" flag. Each amount is a float and its unit a separate string, so a caller
 * needs both to read an amount. Absent keys leave the amounts at 0, the units null and the flag
 * false.
 */
package com.zalratra.teleconsultpatientdev.models.prescriptiondoctor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CampaignSetting {

    @Expose
    @SerializedName("cappay_value")
    private float cappayValue;

    @Expose
    @SerializedName("cappay_unit")
    private String cappayUnit;

    @Expose
    @SerializedName("copay_value")
    private float copayValue;

    @Expose
    @SerializedName("copay_unit")
    private String copayUnit;

    @Expose
    @SerializedName("delivery_inclusive")
    private boolean delivery_inclusive;

    public boolean isDelivery_inclusive() {
        return delivery_inclusive;
    }

    public float getCopayValue() {
        return copayValue;
    }

    public String getCopayUnit() {
        return copayUnit;
    }

    public float getCappayValue() {
        return cappayValue;
    }

    public String getCappayUnit() {
        return cappayUnit;
    }
}
