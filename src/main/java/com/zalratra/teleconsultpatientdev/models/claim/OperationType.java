/*
 * Pairs a code and a name, read from the JSON keys c and n, and combines both into one label in
 * toString.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperationType {
	@Expose
	@SerializedName("c")
	private String code;

	@Expose
	@SerializedName("n")
	private String name;

	public OperationType(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getN() {
		return name;
	}

	/**
	 * An empty code yields the bare name; otherwise the code is appended in parentheses. For
	 * example, name Knee with code A12 gives Knee (A12).
	 */
	@Override
	public String toString() {
		if(code.equals(""))
			return name;
		else
			return name + " (" + code + ")";
	}
}
