/*
 * Request body for the check, carrying the postal code and, when the two-argument constructor is
 * used, a room id.
 */
package com.zalratra.teleconsultpatientdev.models.checkcbd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckCBDRequest {
    @Expose
    @SerializedName("postal_code")
    private String postalCode;

    @Expose
    @SerializedName("room_id")
    private String room_id;

    public CheckCBDRequest(String postalCode, String room_id) {
        this.postalCode = postalCode;
        this.room_id = room_id;
    }

    /**
     * Leaves room_id null, and with Gson's default settings null fields are left out of the JSON.
     */
    public CheckCBDRequest(String postalCode) {
        this.postalCode = postalCode;
    }
}
