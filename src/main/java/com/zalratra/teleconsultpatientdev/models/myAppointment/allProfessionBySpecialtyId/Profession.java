/*
 * Gson model of a profession. Unlike most models here, id, code and name have setters, so a caller
 * can build or edit one after reading it, while image stays read-only.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.allProfessionBySpecialtyId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One profession of listProfession.
 */
public class Profession implements Serializable {

    /**
     * A primitive int, so a missing key gives 0, and setId can overwrite it at any time.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("image")
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }
}
