/*
 * Maps the reply under "getMarketPlaceDetail" to a wrapper holding an "error" object and one
 * MarketPlace parsed from "data". It reuses the same MarketPlace type as the list reply.
 */
package com.zalratra.teleconsultpatientdev.models.listmarketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.MarketPlace;

public class MarketDetailResponse {
    @Expose
    @SerializedName("getMarketPlaceDetail")
    private MarketDetailDataResponse marketDetailDataResponse;

    public MarketDetailDataResponse getMarketDetailDataResponse() {
        return marketDetailDataResponse;
    }

    public class MarketDetailDataResponse {
        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        @Expose
        @SerializedName("data")
        private MarketPlace marketPlace;

        /**
         * Null when the reply has no "data" object.
         */
        public MarketPlace getMarketPlace() {
            return marketPlace;
        }
    }
}
