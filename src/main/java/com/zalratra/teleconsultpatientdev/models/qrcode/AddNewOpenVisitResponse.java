/*
 * Gson target for the add-open-visit reply, reading the "addNewOpenVisit" object into a success
 * flag and an ErrorResponse.
 */
package com.zalratra.teleconsultpatientdev.models.qrcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class AddNewOpenVisitResponse implements Serializable {

    @SerializedName("addNewOpenVisit")
    @Expose
    private AddNewOpenVisitDataResponse dataResponse;

    public AddNewOpenVisitDataResponse getDataResponse() {
        return dataResponse;
    }

    public class AddNewOpenVisitDataResponse {
        /**
         * Boxed Boolean, so getSuccess returns null when the key is absent, and unboxing that
         * result directly in an if would throw NullPointerException.
         */
        @SerializedName("success")
        @Expose
        private Boolean success;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        public Boolean getSuccess() {
            return success;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
