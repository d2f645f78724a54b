/*
 * Reads whether the patient may call at all. Gson fills the nested result from the
 * "checkPatientCanCall" key, and callers read the call flag and the error from it.
 */
package com.zalratra.teleconsultpatientdev.models.patientcancall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class CheckPatientCanCallResponse implements Serializable {
    @SerializedName("checkPatientCanCall")
    @Expose
    private CheckPatientCanCallDataResponse checkPatientCanCallDataResponse;

    /**
     * Returns null if the reply lacks the "checkPatientCanCall" key.
     */
    public CheckPatientCanCallDataResponse getCheckPatientCanCallDataResponse() {
        return checkPatientCanCallDataResponse;
    }

    public class CheckPatientCanCallDataResponse implements Serializable {
        /**
         * This is a primitive, so a missing "call_valid" key reads as false, the same as an
         * explicit false.
         */
        @SerializedName("call_valid")
        @Expose
        private boolean isTakeValid;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        public boolean isTakeValid() {
            return isTakeValid;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
