/*
 * Holds the reply under "activeEcard" as a DataResponse with a success flag and an error.
 * ActiveECardDependentResponse reuses the nested class, so changing its keys changes how both
 * replies parse.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

/**
 * Response object for active ECard service
 */
public class ActiveEcardResponse {
    @SerializedName("activeEcard")
    @Expose
    public DataResponse dataResponse;

    public class DataResponse {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        /**
         * A primitive boolean, so a missing "success" key reads as false, the same as an explicit
         * false.
         */
        @SerializedName("success")
        @Expose
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }
    }
}
