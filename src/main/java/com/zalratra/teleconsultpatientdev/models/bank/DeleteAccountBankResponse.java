/*
 * Decodes the reply to the delete-account-bank call, whose deleteAccountBank key holds an error
 * object and a remove flag. Because remove is a primitive boolean, a missing flag reads false, the
 * same as a refused removal, so getError() tells the two apart.
 */
package com.zalratra.teleconsultpatientdev.models.bank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class DeleteAccountBankResponse {


    @Expose
    @SerializedName("deleteAccountBank")
    private DataResponse dataResponse;


    public DataResponse getDataResponse() {
        return dataResponse;
    }


    public class DataResponse {

        @Expose
        @SerializedName("error")
        private ErrorResponse error;


        @Expose
        @SerializedName("remove")
        private boolean remove;

        public boolean isRemove() {
            return remove;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
