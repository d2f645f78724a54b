/*
 * Holds one appointment from the appointmentList array, with Gson mapping each snake_case key to a
 * field and the getters returning the values unchanged.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.userAppointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAppointment {

    /**
     * Integer ids are boxed, so missing keys read back as null rather than 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * Date and time stay as separate raw strings, exactly as the server sent them; nothing here
     * parses or joins them.
     */
    @Expose
    @SerializedName("booking_date")
    private String bookingDate;

    @Expose
    @SerializedName("booking_time")
    private String bookingTime;

    @Expose
    @SerializedName("doctor_id")
    private Integer doctorId;

    @Expose
    @SerializedName("doctor_name")
    private String doctorName;

    @Expose
    @SerializedName("specialty_id")
    private Integer specialtyId;

    @Expose
    @SerializedName("specialty_name")
    private String specialtyName;

    /**
     * The allow flags are Boolean objects. A missing allow_edit or allow_cancel key gives null,
     * and using that directly as a condition unboxes it and throws NullPointerException.
     */
    @Expose
    @SerializedName("allow_edit")
    private Boolean allowEdit;

    @Expose
    @SerializedName("allow_cancel")
    private Boolean allowCancel;

    @Expose
    @SerializedName("hospital_name")
    private String hospital_name;

    @Expose
    @SerializedName("profession_id")
    private Integer profession_id;

    @Expose
    @SerializedName("profession_name")
    private String profession_name;

    /**
     * Status and type are free strings; nothing here enforces a set of allowed values.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("img")
    private String img;

    public Integer getId() {
        return id;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public Integer getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public Boolean getAllowEdit() {
        return allowEdit;
    }

    public Boolean getAllowCancel() {
        return allowCancel;
    }

    /**
     * Getters for the snake_case fields keep the underscores in their names, so getHospital_name
     * matches hospital_name.
     */
    public String getHospital_name() {
        return hospital_name;
    }

    public Integer getProfession_id() {
        return profession_id;
    }

    public String getProfession_name() {
        return profession_name;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getImg() {
        return img;
    }
}
