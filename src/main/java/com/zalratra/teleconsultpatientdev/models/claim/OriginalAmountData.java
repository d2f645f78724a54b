/*
 * Amount and currency pair parsed from JSON. It is Parcelable so that it can travel inside
 * OutPatientDetailResponse.DataResponse when that object is written to a Parcel.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OriginalAmountData implements Parcelable {
	@Expose
	@SerializedName("amount")
	private float amount;

	@Expose
	@SerializedName("currency")
	private String currency;

	/**
	 * Reads amount, then currency, the order writeToParcel writes them. Changing the order on only
	 * one side would read the float's bytes as part of a string.
	 */
	protected OriginalAmountData(Parcel in) {
		amount = in.readFloat();
		currency = in.readString();
	}

	public static final Creator<OriginalAmountData> CREATOR = new Creator<OriginalAmountData>() {
		@Override
		public OriginalAmountData createFromParcel(Parcel in) {
			return new OriginalAmountData(in);
		}

		@Override
		public OriginalAmountData[] newArray(int size) {
			return new OriginalAmountData[size];
		}
	};

	public float getAmount() {
		return amount;
	}

	public String getCurrency() {
		return currency;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeFloat(amount);
		parcel.writeString(currency);
	}
}
