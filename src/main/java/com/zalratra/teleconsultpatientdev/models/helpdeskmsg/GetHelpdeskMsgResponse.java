/*
 * Gson model for the "getHelpdeskMsg" response, holding a nested object with a name, an HTML
 * string, a value string and an ErrorResponse.
 */
package com.zalratra.teleconsultpatientdev.models.helpdeskmsg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class GetHelpdeskMsgResponse {
    @Expose
    @SerializedName("getHelpdeskMsg")
    private DataResponse dataResponse;

    public DataResponse getDataResponse(){
        return dataResponse;
    }

    /**
     * Only the HTML text and the error have getters. The name and value are parsed but can't be
     * read through this class.
     */
    public class DataResponse {
        @Expose
        @SerializedName("name")
        private String name;

        /**
         * The Java field keeps the snake_case JSON name, while its getter is called getHtmlString.
         */
        @Expose
        @SerializedName("html_string")
        private String html_string;

        @Expose
        @SerializedName("value")
        private String value;

        @Expose
        @SerializedName("error")
        private  ErrorResponse errorResponse;

        public ErrorResponse getErrorResponse(){
            return errorResponse;
        }

        public String getHtmlString() {
            return html_string;
        }
    }
}
