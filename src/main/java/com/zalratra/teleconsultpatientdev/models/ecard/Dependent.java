/*
 * Filled by Gson through the empty constructor, or built in code from a name and an
 * identification. An object built in code keeps dependent_id at 0, both booleans false, and
 * time_active and status_active null until set.
 */
package com.zalratra.teleconsultpatientdev.models.ecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A person an eCard or claim is for: the account holder or one of the dependants of
 * getEcardDetailNew. Claim screens build their own, e.g. "All" or the account holder.
 * status_active tells "dependent" entries from the others.
 */
public class Dependent implements Serializable {

    @Expose
    @SerializedName("dependent_id")
    private int dependent_id;

    @Expose
    @SerializedName("full_name")
    private String full_name;

    @Expose
    @SerializedName("time_active")
    private String time_active;

    @Expose
    @SerializedName("identification")
    private String identification;

    /**
     * The only public field, readable and writable without an accessor; a missing "status" reads
     * as false.
     */
    @Expose
    @SerializedName("status")
    public boolean status;

    /**
     * A primitive returned by getIs_ecard_active, so a missing key reads as false.
     */
    @Expose
    @SerializedName("is_ecard_active")
    private boolean is_ecard_active;

    @Expose
    @SerializedName("status_active")
    private String status_active;

    public Dependent() {
    }

    public Dependent(String full_name, String identification) {
        this.full_name = full_name;
        this.identification = identification;
    }

    public int getDependent_id() {
        return dependent_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getTime_active() {
        return time_active;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public boolean getIs_ecard_active() {
        return is_ecard_active;
    }

    public String getStatus_active() {
        return status_active;
    }

    public void setStatus_active(String status_active) {
        this.status_active = status_active;
    }

    /**
     * The name, as the claimant pickers show it.
     */
    @Override
    public String toString() {
        return full_name;
    }
}
