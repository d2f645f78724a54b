/*
 * Gson target for the membership validity check: the checkValidMemberShipCode node carries
 * validity, the is_singlife flag, business type, error object, password rules, identification flag
 * and company id. Callers unwrap it through getCheckValidMembershipCodeDataResponse before reading
 * any field.
 */
package com.zalratra.teleconsultpatientdev.models.membershipcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.BizType;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.PasswordConfig;

public class CheckValidMembershipCodeResponse {

    @Expose
    @SerializedName("checkValidMemberShipCode")
    private CheckValidMembershipCodeDataResponse checkValidMembershipCodeDataResponse;
    public CheckValidMembershipCodeDataResponse getCheckValidMembershipCodeDataResponse() {
        return checkValidMembershipCodeDataResponse;
    }

    public class CheckValidMembershipCodeDataResponse {

        @Expose
        @SerializedName("valid")
        private boolean valid;
        public boolean isValid() {
            return valid;
        }

        @Expose
        @SerializedName("is_singlife")
        private boolean isSinglife;
        public boolean isSinglife() {
            return isSinglife;
        }

        /**
         * Parsed as a BizType object, so the JSON value must match that type's shape.
         */
        @Expose
        @SerializedName("biz_type")
        private BizType bizType;
        public BizType getBizType() {
            return bizType;
        }

        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;
        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        /**
         * Holds the password rules the server returns with this check.
         */
        @Expose
        @SerializedName("passwordConfig")
        private PasswordConfig passwordConfig;
        public PasswordConfig getPasswordConfig() {
            return passwordConfig;
        }

        /**
         * A boxed Boolean, unlike the primitives above, so a missing key gives null rather than
         * false and callers must null-check before unboxing.
         */
        @Expose
        @SerializedName("registration_with_identification")
        private Boolean registration_with_identification;
        public Boolean getRegistration_with_identification() {
            return registration_with_identification;
        }

        /**
         * Stored as the raw string from the server, with no UUID parsing.
         */
        @Expose
        @SerializedName("company_uuid")
        private String company_uuid;

        public String getCompany_uuid() {
            return company_uuid;
        }
    }
}
