/*
 * Gson reads the JSON object under "getCcFee" into the nested holder, where the "cc_fee" number
 * becomes a float next to an error object; a missing key leaves the holder null or the fee at 0.
 */
package com.zalratra.teleconsultpatientdev.models.preauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class GetCcFeeResponse {

    @Expose
    @SerializedName("getCcFee")
    private GetCcFeeResponse.GetCcFeeDataResponse getCcFeeDataResponse;

    public GetCcFeeDataResponse getGetCcFeeDataResponse() {
        return getCcFeeDataResponse;
    }

    public class GetCcFeeDataResponse {

        @Expose
        @SerializedName("cc_fee")
        private float cc_fee;

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        public float getCc_fee() {
            return cc_fee;
        }
    }
}
