/*
 * Gson model for an e-card detail reply: the body sits under the getEcardDetailNew key and is read
 * into the inner DataResponse, whose fields carry company, member, image, benefit, dependent and
 * display-flag values. Callers reach the body through getDataResponse and then its getters.
 * errorResponse, benefits and benefitsToDisplay have no getters, so callers read them as public
 * fields.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.ecard.Benefit;

import java.util.List;

public class GetEcardResponse {
    /**
     * When the getEcardDetailNew key is absent, dataResponse stays null, so callers check it
     * before reading the body.
     */
    @SerializedName("getEcardDetailNew")
    @Expose
    public GetEcardResponse.DataResponse dataResponse;

    public GetEcardResponse.DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        @SerializedName("error")
        @Expose
        public ErrorResponse errorResponse;

        @SerializedName("remarks")
        @Expose
        public String remarks;

        @SerializedName("company_name")
        @Expose
        public String company_name;

        @SerializedName("member_id")
        @Expose
        public String member_id;

        @SerializedName("business_image")
        @Expose
        public String business_image;

        @SerializedName("benefits")
        @Expose
        public List<Benefit> benefits;

        @SerializedName("benefitsToDisplay")
        @Expose
        public List<Benefit> benefitsToDisplay;

        /**
         * Elements use the Dependent type from the ecard package, not the Dependent of this
         * package, which is why the full name is written out.
         */
        @SerializedName("dependent")
        @Expose
        public List<com.zalratra.teleconsultpatientdev.models.ecard.Dependent> dependentNames;

        @SerializedName("time_create")
        @Expose
        public String timeCreate;

        @SerializedName("program_title")
        @Expose
        public String program_title;

        @SerializedName("ecard_image")
        @Expose
        public String eCardImage;

        /**
         * A missing show_ecard_detail key leaves this false, the Java default for boolean. The
         * same holds for showBenefitValid, so an absent flag and an explicit false look alike.
         */
        @SerializedName("show_ecard_detail")
        @Expose
        public boolean showECardDetail;

        @SerializedName("show_benefit_valid")
        @Expose
        public boolean showBenefitValid;

        @SerializedName("benefit_remarks")
        @Expose
        public String benefitRemarks;

        public String getRemarks() {
            return remarks;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getBusiness_image() {
            return business_image;
        }

        public List<com.zalratra.teleconsultpatientdev.models.ecard.Dependent> getDependentNames() {
            return dependentNames;
        }

        public String getTimeCreate() {
            return timeCreate;
        }

        public String getProgram_title() {
            return program_title;
        }

        public String geteCardImage() {
            return eCardImage;
        }

        public boolean isShowECardDetail() {
            return showECardDetail;
        }

        public boolean isShowBenefitValid() {
            return showBenefitValid;
        }

        public String getBenefitRemarks() {
            return benefitRemarks;
        }
    }
}
