/*
 * Request body serialized as {"id": n}, naming the saved bank account to delete by its numeric id.
 */
package com.zalratra.teleconsultpatientdev.models.bank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteAccountBankRequest {


    @Expose
    @SerializedName("id")
    private int id;


    public DeleteAccountBankRequest(int id){

        this.id = id;
    }
}
