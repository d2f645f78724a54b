/*
 * Maps the time list reply for a date: DataResponse wraps a list of TimeDetail entries read from
 * listTime, plus an error object that has no getter.
 */
package com.zalratra.teleconsultpatientdev.models.mbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class GetListTimeBookingByDateResponse {

    @Expose
    @SerializedName("getListTimeBookingPlatoByDate")
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {

        @Expose
        @SerializedName("listTime")
        private List<TimeDetail> listTime;

        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        /**
         * Returns the list Gson built, or null when listTime is absent; setSelected calls on its
         * entries change these same objects.
         */
        public List<TimeDetail> getListTime() {
            return listTime;
        }
    }
}
