/*
 * Maps the business contact reply: Gson reads the object under getContactInfoBusiness, which holds
 * a hotline, a business id, an email and an error, and only the hotline has a getter.
 */
package com.zalratra.teleconsultpatientdev.models.contact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class GetContactInfoBusinessResponse {

    @SerializedName("getContactInfoBusiness")
    @Expose
    private DataResponse dataResponse;

    /**
     * Null when the reply lacks getContactInfoBusiness, so test it before calling getHotline.
     */
    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        @SerializedName("hotline")
        @Expose
        private String hotline;
        @SerializedName("business_id")
        @Expose
        private int business_id;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        public String getHotline() {
            return hotline;
        }
    }
}
