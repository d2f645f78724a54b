/*
 * Request body naming one inpatient claim by groupCode, policyNo, nric and transactionNo. All four
 * are set in the constructor, and with no setters or getters they are fixed from then on and are
 * read back only by reflection-based serialization such as Gson's.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotifyInpatientClaimAttachmentRequest {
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

	public NotifyInpatientClaimAttachmentRequest(String groupCode, String policyNo,
												 String nric, String transactionNo) {
		this.groupCode = groupCode;
		this.policyNo = policyNo;
		this.nric = nric;
		this.transactionNo = transactionNo;
	}
}
