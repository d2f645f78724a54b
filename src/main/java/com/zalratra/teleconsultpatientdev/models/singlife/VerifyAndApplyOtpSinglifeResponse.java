/*
 * Gson target for the verifyAndApplyOtpSinglife reply. Its nested object carries verify,
 * is_singlife and valid flags, a hash_code string and an error object.
 */
package com.zalratra.teleconsultpatientdev.models.singlife;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class VerifyAndApplyOtpSinglifeResponse {
    @Expose
    @SerializedName("verifyAndApplyOtpSinglife")
    private VerifyAndApplyOtpSinglifeDataResponse verifyAndApplyOtpSinglifeDataResponse;

    public VerifyAndApplyOtpSinglifeDataResponse getVerifyAndApplyOtpSinglifeDataResponse() {
        return verifyAndApplyOtpSinglifeDataResponse;
    }

    public class VerifyAndApplyOtpSinglifeDataResponse {
        @Expose
        @SerializedName("verify")
        private Boolean verify;
        @Expose
        @SerializedName("hash_code")
        private String hashCode;
        @Expose
        @SerializedName("is_singlife")
        private Boolean isSinglife;
        @Expose
        @SerializedName("valid")
        private Boolean valid;
        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        /**
         * verify is the only field with a getter, and it can return null, so compare against
         * Boolean.TRUE instead of unboxing.
         */
        public Boolean getVerify() {
            return verify;
        }
    }
}
