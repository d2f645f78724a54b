/*
 * Reads the sign-in reply from the top-level "signinTokenNewWithOtp" key. The inner object may
 * hold a token, login and reset flags, and an error. It may also carry the user id, contact
 * details and type tied to a further code step, plus a password config. Callers read these values
 * through the getters after Gson fills the fields.
 */
package com.zalratra.teleconsultpatientdev.models.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.PasswordConfig;

import java.io.Serializable;

public class SigninTokenNewWithOtpResponse implements Serializable {

    @Expose
    @SerializedName("signinTokenNewWithOtp")
    private SigninTokenNewWithOtpDataResponse signinTokenNewWithOtp;

    public SigninTokenNewWithOtpDataResponse getSigninTokenNewWithOtp() {
        return signinTokenNewWithOtp;
    }

    public class SigninTokenNewWithOtpDataResponse implements Serializable {

        @Expose
        @SerializedName("token")
        private String token;

        /**
         * All the Boolean flags in this class are boxed, so each is null when its key is absent.
         * Unboxing one directly in a condition then throws a NullPointerException.
         */
        @Expose
        @SerializedName("firstLoginStatus")
        private Boolean firstLoginStatus;

        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        @Expose
        @SerializedName("otpRequired")
        private Boolean otpRequired;

        @Expose
        @SerializedName("isResetEmail")
        private Boolean isResetEmail;

        /**
         * Primitive ints, so a missing "user_id" or "tokenState" reads as 0.
         */
        @Expose
        @SerializedName("user_id")
        private int user_id;

        @Expose
        @SerializedName("otp_type")
        private String otp_type;

        @Expose
        @SerializedName("country_code")
        private String country_code;

        @Expose
        @SerializedName("mobile")
        private String mobile;

        @Expose
        @SerializedName("is_booking")
        private Boolean is_booking;

        @Expose
        @SerializedName("tokenState")
        private int tokenState;

        @Expose
        @SerializedName("email")
        private String email;

        /**
         * A nested object parsed by its own class's annotations; it is null if the reply leaves it
         * out.
         */
        @Expose
        @SerializedName("passwordConfig")
        private PasswordConfig passwordConfig ;


        public String getToken() {
            return token;
        }

        public Boolean getFirstLoginStatus() {
            return firstLoginStatus;
        }

        public Boolean getOtpRequired() {
            return otpRequired;
        }

        public Boolean getIsResetEmail() {
            return isResetEmail;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getOtp_type() {return otp_type; }

        public String getCountry_code() {
            return country_code;
        }

        public String getMobile() {
            return mobile;
        }

        public ErrorResponse getError() {
            return error;
        }

        public Boolean getIs_booking() {
            return is_booking;
        }

        public PasswordConfig getPasswordConfig() {
            return passwordConfig;
        }
    }

}
