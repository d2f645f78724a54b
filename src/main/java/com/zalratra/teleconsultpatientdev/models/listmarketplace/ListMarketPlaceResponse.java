/*
 * Maps the reply under "getListMarketPlace" to a wrapper holding an "error" object and a "market"
 * array, which is parsed into a List of MarketPlace.
 */
package com.zalratra.teleconsultpatientdev.models.listmarketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.MarketPlace;

import java.util.List;

public class ListMarketPlaceResponse {
    @Expose
    @SerializedName("getListMarketPlace")
    private ListMarketPlaceDataResponse listMarketPlaceDataResponse;

    public ListMarketPlaceDataResponse getListMarketPlaceDataResponse() {
        return listMarketPlaceDataResponse;
    }

    public class ListMarketPlaceDataResponse {
        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        @Expose
        @SerializedName("market")
        private List<MarketPlace> marketPlaces;

        /**
         * Returns null, not an empty list, when the reply has no "market" key. An empty JSON array
         * gives an empty list.
         */
        public List<MarketPlace> getMarketPlaces() {
            return marketPlaces;
        }
    }
}
