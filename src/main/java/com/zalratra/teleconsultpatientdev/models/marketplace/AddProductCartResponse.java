/*
 * Reads the addProductCart reply into a Boolean add flag plus an ErrorResponse, which has no
 * getter here.
 */
package com.zalratra.teleconsultpatientdev.models.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class AddProductCartResponse {

    @SerializedName("addProductCart")
    @Expose
    private AddProductCartDataResponse addProductCartDataResponse;

    public AddProductCartDataResponse getAddProductCartDataResponse() {
        return addProductCartDataResponse;
    }

    public class AddProductCartDataResponse{

        @SerializedName("add")
        @Expose
        private Boolean add;

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        /**
         * This is a boxed Boolean, so it is null when the key is absent. Unboxing it in a
         * condition then throws NullPointerException.
         */
        public Boolean getAdd() {
            return add;
        }
    }
}
