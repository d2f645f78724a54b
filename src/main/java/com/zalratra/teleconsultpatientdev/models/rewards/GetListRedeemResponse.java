/*
 * Gson target for a reply whose "getListRedeemOfCategory" object holds a "rewards" list of
 * RewardData and an ErrorResponse; the list is reached through getGetCategoryRewardsDataResponse()
 * and then getRewardDataList().
 */
package com.zalratra.teleconsultpatientdev.models.rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;
import java.util.List;

public class GetListRedeemResponse {

    @SerializedName("getListRedeemOfCategory")
    @Expose
    private GetListRewardDataResponse getCategoryRewardsDataResponse;

    public GetListRewardDataResponse getGetCategoryRewardsDataResponse() {
        return getCategoryRewardsDataResponse;
    }

    /**
     * Same simple name as the nested class in GetListRewardResponse, yet a separate type, and the
     * outer JSON key differs too.
     */
    public class GetListRewardDataResponse implements Serializable {

        @SerializedName("rewards")
        @Expose
        private List<RewardData> rewardDataList;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        public List<RewardData> getRewardDataList() {
            return rewardDataList;
        }

        /**
         * Builds a debug string from the list's and the error's own toString; with both keys
         * absent it yields GetListRewardDataResponse{rewardDataList=null, error=null}.
         */
        @Override
        public String toString() {
            return "GetListRewardDataResponse{" +
                    "rewardDataList=" + rewardDataList +
                    ", error=" + error +
                    '}';
        }
    }
}
