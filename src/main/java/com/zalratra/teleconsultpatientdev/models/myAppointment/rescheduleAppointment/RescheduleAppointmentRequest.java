/*
 * Request body for moving an appointment, with Gson writing the constructor's three values under
 * id, booking_date and booking_time.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.rescheduleAppointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RescheduleAppointmentRequest {

    /**
     * Gson drops null strings by default, but this primitive id is always written.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("booking_date")
    private String bookingDate;

    @Expose
    @SerializedName("booking_time")
    private String bookingTime;

    public RescheduleAppointmentRequest(int id, String bookingDate, String bookingTime) {
        this.id = id;
        this.bookingDate = bookingDate;
        this.bookingTime = bookingTime;
    }
}
