/*
 * Reads the getProductCart reply, which lists the cart contents as Product items under listProduct
 * alongside an ErrorResponse that has no getter.
 */
package com.zalratra.teleconsultpatientdev.models.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class GetProductCartResponse {

    @SerializedName("getProductCart")
    @Expose
    private GetProductCartDataResponse getMarketPlaceDataResponse;

    /**
     * The getter's name mentions the marketplace but it returns the cart data. It returns null
     * when getProductCart is absent.
     */
    public GetProductCartDataResponse getGetMarketPlaceDataResponse() {
        return getMarketPlaceDataResponse;
    }

    public class GetProductCartDataResponse{

        @SerializedName("listProduct")
        @Expose
        private List<Product> products;

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;


        public List<Product> getProducts() {
            return products;
        }
    }
}
