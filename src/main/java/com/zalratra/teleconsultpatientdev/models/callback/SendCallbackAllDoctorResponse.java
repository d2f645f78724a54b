/*
 * Holds the parsed reply to the send-to-all-doctors callback request. The object under the key
 * "sendRequestCallbackAllDoctor" is read into the inner class, whose getters return its error and
 * status.
 */
package com.zalratra.teleconsultpatientdev.models.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class SendCallbackAllDoctorResponse implements Serializable {
    @Expose
    @SerializedName("sendRequestCallbackAllDoctor")
    private SendCallbackAllDoctorDataResponse sendCallbackAllDoctorDataResponse;

    public SendCallbackAllDoctorDataResponse getSendCallbackAllDoctorDataResponse() {
        return sendCallbackAllDoctorDataResponse;
    }

    public class SendCallbackAllDoctorDataResponse implements Serializable {
        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        /**
         * A boxed Boolean, so a reply without a status key leaves it null, and unboxing it
         * directly would throw a NullPointerException.
         */
        @Expose
        @SerializedName("status")
        private Boolean status;

        public ErrorResponse getError() {
            return error;
        }

        public Boolean getStatus() {
            return status;
        }
    }
}
