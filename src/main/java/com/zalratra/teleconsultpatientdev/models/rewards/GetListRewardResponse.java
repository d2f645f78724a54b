/*
 * Gson target for a reply whose "getListRewardOfCategory" object holds a "rewards" list of
 * RewardData and an ErrorResponse, the same shape as GetListRedeemResponse under a different outer
 * key.
 */
package com.zalratra.teleconsultpatientdev.models.rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;
import java.util.List;

public class GetListRewardResponse {

    @SerializedName("getListRewardOfCategory")
    @Expose
    private GetListRewardDataResponse getCategoryRewardsDataResponse;

    public GetListRewardDataResponse getGetCategoryRewardsDataResponse() {
        return getCategoryRewardsDataResponse;
    }

    public class GetListRewardDataResponse implements Serializable {

        @SerializedName("rewards")
        @Expose
        private List<RewardData> rewardDataList;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        /**
         * Returns the stored list itself; null when "rewards" is absent, empty for an empty JSON
         * array.
         */
        public List<RewardData> getRewardDataList() {
            return rewardDataList;
        }
    }
}
