/*
 * Holds the parsed reply of an account lookup: Gson maps the top-level "getAccountDetail" key to
 * an inner object holding the account, an error and a __typename string. Callers read
 * getAccountDetail() first, which is null if the key was absent, then check getError() and
 * getAccount() on it.
 */
package com.zalratra.teleconsultpatientdev.models.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class AccountResponse implements Serializable {
    @Expose
    @SerializedName("getAccountDetail")
    private AccountDataResponse accountDetail;

    public AccountDataResponse getAccountDetail() {
        return accountDetail;
    }

    public class AccountDataResponse implements Serializable{
        @Expose
        @SerializedName("account")
        private Account account;
        @Expose
        @SerializedName("error")
        private ErrorResponse error;
        /**
         * Gson fills this, but no getter exposes it.
         */
        @Expose
        @SerializedName("__typename")
        private String typename;

        public Account getAccount() {
            return account;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
