/*
 * Reads the getMarketPlaceDrugProduct reply into a page count, a total, the listProduct array of
 * Product, and an ErrorResponse. Only the list is exposed.
 */
package com.zalratra.teleconsultpatientdev.models.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class GetMarketPlaceResponse {

    @SerializedName("getMarketPlaceDrugProduct")
    @Expose
    private GetMarketPlaceDataResponse getMarketPlaceDataResponse;

    /**
     * Returns null when the reply has no getMarketPlaceDrugProduct key.
     */
    public GetMarketPlaceResponse.GetMarketPlaceDataResponse getGetMarketPlaceDataResponse() {
        return getMarketPlaceDataResponse;
    }

    public class GetMarketPlaceDataResponse{

        @SerializedName("number_page")
        @Expose
        private int numberPage;

        @SerializedName("total")
        @Expose
        private int total;

        @SerializedName("listProduct")
        @Expose
        private List<Product> products;

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;


        /**
         * Returns null when listProduct is absent. An empty array in the reply gives an empty list
         * instead.
         */
        public List<Product> getProducts() {
            return products;
        }
    }
}
