/*
 * Request body with two integer filters, which Gson writes under the keys complete and
 * main_specialty.
 */
package com.zalratra.teleconsultpatientdev.models.tele_consult_result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class TeleConsultRequestListing {
    @SerializedName("complete")
    @Expose
    private Integer complete;
    @SerializedName("main_specialty")
    @Expose
    private Integer main_specialty;

    /**
     * The arguments are boxed Integers and may be null; Gson leaves null fields out by default, so
     * that key then disappears from the JSON.
     */
    public TeleConsultRequestListing(Integer complete, Integer main_specialty) {
        this.complete = complete;
        this.main_specialty =main_specialty;
    }
}
