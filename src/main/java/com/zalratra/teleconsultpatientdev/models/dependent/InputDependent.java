/*
 * Gson model of a new dependant, filled through setters and written out whole. Only nric, the
 * names, email, mobile, gender, birthday and role have getters, and the rest are write-only.
 * String and list fields left unset stay null and a default Gson omits them, while the two float
 * fields are always written.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The new dependant sent as "input" of addDependentNewCountryCode, filled step by step by the
 * add-dependant screens. AddDependentRequest encrypts the NRIC in place.
 */
public class InputDependent implements Serializable {

    /**
     * Gson sends whatever this field holds when the object is written, so after the NRIC is
     * replaced through setNric, getNric returns the encrypted text.
     */
    @Expose
    @SerializedName("nric")
    private String nric;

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
    @SerializedName("mobile")
    private String mobile;

    /**
     * The Java name is countryCode and the wire key is "country_code"; agentCode and "agent_code"
     * follow the same pattern.
     */
    @Expose
    @SerializedName("country_code")
    private String countryCode;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("birthday")
    private String birthday;

    /**
     * The only non-string scalar besides the floats, written as whatever Gson produces for a
     * RelationShipRoleType and readable through getRole.
     */
    @Expose
    @SerializedName("role")
    private RelationShipRoleType role;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("nric_pic")
    private String nric_pic;

    @Expose
    @SerializedName("relationship")
    private String relationship;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("postal_code")
    private String postal_code;

    /**
     * Primitive floats, so height and weight are sent as 0.0 when never set instead of being left
     * out.
     */
    @Expose
    @SerializedName("height")
    private float height;

    @Expose
    @SerializedName("weight")
    private float weight;

    /**
     * The list setters store the caller's reference, so later changes to that list still show up
     * in the JSON.
     */
    @Expose
    @SerializedName("allergies")
    private List<String> allergies;

    @Expose
    @SerializedName("medication")
    private List<String> medication;

    @Expose
    @SerializedName("chronic_illness")
    private List<String> chronic_illness;

    /**
     * Each entry is a ContactInformation, written with its name, relationship and mobile keys.
     */
    @Expose
    @SerializedName("emergency_contact")
    private List<ContactInformation> emergency_contact;

    @Expose
    @SerializedName("agent_code")
    private String agentCode;

    public String getNric() {
        return nric;
    }

    public void setNric(String nric) {
        this.nric = nric;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public RelationShipRoleType getRole() {
        return role;
    }

    public void setRole(RelationShipRoleType role) {
        this.role = role;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNric_pic(String nric_pic) {
        this.nric_pic = nric_pic;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setAllergies(List<String> allergies) {
        this.allergies = allergies;
    }

    public void setMedication(List<String> medication) {
        this.medication = medication;
    }

    public void setChronic_illness(List<String> chronic_illness) {
        this.chronic_illness = chronic_illness;
    }

    public void setEmergency_contact(List<ContactInformation> emergency_contact) {
        this.emergency_contact = emergency_contact;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    /**
     * The names are joined before trimming, so a null lastName adds nothing: "Ana" and null give
     * "Ana", "Ana" and "Lee" give "Ana Lee".
     */
    public String getFullName() {
        return (firstName + " " + (lastName != null ? lastName : "")).trim();
    }
}
