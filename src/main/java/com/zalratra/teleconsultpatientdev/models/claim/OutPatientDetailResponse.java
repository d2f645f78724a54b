/*
 * Parses the reply for one outpatient claim. The JSON object under getOutPatientDetail becomes a
 * DataResponse holding member, company, benefit, diagnosis, accident, amount, payment and status
 * fields, plus an optional error. DataResponse is Parcelable, so a parsed claim can be put into a
 * Parcel such as a Bundle or Intent extra; its constructor and writeToParcel move every field
 * through the Parcel in one fixed order. toJson turns it back into JSON with Gson. The outer
 * wrapper is not Parcelable, so callers parcel the DataResponse returned by getDataResponse.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.ArrayList;

public class OutPatientDetailResponse {

	@Expose
	@SerializedName("getOutPatientDetail")
	private DataResponse dataResponse;

	/**
	 * Null when the reply has no getOutPatientDetail key, since Gson leaves unmatched fields at
	 * their default.
	 */
	public DataResponse getDataResponse() {
		return dataResponse;
	}

	/**
	 * Declared static, so it holds no outer-instance reference and Parcel can rebuild it through
	 * CREATOR alone. Some fields, such as companyCode, benefitGroup, benefitId, diagnosisCode,
	 * payee and giroStatus, have no getter here but are still carried through the Parcel and
	 * written by toJson.
	 */
	public static class DataResponse implements Parcelable {

		@Expose
		@SerializedName("error")
		private ErrorResponse error;

		@Expose
		@SerializedName("transactionNo")
		private String transactionNo;

		@Expose
		@SerializedName("name")
		private String name;

		@Expose
		@SerializedName("nric")
		private String nric;

		@Expose
		@SerializedName("memberRecordId")
		private String memberRecordId;

		@Expose
		@SerializedName("companyCode")
		private String companyCode;

		@Expose
		@SerializedName("companyName")
		private String companyName;

		@Expose
		@SerializedName("receiptNo")
		private String receiptNo;

		@Expose
		@SerializedName("benefitGroup")
		private String benefitGroup;

		@Expose
		@SerializedName("benefitId")
		private String benefitId;

		@Expose
		@SerializedName("benefitName")
		private String benefitName;

		@Expose
		@SerializedName("visitDate")
		private String visitDate;

		@Expose
		@SerializedName("diagnosisTextFromMember")
		private String diagnosisTextFromMember;

		@Expose
		@SerializedName("diagnosisCode")
		private String diagnosisCode;

		@Expose
		@SerializedName("diagnosisName")
		private String diagnosisName;

		@Expose
		@SerializedName("providerName")
		private String providerName;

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

		@Expose
		@SerializedName("claimingFromOtherInsurer")
		private String claimingFromOtherInsurer;

		@Expose
		@SerializedName("claimingFromOtherInsurerName")
		private String claimingFromOtherInsurerName;

		@Expose
		@SerializedName("claimReferenceNo")
		private String claimReferenceNo;

		/**
		 * Unlike claimableAmount and payableAmount, which are bare floats, the original amount
		 * arrives as a nested object with its own currency.
		 */
		@Expose
		@SerializedName("originalAmount")
		private OriginalAmountData originalAmount;

		/**
		 * A missing claimableAmount or payableAmount key leaves the float at 0, so an absent
		 * amount and a real zero look the same to callers.
		 */
		@Expose
		@SerializedName("claimableAmount")
		private float claimableAmount;

		@Expose
		@SerializedName("payableAmount")
		private float payableAmount;

		@Expose
		@SerializedName("empSubRemarks")
		private String empSubRemarks;

		@Expose
		@SerializedName("remarks")
		private String remarks;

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

		@Expose
		@SerializedName("prePostHospitalisation")
		private String prePostHospitalisation;

		@Expose
		@SerializedName("admissionDate")
		private String admissionDate;

		@Expose
		@SerializedName("submittedBy")
		private String submittedBy;

		@Expose
		@SerializedName("submissionDate")
		private String submissionDate;

		@Expose
		@SerializedName("status")
		private String status;

		@Expose
		@SerializedName("giroStatus")
		private String giroStatus;

		@Expose
		@SerializedName("valueDate")
		private String valueDate;

		@Expose
		@SerializedName("providerTypes")
		private ArrayList<ProviderType> providerTypes;

		@Expose
		@SerializedName("additionalEobNotes")
		private String additionalEobNotes;

		protected DataResponse(Parcel in) {
			// read the same way writeToParcel writes it
			error = (ErrorResponse) in.readSerializable();
			transactionNo = in.readString();
			name = in.readString();
			nric = in.readString();
			memberRecordId = in.readString();
			companyCode = in.readString();
			companyName = in.readString();
			receiptNo = in.readString();
			benefitGroup = in.readString();
			benefitId = in.readString();
			benefitName = in.readString();
			visitDate = in.readString();
			diagnosisTextFromMember = in.readString();
			diagnosisCode = in.readString();
			diagnosisName = in.readString();
			providerName = in.readString();
			accidentRelated = in.readString();
			accidentDateTime = in.readString();
			workRelated = in.readString();
			accidentDetails = in.readString();
			placeOfAccident = in.readString();
			accidentClaimableFromCompany = in.readString();
			claimingFromOtherInsurer = in.readString();
			claimingFromOtherInsurerName = in.readString();
			claimReferenceNo = in.readString();
			// Uses DataResponse's class loader to resolve OriginalAmountData, which is in the same
			// package. writeParcelable records the class name ahead of the contents, and a null
			// originalAmount round-trips as null.
			originalAmount = in.readParcelable(DataResponse.class.getClassLoader());
			// The two floats come right after the parcelable, mirroring writeToParcel. Reading
			// them in another order or as strings would misassign every field that follows.
			claimableAmount = in.readFloat();
			payableAmount = in.readFloat();
			empSubRemarks = in.readString();
			remarks = in.readString();
			payee = in.readString();
			paymentMethod = in.readString();
			bankNo = in.readString();
			branchNo = in.readString();
			accountNo = in.readString();
			updateBankInfo = in.readString();
			prePostHospitalisation = in.readString();
			admissionDate = in.readString();
			submittedBy = in.readString();
			submissionDate = in.readString();
			status = in.readString();
			giroStatus = in.readString();
			valueDate = in.readString();
			// Pairs with writeTypedList: each ProviderType is rebuilt through its CREATOR. A null
			// list, written as length -1, comes back as null rather than as an empty list.
			providerTypes = in.createTypedArrayList(ProviderType.CREATOR);
			additionalEobNotes = in.readString();
		}

		/**
		 * Parcelable requires this static field; Parcel uses it to rebuild a DataResponse, and
		 * newArray supports reading arrays of them.
		 */
		public static final Creator<DataResponse> CREATOR = new Creator<DataResponse>() {
			@Override
			public DataResponse createFromParcel(Parcel in) {
				return new DataResponse(in);
			}

			@Override
			public DataResponse[] newArray(int size) {
				return new DataResponse[size];
			}
		};

		public String getTransactionNo() {
			return transactionNo;
		}

		public String getName() {
			return name;
		}

		public String getNric() {
			return nric;
		}

		public String getMemberRecordId() {
			return memberRecordId;
		}

		public String getCompanyName() {
			return companyName;
		}

		public String getReceiptNo() {
			return receiptNo;
		}

		public String getBenefitName() {
			return benefitName;
		}

		public String getVisitDate() {
			return visitDate;
		}

		public String getDiagnosisTextFromMember() {
			return diagnosisTextFromMember;
		}

		public String getDiagnosisName() {
			return diagnosisName;
		}

		public String getProviderName() {
			return providerName;
		}

		public String getAccidentRelated() {
			return accidentRelated;
		}

		public String getAccidentDateTime() {
			return accidentDateTime;
		}

		public String getWorkRelated() {
			return workRelated;
		}

		public String getAccidentDetails() {
			return accidentDetails;
		}

		public String getPlaceOfAccident() {
			return placeOfAccident;
		}

		public String getAccidentClaimableFromCompany() {
			return accidentClaimableFromCompany;
		}

		public String getClaimingFromOtherInsurer() {
			return claimingFromOtherInsurer;
		}

		public String getClaimingFromOtherInsurerName() {
			return claimingFromOtherInsurerName;
		}

		/**
		 * May be null when the reply has no originalAmount object, so check it before calling
		 * getAmount or getCurrency.
		 */
		public OriginalAmountData getOriginalAmount() {
			return originalAmount;
		}

		public float getClaimableAmount() {
			return claimableAmount;
		}

		public float getPayableAmount() {
			return payableAmount;
		}

		public String getEmpSubRemarks() {
			return empSubRemarks;
		}

		public String getRemarks() {
			return remarks;
		}

		public String getPaymentMethod() {
			return paymentMethod;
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

		public String getSubmissionDate() {
			return submissionDate;
		}

		public String getStatus() {
			return status;
		}

		/**
		 * Returns the list itself, not a copy, so changes the caller makes also alter this
		 * response.
		 */
		public ArrayList<ProviderType> getProviderTypes() {
			return providerTypes;
		}

		public String getAdditionalEobNotes() {
			return additionalEobNotes;
		}

		/**
		 * A default Gson leaves out null fields, such as an absent error, while both float amounts
		 * always appear. originalAmount is written as a nested object and providerTypes as an
		 * array.
		 */
		public String toJson () {
			return new Gson().toJson(this);
		}

		public String getValueDate() { return valueDate; }

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes fields in exactly the order the Parcel constructor reads them. Parcel stores
		 * values without names, so adding, removing or reordering a field on one side only shifts
		 * every later read. For example, an extra writeString before claimableAmount would make
		 * readFloat consume that string's bytes.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeSerializable(error);
			dest.writeString(transactionNo);
			dest.writeString(name);
			dest.writeString(nric);
			dest.writeString(memberRecordId);
			dest.writeString(companyCode);
			dest.writeString(companyName);
			dest.writeString(receiptNo);
			dest.writeString(benefitGroup);
			dest.writeString(benefitId);
			dest.writeString(benefitName);
			dest.writeString(visitDate);
			dest.writeString(diagnosisTextFromMember);
			dest.writeString(diagnosisCode);
			dest.writeString(diagnosisName);
			dest.writeString(providerName);
			dest.writeString(accidentRelated);
			dest.writeString(accidentDateTime);
			dest.writeString(workRelated);
			dest.writeString(accidentDetails);
			dest.writeString(placeOfAccident);
			dest.writeString(accidentClaimableFromCompany);
			dest.writeString(claimingFromOtherInsurer);
			dest.writeString(claimingFromOtherInsurerName);
			dest.writeString(claimReferenceNo);
			dest.writeParcelable(originalAmount, flags);
			dest.writeFloat(claimableAmount);
			dest.writeFloat(payableAmount);
			dest.writeString(empSubRemarks);
			dest.writeString(remarks);
			dest.writeString(payee);
			dest.writeString(paymentMethod);
			dest.writeString(bankNo);
			dest.writeString(branchNo);
			dest.writeString(accountNo);
			dest.writeString(updateBankInfo);
			dest.writeString(prePostHospitalisation);
			dest.writeString(admissionDate);
			dest.writeString(submittedBy);
			dest.writeString(submissionDate);
			dest.writeString(status);
			dest.writeString(giroStatus);
			dest.writeString(valueDate);
			dest.writeTypedList(providerTypes);
			dest.writeString(additionalEobNotes);
		}
	}
}
