/*
 * Gson request body for updating a dependent's contact details. The constructor fills every field,
 * and each field is written under its snake_case key, including the list of emergency contacts.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateContactDependentRequest {
    @Expose
    @SerializedName(value = "dependent_id")
    public int dependentId;

    @Expose
    @SerializedName(value = "postal_code")
    public String postal_code;

    /**
     * Each ContactInformation entry is serialized through its own annotations, and a default Gson
     * instance omits this key when the list is null.
     */
    @Expose
    @SerializedName(value = "emergency_contact")
    public List<ContactInformation> emergency_contact;

    @Expose
    @SerializedName(value = "address")
    public String address;

    @Expose
    @SerializedName(value = "country_code")
    public String countryCode;

    @Expose
    @SerializedName(value = "mobile")
    public String mobile;

    @Expose
    @SerializedName(value = "unit_number")
    public String unitNumber;

    /**
     * Arguments map one to one onto fields in declaration order and are stored as given, so later
     * changes to the passed list show up in the body.
     */
    public UpdateContactDependentRequest(int dependentId, String postal_code, List<ContactInformation> emergency_contact, String address, String countryCode, String mobile, String unitNumber) {
        this.dependentId = dependentId;
        this.postal_code = postal_code;
        this.emergency_contact = emergency_contact;
        this.address = address;
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.unitNumber = unitNumber;
    }

}
