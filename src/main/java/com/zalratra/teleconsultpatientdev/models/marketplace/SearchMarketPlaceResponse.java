/*
 * Maps a marketplace search reply. Gson fills the outer object from the key
 * searchMarketPlaceDrugProduct, and the nested class carries the error, the page count, the total
 * and the product list.
 */
package com.zalratra.teleconsultpatientdev.models.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class SearchMarketPlaceResponse {

    @Expose
    @SerializedName("searchMarketPlaceDrugProduct")
    private SearchMarketPlaceDataResponse searchMarketPlaceDataResponse;

    public SearchMarketPlaceDataResponse getSearchMarketPlaceDataResponse() {
        return searchMarketPlaceDataResponse;
    }

    /**
     * Only the product list can be read from outside; Gson fills error, number_page and total, but
     * they have no getters.
     */
    public class SearchMarketPlaceDataResponse {

        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        @Expose
        @SerializedName("number_page")
        private int numberPage;

        @Expose
        @SerializedName("total")
        private int total;

        @Expose
        @SerializedName("listProduct")
        private List<Product> products;

        /**
         * Returns null when the reply has no listProduct key, so check before iterating.
         */
        public List<Product> getProducts() {
            return products;
        }
    }
}
