/*
 * Request body sending a result id under "result_id"; as a primitive int it is never left out of
 * the JSON.
 */
package com.zalratra.teleconsultpatientdev.models.notifcation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetResultDetailRequest {
    @SerializedName("result_id")
    @Expose
    private int resultId;

    public GetResultDetailRequest(int resultId) {
        this.resultId = resultId;
    }
}
