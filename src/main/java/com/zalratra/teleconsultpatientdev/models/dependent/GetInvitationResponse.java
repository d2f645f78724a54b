/*
 * Gson model for the getDependentInfoByInviteLink reply. The inner DataResponse holds an error
 * object, the invitation details read from the info key, and the password configuration. Callers
 * go through getDataResponse and then the three getters, each of which returns null when its key
 * was absent.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.PasswordConfig;

public class GetInvitationResponse {
    @SerializedName("getDependentInfoByInviteLink")
    @Expose
    public GetInvitationResponse.DataResponse dataResponse;

    public GetInvitationResponse.DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        @SerializedName("info")
        @Expose
        private Invitation invitation;

        @SerializedName("passwordConfig")
        @Expose
        private PasswordConfig passwordConfig;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        public Invitation getInvitation() {
            return invitation;
        }

        public PasswordConfig getPasswordConfig() {
            return passwordConfig;
        }
    }
}
