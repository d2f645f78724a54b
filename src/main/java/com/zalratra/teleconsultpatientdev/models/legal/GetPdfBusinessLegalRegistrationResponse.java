/*
 * Maps the reply whose "getPdfBusinessLegalRegistration" key wraps an "error" object and a "pdf"
 * object. The pdf object is parsed into PdfDetail, so the documents are reached through
 * getDataResponse().getPdfDetail().
 */
package com.zalratra.teleconsultpatientdev.models.legal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class GetPdfBusinessLegalRegistrationResponse {
    @Expose
    @SerializedName("getPdfBusinessLegalRegistration")
    private DataResponse dataResponse;

    /**
     * Null if the reply lacks the wrapper key, so check it before calling getPdfDetail.
     */
    public DataResponse getDataResponse() {
        return dataResponse;
    }

    @Override
    public String toString() {
        return "GetPdfBusinessLegalRegistrationResponse{" +
                "dataResponse=" + dataResponse +
                '}';
    }

    public class DataResponse {
        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        @Expose
        @SerializedName("pdf")
        private PdfDetail pdfDetail;

        public PdfDetail getPdfDetail() {
            return pdfDetail;
        }

        @Override
        public String toString() {
            return "DataResponse{" +
                    "errorResponse=" + errorResponse +
                    ", pdfDetail=" + pdfDetail +
                    '}';
        }
    }
}
