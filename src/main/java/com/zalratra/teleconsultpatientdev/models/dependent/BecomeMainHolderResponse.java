/*
 * Reads the reply under "becomeMainHolder" into a data block with a type name, an error and a
 * token. Callers read getError() and getToken() from getDataResponse(), and each may be null when
 * its key is absent.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class BecomeMainHolderResponse implements Serializable {
    @SerializedName("becomeMainHolder")
    @Expose
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse implements Serializable {
        /**
         * Parsed from the reply but has no getter.
         */
        @SerializedName("__typename")
        @Expose
        private String typename;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        @SerializedName("token")
        @Expose
        private String token;

        public String getToken() {
            return token;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
