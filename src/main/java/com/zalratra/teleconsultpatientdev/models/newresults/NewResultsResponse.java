/*
 * Reads the reply under the "getResults" key. The inner holder maps the "results" array onto a
 * list of NewAppointment, so results share the appointment fields.
 */
package com.zalratra.teleconsultpatientdev.models.newresults;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.newappointment.NewAppointment;

import java.io.Serializable;
import java.util.List;

public class NewResultsResponse implements Serializable {
    @SerializedName("getResults")
    @Expose
    private AppoinmentDataResponse getAllNotifAppointment;

    public AppoinmentDataResponse getGetAllNotifAppointment() {
        return getAllNotifAppointment;
    }

    public class AppoinmentDataResponse implements Serializable {
        /**
         * The field and its getter keep the appointment name, but the JSON key read here is
         * "results".
         */
        @SerializedName("results")
        @Expose
        private List<NewAppointment> appointment;

        /**
         * Null unless the reply carries an "error" key.
         */
        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        public List<NewAppointment> getAppointment() {
            return appointment;
        }

        public ErrorResponse getError() {
            return error;
        }
    }
}
