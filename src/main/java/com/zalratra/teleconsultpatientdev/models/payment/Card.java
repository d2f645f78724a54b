/*
 * Holds one saved payment card as Gson reads it from JSON: its type, two identifiers ("id" and
 * "cardId"), the expiry date as text, a default flag and a "__typename" marker. The getters expose
 * all of these except the marker.
 */
package com.zalratra.teleconsultpatientdev.models.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Card implements Serializable {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("cardId")
    @Expose
    private String cardId;

    @SerializedName("expire_date")
    @Expose
    private String expireDate;

    @SerializedName("default")
    @Expose
    private boolean _default;

    @SerializedName("__typename")
    @Expose
    private String typename;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    /**
     * Because the flag is a primitive, a card with no "default" key reads as false.
     */
    public boolean is_default() {
        return _default;
    }

    public String getCardId() {
        return cardId;
    }

    public String getExpireDate() {
        return expireDate;
    }
}
