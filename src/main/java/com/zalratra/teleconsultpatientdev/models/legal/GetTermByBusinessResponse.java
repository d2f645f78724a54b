/*
 * Maps the reply whose "getTermByBusiness" key wraps an "error" object and three strings: the
 * terms of use, their version and an HTML string. Callers go through getDataResponse() and then
 * one of the three getters.
 */
package com.zalratra.teleconsultpatientdev.models.legal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class GetTermByBusinessResponse {
    @Expose
    @SerializedName("getTermByBusiness")
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    @Override
    public String toString() {
        return "GetAgreeTermResponse{" +
                "dataResponse=" + dataResponse +
                '}';
    }

    /**
     * A non-static inner class. Each field stays null when its key is absent from the reply.
     */
    public class DataResponse {
        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        @Expose
        @SerializedName("terms_of_use")
        private String termOfUse;

        /**
         * The field and its getter keep the snake_case name term_version, which matches the JSON
         * key.
         */
        @Expose
        @SerializedName("term_version")
        private String term_version;

        @Expose
        @SerializedName("html_string")
        private String htmlString;

        public String getTermOfUse() {
            return termOfUse;
        }

        public String getTerm_version() {
            return term_version;
        }

        public String getHtmlString() {
            return htmlString;
        }

        @Override
        public String toString() {
            return "DataResponse{" +
                    "errorResponse=" + errorResponse +
                    ", termOfUse='" + termOfUse + '\'' +
                    ", term_version='" + term_version + '\'' +
                    ", htmlString='" + htmlString + '\'' +
                    '}';
        }
    }
}
