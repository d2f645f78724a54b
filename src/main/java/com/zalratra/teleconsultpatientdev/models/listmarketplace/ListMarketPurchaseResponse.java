/*
 * Maps the reply under "getListMarketPurchase". Unlike ListMarketPlaceResponse, its "market" key
 * is parsed into MarketPlaceData items instead of MarketPlace.
 */
package com.zalratra.teleconsultpatientdev.models.listmarketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.MarketPlaceData;

import java.util.List;

public class ListMarketPurchaseResponse {
    @Expose
    @SerializedName("getListMarketPurchase")
    private ListMarketPurchaseDataResponse listMarket;

    public ListMarketPurchaseDataResponse getListMarket() {
        return listMarket;
    }

    public class ListMarketPurchaseDataResponse {
        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        @Expose
        @SerializedName("market")
        private List<MarketPlaceData> marketPlaces;

        /**
         * Returns null when "market" is missing from the reply.
         */
        public List<MarketPlaceData> getMarketPlaces() {
            return marketPlaces;
        }
    }
}
