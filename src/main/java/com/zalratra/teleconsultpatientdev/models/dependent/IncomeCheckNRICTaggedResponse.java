/*
 * Gson model for the checkNricTagged reply. The inner DataResponse holds an error object and a
 * type read into the TaggedType enum. Callers use getResponse, then getType to choose between the
 * two states.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class IncomeCheckNRICTaggedResponse implements Serializable {
    @SerializedName("checkNricTagged")
    @Expose
    private IncomeCheckNRICTaggedResponse.DataResponse response;

    public IncomeCheckNRICTaggedResponse.DataResponse getResponse() {
        return response;
    }

    public class DataResponse implements Serializable {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        @SerializedName("type")
        @Expose
        private TaggedType type;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        public TaggedType getType() {
            return type;
        }
    }

    /**
     * Gson maps the JSON string to a constant by its name. A value that matches neither constant
     * is read as null.
     */
    public enum TaggedType {
        NRIC_NOT_EXIST, NRIC_EXIST
    }
}
