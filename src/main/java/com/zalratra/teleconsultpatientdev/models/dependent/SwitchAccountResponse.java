/*
 * Reads the "switchAccountToken" result: a token string and an error object, each read through its
 * own getter. Both the wrapper and its inner DataResponse implement Serializable.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class SwitchAccountResponse implements Serializable {
    @SerializedName("switchAccountToken")
    @Expose
    private DataResponse switchToken;

    public DataResponse getSwitchToken() {
        return switchToken;
    }

    public class DataResponse implements Serializable{
        @SerializedName("token")
        @Expose
        private String token;

        /**
         * Holds the "__typename" key from the response; there is no getter for it.
         */
        @SerializedName("__typename")
        @Expose
        private String typename;

        /**
         * Null when the response carries no "error" key; getError returns it as is.
         */
        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        public String getToken() {
            return token;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
