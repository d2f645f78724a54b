/*
 * Request body asking for a specialty by its numeric id, which Gson sends under the key id.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.specialtyById;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSpecialtyRequest {

    @Expose
    @SerializedName("id")
    private int id;

    public GetSpecialtyRequest(int id) {
        this.id = id;
    }
}
