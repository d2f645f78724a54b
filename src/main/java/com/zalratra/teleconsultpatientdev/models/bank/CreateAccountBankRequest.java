/*
 * Request body that nests the given InputCreateAccountBank under the key input, producing
 * {"input": {...}} when Gson serializes it.
 */
package com.zalratra.teleconsultpatientdev.models.bank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateAccountBankRequest {


    @Expose
    @SerializedName("input")
    private InputCreateAccountBank input;

    public CreateAccountBankRequest(InputCreateAccountBank input){

        this.input = input;
    }
}
