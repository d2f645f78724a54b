/*
 * Collects the fields of a new inpatient claim submission: callers fill it through setters, and
 * toJson produces the JSON body, with keys taken from the @SerializedName annotations. Nothing is
 * validated, so dates, text flags such as accidentRelated and the payment fields are sent exactly
 * as set. Several fields, among them claimReferenceNo, remarks, payee and submittedBy, have
 * setters only and are read back solely by toJson.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputAddInpatientClaim {
    @Expose
    @SerializedName("admissionDate")
    private String admissionDate;
    @Expose
    @SerializedName("dischargeDate")
    private String dischargeDate;
    @Expose
    @SerializedName("providerName")
    private String providerName;
    /**
     * Primitive float, so it starts at 0 and is always sent, even if never set. Float loses
     * precision on large amounts or amounts with many decimals.
     */
    @Expose
    @SerializedName("amount")
    private float amount;
    /**
     * Sent alongside amount, and left out of the toJson output while null because default Gson
     * skips nulls.
     */
    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("reasonForTreatment")
    private String reasonForTreatment;
    @Expose
    @SerializedName("nameOfOperation")
    private String nameOfOperation;
    @Expose
    @SerializedName("symptoms")
    private String symptoms;
    @Expose
    @SerializedName("symptomsStartDate")
    private String symptomsStartDate;
    /**
     * Stored as a String rather than a boolean, so whatever text the caller sets is sent
     * unchanged. The accident fields below are set independently, and nothing here clears them
     * when this value changes.
     */
    @Expose
    @SerializedName("accidentRelated")
    private String accidentRelated;
    @Expose
    @SerializedName("accidentDateTime")
    private String accidentDateTime;
    @Expose
    @SerializedName("workRelated")
    private String workRelated;
    @Expose
    @SerializedName("accidentDetails")
    private String accidentDetails;
    @Expose
    @SerializedName("placeOfAccident")
    private String placeOfAccident;
    @Expose
    @SerializedName("accidentClaimableFromCompany")
    private String accidentClaimableFromCompany;
    /**
     * A String flag like accidentRelated; claimingFromOtherInsurerName is a separate field and is
     * never checked against it.
     */
    @Expose
    @SerializedName("claimingFromOtherInsurer")
    private String claimingFromOtherInsurer;
    @Expose
    @SerializedName("claimingFromOtherInsurerName")
    private String claimingFromOtherInsurerName;
    @Expose
    @SerializedName("claimReferenceNo")
    private String claimReferenceNo;
    @Expose
    @SerializedName("remarks")
    private String remarks;
    @Expose
    @SerializedName("empSubRemarks")
    private String empSubRemarks;


    /**
     * The payee and payment fields are set one at a time. Each stays null, and so absent from the
     * JSON, until its setter is called.
     */
    @Expose
    @SerializedName("payee")
    private String payee;
    @Expose
    @SerializedName("paymentMethod")
    private String paymentMethod;
    @Expose
    @SerializedName("bankNo")
    private String bankNo;
    @Expose
    @SerializedName("branchNo")
    private String branchNo;
    @Expose
    @SerializedName("accountNo")
    private String accountNo;
    @Expose
    @SerializedName("updateBankInfo")
    private String updateBankInfo;
    /**
     * docByMember and submittedBy have setters only, so their values can be observed only in the
     * toJson output.
     */
    @Expose
    @SerializedName("docByMember")
    private String docByMember;
    @Expose
    @SerializedName("submittedBy")
    private String submittedBy;

    /**
     * Each getter returns the value as last set, or null (0 for amount) when its setter has not
     * run.
     */
    public String getAdmissionDate() {
        return admissionDate;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public String getDischargeDate() {
        return dischargeDate;
    }

    public void setDischargeDate(String dischargeDate) {
        this.dischargeDate = dischargeDate;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public float getAmount() {
        return amount;
    }

    /**
     * Stores the value without checks. Default Gson throws IllegalArgumentException in toJson if
     * it is NaN or infinite.
     */
    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getReasonForTreatment() {
        return reasonForTreatment;
    }

    public void setReasonForTreatment(String reasonForTreatment) {
        this.reasonForTreatment = reasonForTreatment;
    }

    public String getNameOfOperation() {
        return nameOfOperation;
    }

    public void setNameOfOperation(String nameOfOperation) {
        this.nameOfOperation = nameOfOperation;
    }

    public String getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(String symptoms) {
        this.symptoms = symptoms;
    }

    public String getSymptomsStartDate() {
        return symptomsStartDate;
    }

    public void setSymptomsStartDate(String symptomsStartDate) {
        this.symptomsStartDate = symptomsStartDate;
    }

    public String getAccidentRelated() {
        return accidentRelated;
    }

    public void setAccidentRelated(String accidentRelated) {
        this.accidentRelated = accidentRelated;
    }

    public String getAccidentDateTime() {
        return accidentDateTime;
    }

    public void setAccidentDateTime(String accidentDateTime) {
        this.accidentDateTime = accidentDateTime;
    }

    public String getWorkRelated() {
        return workRelated;
    }

    public void setWorkRelated(String workRelated) {
        this.workRelated = workRelated;
    }

    public String getAccidentDetails() {
        return accidentDetails;
    }

    public void setAccidentDetails(String accidentDetails) {
        this.accidentDetails = accidentDetails;
    }

    public String getPlaceOfAccident() {
        return placeOfAccident;
    }

    public void setPlaceOfAccident(String placeOfAccident) {
        this.placeOfAccident = placeOfAccident;
    }

    public String getAccidentClaimableFromCompany() {
        return accidentClaimableFromCompany;
    }

    public void setAccidentClaimableFromCompany(String accidentClaimableFromCompany) {
        this.accidentClaimableFromCompany = accidentClaimableFromCompany;
    }

    public String getClaimingFromOtherInsurer() {
        return claimingFromOtherInsurer;
    }

    public void setClaimingFromOtherInsurer(String claimingFromOtherInsurer) {
        this.claimingFromOtherInsurer = claimingFromOtherInsurer;
    }

    public String getClaimingFromOtherInsurerName() {
        return claimingFromOtherInsurerName;
    }

    public void setClaimingFromOtherInsurerName(String claimingFromOtherInsurerName) {
        this.claimingFromOtherInsurerName = claimingFromOtherInsurerName;
    }

    /**
     * No matching getter; this value leaves the object only through toJson.
     */
    public void setClaimReferenceNo(String claimReferenceNo) {
        this.claimReferenceNo = claimReferenceNo;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getEmpSubRemarks() {
        return empSubRemarks;
    }

    public void setEmpSubRemarks(String empSubRemarks) {
        this.empSubRemarks = empSubRemarks;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setBranchNo(String branchNo) {
        this.branchNo = branchNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBranchNo() {
        return branchNo;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setUpdateBankInfo(String updateBankInfo) {
        this.updateBankInfo = updateBankInfo;
    }

    public void setSubmittedBy(String submittedBy) {
        this.submittedBy = submittedBy;
    }

    public void setDocByMember(String docByMember) {
        this.docByMember = docByMember;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
