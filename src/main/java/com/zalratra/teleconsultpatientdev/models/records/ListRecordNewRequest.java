/*
 * Request body for the newer record list: the completed flag is sent as 1 or 0 alongside specialty
 * and profession filter ids.
 */
package com.zalratra.teleconsultpatientdev.models.records;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListRecordNewRequest implements Serializable {

    @SerializedName("complete")
    @Expose
    private int complete;

    @SerializedName("specialty_id")
    @Expose
    private int specialtyId;

    @SerializedName("profession_id")
    @Expose
    private int professionId;

    public ListRecordNewRequest(boolean complete, int filterSpecialty, int filterProfession ) {
        // Converts the boolean to an int so the JSON carries a number, e.g. true becomes
        // "complete":1 and false becomes "complete":0.
        if (complete) {
            this.complete = 1;
        } else {
            this.complete = 0;
        }

        this.specialtyId = filterSpecialty;
        this.professionId = filterProfession;

    }
}
