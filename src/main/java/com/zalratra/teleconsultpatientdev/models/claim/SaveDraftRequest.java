/*
 * Wraps one InputSaveDraft, which Gson writes under the "input" key.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveDraftRequest {

    @SerializedName("input")
    @Expose
    private InputSaveDraft input;

    public SaveDraftRequest(InputSaveDraft input) {
        this.input = input;
    }
}
