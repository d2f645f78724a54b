/*
 * Gson model for one doctor, with ten mapped JSON fields. Only the name, email, rate, img and
 * image have getters. The rate arrives as a string and is converted to a Float each time it is
 * read.
 */
package com.zalratra.teleconsultpatientdev.models.requestcallback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Doctor implements Serializable{
    @SerializedName("__typename")
    @Expose
    private String typename;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("doctor_name")
    @Expose
    private String doctorName;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("img")
    @Expose
    private String img;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("rate")
    @Expose
    private String rate;

    @SerializedName("speciality")
    @Expose
    private String speciality;

    @SerializedName("speciality_id")
    @Expose
    private Integer specialityId;

    public String getDoctorName() {
        return doctorName;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Parses the rate string on every call, so "4.5" gives 4.5f. A null rate throws
     * NullPointerException, and non-numeric text throws NumberFormatException.
     */
    public Float getRate() {
        return Float.valueOf(rate);
    }

    public String getImage() {
        return image;
    }

    /**
     * img and image are separate JSON keys, and each is kept and returned exactly as received.
     */
    public String getImg() {
        return img;
    }
}
