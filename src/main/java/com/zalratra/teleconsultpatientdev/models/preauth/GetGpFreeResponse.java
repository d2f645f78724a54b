/*
 * Gson reads the JSON object under "getGpFee" into the nested holder, where the "gp_fee" number
 * becomes a float next to an error object; a missing key leaves the holder null or the fee at 0.
 */
package com.zalratra.teleconsultpatientdev.models.preauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class GetGpFreeResponse {

    @Expose
    @SerializedName("getGpFee")
    private GetGpFreeResponse.GetGpFreeDataResponse getGpFreeDataResponse;

    public GetGpFreeDataResponse getGetGpFreeDataResponse() {
        return getGpFreeDataResponse;
    }

    public class GetGpFreeDataResponse {

        @Expose
        @SerializedName("gp_fee")
        private float gp_fee;

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        public float getGp_fee() {
            return gp_fee;
        }
    }
}
