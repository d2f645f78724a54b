/*
 * Reads the searchMarketPlaceDrugProduct reply into DataResponse, which holds a page count, a
 * total, a listProduct array of Product and an ErrorResponse. Only the product list can be read.
 */
package com.zalratra.teleconsultpatientdev.models.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class GetInsuranceResponse {
    @SerializedName("searchMarketPlaceDrugProduct")
    @Expose
    private GetInsuranceResponse.DataResponse dataResponse;

    public GetInsuranceResponse.DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse{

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
         * Returns null rather than an empty list when listProduct is absent, so guard before
         * iterating.
         */
        public List<Product> getProducts() {
            return products;
        }
    }
}
