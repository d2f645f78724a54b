/*
 * Gson model of notification data: a title, a description and several ids, all kept as strings.
 * Both the "roomId" and "room_id" keys are read, each into its own field with its own getter, so a
 * caller must check whichever key the payload actually uses.
 */
package com.zalratra.teleconsultpatientdev.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotifiData implements java.io.Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("result_id")
    private String resultId;

    @Expose
    @SerializedName("roomId")
    private String roomId;

    @Expose
    @SerializedName("specialty_id")
    private String specialty_id;

    @Expose
    @SerializedName("profession_id")
    private String profession_id;

    @Expose
    @SerializedName("room_id")
    private String room_id;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Explicit no-argument constructor, which Gson calls when it creates an instance, leaving all
     * fields null until it fills them.
     */
    public NotifiData() {

    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getResultId() {
        return resultId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSpecialty_id() {
        return specialty_id;
    }

    public String getProfession_id() {
        return profession_id;
    }

    public String getRoom_id() {
        return room_id;
    }
}
