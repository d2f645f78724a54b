/*
 * Reads a response that wraps its payload under generateFileURL; the inner DataResponse carries
 * the URL from the PDF_URL key together with an error object.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class GenerateFileUrlResponse {
    @Expose
    @SerializedName("generateFileURL")
    private DataResponse dataResponse;
    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        @Expose
        @SerializedName("error")
        private ErrorResponse error;
        @Expose
        @SerializedName("PDF_URL")
        private String fileUrl;

        /**
         * Returns null when the payload has no PDF_URL key.
         */
        public String getFileUrl() {
            return fileUrl;
        }
    }
}
