/*
 * Holds a provider type name, remarks and an amount parsed from JSON by Gson, and lets Android
 * pass it between components as a Parcelable. The parcel constructor and writeToParcel must handle
 * the fields in the same order: string, string, float.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProviderType implements Parcelable {

    @SerializedName("providerTypeName")
    @Expose
    private String providerTypeName;
    @SerializedName("ineligibleRemarks")
    @Expose
    private String ineligibleRemarks;
    @SerializedName("ineligibleAmount")
    @Expose
    private float ineligibleAmount;

    /**
     * Reads values in the order writeToParcel writes them. A new field must go at the same
     * position in both methods, or later values are read from the wrong bytes.
     */
    protected ProviderType(Parcel in) {
        providerTypeName = in.readString();
        ineligibleRemarks = in.readString();
        ineligibleAmount = in.readFloat();
    }

    /**
     * Android calls this to rebuild a single instance, or an array of them, from a parcel.
     */
    public static final Creator<ProviderType> CREATOR = new Creator<ProviderType>() {
        @Override
        public ProviderType createFromParcel(Parcel in) {
            return new ProviderType(in);
        }

        @Override
        public ProviderType[] newArray(int size) {
            return new ProviderType[size];
        }
    };

    public String getProviderTypeName() {
        return providerTypeName;
    }

    public String getIneligibleRemarks() {
        return ineligibleRemarks;
    }

    public float getIneligibleAmount() {
        return ineligibleAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(providerTypeName);
        dest.writeString(ineligibleRemarks);
        dest.writeFloat(ineligibleAmount);
    }
}
