/*
 * Parses the emergency-contact reply, where the outer "getEmergencyContact" object holds an error
 * and a list of contacts. Only the list is exposed through an accessor.
 */
package com.zalratra.teleconsultpatientdev.models.emergency;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.emergency.emergencycontact.EmergencyContact;

import java.util.List;

public class EmergencyContactResponse {
    @SerializedName("getEmergencyContact")
    @Expose
    private EmergencyContactDataResponse emergencyContactDataResponse;

    public EmergencyContactDataResponse getEmergencyContactDataResponse() {
        return emergencyContactDataResponse;
    }

    public class EmergencyContactDataResponse {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;
        /**
         * Null when the "emergency_contact" key is absent, and an empty list when the JSON array
         * has no entries, so callers should handle both cases.
         */
        @SerializedName("emergency_contact")
        @Expose
        private List<EmergencyContact> emergencyContact;

        public List<EmergencyContact> getEmergencyContact() {
            return emergencyContact;
        }
    }
}
