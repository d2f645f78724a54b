/*
 * Maps a nested JSON reply into objects. The top-level object holds one OutpatientClaimOptions,
 * which holds an error and an OutPatientDetail. That detail holds three lists keyed "bl", "cl" and
 * "dl", and each "bl" entry holds its own list of Ol entries. Gson fills the fields by reflection,
 * and readers mostly use getters. Ol, Dl and Cl override toString, so an instance can be shown
 * directly as text.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;
import java.util.List;

public class OutpatientClaimOptionsResponse {

    @SerializedName("outpatientClaimOptions")
    @Expose
    private OutpatientClaimOptions mOutpatientClaimOptions;

    public OutpatientClaimOptions getOutpatientClaimOptions() {
        return mOutpatientClaimOptions;
    }

    /**
     * A JSON key missing from the reply leaves the matching field null, so either getter can
     * return null.
     */
    public class OutpatientClaimOptions implements Serializable {

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        @SerializedName("outPatientOptions")
        @Expose
        private OutPatientDetail outPatientOptions;

        public ErrorResponse getError() {
            return error;
        }

        public OutPatientDetail getOutPatientOptions() {
            return outPatientOptions;
        }
    }

    /**
     * Each getter returns the list Gson built. That list is null when its key is missing and empty
     * when the JSON array is empty.
     */
    public class OutPatientDetail implements Serializable {
        @SerializedName("bl")
        @Expose
        private List<Bl> blList;
        @SerializedName("cl")
        @Expose
        private List<Cl> clList;
        @SerializedName("dl")
        @Expose
        private List<Dl> dlList;

        public List<Dl> getDlList() {
            return dlList;
        }

        public List<Bl> getBlList() {
            return blList;
        }

        public List<Cl> getClList() {
            return clList;
        }
    }

    /**
     * The "g" value is read from JSON but has no getter, so only the "ol" list can be read back.
     */
    public class Bl implements Serializable {

        @SerializedName("g")
        @Expose
        private String groupName;
        @SerializedName("ol")
        @Expose
        private List<Ol> options;

        public List<Ol> getOl() {
            return options;
        }
    }

    /**
     * Because selectedDefault is a primitive, it stays false when "sd" is absent from the JSON.
     */
    public class Ol implements Serializable {

        @SerializedName("pt")
        @Expose
        private String payType;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("n")
        @Expose
        private String name;
        @SerializedName("sd")
        @Expose
        private boolean selectedDefault;

        public String getId() {
            return id;
        }

        public String getN() {
            return name;
        }

        /**
         * Returns the "n" value, or null when that key was missing, so any view that renders
         * objects through toString shows this name.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Pairs a "c" value with an "n" value. Unlike Bl and Ol, it has setters, so both can be
     * changed after parsing.
     */
    public class Dl implements Serializable {
        @SerializedName("c")
        @Expose
        private String diagnosisCode;
        @SerializedName("n")
        @Expose
        private String diagnosisName;

        public String getC() {
            return diagnosisCode;
        }

        public void setC(String diagnosisCode) {
            this.diagnosisCode = diagnosisCode;
        }

        public String getN() {
            return diagnosisName;
        }

        public void setN(String diagnosisName) {
            this.diagnosisName = diagnosisName;
        }

        /**
         * Shows the "n" value rather than the "c" value.
         */
        @Override
        public String toString() {
            return diagnosisName;
        }
    }

    public class Cl implements Serializable {
        @SerializedName("c")
        @Expose
        private String claimCode;
        @SerializedName("n")
        @Expose
        private String claimName;

        public String getC() {
            return claimCode;
        }

        public void setC(String claimCode) {
            this.claimCode = claimCode;
        }

        /**
         * Shows the code, whereas Dl shows its name; the "n" value read into claimName has no
         * getter.
         */
        @Override
        public String toString() {
            return claimCode;
        }
    }
}
