/*
 * Request body Gson serializes as {"appointment_id": n}, naming the appointment whose details are
 * wanted; the primitive int can never be null.
 */
package com.zalratra.teleconsultpatientdev.models.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentDetailRequest {


    @Expose
    @SerializedName("appointment_id")
    private int appointmentId;


    public AppointmentDetailRequest(int appointmentId){

        this.appointmentId = appointmentId;
    }
}
