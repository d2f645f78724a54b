/*
 * Holds the parsed reply to the send-to-all-counselors callback request. Gson reads the object
 * under the key "sendRequestCallbackAllCounselor" into the inner class, whose getters return its
 * error and status. Both classes implement Serializable, so a parsed reply can go through Java
 * serialization.
 */
package com.zalratra.teleconsultpatientdev.models.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class SendCallbackAllCounselorResponse implements Serializable {
    @Expose
    @SerializedName("sendRequestCallbackAllCounselor")
    private SendCallbackAllCounselorDataResponse sendCallbackAllCounselorDataResponse;

    public SendCallbackAllCounselorDataResponse getSendCallbackAllCounselorDataResponse() {
        return sendCallbackAllCounselorDataResponse;
    }

    public class SendCallbackAllCounselorDataResponse implements Serializable {
        @Expose
        @SerializedName("error")
        private ErrorResponse error;

        /**
         * A boxed Boolean, so getStatus returns null rather than false when the reply has no
         * status key.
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
