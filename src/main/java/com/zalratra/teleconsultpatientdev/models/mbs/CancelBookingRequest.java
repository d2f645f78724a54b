/*
 * Request body whose three int fields and JSON keys are the same as CancelAppointmentRequest's;
 * only the class differs, and its reply is read through CancelBookingResponse.
 */
package com.zalratra.teleconsultpatientdev.models.mbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelBookingRequest {

    @Expose
    @SerializedName("booking_id")
    private int booking_id;

    @Expose
    @SerializedName("notify_id")
    private int notify_id;

    @Expose
    @SerializedName("time_stamp")
    private int time_stamp;

    public CancelBookingRequest(int booking_id, int notify_id, int time_stamp) {
        this.booking_id = booking_id;
        this.notify_id = notify_id;
        this.time_stamp = time_stamp;
    }
}
