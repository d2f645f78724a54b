/*
 * Request body for the validity check, sending a master code and a time_stamp; the reply is read
 * through CheckValidUserBookingResponse.
 */
package com.zalratra.teleconsultpatientdev.models.mbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckValidUserBookingRequest {

    @Expose
    @SerializedName("master_code")
    private String master_code;

    @Expose
    @SerializedName("time_stamp")
    private int time_stamp;

    public CheckValidUserBookingRequest(String master_code, int time_stamp) {
        this.master_code = master_code;
        this.time_stamp = time_stamp;
    }
}
