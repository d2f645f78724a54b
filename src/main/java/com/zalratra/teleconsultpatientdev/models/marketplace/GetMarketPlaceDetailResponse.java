/*
 * Reads the getMarketPlaceDrugDetail reply. Besides a page count, a total and an error, it holds a
 * single Product under the key product.
 */
package com.zalratra.teleconsultpatientdev.models.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class GetMarketPlaceDetailResponse {

    @SerializedName("getMarketPlaceDrugDetail")
    @Expose
    private GetMarketPlaceDetailResponse.GetMarketPlaceDetailDataResponse getMarketPlaceDataResponse;

    public GetMarketPlaceDetailDataResponse getGetMarketPlaceDataResponse() {
        return getMarketPlaceDataResponse;
    }

    public class GetMarketPlaceDetailDataResponse{

        @SerializedName("number_page")
        @Expose
        private int numberPage;

        @SerializedName("total")
        @Expose
        private int total;

        /**
         * This is one object, not a list, despite the plural field and getter names. A JSON array
         * under this key would fail to parse.
         */
        @SerializedName("product")
        @Expose
        private Product products;

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;


        public Product getProducts() {
            return products;
        }
    }
}
