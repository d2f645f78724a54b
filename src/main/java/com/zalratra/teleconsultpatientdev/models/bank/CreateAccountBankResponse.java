/*
 * Decodes the reply to the create-account-bank call, whose createAccountBank key holds an error
 * object and a create flag. Because create is a primitive boolean, a missing flag reads false, the
 * same as a failed creation, so callers can check getError() alongside isCreate().
 */
package com.zalratra.teleconsultpatientdev.models.bank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class CreateAccountBankResponse {


    @Expose
    @SerializedName("createAccountBank")
    private DataResponse dataResponse;


    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {

        @Expose
        @SerializedName("error")
        private ErrorResponse error;


        @Expose
        @SerializedName("create")
        private boolean create;

        public ErrorResponse getError() {
            return error;
        }

        public boolean isCreate() {
            return create;
        }
    }
}
