/*
 * Holds an upload reply with a success flag and a list of strings under "dataRe". success is false
 * and the list is null when their keys are missing.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadFileResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("dataRe")
    @Expose
    private List<String> dataRe;

    public boolean isSuccess() {
        return success;
    }

    public List<String> getDataRe() {
        return dataRe;
    }
}
