/*
 * Describes one doctor in a listing reply by mapping snake_case JSON keys such as "doctor_name"
 * and "user_id" onto fields, with getters for the values callers read. A doctor may carry several
 * fee entries, which are held as a list of ConsultationFees.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.allDoctorBySpecialtyId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DoctorSpecialty {

    @SerializedName("doctor_name")
    @Expose
    private String name;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("consultation_fees")
    @Expose
    private ArrayList<ConsultationFees> consultationFees;

    @SerializedName("hospital_name")
    @Expose
    private String hospitalName;


    @SerializedName("doctor_description")
    @Expose
    private String doctorDescription;


    @SerializedName("hospital_address")
    @Expose
    private String hospital_address;


    @SerializedName("img")
    @Expose
    private String img;

    /**
     * The field is boxed, so an absent "user_id" yields null, and unboxing that into an int would
     * throw.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;

    /**
     * The field is a primitive boolean, so a reply without "is_currently_not_available" leaves it
     * false, which reads as available.
     */
    @SerializedName("is_currently_not_available")
    @Expose
    private boolean isCurrentlyNotAvailable;


    @SerializedName("profession_id")
    @Expose
    private Integer profession_id;


    public Integer getUserId() {
        return userId;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the held list itself, so changes a caller makes show up in this object; the result
     * is null when the key is absent.
     */
    public ArrayList<ConsultationFees> getConsultationFees() {  return consultationFees; }

    public String getDoctorDescription() {
        return doctorDescription;
    }

    public String getName() {
        return name;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    /**
     * True means not available, so a check for availability must negate the result.
     */
    public boolean isCurrentlyNotAvailable() { return isCurrentlyNotAvailable; }

}
