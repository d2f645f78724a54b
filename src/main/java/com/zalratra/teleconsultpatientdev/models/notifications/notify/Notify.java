/*
 * Read-only Gson model of one patient notification. Its data field stays a raw string, so the
 * caller has to parse it a second time, picking the keys by notifyType.
 */
package com.zalratra.teleconsultpatientdev.models.notifications.notify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One notification of getNotifyPatient. data is a JSON string whose keys depend on notify_type.
 */
public class Notify implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("notify_type")
    private String notifyType;

    @Expose
    @SerializedName("data")
    private String data;

    /**
     * The key is "is_read", while the getter is isRead; a missing key reads as false, so the item
     * counts as unread.
     */
    @Expose
    @SerializedName("is_read")
    private boolean read;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public String getData() {
        return data;
    }

    public boolean isRead() {
        return read;
    }
}
