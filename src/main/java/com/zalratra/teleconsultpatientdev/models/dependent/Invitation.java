/*
 * Invitation record for a dependent. It is parsed from the info key of an invitation lookup, and
 * its setters fill in sign-up details such as email, mobile, birthday, NRIC, password, gender and
 * token. Most fields have setters but no getters, so callers only write them and Gson reads them
 * when the object is serialised. The main account is held separately and is read only through
 * getMainAccountName.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.Account;

import java.io.Serializable;

public class Invitation implements Serializable {
    @SerializedName("invite_id")
    @Expose
    private String inviteId;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("role")
    @Expose
    private RelationShip relationship;

    private Account main;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("birthday")
    @Expose
    private String birthday;

    @SerializedName("nric")
    @Expose
    private String nric;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("agent_code")
    @Expose
    private String agentCode;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("fb_token")
    @Expose
    private String firebaseToken;

    @SerializedName("avatar")
    @Expose
    private String avatar;

    @SerializedName("country_code")
    @Expose
    private String countryCode;

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    /**
     * Delegates to Account.getFullName, so setMain, or parsing that fills main, must come first.
     * If main is still null, this throws a NullPointerException.
     */
    public String getMainAccountName() {
        return main.getFullName();
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setRelationship(RelationShip relationship) {
        this.relationship = relationship;
    }

    public void setMain(Account main) {
        this.main = main;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNric(String nric) {
        this.nric = nric;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
