/*
 * Gson request for adding a dependant by NRIC. The constructor swaps the raw NRIC for the output
 * of Utils.encryptString and stores the form details in Info and the relation in role. Info is
 * filled through its setters and passed in. The fields stay public, so assigning nric directly
 * afterwards skips the encryption.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.io.Serializable;

/**
 * Variables of addDependentNewByNric: adds an existing tagged person as a dependant by NRIC, with
 * the personal details entered in the form.
 */
public class AddDependentByNRICRequest implements Serializable {
    @SerializedName("nric")
    @Expose
    public String nric;

    @SerializedName("role")
    @Expose
    public RelationShipRoleType role;

    @SerializedName("info")
    @Expose
    public Info info;

    /**
     * A null or empty nric leaves the field null; otherwise it is sent encrypted.
     */
    public AddDependentByNRICRequest(Context context, String nric, Info info, RelationShipRoleType role) {
        // Left null, nric is omitted from the JSON by a default Gson rather than sent as an empty
        // value.
        if (!TextUtils.isEmpty(nric)) this.nric = Utils.encryptString(nric, context);
        this.info = info;
        this.role = role;
    }

    /**
     * Static nested, so it is created on its own without an outer request. It has setters only,
     * and any field not set stays null.
     */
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

        @SerializedName("gender")
        @Expose
        private String gender;

        @SerializedName("birthday")
        @Expose
        private String birthday;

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

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }
    }
}
