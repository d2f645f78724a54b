/*
 * Maps the reply to the user-detail lookup. Gson reads the top-level
 * "getUserDetailFromMyMHCByNric" object into a data holder, which carries a user_detail record and
 * an error object. Callers go through getUserDetailFromMyMHCByNricDataResponse() and then check
 * both getters, since either one is null when its key is absent.
 */
package com.zalratra.teleconsultpatientdev.models.mymhc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class GetUserDetailFromMyMHCByNricResponse {
    @SerializedName("getUserDetailFromMyMHCByNric")
    @Expose
    private GetUserDetailFromMyMHCByNricDataResponse getUserDetailFromMyMHCByNricDataResponse;

    /**
     * Returns null if the reply lacked the top-level key, so callers should test it before
     * reaching the nested getters.
     */
    public GetUserDetailFromMyMHCByNricDataResponse getUserDetailFromMyMHCByNricDataResponse() {
        return getUserDetailFromMyMHCByNricDataResponse;
    }

    public class GetUserDetailFromMyMHCByNricDataResponse {
        @SerializedName("user_detail")
        @Expose
        private UserDetailMyMHC userDetailMyMHC;

        /**
         * Set when the lookup reports an error; a missing key leaves it null rather than holding
         * an empty error.
         */
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        public UserDetailMyMHC getUserDetailMyMHC() {
            return userDetailMyMHC;
        }

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }
    }

    /**
     * User record whose fields keep the snake_case JSON names; every field is a string, so
     * birthday and mobile come through unparsed, exactly as sent.
     */
    public class UserDetailMyMHC implements Serializable {
        @SerializedName("record_id")
        @Expose
        private String record_id;
        @SerializedName("user_uuid")
        @Expose
        private String user_uuid;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("nric")
        @Expose
        private String nric;
        @SerializedName("birthday")
        @Expose
        private String birthday;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("country_code")
        @Expose
        private String country_code;
        @SerializedName("mobile")
        @Expose
        private String mobile;

        public String getUser_uuid() {
            return user_uuid;
        }

        public String getName() {
            return name;
        }

        public String getNric() {
            return nric;
        }

        public String getEmail() {
            return email;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCountry_code() {
            return country_code;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
