/*
 * Gson enum that maps the JSON strings "hyperlink" and "popup" to HYPERLINK and POPUP.
 */
package com.zalratra.teleconsultpatientdev.models.notifications.notify;

import com.google.gson.annotations.SerializedName;

public enum MarketingMethodType {
    @SerializedName("hyperlink")
    HYPERLINK,
    @SerializedName("popup")
    POPUP
}
