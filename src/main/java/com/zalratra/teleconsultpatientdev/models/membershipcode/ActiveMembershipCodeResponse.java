/*
 * Gson target for the code activation call: the checkMemberShipCode node reports validity, flags
 * for OTP and the is_singlife setting, an error object and a hash code.
 */
package com.zalratra.teleconsultpatientdev.models.membershipcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class ActiveMembershipCodeResponse {

    @Expose
    @SerializedName("checkMemberShipCode")
    private ActiveMembershipCodeDataResponse activeMembershipCodeDataResponse;
    public ActiveMembershipCodeDataResponse getActiveMembershipCodeDataResponse() {
        return activeMembershipCodeDataResponse;
    }

    public class ActiveMembershipCodeDataResponse {

        /**
         * Missing or null JSON leaves this false, so an absent key reads as invalid.
         */
        @Expose
        @SerializedName("valid")
        private boolean valid;
        public boolean getValid() {
            return valid;
        }

        @Expose
        @SerializedName("is_singlife")
        private boolean isSinglife;
        public boolean isSinglife() {
            return isSinglife;
        }

        /**
         * Kept as a String here, while the validity check maps the same key to BizType.
         */
        @Expose
        @SerializedName("biz_type")
        private String bizType;

        @Expose
        @SerializedName("is_send_otp")
        private boolean isSendOtp;
        public boolean isSendOtp() {
            return isSendOtp;
        }

        /**
         * An ErrorResponse object, not a plain string as in the medical history responses.
         */
        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;
        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        /**
         * getHashCode is a separate method from Object.hashCode, so equals and hashing are
         * unaffected.
         */
        @Expose
        @SerializedName("hash_code")
        private String hashCode;
        public String getHashCode() {
            return hashCode;
        }
    }
}
