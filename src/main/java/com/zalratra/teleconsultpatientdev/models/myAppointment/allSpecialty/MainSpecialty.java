/*
 * One top-level specialty from the listing reply, mapping its id, name, description and image keys
 * onto fields. The class is Serializable, so instances can be passed whole through Java
 * serialization, and toString() prints all four fields.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.allSpecialty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MainSpecialty implements Serializable {

    /**
     * The field is boxed, so a missing "id" stays null, and callers that unbox it to an int must
     * check it first.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("main_specialty_name")
    @Expose
    private String mainSpecialtyName;

    @SerializedName("main_specialty_description")
    @Expose
    private String mainSpecialtyDescription;

    @SerializedName("main_specialty_image")
    @Expose
    private String mainSpecialtyImage;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMainSpecialtyName() {
        return mainSpecialtyName;
    }

    public void setMainSpecialtyName(String mainSpecialtyName) {
        this.mainSpecialtyName = mainSpecialtyName;
    }

    public String getMainSpecialtyDescription() {
        return mainSpecialtyDescription;
    }

    public void setMainSpecialtyDescription(String mainSpecialtyDescription) {
        this.mainSpecialtyDescription = mainSpecialtyDescription;
    }

    /**
     * The image has a getter but no setter, so it cannot be changed through this class after
     * parsing.
     */
    public String getMainSpecialtyImage() {
        return mainSpecialtyImage;
    }


    @Override
    public String toString() {
        // Null fields print as the text null, so id 3, name Skin and no description or image give
        // MainSpecialty{id=3, mainSpecialtyName='Skin', mainSpecialtyDescription='null',
        // mainSpecialtyImage='null'}.
        return "MainSpecialty{" +
                "id=" + id +
                ", mainSpecialtyName='" + mainSpecialtyName + '\'' +
                ", mainSpecialtyDescription='" + mainSpecialtyDescription + '\'' +
                ", mainSpecialtyImage='" + mainSpecialtyImage + '\'' +
                '}';
    }
}
