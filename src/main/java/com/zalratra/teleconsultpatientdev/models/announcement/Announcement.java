/*
 * One announcement as read from JSON, with snake_case keys mapped to an id, alert and detail text,
 * an enable flag and a creation time kept as a string.
 */
package com.zalratra.teleconsultpatientdev.models.announcement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Announcement implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("alert_description")
    private String alertDescription;
    @Expose
    @SerializedName("detail_description")
    private String detailDescription;
    @Expose
    @SerializedName("enable")
    private Boolean enable;
    @Expose
    @SerializedName("created_at")
    private String createdAt;


    public String getAlertDescription() {
        return alertDescription;
    }

    public String getDetailDescription() {
        return detailDescription;
    }

    /**
     * Unboxes the Boolean field, so it throws NullPointerException when the JSON had no "enable"
     * value.
     */
    public boolean isEnable() {
        return enable;
    }
}
