/*
 * Holds one health screening entry parsed from the listHealthScreening array. Gson fills each
 * field from its SerializedName key, and the getters return the values unchanged.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.patientPhsReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhsReport {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("employeeUUID")
    private String employeeUUID;

    @Expose
    @SerializedName("employeeLink")
    private String employeeLink;

    @Expose
    @SerializedName("healthScreeningEventUUID")
    private String healthScreeningEventUUID;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Boolean objects rather than primitives, so a missing JSON key leaves null here, and unboxing
     * that null in a condition throws NullPointerException.
     */
    @Expose
    @SerializedName("is_allow_booking")
    private Boolean is_allow_booking;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("vaccineStatus")
    private Boolean vaccineStatus;

    @Expose
    @SerializedName("receiptAvailable")
    private Boolean receiptAvailable;

    @Expose
    @SerializedName("employeeName")
    private String employeeName;

    @Expose
    @SerializedName("companyName")
    private String companyName;

    /**
     * Returned as the raw string from the JSON; no date parsing or format check happens here.
     */
    public String getDate() {
        return date;
    }

    public String getEmployeeUUID() {
        return employeeUUID;
    }

    public String getEmployeeLink() {
        return employeeLink;
    }

    public String getHealthScreeningEventUUID() {
        return healthScreeningEventUUID;
    }

    public String getName() {
        return name;
    }

    /**
     * The getter name differs from the snake_case field, but both refer to the is_allow_booking
     * key.
     */
    public Boolean getIsAllowBooking() {
        return is_allow_booking;
    }

    public String getStatus() {
        return status;
    }

    public Boolean getVaccineStatus() {
        return vaccineStatus;
    }

    public Boolean getReceiptAvailable() {
        return receiptAvailable;
    }
}
