/*
 * Response wrapper for the e-log list: the JSON object under getListELOG maps to DataResponse,
 * which holds the listElog entries and an error object. Either is null when its key is missing
 * from the reply, so callers check both.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class ListElogResponse {

	@Expose
	@SerializedName("getListELOG")
	private DataResponse dataResponse;

	public DataResponse getDataResponse() {
		return dataResponse;
	}

	public class DataResponse {

		@Expose
		@SerializedName("listElog")
		private List<ElogDetail> listElog;

		@Expose
		@SerializedName("error")
		private ErrorResponse error;

		public List<ElogDetail> getListElog() {
			return listElog;
		}

		public ErrorResponse getError() {
			return error;
		}
	}

}
