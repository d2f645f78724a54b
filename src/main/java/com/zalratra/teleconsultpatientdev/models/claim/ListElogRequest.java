/*
 * Request body carrying a single value under the key encrypted_NRIC, set once in the constructor
 * and never changed.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListElogRequest {

	@Expose
	@SerializedName("encrypted_NRIC")
	private String encryptedNric;

	public ListElogRequest(String encryptedNric) {
		this.encryptedNric = encryptedNric;
	}
}
