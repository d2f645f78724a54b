/*
 * Request body serialized as {"bank_code": value}, picking the bank whose branches are listed;
 * with Gson's default settings, a null code drops the key.
 */
package com.zalratra.teleconsultpatientdev.models.bank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListBranchRequest {


    @Expose
    @SerializedName("bank_code")
    private String bank_code;


    public ListBranchRequest(String bank_code){

        this.bank_code = bank_code;
    }
}
