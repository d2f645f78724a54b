/*
 * Models the create-user reply as Gson reads it. The object under "createUserNewCountryCode" holds
 * a data block that carries an error and a user record. Callers go through getUserDataResponse(),
 * then getError() or getUser(), and finally getToken(). Each step can return null when the server
 * leaves that key out, so check each result before taking the next step.
 */
package com.zalratra.teleconsultpatientdev.models.createuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class CreateUserNewResponse implements Serializable {
    /**
     * The Java field name differs from the JSON key. Renaming the field is harmless, but changing
     * the annotation value stops the reply from being parsed into it.
     */
    @SerializedName("createUserNewCountryCode")
    @Expose
    private CreateUserDataResponse userDataResponse;

    public CreateUserDataResponse getUserDataResponse() {
        return userDataResponse;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing CreateUserNewResponse.
     * The typename value is read from the reply but has no getter.
     */
    public class CreateUserDataResponse implements Serializable {
        @SerializedName("__typename")
        @Expose
        private String typename;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        /**
         * Null when the reply has no "user" key, so check getError() and test this for null before
         * reading the token.
         */
        @SerializedName("user")
        @Expose
        private User user;

        public User getUser() {
            return user;
        }

        public ErrorResponse getError() {
            return error;
        }

        /**
         * Mirrors the stored profile, with snake_case and camelCase keys mixed exactly as they
         * appear in the reply. Only the token has a getter; the other fields are parsed but cannot
         * be read from outside.
         */
        public class User implements Serializable {
            @SerializedName("__typename")
            @Expose
            private String typename;

            @SerializedName("id")
            @Expose
            private String id;

            @SerializedName("country")
            @Expose
            private String country;

            @SerializedName("country_code")
            @Expose
            private String countryCode;

            @SerializedName("postal_code")
            @Expose
            private String postalCode;

            @SerializedName("email")
            @Expose
            private String email;

            @SerializedName("firstName")
            @Expose
            private String firstName;

            @SerializedName("icNumber")
            @Expose
            private String icNumber;

            @SerializedName("lastName")
            @Expose
            private String lastName;

            @SerializedName("gender")
            @Expose
            private String gender;

            @SerializedName("phoneNumber")
            @Expose
            private String phoneNumber;

            @SerializedName("nric_pic")
            @Expose
            private String nricPic;

            @SerializedName("token")
            @Expose
            private String token;

            /**
             * A boxed Integer, so an absent "type" key stays null instead of becoming zero.
             */
            @SerializedName("type")
            @Expose
            private Integer type;

            @SerializedName("unit_number")
            @Expose
            private String unitNumber;

            @SerializedName("address_line1")
            @Expose
            private String addressLine1;

            @SerializedName("address_line2")
            @Expose
            private String addressLine2;

            @SerializedName("created_on")
            @Expose
            private String createdOn;

            /**
             * Returns the token sent with the created user, or null when the reply carried none.
             */
            public String getToken() {
                return token;
            }
        }
    }
}
