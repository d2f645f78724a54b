/*
 * Gson wrapper for the purchased-drugs reply: the top-level "getListDrugPurcharse" object holds a
 * list of DrugPurchased under "drug" and an ErrorResponse under "error", reached through
 * getGetMarketPlacePurchasedDataResponse().getDrugPurchased().
 */
package com.zalratra.teleconsultpatientdev.models.purchasedlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class GetMarketPlacePurchasedResponse {

    @SerializedName("getListDrugPurcharse")
    @Expose
    private GetMarketPlacePurchasedDataResponse getMarketPlacePurchasedDataResponse;

    public GetMarketPlacePurchasedDataResponse getGetMarketPlacePurchasedDataResponse() {
        return getMarketPlacePurchasedDataResponse;
    }

    /**
     * The wrapper and the list can each be null when their key is absent, so check both before
     * iterating.
     */
    public class GetMarketPlacePurchasedDataResponse {

        @SerializedName("drug")
        @Expose
        private List<DrugPurchased> drugPurchased;
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        public List<DrugPurchased> getDrugPurchased() {
            return drugPurchased;
        }

    }

}
