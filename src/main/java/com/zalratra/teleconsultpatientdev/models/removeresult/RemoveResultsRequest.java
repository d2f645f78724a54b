/*
 * Request body that Gson writes as one integer result_id, set only through the constructor.
 */
package com.zalratra.teleconsultpatientdev.models.removeresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveResultsRequest {
    @ SerializedName ("result_id")
    @ Expose
    private int resultId;

    public RemoveResultsRequest(int resultId) {
        this.resultId = resultId;
    }
}
