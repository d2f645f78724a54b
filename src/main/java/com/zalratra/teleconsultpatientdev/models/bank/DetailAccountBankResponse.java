/*
 * Decodes the reply under getDetailAccountBank, which carries an error object and one
 * AccountDetail. getAccount() returns null whenever the account key is absent or null, so callers
 * check it before reading the account's fields.
 */
package com.zalratra.teleconsultpatientdev.models.bank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class DetailAccountBankResponse {


    @Expose
    @SerializedName("getDetailAccountBank")
    private DataResponse dataResponse;


    public DataResponse getDataResponse() {
        return dataResponse;
    }


    public class DataResponse {

        @Expose
        @SerializedName("error")
        private ErrorResponse error;


        @Expose
        @SerializedName("account")
        private AccountDetail account;

        public AccountDetail getAccount() {
            return account;
        }
    }
}
