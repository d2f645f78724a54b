/*
 * Builds the JSON body that asks for a doctor's available times. The constructor fixes the
 * profession id, user id, selected date and type once, and Gson writes them under snake_case keys.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.doctorAppointmentDate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDoctorAppointmentDateByProfessionIdRequest {
    @SerializedName("profession_id")
    @Expose
    private int profession_id;

    @SerializedName("user_id")
    @Expose
    private int user_id;

    @SerializedName("date_selected")
    @Expose
    private String date_selected;

    @SerializedName("type")
    @Expose
    private String type;
    
    /**
     * The arguments are stored in order: proId goes to profession_id, userId to user_id,
     * dateSelected to date_selected, and type to type.
     */
    public GetDoctorAppointmentDateByProfessionIdRequest(int proId, int userId, String dateSelected, String type) {
        this.profession_id = proId;
        this.user_id = userId;
        this.date_selected = dateSelected;
        this.type = type;
    }
}
