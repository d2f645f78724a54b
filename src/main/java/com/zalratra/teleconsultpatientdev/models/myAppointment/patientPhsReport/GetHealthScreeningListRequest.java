/*
 * Request body holding a single user id, which Gson writes under the key user_id; a null id is
 * left out under Gson's default settings.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.patientPhsReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetHealthScreeningListRequest {

    @Expose
    @SerializedName("user_id")
    private Integer user_id;

    public GetHealthScreeningListRequest(Integer user_id) {
        this.user_id = user_id;
    }
}
