/*
 * Gson target for a reply whose "getListRewardCategory" object holds a rewards_category list of
 * CategoryReward and an ErrorResponse; callers reach the list through
 * getGetCategoryRewardsDataResponse() and then getRewards_category().
 */
package com.zalratra.teleconsultpatientdev.models.rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;
import java.util.List;

public class GetCategoryRewardsResponse {

    @SerializedName("getListRewardCategory")
    @Expose
    private GetCategoryRewardsDataResponse getCategoryRewardsDataResponse;

    public GetCategoryRewardsDataResponse getGetCategoryRewardsDataResponse() {
        return getCategoryRewardsDataResponse;
    }

    public class GetCategoryRewardsDataResponse implements Serializable {

        @SerializedName("rewards_category")
        @Expose
        private List<CategoryReward> rewards_category;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        /**
         * Returns the stored list itself rather than a copy, so changes made through it alter this
         * response; null if the key is missing, empty for [].
         */
        public List<CategoryReward> getRewards_category() {
            return rewards_category;
        }
    }
}
