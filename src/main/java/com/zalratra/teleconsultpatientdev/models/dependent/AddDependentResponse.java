/*
 * Reads the reply under "addDependentNewCountryCode" into a data block with an error, a create
 * flag and a user holding an id and a status string. Callers go through
 * getAddDependentDataResponse(), then getErrorResponse(), isCreate() or getUser(). getUser()
 * returns null when the reply has no user.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

/**
 * Response object for add dependent service
 */
public class AddDependentResponse {
    @SerializedName("addDependentNewCountryCode")
    @Expose
    public AddDependentDataResponse addDependentDataResponse;

    public AddDependentDataResponse getAddDependentDataResponse() {
        return addDependentDataResponse;
    }

    public class AddDependentDataResponse {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        /**
         * A primitive boolean, so an absent "create" key reads as false, the same as a reply
         * saying nothing was created.
         */
        @SerializedName("create")
        @Expose
        private boolean create;

        @SerializedName("user")
        @Expose
        private AddDependentUserResponse user;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        public boolean isCreate() {
            return create;
        }

        public AddDependentUserResponse getUser() {
            return user;
        }
    }

    public class AddDependentUserResponse {

        /**
         * The JSON "id" is stored in the field named useId and returned by getUseId(). An absent
         * key gives zero.
         */
        @SerializedName("id")
        @Expose
        private int useId;

        @SerializedName("status")
        @Expose
        private String status;

        public String getStatus() {
            return status;
        }

        public int getUseId() {
            return useId;
        }
    }
}
