/*
 * Shows the list of reward categories. setListener builds the adapter over the categoryRewards
 * list and then issues the getListRewardCategory query, while retrieveData adds pull-to-refresh
 * that reissues the same query. A successful reply replaces the list's contents in place and
 * redraws the adapter. A missing body, data or category list, or a network failure, shows a common
 * error dialog. Tapping a category passes its slug and name to RewardsActivity.showListReward, and
 * the back button hands off to the activity's back handling.
 */
package com.zalratra.teleconsultpatientdev.fragments.rewards;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.rewards.RewardsActivity;
import com.zalratra.teleconsultpatientdev.adapters.rewards.CategoryRewardAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.rewards.CategoryReward;
import com.zalratra.teleconsultpatientdev.models.rewards.GetCategoryRewardsRequest;
import com.zalratra.teleconsultpatientdev.models.rewards.GetCategoryRewardsResponse;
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

public class ListCategoryFragment extends BaseFragment {


    @BindView(R.id.rcvCategory)
    RecyclerView rcvCategory;
    @BindView(R.id.swRefresh)
    SwipeRefreshLayout swRefresh;
    private CategoryRewardAdapter categoryRewardAdapter;
    /**
     * The single list instance shared with the adapter; each response clears and refills it rather
     * than replacing it.
     */
    private List<CategoryReward> categoryRewards = new ArrayList<>();

    @Override
    public int getViewResource() {
        return R.layout.fragment_list_category;

    }

    @Override
    public void setListener() {
        // The adapter must exist before the query, since the callback calls set and
        // notifyDataSetChanged on it.
        setUpAdapter();
        callApiGetCategory();
    }

    @Override
    public void retrieveData() {

        swRefresh.setOnRefreshListener(() -> {
            callApiGetCategory();
            // The swipe spinner is turned off as soon as the request is queued, and the loading
            // overlay from callApiGetCategory covers the wait.
            swRefresh.setRefreshing(false);
        });
    }

    public void setUpAdapter() {
        // Throws NullPointerException when the fragment is not attached to an activity.
        FragmentActivity activity = Objects.requireNonNull(getActivity());
        categoryRewardAdapter = new CategoryRewardAdapter((Context) activity);

        categoryRewardAdapter.set(categoryRewards);
        // The cast requires the host activity to be a RewardsActivity.
        categoryRewardAdapter.setOnClickItemListener(((slug, name) -> {
            ((RewardsActivity) getActivity()).showListReward(slug, name);
        }));


        rcvCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvCategory.setAdapter(categoryRewardAdapter);
    }

    public void callApiGetCategory() {
        // The loading overlay is shown only when an activity is available, and both callback paths
        // hide it under the same check.
        if (getBaseActivity() != null)
            getBaseActivity().showLoading();

        BaseRequest<GetCategoryRewardsRequest> baseRequest = new BaseRequest<>("getListRewardCategory",
                new GetCategoryRewardsRequest(),
                "query getListRewardCategory{\ngetListRewardCategory{\nrewards_category{\n   slug\n   name\n   imageUrl\n}\nerror{\n   code\n   msg\n}\n}\n}");


        APIController.builderV1().getCategoryRewards(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<GetCategoryRewardsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetCategoryRewardsResponse>> call, Response<BaseResponse<GetCategoryRewardsResponse>> response) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();


                if (response.body() != null && response.body().getData() != null && response.body().getData().getGetCategoryRewardsDataResponse() != null &&
                        response.body().getData().getGetCategoryRewardsDataResponse().getRewards_category() != null)
                {


                    // An empty category list is accepted and leaves the screen blank without an
                    // error dialog.
                    categoryRewards.clear();
                    categoryRewards.addAll(response.body().getData().getGetCategoryRewardsDataResponse().getRewards_category());

                    categoryRewardAdapter.set(categoryRewards);
                    categoryRewardAdapter.notifyDataSetChanged();


                } else {
                    // isAdded guards getString, which needs the fragment attached to a context.
                    if (isAdded()) showDialogNotification(getString(R.string.error_common));
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<GetCategoryRewardsResponse>> call, Throwable t) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();

                if (isAdded()) showDialogNotification(getString(R.string.error_common));

            }
        });

    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        Objects.requireNonNull(getActivity()).onBackPressed();
    }
}
