/*
 * Gson model of a new user, filled field by field through setters and then written under the keys
 * of its @SerializedName annotations, which mix camelCase and snake_case. Only email, phone
 * number, country code, gender, membership code and hashCode also have getters, and the other
 * fields are write-only.
 */
package com.zalratra.teleconsultpatientdev.models.createuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The new user sent as "user" of createUserNewCountryCode, filled step by step during sign-up.
 */
public class CreateUserDataRequest implements Serializable {

    /**
     * String fields that are never set stay null, and a default Gson leaves nulls out of the JSON,
     * so only the filled values are sent.
     */
    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;

    /**
     * The annotation decides the wire key, so renaming the Java field is harmless but changing the
     * annotation string changes the key the server receives.
     */
    @Expose
    @SerializedName("country_code")
    private String country_code;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("birthday")
    private String birthday;

    @Expose
    @SerializedName("icNumber")
    private String icNumber;

    @Expose
    @SerializedName("industry")
    private String industry;

    @Expose
    @SerializedName("job_designation")
    private String job_designation;

    /**
     * The Java name is agentCode and the wire key is "agent_code".
     */
    @Expose
    @SerializedName("agent_code")
    private String agentCode;

    @Expose
    @SerializedName("membership_code")
    private String membership_code;

    /**
     * A plain String field named hashCode that is unrelated to Object.hashCode(), and getHashCode
     * overrides nothing.
     */
    @Expose
    @SerializedName("hashCode")
    private String hashCode;

    @Expose
    @SerializedName("user_uuid")
    private String user_uuid;

    @Expose
    @SerializedName("country")
    private String country;

    /**
     * As a primitive it is always written, as false unless setDoctor(true) ran.
     */
    @Expose
    @SerializedName("doctor")
    private boolean doctor;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setIcNumber(String icNumber) {
        this.icNumber = icNumber;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setJob_designation(String job_designation) {
        this.job_designation = job_designation;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getMembership_code() {
        return membership_code;
    }

    public void setMembership_code(String membership_code) {
        this.membership_code = membership_code;
    }

    public String getHashCode() {
        return hashCode;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDoctor(boolean doctor) {
        this.doctor = doctor;
    }
}
