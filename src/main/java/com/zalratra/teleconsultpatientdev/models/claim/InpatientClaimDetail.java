/*
 * A small Parcelable key that identifies an inpatient claim by transaction number, member record
 * and program. It is filled either by Gson or by the no-argument constructor plus
 * setTransactionNo, and it is parcelled in the fixed order transactionNo, memberRecordId,
 * programName.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InpatientClaimDetail implements Parcelable {
    @Expose
    @SerializedName("transactionNo")
    private String transactionNo;
    @Expose
    @SerializedName("memberRecordId")
    private String memberRecordId;
    @Expose
    @SerializedName("programName")
    private String programName;

    /**
     * Leaves all three fields null, so a new instance reports isEmpty() as true until a value is
     * set.
     */
    public InpatientClaimDetail() {
    }

    public InpatientClaimDetail(Parcel in) {
        transactionNo = in.readString();
        memberRecordId = in.readString();
        programName = in.readString();
    }

    public static final Creator<InpatientClaimDetail> CREATOR = new Creator<InpatientClaimDetail>() {
        @Override
        public InpatientClaimDetail createFromParcel(Parcel in) {
            return new InpatientClaimDetail(in);
        }

        @Override
        public InpatientClaimDetail[] newArray(int size) {
            return new InpatientClaimDetail[size];
        }
    };

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getMemberRecordId() {
        return memberRecordId;
    }

    /**
     * True only when every field is null. An empty string counts as a value, so an object holding
     * "" as transactionNo is not empty.
     */
    public boolean isEmpty() {
        return transactionNo == null
                && memberRecordId == null
                && programName == null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionNo);
        dest.writeString(memberRecordId);
        dest.writeString(programName);
    }
}
