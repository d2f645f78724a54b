/*
 * Gson target for the getSymtomp reply. Its nested SymptomDataResponse holds a list of
 * SymptomCategory objects and an error string, and is also used by the profession- and
 * specialty-code responses.
 */
package com.zalratra.teleconsultpatientdev.models.symptom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SymptomResponse implements Serializable {
    @Expose
    @SerializedName("getSymtomp")
    private SymptomDataResponse symptomDataResponse;

    public SymptomDataResponse getSymptomDataResponse() {
        return symptomDataResponse;
    }

    /**
     * This inner class is referenced from other classes as SymptomResponse.SymptomDataResponse, so
     * renaming or moving it affects those responses too.
     */
    public class SymptomDataResponse implements Serializable {
        @Expose
        @SerializedName("__typename")
        private String typename;
        @Expose
        @SerializedName("list")
        private List<SymptomCategory> symptomCategories;
        @Expose
        @SerializedName("error")
        private String error;

        /**
         * Returns the categories read from the list key, or null if the reply has no such key.
         */
        public List<SymptomCategory> getSymptomCategories() {
            return symptomCategories;
        }
    }
}
