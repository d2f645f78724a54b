/*
 * Serializable request body that updates a dependent's medical, contact and identity data in one
 * call. The outer class pairs a dependent id with an UpdateDependentInfo written under the key
 * input. The nested class can be built on its own, filled through its setters and then handed to
 * the constructor. It gathers in one object the fields that the medical, contact and NRIC request
 * classes send separately.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UpdateDependentInfoRequest implements Serializable {
    /**
     * The details are nested under input, while dependent_id sits beside it at the top level.
     */
    @Expose
    @SerializedName(value = "input")
    public UpdateDependentInfo updateDependentInfo;

    @Expose
    @SerializedName(value = "dependent_id")
    public int dependent_id;

    public UpdateDependentInfoRequest(UpdateDependentInfo updateDependentInfo, int dependent_id) {
        this.updateDependentInfo = updateDependentInfo;
        this.dependent_id = dependent_id;
    }

    /**
     * This is a static nested class, so instances need no outer object. It implements Serializable
     * because the outer Serializable request holds it as a field.
     */
    public static class UpdateDependentInfo implements Serializable {
        @Expose
        @SerializedName(value = "medication")
        public List<String> medication;

        @Expose
        @SerializedName(value = "allergies")
        public List<String> allergies;

        @Expose
        @SerializedName(value = "chronic_illness")
        public List<String> chronic_illness;

        /**
         * Primitive floats stay 0 when no setter is called, and Gson still writes that 0. Unset
         * list and string fields, by contrast, are null and a default Gson skips them.
         */
        @Expose
        @SerializedName(value = "height")
        public float height;

        @Expose
        @SerializedName(value = "weight")
        public float weight;

        @Expose
        @SerializedName(value = "postal_code")
        public String postal_code;

        @Expose
        @SerializedName(value = "emergency_contact")
        public List<ContactInformation> emergency_contact;

        @Expose
        @SerializedName(value = "address")
        public String address;

        @Expose
        @SerializedName(value = "mobile")
        public String mobile;

        /**
         * This annotation omits value=, but in Java that means the same thing as the neighbouring
         * annotations.
         */
        @Expose
        @SerializedName("country_code")
        public String country_code;

        @Expose
        @SerializedName(value = "nric")
        public String nric;

        @Expose
        @SerializedName(value = "nric_pic")
        public String nric_pic;

        @Expose
        @SerializedName(value = "country")
        public String country;

        @Expose
        @SerializedName(value = "type")
        public String type;

        public void setMedication(List<String> medication) {
            this.medication = medication;
        }

        public void setAllergies(List<String> allergies) {
            this.allergies = allergies;
        }

        public void setChronic_illness(List<String> chronic_illness) {
            this.chronic_illness = chronic_illness;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        public void setPostal_code(String postal_code) {
            this.postal_code = postal_code;
        }

        public void setEmergency_contact(List<ContactInformation> emergency_contact) {
            this.emergency_contact = emergency_contact;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        /**
         * Only nric has a getter; all the fields are public, so the others are read directly.
         */
        public String getNric() {
            return nric;
        }

        public void setNric(String nric) {
            this.nric = nric;
        }

        public void setNric_pic(String nric_pic) {
            this.nric_pic = nric_pic;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
