/*
 * Body for a social login. The constructor forwards its seven arguments to LoginRequestData, which
 * Gson writes under the key input. The nested object carries the email, the social id and social
 * type, the first and last name, the Firebase token and the type.
 */
package com.zalratra.teleconsultpatientdev.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginSocialRequest implements Serializable {

    @SerializedName("input")
    @Expose
    private LoginSocialRequest.LoginRequestData login;

    public LoginSocialRequest(String email, String socialId, String socialType, String firstName, String last_name, String firebaseToken, int type) {
        // Arguments are passed through in the same order. The first-name and last-name parameters
        // are both strings, so swapping them still compiles.
        login = new LoginSocialRequest.LoginRequestData(email, socialId, socialType, firstName , last_name, firebaseToken, type);
    }

    class LoginRequestData implements Serializable{

        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("social_id")
        @Expose
        private String socialId;

        @SerializedName("social_type")
        @Expose
        private String socialType;

        /**
         * Sent under the JSON key name, not first_name.
         */
        @SerializedName("name")
        @Expose
        private String firstName;

        @SerializedName("last_name")
        @Expose
        private String lastName;

        @SerializedName("firebase_token")
        @Expose
        private String firebaseToken;

        /**
         * A primitive int, so it is always written, even when it is 0.
         */
        @SerializedName("type")
        @Expose
        private int type;


        public LoginRequestData(String email, String socialId, String socialType, String firstName, String lastName, String firebaseToken, int type) {
            this.email = email;
            this.socialId = socialId;
            this.socialType = socialType;
            this.firstName = firstName;
            this.lastName = lastName;
            this.firebaseToken = firebaseToken;
            this.type = type;
        }

    }
}
