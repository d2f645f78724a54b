/*
 * Describes one saved bank account decoded from JSON: a numeric id, the account number, a user
 * email, and nested branch and bank objects. The primitive id reads 0 when absent, while the
 * nested objects stay null.
 */
package com.zalratra.teleconsultpatientdev.models.bank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountDetail {


    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("accountNo")
    private String accountNo;

    /**
     * The Java field name differs from the JSON key user_email; Gson maps by the annotation.
     */
    @Expose
    @SerializedName("user_email")
    private String usrEmail;

    @Expose
    @SerializedName("branch")
    private BranchDetail branch;


    @Expose
    @SerializedName("bank")
    private BankDetail bank;


    public int getId() {
        return id;
    }

    public BranchDetail getBranch() {
        return branch;
    }

    public BankDetail getBank() {
        return bank;
    }

    public String getAccountNo() {
        return accountNo;
    }
}
