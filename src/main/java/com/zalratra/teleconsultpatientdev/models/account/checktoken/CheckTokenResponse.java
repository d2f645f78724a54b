/*
 * Parsed reply of a token check: the "checkToken" key maps to an inner object holding a valid flag
 * and an error.
 */
package com.zalratra.teleconsultpatientdev.models.account.checktoken;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class CheckTokenResponse {
    @Expose
    @SerializedName("checkToken")
    private CheckTokenDataResponse checkTokenDataResponse;

    public CheckTokenDataResponse getCheckTokenDataResponse() {
        return checkTokenDataResponse;
    }

    public class CheckTokenDataResponse{
        @Expose
        @SerializedName("valid")
        private boolean valid;
        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        /**
         * Primitive boolean, so a reply with no "valid" key reads as false, the same as an invalid
         * token.
         */
        public boolean isValid() {
            return valid;
        }

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }
    }
}
