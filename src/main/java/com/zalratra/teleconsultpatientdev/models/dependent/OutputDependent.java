/*
 * Holds one dependent's profile as Gson reads it from the server: identity, contact details,
 * health lists, relationship and account flags. Gson fills the fields by reflection, so the
 * private fields that have only getters are set from JSON alone. Keys missing from the response
 * leave numbers at 0, booleans false and objects and lists null.
 * RelationShipType.defaultDependents also builds bare instances where only relationship is set.
 * Implementing Serializable lets a profile go through Java serialization, as long as its nested
 * types allow it too.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OutputDependent implements Serializable {
    @SerializedName("id")
    @Expose
    public int id;

    @SerializedName("isOwner")
    @Expose
    public boolean isOwner;

    @SerializedName("avatar")
    @Expose
    public String avatar;

    public boolean isOwner() {
        return isOwner;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    @SerializedName("mobile")
    @Expose
    public String mobile;

    @SerializedName("status")
    @Expose
    public String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isShare() {
        return isShare;
    }

    @SerializedName("isShare")
    @Expose
    public boolean isShare;

    @SerializedName("firstName")
    @Expose
    public String firstName;

    @SerializedName("gender")
    @Expose
    public String gender;

    @SerializedName("birthday")
    @Expose
    public String birthday;

    /**
     * Height and weight are floats, so an absent key reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("height")
    @Expose
    public float height;

    @SerializedName("weight")
    @Expose
    public float weight;

    @SerializedName("postal_code")
    @Expose
    public String postal_code;

    @SerializedName("address")
    @Expose
    public String address;

    /**
     * Each array element becomes a ContactInformation object; an absent key leaves null, not an
     * empty list.
     */
    @SerializedName("emergency_contact")
    @Expose
    public List<ContactInformation> emergency_contact;

    @SerializedName("nric")
    @Expose
    public String nric;

    @SerializedName("nric_pic")
    @Expose
    public String nric_pic;

    @SerializedName("type")
    @Expose
    public DependentType type;

    /**
     * The JSON key is "role" although the field is named relationship. The nested object carries
     * both the tier and the role, and its getRole applies migration.
     */
    @SerializedName("role")
    @Expose
    public RelationShip relationship;

    @SerializedName("allergies")
    @Expose
    public List<String> allergies;

    @SerializedName("country")
    @Expose
    public String country;

    @SerializedName("country_code")
    @Expose
    public String countryCode;

    @SerializedName("medication")
    @Expose
    public List<String> medication;

    @SerializedName("chronic_illness")
    @Expose
    public List<String> chronic_illness;

    @SerializedName("lastName")
    @Expose
    public String lastName;

    /**
     * Private with no setter, so only Gson writes it; it is read only through isGranted.
     */
    @SerializedName("granted")
    @Expose
    private boolean granted;

    @SerializedName("is_main")
    @Expose
    private boolean isMain;

    @SerializedName("become_main")
    @Expose
    private boolean becomeMain;

    @SerializedName("agent_code")
    @Expose
    private String agentCode;

    @SerializedName("unit_number")
    @Expose
    private String unitNumber;

    @SerializedName("registration")
    @Expose
    private boolean registration;

    @SerializedName("isConfirmTerm")
    @Expose
    private boolean isConfirmTerm;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public List<String> getMedication() {
        return medication;
    }

    public List<String> getAllergies() {
        return allergies;
    }

    public List<String> getChronic_illness() {
        return chronic_illness;
    }

    public float getHeight() {
        return height;
    }

    public float getWeight() {
        return weight;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public List<ContactInformation> getEmergency_contact() {
        return emergency_contact;
    }

    public String getAddress() {
        return address;
    }

    public String getNric() {
        return nric;
    }

    public String getNric_pic() {
        return nric_pic;
    }

    public DependentType getType() {
        return type;
    }

    public RelationShip getRelationship() {
        return relationship;
    }

    /**
     * A main account always counts as granted: when isMain is true this returns true whatever
     * granted holds, and otherwise it returns granted.
     */
    public boolean isGranted() {
        return granted || isMain;
    }

    public boolean isMain() {
        return isMain;
    }

    public boolean isBecomeMain() {
        return becomeMain;
    }

    /**
     * Joins the first name, a space and the last name (or "" when lastName is null), then trims.
     * For example, "Ann" with a null last name gives "Ann " and then "Ann".
     */
    public String getFullName() {
        StringBuilder builder = new StringBuilder();
        builder.append(firstName).append(" ");
        builder.append(lastName == null ? "" : lastName);
        return builder.toString().trim();
    }

    public String getAgentCode() {
        return agentCode;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public boolean isRegistration() {
        return registration;
    }

    public boolean isConfirmTerm() {
        return isConfirmTerm;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
