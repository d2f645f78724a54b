/*
 * Reads the reply under the "getPdfBusiness" key, whose inner object holds a pdf string and an
 * error string.
 */
package com.zalratra.teleconsultpatientdev.models.myplan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPDFBusinessResponse {
    @SerializedName("getPdfBusiness")
    @Expose
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        @SerializedName("pdf")
        @Expose
        private String pdf;

        /**
         * Unlike the other replies here, the error is read as plain text, not as an ErrorResponse
         * object.
         */
        @SerializedName("error")
        @Expose
        private String errorResponse;

        public String getPdf() {
            return pdf;
        }
    }
}
