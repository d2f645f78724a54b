/*
 * Gson target for a reply read from the isCovid19Request key. Its nested object carries an
 * isValidCovid19 flag, an alert text and an error.
 */
package com.zalratra.teleconsultpatientdev.models.symptom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IsCovid19Response implements Serializable {
    @Expose
    @SerializedName("isCovid19Request")
    private IsCovid19DataResponse isCovid19DataResponse;

    /**
     * Returns null when the isCovid19Request key is missing from the reply.
     */
    public IsCovid19DataResponse getIsCovid19DataResponse() {
        return isCovid19DataResponse;
    }

    public class IsCovid19DataResponse implements Serializable {
        @Expose
        @SerializedName("isValidCovid19")
        private boolean isValidCovid19;
        @Expose
        @SerializedName("textAlert")
        private String textAlert;
        @Expose
        @SerializedName("error")
        private String error;

        public boolean isValidCovid19() {
            // This is a primitive, so an omitted flag reads as false.
            return isValidCovid19;
        }

        public String getTextAlert() {
            return textAlert;
        }
    }
}
