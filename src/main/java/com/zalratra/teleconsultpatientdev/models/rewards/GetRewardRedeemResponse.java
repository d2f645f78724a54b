/*
 * Gson target for a reply whose "getRewardRedeem" object holds a "redeemedDetails"
 * RedeemDetailData and an ErrorResponse, read through getGetRewardDetailDataResponse() and then
 * getRedeemDetailData().
 */
package com.zalratra.teleconsultpatientdev.models.rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class GetRewardRedeemResponse {

    @SerializedName("getRewardRedeem")
    @Expose
    private GetRewardDetailDataResponse getRewardDetailDataResponse;

    public GetRewardDetailDataResponse getGetRewardDetailDataResponse() {
        return getRewardDetailDataResponse;
    }

    /**
     * Not the same type as GetRewardDetailResponse.GetRewardDetailDataResponse despite the shared
     * simple name; this one carries RedeemDetailData.
     */
    public class GetRewardDetailDataResponse implements Serializable {

        @SerializedName("redeemedDetails")
        @Expose
        private RedeemDetailData redeemDetailData;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        public RedeemDetailData getRedeemDetailData() {
            return redeemDetailData;
        }
    }
}
