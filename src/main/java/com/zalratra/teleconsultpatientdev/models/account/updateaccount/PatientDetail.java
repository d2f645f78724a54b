/*
 * Write-side model of the patient profile: callers fill it through setters, and Gson turns it into
 * JSON under the names in @SerializedName. Those names differ from the field names in places:
 * nricPic goes out as nric_pic, postalCode as postal_code and unitNumber as unit_number. Every
 * field carries @Expose, so a Gson that writes only exposed fields still includes all of them.
 * There are no getters, so code can only set values here.
 */
package com.zalratra.teleconsultpatientdev.models.account.updateaccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The patient details sent as "input" of updatePatientDataMobileAppsNew, and read back as
 * detailPatient.
 */
public class PatientDetail implements Serializable {

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("identification")
    private String identification;

    /**
     * The underscore form country_code is used for the field, the JSON key and the setter alike,
     * as it is for job_designation.
     */
    @Expose
    @SerializedName("country_code")
    private String country_code;

    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("nric_pic")
    private String nricPic;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("postal_code")
    private String postalCode;

    @Expose
    @SerializedName("unit_number")
    private String unitNumber;

    /**
     * A primitive, so it is always written, as false when never set. The String fields, in
     * contrast, stay null until set, and a default Gson leaves null fields out.
     */
    @Expose
    @SerializedName("notify")
    private boolean notify;

    @Expose
    @SerializedName("job_designation")
    private String job_designation;

    @Expose
    @SerializedName("industry")
    private String industry;

    /**
     * A plain string, sent in whatever format the caller set.
     */
    @Expose
    @SerializedName("birthday")
    private String birthday;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNricPic(String nricPic) {
        this.nricPic = nricPic;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public void setJob_designation(String job_designation) {
        this.job_designation = job_designation;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
