/*
 * Holds the parsed reply to the check request, read from the key "checkCBD" into the inner class,
 * which reports the "is_cbd" flag through isCbd.
 */
package com.zalratra.teleconsultpatientdev.models.checkcbd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class CheckCBDResponse {
    @Expose
    @SerializedName("checkCBD")
    private CheckCBDDataResponse checkCBDDataResponse;

    public CheckCBDDataResponse getCheckCBDDataResponse() {
        return checkCBDDataResponse;
    }

    public class CheckCBDDataResponse {
        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        /**
         * A primitive boolean, so if the reply lacks "is_cbd", isCbd returns false.
         */
        @Expose
        @SerializedName("is_cbd")
        private boolean isCbd;

        public boolean isCbd() {
            return isCbd;
        }
    }
}
