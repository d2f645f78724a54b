/*
 * Write-only request body: the three setters fill it, and Gson writes it under bankCode,
 * branchCode and accountNo. A value left unset stays null, and a default Gson leaves it out of the
 * JSON.
 */
package com.zalratra.teleconsultpatientdev.models.bank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "input" of createAccountBank.
 */
public class InputCreateAccountBank implements Serializable {

    @Expose
    @SerializedName("bankCode")
    private String bankCode;

    @Expose
    @SerializedName("branchCode")
    private String branchCode;

    /**
     * A String, so leading zeros in the account number are kept.
     */
    @Expose
    @SerializedName("accountNo")
    private String accountNo;

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }
}
