/*
 * Request body that Gson serializes to a single-key object {"id": n}, asking for one appointment's
 * details by id.
 */
package com.zalratra.teleconsultpatientdev.models.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentDetailByIdRequest {


    @Expose
    @SerializedName("id")
    private int id;


    public AppointmentDetailByIdRequest(int id){

        this.id = id;
    }
}
