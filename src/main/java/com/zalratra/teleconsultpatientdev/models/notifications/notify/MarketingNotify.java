/*
 * Read-only Gson model of one marketing notification, with six fields filled from the JSON and
 * exposed only through getters.
 */
package com.zalratra.teleconsultpatientdev.models.notifications.notify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A marketing notification, from getMarketingNotifyMobile or the "marketing" push.
 */
public class MarketingNotify implements Serializable {

    /**
     * A primitive int, so a missing "id" key reads as 0.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * A plain string from the JSON; it is null when the key is absent.
     */
    @Expose
    @SerializedName("button")
    private String button;

    /**
     * image1 and image2 are two separate keys, not a list, so either one may be null on its own.
     */
    @Expose
    @SerializedName("image1")
    private String image1;

    @Expose
    @SerializedName("image2")
    private String image2;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButton() {
        return button;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }
}
