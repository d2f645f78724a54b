/*
 * Gson-mapped medicine line with dosage, dispensing and price details, read-only through getters
 * and writable with Java serialization.
 */
package com.zalratra.teleconsultpatientdev.models.medicine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Medicine implements Serializable {

    /**
     * The JSON key medication_for is snake case, while most keys in this class are camel case.
     */
    @Expose
    @SerializedName("medication_for")
    private String medicationFor;
    public String getMedicationFor() {
        return medicationFor;
    }

    @Expose
    @SerializedName("medicine_id")
    private String medicineId;

    @Expose
    @SerializedName("name")
    private String name;
    public String getName() {
        return name;
    }

    @Expose
    @SerializedName("intakeMethod")
    private String intakeMethod;
    public String getIntakeMethod() {
        return intakeMethod;
    }

    @Expose
    @SerializedName("qtyIntake")
    private String qtyIntake;
    public String getQtyIntake() {
        return qtyIntake;
    }

    @Expose
    @SerializedName("unit")
    private String unit;
    public String getUnit() {
        return unit;
    }

    @Expose
    @SerializedName("frequency")
    private String frequency;
    public String getFrequency() {
        return frequency;
    }

    @Expose
    @SerializedName("quantity")
    private String quantity;
    public String getQuantity() {
        return quantity;
    }

    @Expose
    @SerializedName("dispenseUnit")
    private String dispenseUnit;
    public String getDispenseUnit() {
        return dispenseUnit;
    }

    @Expose
    @SerializedName("precaution")
    private String precaution;
    public String getPrecaution() {
        return precaution;
    }

    /**
     * Price, quantity and qtyIntake are all strings, so any arithmetic must parse them first.
     */
    @Expose
    @SerializedName("price")
    private String price;
    public String getPrice() {
        return price;
    }

    /**
     * A primitive boolean that stays false when the key is missing.
     */
    @Expose
    @SerializedName("choosen")
    private boolean choosen;
    public boolean isChoosen() {
        return choosen;
    }
}
