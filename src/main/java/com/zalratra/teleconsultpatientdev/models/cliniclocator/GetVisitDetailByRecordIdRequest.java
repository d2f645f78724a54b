/*
 * Request body with three string keys, "visitId", "record_id" and "identification". All three are
 * fixed by the constructor.
 */
package com.zalratra.teleconsultpatientdev.models.cliniclocator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetVisitDetailByRecordIdRequest {
    @SerializedName("visitId")
    @Expose
    private String visitId;
    @SerializedName("record_id")
    @Expose
    private String record_id;
    @SerializedName("identification")
    @Expose
    private String identification;

    /**
     * The argument order is visitId, record_id, identification, and swapping them would send the
     * values under the wrong keys.
     */
    public GetVisitDetailByRecordIdRequest(String visitId, String record_id, String identification) {
        this.visitId = visitId;
        this.record_id = record_id;
        this.identification = identification;
    }
}
