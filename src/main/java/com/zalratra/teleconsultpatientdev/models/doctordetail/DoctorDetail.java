/*
 * Holds one doctor's profile as Gson maps it from JSON, with each field filled from the key named
 * in its @SerializedName. A few fields can be set after parsing, and others can only be read.
 * Fields missing from the JSON keep their Java defaults: null for the object fields and false for
 * isAdmin. Instances are Serializable, so the whole profile can be passed on or stored as one
 * object.
 */
package com.zalratra.teleconsultpatientdev.models.doctordetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DoctorDetail implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * Boxed Float rather than float, so a missing or null "rate" stays null instead of becoming 0,
     * and callers must check for null before unboxing.
     */
    @SerializedName("rate")
    @Expose
    private Float rate;
    @SerializedName("background")
    @Expose
    private String background;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("registration_no")
    @Expose
    private String registrationNo;
    @SerializedName("clinic")
    @Expose
    private String clinic;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("identification")
    @Expose
    private String identification;
    /**
     * The element type is Object, so Gson fills this list with generic JSON values (maps for
     * objects, strings, numbers or lists) rather than typed models. It stays null when the key is
     * absent.
     */
    @SerializedName("speciality")
    @Expose
    private List<Object> speciality = null;
    /**
     * Parsed the same way as speciality, into generic JSON values. There is no accessor, so it is
     * only visible through toString.
     */
    @SerializedName("certificate")
    @Expose
    private List<Object> certificate = null;
    @SerializedName("__typename")
    @Expose
    private String typename;
    private boolean isAdmin;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Float getRate() {
        return rate;
    }

    public String getBackground() {
        return background;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public String getClinic() {
        return clinic;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLocation() {
        return location;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    @Override
    public String toString() {
        // Concatenates every field, including null ones, which print as the text "null". The lists
        // show through their own toString.
        return "DoctorDetail{" +
                "id=" + id +
                ", email='" + email + '\'' +
                ", title='" + title + '\'' +
                ", name='" + name + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", rate=" + rate +
                ", background='" + background + '\'' +
                ", img='" + img + '\'' +
                ", registrationNo='" + registrationNo + '\'' +
                ", clinic='" + clinic + '\'' +
                ", mobile='" + mobile + '\'' +
                ", location='" + location + '\'' +
                ", identification='" + identification + '\'' +
                ", speciality=" + speciality +
                ", certificate=" + certificate +
                ", typename='" + typename + '\'' +
                ", isAdmin=" + isAdmin +
                '}';
    }
}
