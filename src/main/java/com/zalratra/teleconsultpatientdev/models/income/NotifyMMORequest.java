/*
 * Request body carrying one nric string under the JSON key "nric".
 */
package com.zalratra.teleconsultpatientdev.models.income;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotifyMMORequest implements Serializable {
    @Expose
    @SerializedName("nric")
    private String nric;

    public NotifyMMORequest(String nric){
        this.nric = nric;
    }
}
