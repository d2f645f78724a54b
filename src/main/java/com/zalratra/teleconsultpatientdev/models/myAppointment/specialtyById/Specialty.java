/*
 * Holds one specialty from the listSpecialty array, with Gson reading snake_case keys into
 * camelCase fields. The id and the code also have setters, so callers can change them after
 * parsing.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.specialtyById;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Specialty {

    /**
     * Boxed Integer, so a reply without an id leaves null, and unboxing that to int throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("specialty_name")
    private String specialtyName;

    @Expose
    @SerializedName("specialty_description")
    private String specialtyDescription;

    @Expose
    @SerializedName("specialty_image")
    private String specialtyImage;

    @Expose
    @SerializedName("specialty_code")
    private String specialtyCode;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public String getSpecialtyDescription() {
        return specialtyDescription;
    }

    public String getSpecialtyCode() {
        return specialtyCode;
    }

    public void setSpecialtyCode(String specialtyCode) {
        this.specialtyCode = specialtyCode;
    }

    public String getSpecialtyImage() {
        return specialtyImage;
    }

    /**
     * Lists all five fields for logging. A null string prints as the word null inside the quotes,
     * as in specialtyName='null'.
     */
    @Override
    public String toString() {
        return "Specialty{" +
                "id=" + id +
                ", specialtyName='" + specialtyName + '\'' +
                ", specialtyDescription='" + specialtyDescription + '\'' +
                ", specialtyImage='" + specialtyImage + '\'' +
                ", specialtyCode='" + specialtyCode + '\'' +
                '}';
    }
}
