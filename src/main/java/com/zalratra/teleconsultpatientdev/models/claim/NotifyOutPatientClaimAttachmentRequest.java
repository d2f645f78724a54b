/*
 * Request body for an outpatient claim with the same four keys as the inpatient request, so the
 * two produce identical JSON shapes. Its fields are fixed in the constructor and have no
 * accessors.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotifyOutPatientClaimAttachmentRequest {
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

	public NotifyOutPatientClaimAttachmentRequest(String groupCode, String policyNo,
												 String nric, String transactionNo) {
		this.groupCode = groupCode;
		this.policyNo = policyNo;
		this.nric = nric;
		this.transactionNo = transactionNo;
	}
}
