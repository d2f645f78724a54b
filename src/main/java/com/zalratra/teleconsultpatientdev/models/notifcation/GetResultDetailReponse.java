/*
 * Reads the reply under "getResultDetail" into a holder carrying one NewAppointment under
 * "results", the same type used for list entries, plus an error object.
 */
package com.zalratra.teleconsultpatientdev.models.notifcation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.newappointment.NewAppointment;

import java.io.Serializable;

public class GetResultDetailReponse {
    @SerializedName("getResultDetail")
    @Expose
    private GetResultDetailDataResponse getResultDetailDataResponse;

    /**
     * Returns the "getResultDetail" holder, or null when that key is absent from the reply.
     */
    public GetResultDetailDataResponse getRemoveAppointmentDataResponse() {
        return getResultDetailDataResponse;
    }

    public class GetResultDetailDataResponse implements Serializable {
        @SerializedName("results")
        @Expose
        private NewAppointment results;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        public NewAppointment getResults() {
            return results;
        }
    }
}
