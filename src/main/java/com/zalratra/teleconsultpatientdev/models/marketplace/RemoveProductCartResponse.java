/*
 * Reads the removeProductCart reply into a Boolean remove flag and an ErrorResponse. Only the flag
 * has a getter.
 */
package com.zalratra.teleconsultpatientdev.models.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class RemoveProductCartResponse {

    @SerializedName("removeProductCart")
    @Expose
    private RemoveProductCartDataResponse removeProductCartDataResponse;

    public RemoveProductCartDataResponse getRemoveProductCartDataResponse() {
        return removeProductCartDataResponse;
    }

    public class RemoveProductCartDataResponse{

        @SerializedName("remove")
        @Expose
        private Boolean remove;

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        /**
         * Returns null when the remove key is missing, so compare it with Boolean.TRUE rather than
         * unboxing it.
         */
        public Boolean getRemove() {
            return remove;
        }
    }
}
