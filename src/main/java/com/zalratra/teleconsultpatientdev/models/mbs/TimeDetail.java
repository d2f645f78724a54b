/*
 * One entry in the time list reply, giving the hours and minutes as separate ints, a code and an
 * isValid flag, plus a selected flag held on the client.
 */
package com.zalratra.teleconsultpatientdev.models.mbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeDetail {

    @Expose
    @SerializedName("isValid")
    private boolean isValid;

    private boolean selected;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("time_hours")
    private int time_hours;

    @Expose
    @SerializedName("time_minutes")
    private int time_minutes;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public int getTime_hours() {
        return time_hours;
    }

    public int getTime_minutes() {
        return time_minutes;
    }

    public boolean isValid() {
        return isValid;
    }
}
