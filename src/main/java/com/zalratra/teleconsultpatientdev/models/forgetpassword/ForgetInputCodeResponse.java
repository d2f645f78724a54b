/*
 * Gson model of the answer to the second forgot-password step: the outer object holds the
 * "forgetPass2New" field, and DataResponse carries the token and the password rules.
 */
package com.zalratra.teleconsultpatientdev.models.forgetpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.PasswordConfig;

import java.io.Serializable;

/**
 * Answer of forgetPass2New. A non-empty token lets the new password be set, under the rules of
 * passwordConfig.
 */
public class ForgetInputCodeResponse implements Serializable {

    /**
     * The Java name forgetPass2 differs from the wire key, so only the annotation has to stay
     * "forgetPass2New".
     */
    @SerializedName("forgetPass2New")
    @Expose
    private DataResponse forgetPass2;

    public DataResponse getForgetPass2() {
        return forgetPass2;
    }

    /**
     * status and __typename are filled from the JSON but have no getters, and only token and
     * passwordConfig can be read.
     */
    public class DataResponse implements Serializable {
        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("token")
        @Expose
        private String token;

        @SerializedName("passwordConfig")
        @Expose
        private PasswordConfig passwordConfig;

        @SerializedName("__typename")
        @Expose
        private String typename;

        public String getToken() {
            return token;
        }

        public PasswordConfig getPasswordConfig() {
            return passwordConfig;
        }
    }
}
