/*
 * One entry from a version-check reply, holding the version string, system, title, content and a
 * force-update flag.
 */
package com.zalratra.teleconsultpatientdev.models.updateversion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Version implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * Kept as a string; no comparison logic lives here.
     */
    @Expose
    @SerializedName("version")
    private String version;

    @Expose
    @SerializedName("system")
    private String system;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("content")
    private String content;

    /**
     * Primitive boolean, so a missing force_update key reads as false rather than null.
     */
    @Expose
    @SerializedName("force_update")
    private boolean force_update;


    public String getVersion() {
        return version;
    }

    public String getSystem() {
        return system;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isForce_update() {
        return force_update;
    }
}
