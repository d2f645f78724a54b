/*
 * Builds the body for an appointment request. The outer constructor passes its five arguments
 * straight into a nested object that Gson writes under the input key, giving
 * {"input":{"purcharse_id":...,"time_from":...,"time_to":...,"date":...,"clinic_id":...}}. The
 * times and date travel as plain strings and are not format-checked here.
 */
package com.zalratra.teleconsultpatientdev.models.requestappointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestAppointmentRequest {
    @SerializedName("input")
    @Expose
    private NewAppointmentDataRequest newAppointmentDataRequest;

    public RequestAppointmentRequest(String purcharseId, String timeFrom, String timeTo, String date,
                                     Integer clinicId) {
        newAppointmentDataRequest = new NewAppointmentDataRequest(purcharseId, timeFrom, timeTo, date, clinicId);
    }

    /**
     * Created only by the outer constructor, and the outer object holds no other field.
     */
    public class NewAppointmentDataRequest {
        @SerializedName("purcharse_id")
        @Expose
        private String purcharseId;

        @SerializedName("time_from")
        @Expose
        private String timeFrom;

        @SerializedName("time_to")
        @Expose
        private String timeTo;

        @SerializedName("date")
        @Expose
        private String date;

        /**
         * This is a boxed Integer. When it is null, default Gson output leaves clinic_id out
         * instead of writing null.
         */
        @SerializedName("clinic_id")
        @Expose
        private Integer clinicId;

        public NewAppointmentDataRequest(String purcharseId, String timeFrom, String timeTo, String date,
                                         Integer clinicId) {
            this.purcharseId = purcharseId;
            this.timeFrom = timeFrom;
            this.timeTo = timeTo;
            this.date = date;
            this.clinicId = clinicId;
        }
    }
}
