/*
 * Reads a visit's detail under getPanelVisitDetail: provider, patient name and identity, visit
 * number and date, diagnoses, a set of fee amounts, an error object, and a flag with a message
 * about showing prices. Getters cover only some of the fees; the x-ray, procedure, lab,
 * prescription and drug fees are filled but have no accessor here.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class GetVisitPatientDetailResponse {
    @Expose
    @SerializedName("getPanelVisitDetail")
    public DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public static class DataResponse {
        @Expose
        @SerializedName("provider")
        private String provider;
        /**
         * Amounts are float, so decimals are stored only approximately (12.3 is held as about
         * 12.3000002); format them before display or comparison. A missing key leaves 0.0.
         */
        @Expose
        @SerializedName("xrayFee")
        private float xrayFee;
        /**
         * Null when diagnoses is absent; otherwise holds one string per JSON array entry.
         */
        @Expose
        @SerializedName("diagnoses")
        private List<String> diagnoses;
        @Expose
        @SerializedName("patientName")
        private String patientName;
        @Expose
        @SerializedName("procedureFee")
        private float procedureFee;
        @Expose
        @SerializedName("labFee")
        private float labFee;
        @Expose
        @SerializedName("consultFee")
        private float consultFee;
        @Expose
        @SerializedName("gst")
        private float gst;
        @Expose
        @SerializedName("prescriptionFee")
        private float prescriptionFee;
        @Expose
        @SerializedName("totalClaim")
        private float totalClaim;
        @Expose
        @SerializedName("totalFee")
        private float totalFee;
        @Expose
        @SerializedName("total_medication")
        private float totalMedication;
        @Expose
        @SerializedName("total_investigation")
        private float totalInvestigation;
        @Expose
        @SerializedName("drugFee")
        private float drugFee;
        @Expose
        @SerializedName("visitDate")
        private String visitDate;
        @Expose
        @SerializedName("patientNric")
        private String patientNric;
        @Expose
        @SerializedName("visitNo")
        private String visitNo;
        /**
         * Public and also returned by getErrorResponse, so it can be read either way.
         */
        @Expose
        @SerializedName("error")
        public ErrorResponse errorResponse;
        /**
         * Primitive, so a missing is_show_price key reads as false; messageShowPrice holds the
         * accompanying text from message_show_price.
         */
        @Expose
        @SerializedName("is_show_price")
        private boolean isShowPrice;
        @Expose
        @SerializedName("message_show_price")
        private String messageShowPrice;

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public String getProvider() {
            return provider;
        }

        public List<String> getDiagnoses() {
            return diagnoses;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPatientNric() {
            return patientNric;
        }

        public String getVisitNo() {
            return visitNo;
        }


        /**
         * Returns the value the server sent; nothing here adds the separate fees together to
         * produce it.
         */
        public float getTotalClaim() {
            return totalClaim;
        }


        public float getTotalFee() {
            return totalFee;
        }

        public float getConsultFee() {
            return consultFee;
        }

        public float getGst() {
            return gst;
        }


        public float getTotalMedication() {
            return totalMedication;
        }

        public float getTotalInvestigation() {
            return totalInvestigation;
        }

        /**
         * Named isShowPrice like its field, following the is-prefix convention for boolean
         * getters.
         */
        public boolean isShowPrice() {
            return isShowPrice;
        }

        public String getMessageShowPrice() {
            return messageShowPrice;
        }
    }
}
