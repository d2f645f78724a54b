/*
 * Decodes the reply under getlistBranchByBankCode, whose branch array becomes a list of
 * BranchDetail alongside an error object. The key must keep its exact spelling to match the
 * server. getBranchList() is null when the array is missing.
 */
package com.zalratra.teleconsultpatientdev.models.bank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class ListBranchResponse {


    @Expose
    @SerializedName("getlistBranchByBankCode")
    private DataResponse dataResponse;


    public DataResponse getDataResponse() {
        return dataResponse;
    }


    public class DataResponse {

        @Expose
        @SerializedName("error")
        private ErrorResponse error;


        @Expose
        @SerializedName("branch")
        private List<BranchDetail> branchList;

        public List<BranchDetail> getBranchList() {
            return branchList;
        }
    }
}
