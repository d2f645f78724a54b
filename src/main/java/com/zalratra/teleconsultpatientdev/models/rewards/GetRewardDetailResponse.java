/*
 * Gson target for a reply whose "getRewardDetail" object holds a "rewardDetail" RewardDetailData
 * and an ErrorResponse; callers reach the detail through getGetRewardDetailDataResponse() and then
 * getRewardDetailData().
 */
package com.zalratra.teleconsultpatientdev.models.rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class GetRewardDetailResponse {

    @SerializedName("getRewardDetail")
    @Expose
    private GetRewardDetailDataResponse getRewardDetailDataResponse;

    public GetRewardDetailDataResponse getGetRewardDetailDataResponse() {
        return getRewardDetailDataResponse;
    }

    public class GetRewardDetailDataResponse implements Serializable {

        @SerializedName("rewardDetail")
        @Expose
        private RewardDetailData rewardDetailData;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        /**
         * Null when the reply carries no "rewardDetail" object.
         */
        public RewardDetailData getRewardDetailData() {
            return rewardDetailData;
        }
    }
}
