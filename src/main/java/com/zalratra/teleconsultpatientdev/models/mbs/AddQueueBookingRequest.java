/*
 * Request body for joining a clinic queue, holding only the clinic master code and a time_stamp;
 * unlike the appointment request, it carries no date and no code.
 */
package com.zalratra.teleconsultpatientdev.models.mbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddQueueBookingRequest {

    @Expose
    @SerializedName("clinic_master_code")
    private String clinic_master_code;

    @Expose
    @SerializedName("time_stamp")
    private int time_stamp;

    public AddQueueBookingRequest(String clinic_master_code, int time_stamp) {
        this.clinic_master_code = clinic_master_code;
        this.time_stamp = time_stamp;
    }
}
