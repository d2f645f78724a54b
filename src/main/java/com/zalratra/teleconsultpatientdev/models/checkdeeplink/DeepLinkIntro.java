/*
 * Holds a logo, title and message read from the JSON keys of the same names, exposed through
 * read-only getters; the class declares nothing that sets them after parsing.
 */
package com.zalratra.teleconsultpatientdev.models.checkdeeplink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeepLinkIntro {
    @Expose
    @SerializedName("logo")
    private String logo;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("message")
    private String message;

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
