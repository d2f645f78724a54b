/*
 * Reads the "recheckNricInviteLink" result: a tag that classifies the submitted NRIC as one of the
 * AddedNRICType constants, plus an error object, both read through getters.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class RecheckNRICInviteLinkResponse {
    @SerializedName("recheckNricInviteLink")
    @Expose
    public DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public enum AddedNRICType {
        NRIC_VALID,
        NRIC_OF_INDEPENDENT,
        NRIC_OF_MAIN
    }

    public class DataResponse {
        /**
         * Gson matches the tag string to a constant by its name. A string that matches no constant
         * leaves addedType null.
         */
        @SerializedName("tag")
        @Expose
        private AddedNRICType addedType;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        public AddedNRICType getAddedType() {
            return addedType;
        }
    }
}
