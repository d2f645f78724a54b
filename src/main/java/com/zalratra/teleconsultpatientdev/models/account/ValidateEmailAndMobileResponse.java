/*
 * Parsed reply of an email-and-mobile check: the "checkEmailAndMobile" key maps to an inner object
 * with a status flag, a __typename string and an error.
 */
package com.zalratra.teleconsultpatientdev.models.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class ValidateEmailAndMobileResponse implements Serializable {
    @Expose
    @SerializedName("checkEmailAndMobile")
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse  implements Serializable {
        @Expose
        @SerializedName("__typename")
        private String typename;
        @Expose
        @SerializedName("status")
        private Boolean status;
        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        /**
         * This is the only getter on the reply; Gson fills status and typename, but this class
         * cannot read them back.
         */
        public ErrorResponse getError() {
            return error;
        }
    }
}
