/*
 * Gson model for the "getHealthyTips" response. The outer getter returns a nested object whose
 * "tips" list holds DataTips entries.
 */
package com.zalratra.teleconsultpatientdev.models.healthtips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class HealthTipsResponse {
    @Expose
    @SerializedName("getHealthyTips")
    private HealthTipsDataResponse healthTipsDataResponse;

    public HealthTipsDataResponse getHealthTipsDataResponse(){
        return healthTipsDataResponse;
    }

    /**
     * The error field is parsed but has no getter here. getDataTips returns the list as parsed,
     * which is null if the "tips" key is missing.
     */
    public class HealthTipsDataResponse {
        @Expose
        @SerializedName("tips")
        private List<DataTips> dataTips;

        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        public List<DataTips> getDataTips(){
            return dataTips;
        }
    }
}
