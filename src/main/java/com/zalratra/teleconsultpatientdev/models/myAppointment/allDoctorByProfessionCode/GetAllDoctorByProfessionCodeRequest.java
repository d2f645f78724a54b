/*
 * Request body holding a profession code and a type string, which Gson writes under the JSON keys
 * "code" and "type".
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.allDoctorByProfessionCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllDoctorByProfessionCodeRequest {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Both values are stored as given, with no check for null or empty strings.
     */
    public GetAllDoctorByProfessionCodeRequest(String code, String type) {
        this.code = code;
        this.type = type;
    }
}
