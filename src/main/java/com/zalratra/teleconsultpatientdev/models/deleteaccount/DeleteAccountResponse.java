/*
 * Reads the delete-account reply. The block under "userDeleteAccount" holds a status flag and an
 * error, reached through getDeleteAccountDataResponse(), which is null if that key is absent.
 */
package com.zalratra.teleconsultpatientdev.models.deleteaccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

/**
 * Response object for delete account api
 */
public class DeleteAccountResponse {

    @SerializedName("userDeleteAccount")
    @Expose
    private DeleteAccountDataResponse deleteAccountDataResponse;

    public DeleteAccountDataResponse getDeleteAccountDataResponse() {
        return deleteAccountDataResponse;
    }

    public class DeleteAccountDataResponse implements Serializable {

        /**
         * A boxed Boolean, so getStatus() returns null when the key is missing. Unboxing that null
         * straight into a boolean throws NullPointerException.
         */
        @SerializedName("status")
        @Expose
        private Boolean status;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        public Boolean getStatus() {
            return status;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
