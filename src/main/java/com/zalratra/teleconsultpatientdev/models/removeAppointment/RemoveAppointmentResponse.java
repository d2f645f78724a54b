/*
 * Gson model for a response whose removeAppointment object holds a remove flag and an error.
 * Callers reach the flag through getRemoveAppointmentDataResponse().getRemove(), while the error
 * field has no getter.
 */
package com.zalratra.teleconsultpatientdev.models.removeAppointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class RemoveAppointmentResponse implements Serializable {
    @SerializedName("removeAppointment")
    @Expose
    private RemoveAppointmentDataResponse removeAppointmentDataResponse;

    public class RemoveAppointmentDataResponse implements Serializable{

        @SerializedName("remove")
        @Expose
        private Boolean remove;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        /**
         * This is a boxed Boolean, so it is null when the remove key is absent, and unboxing it
         * directly would throw.
         */
        public Boolean getRemove() {
            return remove;
        }
    }

    public RemoveAppointmentDataResponse getRemoveAppointmentDataResponse() {
        return removeAppointmentDataResponse;
    }
}
