/*
 * Reads the getMarketPlaceDrugCategory reply into a page count, a total, the listCategory array as
 * CategoryDrug items, and an ErrorResponse. Only the list has a getter.
 */
package com.zalratra.teleconsultpatientdev.models.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class GetCategoryResponse {

    @SerializedName("getMarketPlaceDrugCategory")
    @Expose
    private GetCategoryDataResponse getCategoryDataResponse;

    /**
     * Returns null when the reply lacks getMarketPlaceDrugCategory.
     */
    public GetCategoryResponse.GetCategoryDataResponse getGetCategoryDataResponse() {
        return getCategoryDataResponse;
    }

    public class GetCategoryDataResponse{

        @SerializedName("number_page")
        @Expose
        private int numberPage;

        @SerializedName("total")
        @Expose
        private int total;

        @SerializedName("listCategory")
        @Expose
        private List<CategoryDrug> categoryDrugs;

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;


        /**
         * Returns null, not an empty list, when listCategory is missing from the reply.
         */
        public List<CategoryDrug> getCategoryDrugs() {
            return categoryDrugs;
        }
    }
}
