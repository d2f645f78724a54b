/*
 * Queue booking details, using the same keys as Appointment. The getters cover only the booking
 * id, the queue number and the clinic name and address, so date, time and is_queue are parsed but
 * never read.
 */
package com.zalratra.teleconsultpatientdev.models.mbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Queue {

    @Expose
    @SerializedName("booking_id")
    private int booking_id;

    @Expose
    @SerializedName("q_no")
    private String q_no;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("is_queue")
    private boolean is_queue;

    @Expose
    @SerializedName("clinic_name")
    private String clinic_name;

    @Expose
    @SerializedName("clinic_address")
    private String clinic_address;

    /**
     * Returns 0 when booking_id is missing from the reply.
     */
    public int getBooking_id() {
        return booking_id;
    }

    public String getQ_no() {
        return q_no;
    }

    public String getClinic_name() {
        return clinic_name;
    }

    public String getClinic_address() {
        return clinic_address;
    }
}
