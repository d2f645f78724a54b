/*
 * Parsed reply of an admin account lookup: the "getAccountAdminDetail" key maps to an inner object
 * holding the admin detail, an error and a __typename string. Callers reach it through
 * getAdminDetailDataResponse(), which is null if the key was absent, then read getAdminDetail() or
 * getError().
 */
package com.zalratra.teleconsultpatientdev.models.admindetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class AdminDetailResponse {
    @Expose
    @SerializedName("getAccountAdminDetail")
    private AdminDetailDataResponse adminDetailDataResponse;

    public AdminDetailDataResponse getAdminDetailDataResponse() {
        return adminDetailDataResponse;
    }

    public class AdminDetailDataResponse implements Serializable {
        @Expose
        @SerializedName("admin")
        private AdminDetail adminDetail;
        @Expose
        @SerializedName("error")
        private ErrorResponse error;
        @Expose
        @SerializedName("__typename")
        private String typename;

        public AdminDetail getAdminDetail() {
            return adminDetail;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
