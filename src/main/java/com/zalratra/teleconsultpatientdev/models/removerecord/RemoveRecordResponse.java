/*
 * Gson model for a response whose removeRecord object holds a remove flag and an error. Only the
 * flag is readable, through getRemoveAppointmentDataResponse().getRemove().
 */
package com.zalratra.teleconsultpatientdev.models.removerecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class RemoveRecordResponse implements Serializable {
    /**
     * The JSON key is removeRecord, even though the field and getter carry appointment names.
     */
    @SerializedName("removeRecord")
    @Expose
    private RemoveResultsDataResponse removeAppointmentDataResponse;

    public class RemoveResultsDataResponse implements Serializable {
        @SerializedName("remove")
        @Expose
        private Boolean remove;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;


        /**
         * This is a boxed Boolean, so it is null when the remove key is missing.
         */
        public Boolean getRemove() {
            return remove;
        }
    }

    public RemoveResultsDataResponse getRemoveAppointmentDataResponse() {
        return removeAppointmentDataResponse;
    }
}
