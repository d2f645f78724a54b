/*
 * Payload of the validity check, holding a Queue, an Appointment and the count of patients ahead;
 * either object is null when its key is absent.
 */
package com.zalratra.teleconsultpatientdev.models.mbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataValid {

    @Expose
    @SerializedName("queue")
    private Queue queue;

    @Expose
    @SerializedName("appointment")
    private Appointment appointment;

    @Expose
    @SerializedName("patient_ahead")
    private int patient_ahead;

    public Queue getQueue() {
        return queue;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    /**
     * Returns 0 when patient_ahead is missing.
     */
    public int getPatient_ahead() {
        return patient_ahead;
    }
}
