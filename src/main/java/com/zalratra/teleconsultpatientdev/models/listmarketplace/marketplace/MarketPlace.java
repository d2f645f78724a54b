/*
 * Read-only Gson model of one marketplace item. Gson fills every field from the JSON key named in
 * its @SerializedName, and the class exposes only getters, so an instance changes only when it is
 * deserialized.
 */
package com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A marketplace or health-screening item: "market" of the lists, "data" of getMarketPlaceDetail.
 * type is "market_place" or "event"; an event carries its questionnaire, uuid and session, and its
 * appointment once booked.
 */
public class MarketPlace implements Serializable {

    /**
     * A primitive int, so a missing "id" key reads as 0 rather than null.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * The JSON key is the singular "price" but holds a list; the field is null when the key is
     * absent, so check it before iterating.
     */
    @Expose
    @SerializedName("price")
    private List<PriceMarket> prices;

    @Expose
    @SerializedName("breakdown")
    private String breakdown;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("short_description")
    private String shortDescription;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Boxed, so a missing or null appointment_id stays null instead of 0; callers must check it
     * before unboxing.
     */
    @Expose
    @SerializedName("appointment_id")
    private Integer appointmentId;

    /**
     * The key must keep the exact spelling "questionaire_uuid" sent by the server; a corrected
     * spelling would leave the field null.
     */
    @Expose
    @SerializedName("questionaire_uuid")
    private String questionaire_uuid;

    @Expose
    @SerializedName("uuid")
    private String uuid;

    /**
     * Kept as a raw string, not a number or list; any parsing of it is up to the caller.
     */
    @Expose
    @SerializedName("sessions")
    private String sessions;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<PriceMarket> getPrices() {
        return prices;
    }

    public String getBreakdown() {
        return breakdown;
    }

    public String getImage() {
        return image;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getType() {
        return type;
    }

    public Integer getAppointmentId() {
        return appointmentId;
    }

    public String getQuestionaire_uuid() {
        return questionaire_uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSessions() {
        return sessions;
    }
}
