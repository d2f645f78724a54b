/*
 * Gson target for the checkValidSingLifeUser reply. Its nested object carries an isRefresh flag
 * and an error object.
 */
package com.zalratra.teleconsultpatientdev.models.singlife;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class CheckValidSingLifeUserResponse {
    @Expose
    @SerializedName("checkValidSingLifeUser")
    private CheckValidSingLifeuserDataResponse checkValidSinglifeuserDataResponse;

    /**
     * Returns null when the reply has no checkValidSingLifeUser key.
     */
    public CheckValidSingLifeuserDataResponse getCheckValidSinglifeuserDataResponse() {
        return checkValidSinglifeuserDataResponse;
    }

    public class CheckValidSingLifeuserDataResponse {
        @Expose
        @SerializedName("isRefresh")
        private Boolean isRefresh;
        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        /**
         * The result can be null, and unboxing it straight into a boolean would throw a
         * NullPointerException.
         */
        public Boolean getRefresh() {
            return isRefresh;
        }
    }
}
