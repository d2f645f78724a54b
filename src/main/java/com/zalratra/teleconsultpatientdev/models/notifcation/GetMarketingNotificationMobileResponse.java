/*
 * Reads the reply under "getMarketingNotifyMobile" into a holder with one MarketingNotify object,
 * reached through getDataResponse() and then getNotify(). Unlike most replies here, the holder has
 * no error field, so a missing notify key simply leaves getNotify() returning null.
 */
package com.zalratra.teleconsultpatientdev.models.notifcation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.notifications.notify.MarketingNotify;

import java.io.Serializable;

public class GetMarketingNotificationMobileResponse implements Serializable {
    @SerializedName("getMarketingNotifyMobile")
    @Expose
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse implements Serializable {
        @SerializedName("notify")
        @Expose
        private MarketingNotify notify;

        public MarketingNotify getNotify() {
            return notify;
        }
    }
}
