/*
 * Carries one basis-and-service line: its name, its ineligible remarks and its ineligible amount.
 * It is filled from JSON or rebuilt from an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order (name, remarks, amount), because Parcel
 * reads are positional.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BasisAndService implements Parcelable {
    @Expose
    @SerializedName("basisAndServiceName")
    private String basisAndServiceName;

    @Expose
    @SerializedName("ineligibleRemarks")
    private String ineligibleRemarks;

    /**
     * A float, so a reply without the ineligibleAmount key reads as 0.0.
     */
    @Expose
    @SerializedName("ineligibleAmount")
    private float ineligibleAmount;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must go at the same
     * position in both methods, or every later read returns the wrong data.
     */
    protected BasisAndService(Parcel in) {
        basisAndServiceName = in.readString();
        ineligibleRemarks = in.readString();
        ineligibleAmount = in.readFloat();
    }

    public String getBasisAndServiceName() {
        return basisAndServiceName;
    }

    public String getIneligibleRemarks() {
        return ineligibleRemarks;
    }

    public float getIneligibleAmount() {
        return ineligibleAmount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the read order in the protected constructor.
        dest.writeString(basisAndServiceName);
        dest.writeString(ineligibleRemarks);
        dest.writeFloat(ineligibleAmount);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled form holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by its name, CREATOR, when it unparcels the class.
     * createFromParcel hands off to the protected constructor, and newArray sizes typed arrays.
     */
    public static final Creator<BasisAndService> CREATOR = new Creator<BasisAndService>() {
        @Override
        public BasisAndService createFromParcel(Parcel in) {
            return new BasisAndService(in);
        }

        @Override
        public BasisAndService[] newArray(int size) {
            return new BasisAndService[size];
        }
    };
}
