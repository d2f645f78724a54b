/*
 * Shows one reward category as a two-tab list, available rewards and the user's redeemed rewards,
 * in one RecyclerView with pull-to-refresh. setListener sets the header, builds both adapters and
 * loads the rewards tab. Tab clicks go through setTabState, which restyles the tabs and loads the
 * chosen list, while a pull-to-refresh reloads whichever tab selectedType names. Each load sends a
 * GraphQL query through APIController, and its callback fills the matching list, toggles the
 * empty-listing text and attaches the matching adapter to the shared RecyclerView. The slug and
 * name setters must be called before setListener, and item clicks are passed to the host
 * RewardsActivity.
 */
package com.zalratra.teleconsultpatientdev.fragments.rewards;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.rewards.RewardsActivity;
import com.zalratra.teleconsultpatientdev.adapters.rewards.RedeemAdapter;
import com.zalratra.teleconsultpatientdev.adapters.rewards.RewardAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.rewards.GetListRedeemRequest;
import com.zalratra.teleconsultpatientdev.models.rewards.GetListRedeemResponse;
import com.zalratra.teleconsultpatientdev.models.rewards.GetListRewardRequest;
import com.zalratra.teleconsultpatientdev.models.rewards.GetListRewardResponse;
import com.zalratra.teleconsultpatientdev.models.rewards.RewardData;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListRewardFragment extends BaseFragment {

    /**
     * These views are filled by ListRewardFragment_ViewBinding; rcvReward is shared by both tabs,
     * and each list response swaps its adapter.
     */
    @BindView(R.id.rcvReward)
    RecyclerView rcvReward;
    @BindView(R.id.swRefresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.tv_header)
    CustomTextviewFonts tv_header;
    @BindView(R.id.tv_opt_rewards)
    CustomTextviewFonts tv_opt_rewards;
    @BindView(R.id.tv_opt_redeemed)
    CustomTextviewFonts tv_opt_redeemed;
    @BindView(R.id.txt_empty_listing)
    CustomTextviewFonts txt_empty_listing;


    /**
     * Both adapters are built once in setUpAdapter; only one is attached to rcvReward at a time,
     * picked by the last list response handled.
     */
    private RewardAdapter rewardAdapter;
    private RedeemAdapter redeemAdapter;
    /**
     * Set through the setters before setListener runs; category_slug is sent with both the reward
     * query and the redeem query.
     */
    private String category_slug, category_name;

    /**
     * Tab selector read by the refresh listener: 1 reloads rewards, 0 reloads redeemed items, and
     * any other value makes a refresh load nothing. It starts at 1 to match the rewards list that
     * setListener loads.
     */
    int selectedType = 1;


    /**
     * Each list is owned here and handed to its adapter; responses clear and refill it in place,
     * so the adapter keeps the same list object.
     */
    private List<RewardData> rewardDataList = new ArrayList<>();
    private List<RewardData> redeemDataList = new ArrayList<>();



    @Override
    public void setListener() {

        // category_name must already be set; a null name leaves the header empty.
        tv_header.setText(category_name);

        // The adapters must exist before the first response arrives, because that callback calls
        // rewardAdapter.set.
        setUpAdapter();
        callApiGetListReward(category_slug);
    }

    @Override
    public void retrieveData() {
        // A refresh reloads only the tab that is currently selected.
        swRefresh.setOnRefreshListener(() -> {
            switch (selectedType){
                case 0:
                    callApiGetListRedeems();
                    break;
                case 1:
                    callApiGetListReward(category_slug);
                    break;
            }

            // The pull spinner stops as soon as the request is queued, not when it finishes; the
            // base activity's loading indicator shows progress during the call.
            swRefresh.setRefreshing(false);
        });
    }



    /**
     * Must be called before setListener, which sends this slug in the first rewards request.
     */
    public void setCategory_slug(String category_slug) {
        this.category_slug = category_slug;
    }

    public void setCategoryName(String category_name) {
        this.category_name = category_name;
    }

    /**
     * Reward item clicks open the reward detail and redeem item clicks open the redeem detail on
     * the host, and the casts require that host to be a RewardsActivity.
     */
    public void setUpAdapter() {
        rewardAdapter = new RewardAdapter(getActivity());
        rewardAdapter.set(rewardDataList);
        rewardAdapter.setOnClickItemListener((pk,type) -> {
            ((RewardsActivity)getActivity()).showRewardDetail(pk,type);
        });

        // Only the rewards adapter is attached here; the redeem adapter is attached by the first
        // redeem response that succeeds.
        rcvReward.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvReward.setAdapter(rewardAdapter);

        redeemAdapter = new RedeemAdapter(getActivity());
        redeemAdapter.setOnClickItemListener((pk,type) -> {
            ((RewardsActivity)getActivity()).showRedeemDetail(pk,type);
        });
    }


    /**
     * Loads the reward items for category_slug and shows them on the shared RecyclerView.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void callApiGetListReward(String category_slug) {

        // The loading indicator is shown only while a base activity is attached; the callbacks
        // check again, because the fragment may be detached by the time the response arrives.
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        // Packs the operation name, the slug variable and the GraphQL query text, which asks for
        // the reward fields and an error block, into one request body.
        BaseRequest<GetListRewardRequest> reqSymptoms = new BaseRequest<>("getListRewardOfCategory",
                new GetListRewardRequest(category_slug),
                "query getListRewardOfCategory ($category_slug: String!){\ngetListRewardOfCategory (category_slug: $category_slug){\nrewards{\n   pk\n   name\n   merchant{\n   name\n   description\n   website}\n   description\n   display_description\n   contact_details {\n   pk \n   name \n   email \n   phone \n   sms_number} \n   points\n   reward_description\n   website\n   valid_until\n   redeemable\n   tier\n   thumbnail_img_url\n   display_img_url\n   quantity\n   is_featured\n   real_money\n   title\n   excerpt\n   endDate\n   status\n   thumbnailURL\n}\nerror{\n   code\n   msg\n}\n}\n}");

        // enqueue runs the call asynchronously; both callbacks hide the loading indicator before
        // doing anything else.
        APIController.builderV1().getListReward(Utils.getToken(), reqSymptoms).enqueue(new Callback<BaseResponse<GetListRewardResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetListRewardResponse>> call, Response<BaseResponse<GetListRewardResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // A missing level anywhere from the body down to the reward list is handled like a
                // failed call: an error dialog is shown and the current list is left unchanged.
                if (response.body() == null ||
                        response.body().getData() == null ||
                        response.body().getData().getGetCategoryRewardsDataResponse() == null ||
                        response.body().getData().getGetCategoryRewardsDataResponse().getRewardDataList() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }

                // The list is cleared and refilled in place so that rewardAdapter, which already
                // holds this list, sees the new items.
                rewardDataList.clear();
                rewardDataList.addAll(response.body().getData().getGetCategoryRewardsDataResponse().getRewardDataList());

                // A list that is present but empty shows the no-rewards text in place of the
                // RecyclerView; a non-empty list reverses this, which also clears an empty state
                // left by the redeemed tab.
                if(rewardDataList.size() == 0){
                    txt_empty_listing.setVisibility(View.VISIBLE);
                    txt_empty_listing.setText(getString(R.string.no_reward_available));
                    rcvReward.setVisibility(View.GONE);
                }else{
                    txt_empty_listing.setVisibility(View.GONE);
                    rcvReward.setVisibility(View.VISIBLE);
                }

                rewardAdapter.set(rewardDataList);
                rewardAdapter.notifyDataSetChanged();

                // Re-attaching is needed because the redeemed tab may have left redeemAdapter on
                // the shared RecyclerView.
                rcvReward.setAdapter(rewardAdapter);


            }

            // On a network or parsing failure, shows the generic error and keeps the previous
            // list.
            @Override
            public void onFailure(Call<BaseResponse<GetListRewardResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification(getString(R.string.error_common));
            }
        });

    }


    /**
     * Loads the current user's redeemed items in the same category; works like
     * callApiGetListReward but also sends the cached account's nric.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void callApiGetListRedeems() {

        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        // Throws NullPointerException when no account is cached, before any request is built.
        String nric = Objects.requireNonNull(Account.getCache()).getNric();


        BaseRequest<GetListRedeemRequest> reqSymptoms = new BaseRequest<>("getListRedeemOfCategory",
                new GetListRedeemRequest(category_slug,nric),
                "query getListRedeemOfCategory ($category_slug: String!,$nric: String){\ngetListRedeemOfCategory (category_slug: $category_slug,nric: $nric){\nrewards{\n   pk\n   name\n   merchant{\n   name\n   description\n   website}\n   description\n   display_description\n   contact_details {\n   pk \n   name \n   email \n   phone \n   sms_number} \n   points\n   reward_description\n   website\n   valid_until\n   redeemable\n   tier\n   thumbnail_img_url\n   display_img_url\n   quantity\n   is_featured\n   real_money\n   title\n   excerpt\n   endDate\n   status\n   thumbnailURL\n   redeemedDetails{\n   redeemId\n   rewardId\n   description\n   reference\n   userId\n   appName\n   created\n   }\n}\nerror{\n   code\n   msg\n}\n}\n}");

        APIController.builderV1().getListRedeem(Utils.getToken(), reqSymptoms).enqueue(new Callback<BaseResponse<GetListRedeemResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetListRedeemResponse>> call, Response<BaseResponse<GetListRedeemResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() == null ||
                        response.body().getData() == null ||
                        response.body().getData().getGetCategoryRewardsDataResponse() == null ||
                        response.body().getData().getGetCategoryRewardsDataResponse().getRewardDataList() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }

                // The redeem response has the same shape as the rewards response, so the list is
                // read through the same getters.
                redeemDataList.clear();
                redeemDataList.addAll(response.body().getData().getGetCategoryRewardsDataResponse().getRewardDataList());


                // An empty result shows the no-redeem text and hides the RecyclerView.
                if(redeemDataList.size() == 0){
                    txt_empty_listing.setVisibility(View.VISIBLE);
                    txt_empty_listing.setText(getString(R.string.no_redeem_yet));
                    rcvReward.setVisibility(View.GONE);
                }else{
                    txt_empty_listing.setVisibility(View.GONE);
                    rcvReward.setVisibility(View.VISIBLE);
                }

                // set gives the adapter redeemDataList, and setAdapter then puts it on rcvReward
                // in place of the rewards adapter.
                redeemAdapter.set(redeemDataList);
                redeemAdapter.notifyDataSetChanged();

                rcvReward.setAdapter(redeemAdapter);

            }

            @Override
            public void onFailure(Call<BaseResponse<GetListRedeemResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification(getString(R.string.error_common));
            }
        });

    }


    @Override
    public int getViewResource() {
        return R.layout.fragment_list_reward;
    }


    /**
     * Selecting a tab reloads its list each time, even when the tab is already selected.
     */
    @OnClick(R.id.tv_opt_rewards)
    public void onSelectRewards(){
        selectedType = 1;
        setTabState(selectedType);
    }

    @OnClick(R.id.tv_opt_redeemed)
    public void onSelectRedeemed(){
        selectedType = 0;
        setTabState(selectedType);
    }

    //1 - rewards, 0 = redeemed
    private void setTabState(int type){

        // Any value other than 1 is treated as the redeemed tab here, while the refresh switch
        // ignores such values.
        if(type == 1){
            tv_opt_rewards.setTextColor(Color.WHITE);
            tv_opt_rewards.setBackgroundResource(R.drawable.bg_upcoming_selected);

            tv_opt_redeemed.setTextColor(getResources().getColor(R.color.color_text_blue));
            tv_opt_redeemed.setBackgroundResource(R.drawable.bg_past_unselected);

            callApiGetListReward(category_slug);
        }else{
            tv_opt_rewards.setTextColor(getResources().getColor(R.color.color_text_blue));
            tv_opt_rewards.setBackgroundResource(R.drawable.bg_upcoming_unselected);

            tv_opt_redeemed.setTextColor(Color.WHITE);
            tv_opt_redeemed.setBackgroundResource(R.drawable.bg_past_selected);
            callApiGetListRedeems();
        }

        // Also stops a pull-to-refresh spinner that is still running when the tab changes.
        swRefresh.setRefreshing(false);
    }


    /**
     * Bound to the btnBack view by ListRewardFragment_ViewBinding; hands the press to the
     * activity's back handling and throws if the fragment is not attached.
     */
    @OnClick
    public void onViewClicked() {
        FragmentActivity activity = Objects.requireNonNull(getActivity());
        activity.onBackPressed();
    }


}
