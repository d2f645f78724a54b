/*
 * Request body naming a record and an identification plus a from/to range, sent under record_id,
 * identification, from and to.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetVisitLocatorByDependentRequest {
    @Expose
    @SerializedName("from")
    private String from;
    @Expose
    @SerializedName("to")
    private String to;
    @Expose
    @SerializedName("record_id")
    private String record_id;
    @Expose
    @SerializedName("identification")
    private String identification;

    /**
     * The parameter order differs from the field order: record_id and identification come first,
     * then from and to.
     */
    public GetVisitLocatorByDependentRequest(String record_id, String identification, String from, String to) {
        this.from = from;
        this.to = to;
        this.record_id = record_id;
        this.identification = identification;
    }
}
