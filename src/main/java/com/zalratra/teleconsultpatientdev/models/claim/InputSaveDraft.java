/*
 * Request body for saving a claim draft. type, the draft payload (a String under the key
 * data_draft) and nric are fixed by the constructor. The documents list is optional and attached
 * later with setDocuments.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InputSaveDraft {

	@Expose
	@SerializedName("type")
	private String type;

	@Expose
	@SerializedName("data_draft")
	private String dataDraft;

	@Expose
	@SerializedName("nric")
	private String nric;

	@Expose
	@SerializedName("documents")
	private List<String> documents;

	public InputSaveDraft(String type, String dataDraft, String nric) {
		this.type = type;
		this.dataDraft = dataDraft;
		this.nric = nric;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so changes made to that list before
	 * serialization show up in the JSON.
	 */
	public void setDocuments(List<String> documents) {
		this.documents = documents;
	}
}
