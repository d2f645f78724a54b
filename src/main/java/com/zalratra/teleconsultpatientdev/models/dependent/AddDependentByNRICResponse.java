/*
 * Reads the reply under "addDependentNewByNric" into a data block with an error, a create flag and
 * a user record holding two integer ids. Only the error and the create flag have getters; the user
 * record is parsed but cannot be read from outside.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class AddDependentByNRICResponse implements Serializable {
    @SerializedName("addDependentNewByNric")
    @Expose
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse implements Serializable {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;

        /**
         * A missing key leaves this false, so a reply that carries only an error reads as not
         * created.
         */
        @SerializedName("create")
        @Expose
        private boolean create;

        @SerializedName("user")
        @Expose
        private UserResponse user;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        public boolean isCreate() {
            return create;
        }
    }

    public class UserResponse {
        @SerializedName("id")
        @Expose
        private int id;

        /**
         * The JSON "user_id" lands in the field named useId. As an int it stays zero when the key
         * is absent.
         */
        @SerializedName("user_id")
        @Expose
        private int useId;
    }
}
