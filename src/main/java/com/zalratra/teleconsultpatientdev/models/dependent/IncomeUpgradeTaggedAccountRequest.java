/*
 * Gson request for upgrading a tagged account: the constructor pairs a flow type with an Info
 * whose setters hold the new account's details. Info keys mix camelCase and snake_case, and
 * getFullName joins the names for display without changing any field.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Variables of upgradeAccountNew: the flow type (BECOME_MAIN or BECOME_INDEPENDENT) and the
 * details of the upgraded account.
 */
public class IncomeUpgradeTaggedAccountRequest implements Serializable {
    @SerializedName("type")
    @Expose
    public UpgradeTaggedFlowType type;

    @SerializedName("info")
    @Expose
    public Info info;

    public IncomeUpgradeTaggedAccountRequest(UpgradeTaggedFlowType type, Info info) {
        this.type = type;
        this.info = info;
    }

    public static class Info implements Serializable {
        @SerializedName("firstName")
        @Expose
        private String firstName;

        @SerializedName("lastName")
        @Expose
        private String lastName;

        @SerializedName("email")
        @Expose
        private String email;

        @SerializedName("mobile")
        @Expose
        private String mobile;

        /**
         * The Java name is countryCode and the wire key is "country_code", since the annotation,
         * not the field name, decides the key.
         */
        @SerializedName("country_code")
        @Expose
        private String countryCode;

        @SerializedName("gender")
        @Expose
        private String gender;

        @SerializedName("birthday")
        @Expose
        private String birthday;

        @SerializedName("avatar")
        @Expose
        private String avatar;

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * The names are joined before trimming, so a null lastName becomes "" and the trailing
         * space is dropped: "Ana" and null give "Ana", "Ana" and "Lee" give "Ana Lee".
         */
        public String getFullName() {
            return (firstName + " " + (lastName != null ? lastName : "")).trim();
        }
    }
}
