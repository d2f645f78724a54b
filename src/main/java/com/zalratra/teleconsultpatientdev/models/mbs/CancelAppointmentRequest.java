/*
 * Request body for cancelling an appointment, identified by its booking_id together with a
 * notify_id and a time_stamp; every value is an int, so a missing one is sent as 0.
 */
package com.zalratra.teleconsultpatientdev.models.mbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelAppointmentRequest {

    @Expose
    @SerializedName("booking_id")
    private int booking_id;

    @Expose
    @SerializedName("notify_id")
    private int notify_id;

    @Expose
    @SerializedName("time_stamp")
    private int time_stamp;

    public CancelAppointmentRequest(int booking_id, int notify_id, int time_stamp) {
        this.booking_id = booking_id;
        this.notify_id = notify_id;
        this.time_stamp = time_stamp;
    }
}
