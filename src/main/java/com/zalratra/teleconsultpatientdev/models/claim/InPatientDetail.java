/*
 * Holds one inpatient claim as returned by the server. Gson fills the annotated fields from JSON,
 * the getters expose most of them read-only, and Parcelable support lets a filled instance be
 * handed between Android components. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order. That order is neither the declaration order nor the JSON order: status
 * and submittedBy are declared first but travel near the end. The nested OriginalAmountData and
 * BasisAndService values ride inside the same parcel, and toJson turns the whole record back into
 * JSON.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InPatientDetail implements Parcelable {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("submittedBy")
    private String submittedBy;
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
    @SerializedName("policyNo")
    private String policyNo;
    @Expose
    @SerializedName("companyName")
    private String companyName;
    @Expose
    @SerializedName("admissionDate")
    private String admissionDate;
    @Expose
    @SerializedName("dischargeDate")
    private String dischargeDate;
    @Expose
    @SerializedName("providerName")
    private String providerName;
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
     * Carried through the parcel with writeParcelable and readParcelable, which is why
     * OriginalAmountData must be Parcelable. A null value survives the round trip as null.
     */
    @Expose
    @SerializedName("originalAmount")
    private OriginalAmountData originalAmount;
    /**
     * Primitive float, so a missing or null JSON value leaves it at 0 and an absent amount cannot
     * be told apart from a zero one. Float also rounds amounts that have more than about seven
     * significant digits.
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
    @SerializedName("submissionDate")
    private String submissionDate;

    /**
     * Gson builds this as an ArrayList. The parcel carries it with writeTypedList and
     * createTypedArrayList through BasisAndService.CREATOR.
     */
    @Expose
    @SerializedName("basisAndServices")
    private ArrayList<BasisAndService> basisAndServices;
    @Expose
    @SerializedName("additionalEobNotes")
    private String additionalEobNotes;
    /**
     * Value Date
     */
    @Expose
    @SerializedName("valueDate")
    private String valueDate;

    @Expose
    @SerializedName("giroStatus")
    private String giroStatus;


    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. Each read consumes the next
     * value in sequence, so adding, removing or reordering a field here without the same change in
     * writeToParcel shifts every later field and corrupts the object or throws. The constructor is
     * protected, so other classes obtain instances through CREATOR or Gson.
     */
    protected InPatientDetail(Parcel in) {
        transactionNo = in.readString();
        name = in.readString();
        nric = in.readString();
        memberRecordId = in.readString();
        policyNo = in.readString();
        companyName = in.readString();
        admissionDate = in.readString();
        dischargeDate = in.readString();
        providerName = in.readString();
        reasonForTreatment = in.readString();
        nameOfOperation = in.readString();
        symptoms = in.readString();
        symptomsStartDate = in.readString();
        accidentRelated = in.readString();
        accidentDateTime = in.readString();
        workRelated = in.readString();
        accidentDetails = in.readString();
        placeOfAccident = in.readString();
        accidentClaimableFromCompany = in.readString();
        claimingFromOtherInsurer = in.readString();
        claimingFromOtherInsurerName = in.readString();
        claimReferenceNo = in.readString();
        // This class's loader is used to find OriginalAmountData's CREATOR, which works because
        // both classes live in the same package.
        originalAmount = in.readParcelable(InPatientDetail.class.getClassLoader());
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
        // submittedBy, submissionDate, status, giroStatus and valueDate are read after the bank
        // fields, matching the write side rather than the field declarations.
        submittedBy = in.readString();
        submissionDate = in.readString();
        status = in.readString();
        giroStatus = in.readString();
        valueDate = in.readString();
        // Returns null when a null list was written, because writeTypedList marks null with -1. An
        // empty list comes back as an empty ArrayList.
        basisAndServices = in.createTypedArrayList(BasisAndService.CREATOR);
        additionalEobNotes = in.readString();
    }

    /**
     * Parcelable requires this exact static name; Android looks it up to rebuild instances, for
     * example when reading one back from an Intent extra or Bundle.
     */
    public static final Creator<InPatientDetail> CREATOR = new Creator<InPatientDetail>() {
        @Override
        public InPatientDetail createFromParcel(Parcel in) {
            return new InPatientDetail(in);
        }

        @Override
        public InPatientDetail[] newArray(int size) {
            return new InPatientDetail[size];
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

    public String getAdmissionDate() {
        return admissionDate;
    }

    public String getDischargeDate() {
        return dischargeDate;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getReasonForTreatment() {
        return reasonForTreatment;
    }

    public String getNameOfOperation() {
        return nameOfOperation;
    }

    public String getSymptoms() {
        return symptoms;
    }

    public String getSymptomsStartDate() {
        return symptomsStartDate;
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
     * Returns the held reference, not a copy.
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
     * Returns the internal list itself, so adding or removing items changes this record and what
     * it later writes to a parcel. It is null when the JSON had no basisAndServices key.
     */
    public ArrayList<BasisAndService> getBasisAndServices() {
        return basisAndServices;
    }

    public String getAdditionalEobNotes() {
        return additionalEobNotes;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public String getValueDate() {
        return valueDate;
    }

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the parcel layout that the Parcel constructor reads. writeParcelable
     * records the class name ahead of the object so the reader can find its CREATOR, while
     * writeTypedList writes a count and then each item without class names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionNo);
        dest.writeString(name);
        dest.writeString(nric);
        dest.writeString(memberRecordId);
        dest.writeString(policyNo);
        dest.writeString(companyName);
        dest.writeString(admissionDate);
        dest.writeString(dischargeDate);
        dest.writeString(providerName);
        dest.writeString(reasonForTreatment);
        dest.writeString(nameOfOperation);
        dest.writeString(symptoms);
        dest.writeString(symptomsStartDate);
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
        dest.writeString(submittedBy);
        dest.writeString(submissionDate);
        dest.writeString(status);
        dest.writeString(giroStatus);
        dest.writeString(valueDate);
        dest.writeTypedList(basisAndServices);
        dest.writeString(additionalEobNotes);
    }
}
