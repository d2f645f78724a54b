/*
 * Request body asking for the time list of one date for one master code, sent as a date string,
 * the master code and a time_stamp.
 */
package com.zalratra.teleconsultpatientdev.models.mbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetListTimeBookingByDateRequest {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("master_code")
    private String master_code;

    @Expose
    @SerializedName("time_stamp")
    private int time_stamp;

    /**
     * The argument order matches the field order: date, then master_code, then time_stamp.
     */
    public GetListTimeBookingByDateRequest(String date, String master_code, int time_stamp) {
        this.date = date;
        this.master_code = master_code;
        this.time_stamp = time_stamp;
    }
}
