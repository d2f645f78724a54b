/*
 * Request body keyed by groupCode, policyNo, nric and transactionNo for one outpatient claim's
 * detail. The values are set once in the constructor, and with no accessors, Gson reflection is
 * their only reader.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutPatientDetailRequest {

	@Expose
	@SerializedName("groupCode")
	private String groupCode;

	@Expose
	@SerializedName("policyNo")
	private String policyNo;

	@Expose
	@SerializedName("nric")
	private String nric;

	@Expose
	@SerializedName("transactionNo")
	private String transactionNo;

	public OutPatientDetailRequest(String groupCode, String policyNo, String nric, String transactionNo) {
		this.groupCode = groupCode;
		this.policyNo = policyNo;
		this.nric = nric;
		this.transactionNo = transactionNo;
	}

}
