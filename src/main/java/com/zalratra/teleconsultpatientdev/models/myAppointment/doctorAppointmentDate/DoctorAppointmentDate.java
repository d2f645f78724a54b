/*
 * Holds one doctor's schedule for a chosen date as read by Gson: a day-off flag and the open time
 * slots as strings.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.doctorAppointmentDate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class  DoctorAppointmentDate {
    @SerializedName("day_off")
    @Expose
    private Boolean dayOff;

    @SerializedName("timeAvailable")
    @Expose
    private ArrayList<String > timeAvailable;

    /**
     * Returns the stored list itself, not a copy, and returns null when "timeAvailable" was
     * missing from the reply.
     */
    public ArrayList<String> getTimeAvailable() {
        return timeAvailable;
    }

}
