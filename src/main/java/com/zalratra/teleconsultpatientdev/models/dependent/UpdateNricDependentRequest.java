/*
 * Gson request body that updates a dependent's identity document: its number, picture string,
 * country and type, keyed by dependent id.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateNricDependentRequest {
    @Expose
    @SerializedName(value = "dependent_id")
    public int dependentId;

    @Expose
    @SerializedName(value = "nric")
    public String nric;

    @Expose
    @SerializedName(value = "nric_pic")
    public String nric_pic;

    @Expose
    @SerializedName(value = "country")
    public String country;

    @Expose
    @SerializedName(value = "type")
    public String type;

    /**
     * Each argument is stored as given; nric_pic and type go out under the same keys that
     * UpdateDependentInfoRequest uses inside input.
     */
    public UpdateNricDependentRequest(int dependentId, String nric, String nric_pic, String country, String type) {
        this.dependentId = dependentId;
        this.nric = nric;
        this.nric_pic = nric_pic;
        this.country = country;
        this.type = type;
    }

}
