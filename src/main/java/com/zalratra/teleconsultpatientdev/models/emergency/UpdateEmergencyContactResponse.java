/*
 * Parses the emergency-contact update reply. The outer "updatePatientEmergency" object carries an
 * error and an "update" flag, and only the flag is exposed.
 */
package com.zalratra.teleconsultpatientdev.models.emergency;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class UpdateEmergencyContactResponse {
    @SerializedName("updatePatientEmergency")
    @Expose
    private UpdateEmergencyContactDataResponse updateEmergencyContactDataResponse;

    public UpdateEmergencyContactDataResponse getUpdateEmergencyContactDataResponse() {
        return updateEmergencyContactDataResponse;
    }

    public class UpdateEmergencyContactDataResponse {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;
        /**
         * A primitive, so an absent "update" key reads as false, the same as a failed update.
         */
        @SerializedName("update")
        @Expose
        private boolean update;

        public boolean isUpdate() {
            return update;
        }
    }
}
