/*
 * Gson target for the benefit balance list reply: getMemberBenefitBalanceList wraps a nested
 * object whose benefitBalances array becomes BalanceBenefit rows, alongside startDate and endDate
 * strings.
 */
package com.zalratra.teleconsultpatientdev.models.mybenefit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBalanceBenefitResponse {

    @Expose
    @SerializedName("getMemberBenefitBalanceList")
    private DataResponse dataResponse;
    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {

        @Expose
        @SerializedName("benefitBalances")
        private List<BalanceBenefit> balanceBenefit;

        @Expose
        @SerializedName("startDate")
        private String startDate;

        @Expose
        @SerializedName("endDate")
        private String endDate;

        /**
         * Null when benefitBalances is absent from the reply, so callers need to check it before
         * iterating.
         */
        public List<BalanceBenefit> getBalanceBenefit() {
            return balanceBenefit;
        }
    }
}
