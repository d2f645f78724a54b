/*
 * Gson enum whose constants read and write as the lowercase strings "yes" and "no".
 */
package com.zalratra.teleconsultpatientdev.models.notifications.notify;

import com.google.gson.annotations.SerializedName;

public enum MarketingActionType {
    @SerializedName("yes")
    YES,
    @SerializedName("no")
    NO
}
