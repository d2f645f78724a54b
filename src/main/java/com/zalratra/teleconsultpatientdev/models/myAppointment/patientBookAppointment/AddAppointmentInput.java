/*
 * Collects the fields of a new booking, filled one setter at a time before the object is wrapped
 * in a booking request. Gson writes each field under its snake_case key, and specialtyId maps to
 * "specialty_id". String and boxed fields left unset stay null and, under Gson's default settings,
 * are left out of the JSON, while unset int fields are sent as 0. No setter checks its value.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.patientBookAppointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.myAppointment.appointmentFee.CheckoutSetting;

public class AddAppointmentInput {

    @SerializedName("profession_id")
    @Expose
    private int profession_id;

    @SerializedName("event_id")
    @Expose
    private String event_id;
    @SerializedName("event_name")
    @Expose
    private String event_name;

    @SerializedName("user_id")
    @Expose
    private int user_id;

    @SerializedName("booking_date")
    @Expose
    private String booking_date;

    @SerializedName("doctor_id")
    @Expose
    private int doctor_id;

    @SerializedName("booking_time")
    @Expose
    private String booking_time;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("consultation_fee")
    @Expose
    private Float consultation_fee;

    @SerializedName("total_payable")
    @Expose
    private Float total_payable;

    @SerializedName("checkout_setting")
    @Expose
    private CheckoutSetting checkout_setting;

    /**
     * The Java name is camelCase while the key is snake_case; only the annotation ties them.
     */
    @SerializedName("specialty_id")
    @Expose
    private int specialtyId;

    /**
     * Returns a boxed Integer built from the int field, so it is never null and returns 0 before
     * setProfessionId runs.
     */
    public Integer getProfessionId() {
        return profession_id;
    }

    /**
     * Unboxes the argument into the int field, so passing null throws a NullPointerException.
     */
    public void setProfessionId(Integer professionId) {
        this.profession_id = professionId;
    }

    /**
     * Unboxes into an int just like setProfessionId, so a null userId throws.
     */
    public void setUserId(Integer userId) {
        this.user_id = userId;
    }

    public void setBookingDate(String bookingDate) {
        this.booking_date = bookingDate;
    }

    /**
     * Unboxes into an int, so a null doctorId throws a NullPointerException.
     */
    public void setDoctorId(Integer doctorId) {
        this.doctor_id = doctorId;
    }


    public void setBookingTime(String bookingTime) {
        this.booking_time = bookingTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Takes a primitive float, unlike setTotalPayable, so once this has been called the fee cannot
     * be set back to null.
     */
    public void setConsultationFee(float consultationFee) {
        this.consultation_fee = consultationFee;
    }


    /**
     * Accepts null, which clears total_payable, so the field is dropped from the JSON under
     * default Gson settings.
     */
    public void setTotalPayable(Float totalPayable) {
        this.total_payable = totalPayable;
    }

    public void setCheckoutSetting(CheckoutSetting checkoutSetting) {
        this.checkout_setting = checkoutSetting;
    }

    @SerializedName("symptom")
    @Expose
    private String symptom;

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    @SerializedName("voucher_code")
    @Expose
    private String voucher_code;

    public void setVoucherCode(String voucher_code) {
        this.voucher_code = voucher_code;
    }

    @SerializedName("phs_redirect_url")
    @Expose
    private String phs_redirect_url;

    public void setPhsRedirectUrl(String phs_redirect_url) {
        this.phs_redirect_url = phs_redirect_url;
    }

    @SerializedName("employee_UUID")
    @Expose
    private String employee_UUID;

    public void setEmployeeUUID(String employee_UUID) {
        this.employee_UUID = employee_UUID;
    }

    public void setEventId (String eventId) {
        this.event_id = eventId;
    }

    public void setEventName (String eventName) {
        this.event_name = eventName;
    }

    public void setSpecialtyId(int specialtyId) {
        this.specialtyId = specialtyId;
    }
}
