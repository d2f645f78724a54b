/*
 * Read-only model that Gson fills from the admin object. There are no setters, so values come only
 * from parsed JSON.
 */
package com.zalratra.teleconsultpatientdev.models.admindetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Admin profile under "admin" of getAccountAdminDetail.
 */
public class AdminDetail implements Serializable {

    /**
     * An Integer rather than an int, so a missing id stays null instead of becoming 0. Callers
     * that unbox it must check for null first.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("img")
    private String img;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    public Integer getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getImg() {
        return img;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Only id, email and name are included. For example, with id 3 and the rest unset it gives
     * AdminDetail{id=3, email=null, name=null}.
     */
    @Override
    public String toString() {
        return "AdminDetail{id=" + id + ", email=" + email + ", name=" + name + "}";
    }
}
