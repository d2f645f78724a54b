/*
 * Decodes the reply under getlistBank into a list of BankDetail entries plus an error object. The
 * JSON key bank is singular even though it holds an array. getBankList() is null when the key is
 * absent and empty when the array is empty.
 */
package com.zalratra.teleconsultpatientdev.models.bank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class ListBankResponse {


    @Expose
    @SerializedName("getlistBank")
    private DataResponse dataResponse;


    public DataResponse getDataResponse() {
        return dataResponse;
    }


    public class DataResponse {

        @Expose
        @SerializedName("error")
        private ErrorResponse error;


        @Expose
        @SerializedName("bank")
        private List<BankDetail> bankList;

        public List<BankDetail> getBankList() {
            return bankList;
        }
    }
}
