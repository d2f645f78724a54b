package com.zalratra.teleconsultpatientdev.models.cliniclocator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body with only a "visitId" key.
 */
public class GetVisitDetailByRecordRequest {

    @SerializedName("visitId")
    @Expose
    private String visitId;

    /**
     * The constructor argument is stored under the "visitId" key as given.
     */
    public GetVisitDetailByRecordRequest(String id) {
        this.visitId = id;
    }
}
