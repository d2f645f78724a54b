/*
 * Gson model for the requestCallback response. getData() exposes a nested object holding a data
 * array, an error string and a status string, and the status has no getter.
 */
package com.zalratra.teleconsultpatientdev.models.requestcallback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestCallbackResponse implements Serializable {
    @SerializedName("requestCallback")
    @Expose
    private RequestCallbackDataResponse data;

    public class RequestCallbackDataResponse implements Serializable {
        /**
         * Declared as List<Object>, so Gson fills it with generic values, turning JSON objects
         * into maps and numbers into Double, rather than typed items.
         */
        @SerializedName("data")
        @Expose
        private List<Object> itemCallbackRequests;

        @SerializedName("error")
        @Expose
        private String error;

        @SerializedName("status")
        @Expose
        private String status;

        public List<Object> getItemCallbackRequests() {
            return itemCallbackRequests;
        }

        public String getError() {
            return error;
        }
    }

    public RequestCallbackDataResponse getData() {
        return data;
    }
}
