/*
 * Holds a claim record parsed from JSON with short keys, which Android passes between components
 * as a Parcelable. Gson fills the annotated fields. displayName has no Gson annotations and can be
 * set through setDisplayName, yet it still travels in the parcel. The parcel constructor reads all
 * 23 values in exactly the order writeToParcel writes them, so the two methods must change
 * together. Amounts are floats and dates stay as strings; nothing here parses or checks them.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Record implements Parcelable {

    @SerializedName("t")
    @Expose
    private int type;
    @SerializedName("n")
    @Expose
    private String patientName;
    @SerializedName("ic")
    @Expose
    private String nric;
    @SerializedName("vd")
    @Expose
    private String visitDate;
    @SerializedName("ad")
    @Expose
    private String admissionDate;
    @SerializedName("dd")
    @Expose
    private String dischargeDate;
    @SerializedName("bg")
    @Expose
    private String benefitGroup;
    @SerializedName("b")
    @Expose
    private String benefitName;
    @SerializedName("d")
    @Expose
    private List<String> diagnosisName;
    @SerializedName("rt")
    @Expose
    private String reasonTreatment;
    @SerializedName("p")
    @Expose
    private String providerName;
    @SerializedName("ia")
    @Expose
    private float incurredAmount;
    @SerializedName("pa")
    @Expose
    private float payableAmount;
    @SerializedName("ca")
    @Expose
    private float claimableAmount;
    @SerializedName("c")
    @Expose
    private String currencyName;
    @SerializedName("s")
    @Expose
    private String status;
    @SerializedName("g")
    @Expose
    private String giroStatus;
    @SerializedName("tx")
    @Expose
    private String transactionNo;
    @SerializedName("vn")
    @Expose
    private String visitNo;
    /**
     * Without Expose, a Gson built with excludeFieldsWithoutExposeAnnotation skips this field;
     * otherwise it maps to the key "displayName". In the parcel it sits between visitNo and
     * pendingInsurer.
     */
    private String displayName;
    @SerializedName("pi")
    @Expose
    private String pendingInsurer;
    @SerializedName("vid")
    @Expose
    private String visitId;
    @SerializedName("pt")
    @Expose
    private String patientType;

    /**
     * Each read must match writeToParcel position for position. For example, if writeToParcel
     * gained a string before incurredAmount and this constructor did not, incurredAmount would be
     * read from that string's bytes and every later field would shift.
     */
    protected Record(Parcel in) {
        type = in.readInt();
        patientName = in.readString();
        nric = in.readString();
        visitDate = in.readString();
        admissionDate = in.readString();
        dischargeDate = in.readString();
        benefitGroup = in.readString();
        benefitName = in.readString();
        // Pairs with writeStringList: a null list is written as a marker and read back as null. So
        // diagnosisName can be null after unparcelling, just as after parsing without a "d" key.
        diagnosisName = in.createStringArrayList();
        reasonTreatment = in.readString();
        providerName = in.readString();
        incurredAmount = in.readFloat();
        payableAmount = in.readFloat();
        claimableAmount = in.readFloat();
        currencyName = in.readString();
        status = in.readString();
        giroStatus = in.readString();
        transactionNo = in.readString();
        visitNo = in.readString();
        displayName = in.readString();
        pendingInsurer = in.readString();
        visitId = in.readString();
        patientType = in.readString();
    }

    /**
     * Parcelable requires this creator; Android uses it to rebuild a Record, or an array of
     * Records, from a parcel.
     */
    public static final Creator<Record> CREATOR = new Creator<Record>() {
        @Override
        public Record createFromParcel(Parcel in) {
            return new Record(in);
        }

        @Override
        public Record[] newArray(int size) {
            return new Record[size];
        }
    };

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getType() {
        return type;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getNric() {
        return nric;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getAdmissionDate() {
        return admissionDate;
    }

    /**
     * Never returns null. A record without a "d" list gets a fresh empty list on each call, so
     * items added to that list are not kept in the Record. A non-null list is the field itself, so
     * changes to it are kept.
     */
    public List<String> getDiagnosisName() {
        return diagnosisName == null ? new CopyOnWriteArrayList<>() : diagnosisName;
    }

    public String getReasonTreatment() {
        return reasonTreatment;
    }

    public String getProviderName() {
        return providerName;
    }

    public float getIncurredAmount() {
        return incurredAmount;
    }

    public float getPayableAmount() {
        return payableAmount;
    }

    public float getClaimableAmount() {
        return claimableAmount;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public String getVisitNo() {
        return visitNo;
    }

    public String getPendingInsurer() {
        return pendingInsurer;
    }

    public String getVid() {
        return visitId;
    }

    public String getPt() {
        return patientType;
    }

    /**
     * Returning 0 declares that no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, including displayName, in the order the parcel constructor reads them.
     * The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(patientName);
        dest.writeString(nric);
        dest.writeString(visitDate);
        dest.writeString(admissionDate);
        dest.writeString(dischargeDate);
        dest.writeString(benefitGroup);
        dest.writeString(benefitName);
        dest.writeStringList(diagnosisName);
        dest.writeString(reasonTreatment);
        dest.writeString(providerName);
        // The three amounts are floats, so a value such as 0.1 is held only approximately, though
        // the same float bits come back out of the parcel.
        dest.writeFloat(incurredAmount);
        dest.writeFloat(payableAmount);
        dest.writeFloat(claimableAmount);
        dest.writeString(currencyName);
        dest.writeString(status);
        dest.writeString(giroStatus);
        dest.writeString(transactionNo);
        dest.writeString(visitNo);
        dest.writeString(displayName);
        dest.writeString(pendingInsurer);
        dest.writeString(visitId);
        dest.writeString(patientType);
    }
}
