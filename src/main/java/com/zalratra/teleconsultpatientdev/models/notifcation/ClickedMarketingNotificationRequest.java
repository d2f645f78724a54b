/*
 * Request body reporting a marketing notification action: the int id goes out under "marketing_id"
 * and the action enum under "action".
 */
package com.zalratra.teleconsultpatientdev.models.notifcation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.notifications.notify.MarketingActionType;

import java.io.Serializable;

public class ClickedMarketingNotificationRequest implements Serializable {
    @SerializedName("marketing_id")
    @Expose
    private int marketingId;

    @SerializedName("action")
    @Expose
    private MarketingActionType action;

    /**
     * The int id cannot be null; a null action is left out of the JSON under Gson's default
     * settings.
     */
    public ClickedMarketingNotificationRequest(int marketingId, MarketingActionType action) {
        this.marketingId = marketingId;
        this.action = action;
    }
}
