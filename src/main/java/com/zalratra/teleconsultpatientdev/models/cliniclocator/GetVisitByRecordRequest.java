/*
 * Request body that carries a "from" and "to" pair of strings. These are set once in the
 * constructor.
 */
package com.zalratra.teleconsultpatientdev.models.cliniclocator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetVisitByRecordRequest {
    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("to")
    @Expose
    private String to;

    /**
     * Both values are stored as given, with no format check or ordering check between from and to.
     */
    public GetVisitByRecordRequest(String from, String to) {
        this.from = from;
        this.to = to;
    }
}
