/*
 * Request body with one profession code string under the JSON key "code". Under Gson's default
 * settings, a null code is left out of the output.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.appointmentFee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAppointmentFeeByProfessionCodeRequest {
    @SerializedName("code")
    @Expose
    private String code;

    public GetAppointmentFeeByProfessionCodeRequest(String code) {
        this.code = code;
    }
}
