/*
 * Reads whether the patient may call for a given profession. Gson fills the nested result from the
 * "checkPatientCanCallByProfessionId" key, and callers read the call flag and the error from it.
 */
package com.zalratra.teleconsultpatientdev.models.patientcancall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class CheckPatientCanCallByProfessionIdResponse implements Serializable {
    @SerializedName("checkPatientCanCallByProfessionId")
    @Expose
    private CheckPatientCanCallByProfessionIdDataResponse checkPatientCanCallByProfessionIdDataResponse;

    /**
     * Returns null if the reply lacks the "checkPatientCanCallByProfessionId" key.
     */
    public CheckPatientCanCallByProfessionIdDataResponse getCheckPatientCanCallByProfessionIdDataResponse() {
        return checkPatientCanCallByProfessionIdDataResponse;
    }

    public class CheckPatientCanCallByProfessionIdDataResponse implements Serializable {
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
