/*
 * Parsed reply of a patient update, read from the "updatePatientDataMobileAppsNew" key into the
 * patient detail, an error and a __typename string.
 */
package com.zalratra.teleconsultpatientdev.models.account.updateaccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateAccountResponse implements Serializable {
    @Expose
    @SerializedName("updatePatientDataMobileAppsNew")
    private UpdateAccountDataResponse updateAccountDataResponse;

    public UpdateAccountDataResponse getUpdateAccountDataResponse() {
        return updateAccountDataResponse;
    }

    public class UpdateAccountDataResponse implements Serializable {
        @Expose
        @SerializedName("detailPatient")
        private PatientDetail detailPatient;
        /**
         * Unlike the ErrorResponse used by the other replies, this error is a plain string, and it
         * is the only field here with a getter.
         */
        @Expose
        @SerializedName("error")
        private String error;
        @Expose
        @SerializedName("__typename")
        private String typename;


        public String getError() {
            return error;
        }
    }
}
