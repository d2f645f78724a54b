/*
 * Holds one outpatient claim submission as a mutable bean and turns it into a JSON body through
 * toJson. Callers fill it with the setters, then call toJson; each JSON key is the name in the
 * field's @SerializedName, which here matches the field name. Several fields, among them
 * claimReferenceNo, remarks, payee, submittedBy and admissionDate, have a setter but no getter.
 * Their values therefore leave the object only through the serialized JSON.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String except amount, so flags such as accidentRelated and workRelated carry
 * whatever text the caller sets. No field is checked, converted or cross-validated here.
 */
public class InputAddOutpatientClaim {
	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	@Expose
	@SerializedName("receiptNo")
	private String receiptNo;

	public String getBenefitId() {
		return benefitId;
	}

	public void setBenefitId(String benefitId) {
		this.benefitId = benefitId;
	}

	@Expose
	@SerializedName("benefitId")
	private String benefitId;

	public String getVisitDate() {
		return visitDate;
	}

	public void setVisitDate(String visitDate) {
		this.visitDate = visitDate;
	}

	@Expose
	@SerializedName("visitDate")
	private String visitDate;

	public String getDiagnosisTextFromMember() {
		return diagnosisTextFromMember;
	}

	public void setDiagnosisTextFromMember(String diagnosisTextFromMember) {
		this.diagnosisTextFromMember = diagnosisTextFromMember;
	}

	@Expose
	@SerializedName("diagnosisTextFromMember")
	private String diagnosisTextFromMember;

	public String getDiagnosisCode() {
		return diagnosisCode;
	}

	public void setDiagnosisCode(String diagnosisCode) {
		this.diagnosisCode = diagnosisCode;
	}

	@Expose
	@SerializedName("diagnosisCode")
	private String diagnosisCode;

	public String getProviderName() {
		return providerName;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	@Expose
	@SerializedName("providerName")
	private String providerName;

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	/**
	 * A float keeps only about seven significant digits. Between 1048576 and 2097152, floats are
	 * 0.125 apart, so setAmount(1234567.89f) actually stores 1234567.875. Because it is a
	 * primitive it is never null, and it is written to JSON even when never set, as 0.0.
	 */
	@Expose
	@SerializedName("amount")
	private float amount;

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	@Expose
	@SerializedName("currency")
	private String currency;

	public String getAccidentRelated() {
		return accidentRelated;
	}

	public void setAccidentRelated(String accidentRelated) {
		this.accidentRelated = accidentRelated;
	}

	/**
	 * The accident fields are independent of one another. Accident details can be set while
	 * accidentRelated stays unset, and nothing here enforces that they agree.
	 */
	@Expose
	@SerializedName("accidentRelated")
	private String accidentRelated;

	public String getAccidentDateTime() {
		return accidentDateTime;
	}

	public void setAccidentDateTime(String accidentDateTime) {
		this.accidentDateTime = accidentDateTime;
	}

	@Expose
	@SerializedName("accidentDateTime")
	private String accidentDateTime;

	public String getWorkRelated() {
		return workRelated;
	}

	public void setWorkRelated(String workRelated) {
		this.workRelated = workRelated;
	}

	@Expose
	@SerializedName("workRelated")
	private String workRelated;

	public String getAccidentDetails() {
		return accidentDetails;
	}

	public void setAccidentDetails(String accidentDetails) {
		this.accidentDetails = accidentDetails;
	}

	@Expose
	@SerializedName("accidentDetails")
	private String accidentDetails;

	public String getPlaceOfAccident() {
		return placeOfAccident;
	}

	public void setPlaceOfAccident(String placeOfAccident) {
		this.placeOfAccident = placeOfAccident;
	}

	@Expose
	@SerializedName("placeOfAccident")
	private String placeOfAccident;

	public String getAccidentClaimableFromCompany() {
		return accidentClaimableFromCompany;
	}

	public void setAccidentClaimableFromCompany(String accidentClaimableFromCompany) {
		this.accidentClaimableFromCompany = accidentClaimableFromCompany;
	}

	@Expose
	@SerializedName("accidentClaimableFromCompany")
	
	private String accidentClaimableFromCompany;

	public String getClaimingFromOtherInsurer() {
		return claimingFromOtherInsurer;
	}

	public void setClaimingFromOtherInsurer(String claimingFromOtherInsurer) {
		this.claimingFromOtherInsurer = claimingFromOtherInsurer;
	}

	@Expose
	@SerializedName("claimingFromOtherInsurer")
	private String claimingFromOtherInsurer;

	public String getClaimingFromOtherInsurerName() {
		return claimingFromOtherInsurerName;
	}

	public void setClaimingFromOtherInsurerName(String claimingFromOtherInsurerName) {
		this.claimingFromOtherInsurerName = claimingFromOtherInsurerName;
	}

	@Expose
	@SerializedName("claimingFromOtherInsurerName")
	private String claimingFromOtherInsurerName;

	public void setClaimReferenceNo(String claimReferenceNo) {
		this.claimReferenceNo = claimReferenceNo;
	}

	@Expose
	@SerializedName("claimReferenceNo")
	private String claimReferenceNo;

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	@Expose
	@SerializedName("remarks")
	private String remarks;

	public String getEmpSubRemarks() {
		return empSubRemarks;
	}

	public void setEmpSubRemarks(String empSubRemarks) {
		this.empSubRemarks = empSubRemarks;
	}

	@Expose
	@SerializedName("empSubRemarks")
	private String empSubRemarks;

	public void setPayee(String payee) {
		this.payee = payee;
	}

	@Expose
	@SerializedName("payee")
	private String payee;

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	@Expose
	@SerializedName("paymentMethod")
	private String paymentMethod;

	/**
	 * bankNo, branchNo and accountNo are stored and serialized separately. Nothing requires all
	 * three together or checks them against paymentMethod.
	 */
	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	@Expose
	@SerializedName("bankNo")
	private String bankNo;

	public void setBranchNo(String branchNo) {
		this.branchNo = branchNo;
	}

	@Expose
	@SerializedName("branchNo")
	private String branchNo;

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	@Expose
	@SerializedName("accountNo")
	private String accountNo;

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

	@Expose
	@SerializedName("updateBankInfo")
	private String updateBankInfo;

	public void setSubmittedBy(String submittedBy) {
		this.submittedBy = submittedBy;
	}

	@Expose
	@SerializedName("submittedBy")
	private String submittedBy;

	public void setDocByMember(String docByMember) {
		this.docByMember = docByMember;
	}

	@Expose
	@SerializedName("docByMember")
	private String docByMember;

	public void setPrePostHospitalisation(String prePostHospitalisation) {
		this.prePostHospitalisation = prePostHospitalisation;
	}

	@Expose
	@SerializedName("prePostHospitalisation")
	private String prePostHospitalisation;

	public void setAdmissionDate(String admissionDate) {
		this.admissionDate = admissionDate;
	}

	@Expose
	@SerializedName("admissionDate")
	private String admissionDate;

	public String toJson () {
		return new Gson().toJson(this);
	}

}
