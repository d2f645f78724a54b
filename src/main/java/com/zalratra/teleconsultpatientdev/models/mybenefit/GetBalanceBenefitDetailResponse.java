/*
 * Gson target for the benefit balance detail reply: getMemberBenefitBalanceDetail wraps the
 * balance, a YearlyLimitData object and a list of CombinedLimits groups, each of which holds its
 * own Limits list.
 */
package com.zalratra.teleconsultpatientdev.models.mybenefit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBalanceBenefitDetailResponse {

    @Expose
    @SerializedName("getMemberBenefitBalanceDetail")
    private DataResponse dataResponse;
    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {

        /**
         * The balance arrives as a string and is kept unparsed, so any number formatting is left
         * to the caller.
         */
        @Expose
        @SerializedName("balance")
        private String balance;

        @Expose
        @SerializedName("yearlyLimit")
        private YearlyLimitData yearlyLimit;

        @Expose
        @SerializedName("combinedLimits")
        private List<CombinedLimits> combinedLimits;

        @Expose
        @SerializedName("r")
        private String remark;

        public String getBalance() {
            return balance;
        }

        public YearlyLimitData getYearlyLimit() {
            return yearlyLimit;
        }

        public List<CombinedLimits> getCombinedLimits() {
            return combinedLimits;
        }
    }
}
