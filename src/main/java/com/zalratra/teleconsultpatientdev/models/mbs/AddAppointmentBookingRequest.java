/*
 * Request body for booking an appointment: a clinic master code, a code, a date string and a
 * time_stamp, each sent under its snake_case key.
 */
package com.zalratra.teleconsultpatientdev.models.mbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddAppointmentBookingRequest {

    @Expose
    @SerializedName("clinic_master_code")
    private String clinic_master_code;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("time_stamp")
    private int time_stamp;

    /**
     * Nothing is checked here, so a null string goes straight into the body as given.
     */
    public AddAppointmentBookingRequest(String clinic_master_code, String code, String date, int time_stamp) {
        this.clinic_master_code = clinic_master_code;
        this.code = code;
        this.date = date;
        this.time_stamp = time_stamp;
    }
}
