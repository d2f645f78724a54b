/*
 * Parsed reply of a main PH validity check: the "checkMainPhValidIncome" key maps to an inner
 * object holding a valid flag and an error.
 */
package com.zalratra.teleconsultpatientdev.models.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class CheckMainPHValidResponse {
    @Expose
    @SerializedName("checkMainPhValidIncome")
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse  implements Serializable {
        @Expose
        @SerializedName("valid")
        private Boolean valid;
        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        public ErrorResponse getError() {
            return error;
        }

        /**
         * Returns the boxed Boolean, so null means the reply had no "valid" field, which is
         * different from false.
         */
        public Boolean getValid() {
            return valid;
        }
    }
}
