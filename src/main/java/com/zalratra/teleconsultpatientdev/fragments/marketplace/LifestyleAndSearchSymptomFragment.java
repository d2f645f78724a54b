/*
 * Shows a paged list of drug categories of one type, which it reads from the fragment arguments
 * and fetches fifteen at a time from the marketplace GraphQL endpoint. setListener builds the
 * list, wires the endless-scroll and pull-to-refresh listeners, and loads page 1. Every later load
 * goes through callApiGetCategoryDrug, which appends results to the list the adapter shows. The
 * listeners and the callback share pageCategory, isLoadMore and lifeStyles, so a refresh resets
 * all three before asking for page 1 again. Tapping a category hands its title and id to the
 * hosting SearchDrugsActivity.
 */
package com.zalratra.teleconsultpatientdev.fragments.marketplace;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.marketplace.SearchDrugsActivity;
import com.zalratra.teleconsultpatientdev.adapters.marketplace.LifeStyleAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.bases.EndlessRecyclerViewScrollListener;
import com.zalratra.teleconsultpatientdev.models.marketplace.CategoryDrug;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetCategoryRequest;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetCategoryResponse;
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

public class LifestyleAndSearchSymptomFragment extends BaseFragment implements LifeStyleAdapter.OnClickItemListener {
    @BindView(R.id.rcvLifeStyle)
    RecyclerView rcvLifeStyle;
    @BindView(R.id.swRefresh)
    SwipeRefreshLayout swRefresh;

    /**
     * Category type sent as type_category in every request; it is set once in setUpAdapter from
     * the 'type category' argument.
     */
    private String type;
    private LifeStyleAdapter lifeStyleAdapter;
    /**
     * Backing list owned by the fragment and shared with the adapter, so rows are added or cleared
     * here and then announced with notifyDataSetChanged.
     */
    private List<CategoryDrug> lifeStyles;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Last page requested, starting at 1; the scroll listener raises it before each further
     * request, and a refresh sets it back to 1.
     */
    private int pageCategory = 1;
    /**
     * Becomes false once a page comes back shorter than the page size, which stops the scroll
     * listener from asking for more until a refresh or a full page sets it true again.
     */
    private boolean isLoadMore = true;

    @Override
    public int getViewResource() {
        return R.layout.fragment_lifestyle_search_symptom;
    }

    @Override
    public void setListener() {
        setUpAdapter();
    }

    @Override
    public void retrieveData() {

    }

    /**
     * Reads the arguments bundle, which must exist and hold the 'type category' key so that
     * requests carry a type. The layout manager is set before setUpLoadMore because the scroll
     * listener is built around it. The adapter is attached before the first request so the
     * appended page shows at once.
     */
    public void setUpAdapter() {
        type = getArguments().getString("type category");

        lifeStyles = new ArrayList<>();
        lifeStyleAdapter = new LifeStyleAdapter(getActivity(), lifeStyles);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        lifeStyleAdapter.setOnClickItemListener(this);

        rcvLifeStyle.setLayoutManager(linearLayoutManager);

        setUpLoadMore();

        setUpRefresh();
        rcvLifeStyle.setAdapter(lifeStyleAdapter);

        callApiGetCategoryDrug(type, pageCategory, 15);
    }

    public void setUpLoadMore() {
        rcvLifeStyle.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                if (isLoadMore) {
                    pageCategory++;
                    callApiGetCategoryDrug(type, pageCategory, 15);
                }
            }
        });
    }

    public void setUpRefresh() {
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoadMore = true;
                pageCategory = 1;
                // The list is emptied before the request, so page 1 replaces the old rows instead
                // of being appended.
                lifeStyles.clear();
                lifeStyleAdapter.notifyDataSetChanged();
                callApiGetCategoryDrug(type, pageCategory, 15);
                // The swipe spinner is hidden straight away; the base activity's loading
                // indicator, shown by callApiGetCategoryDrug, covers the wait for the new page.
                swRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onClicked(String title, int id) {
        ((SearchDrugsActivity) Objects.requireNonNull(getActivity())).setUpMarketPlace(title, id);
    }

    /**
     * Sends one GraphQL query for a page of categories with an empty category_name and appends the
     * returned rows. The list is never replaced here, so a caller that wants fresh data must clear
     * it first, as the refresh listener does.
     */
    public void callApiGetCategoryDrug(String type, int page, int limit) {
        if (getBaseActivity() != null) getBaseActivity().showLoading();
        String query = "query getMarketPlaceDrugCategory($type_category: String!,$page: Int,$limit: Int,$category_name: String!){\n"
                + " getMarketPlaceDrugCategory(type_category: $type_category, page: $page, limit: $limit,category_name: $category_name) {\n"
                + " listCategory {\n"
                + "    id\n"
                + "    title\n"
                + "    image\n "
                + "}\n"
                + "total\n      number_page\n      error {\n         code\n         msg\n         __typename\n    }\n "
                + "}\n"
                + "}\n";
        BaseRequest<GetCategoryRequest> drugRequestBaseRequest = new BaseRequest<>("getMarketPlaceDrugCategory", new GetCategoryRequest(type, page, limit, ""), query);
        // The token from Utils.getToken goes with each request, and the reply arrives
        // asynchronously on this callback.
        APIController.builderMarketPlace().getCategory(Utils.getToken(), drugRequestBaseRequest).enqueue(new Callback<BaseResponse<GetCategoryResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<GetCategoryResponse>> call, @NonNull Response<BaseResponse<GetCategoryResponse>> response) {
                if (response.body() != null && response.body().getData() != null && response.body().getData().getGetCategoryDataResponse() != null && response.body().getData().getGetCategoryDataResponse().getCategoryDrugs() != null) {
                    // A short page marks the end: with limit 15, a reply of 15 rows keeps paging
                    // on, while a reply of 9 rows sets isLoadMore to false.
                    if (response.body().getData().getGetCategoryDataResponse().getCategoryDrugs().size() < limit) {
                        isLoadMore = false;
                    } else {
                        isLoadMore = true;
                    }
                    // The loading indicator is hidden on every outcome, including errors and
                    // failures, so each showLoading call is matched.
                    if (getBaseActivity() != null) getBaseActivity().hideLoading();
                    lifeStyles.addAll(response.body().getData().getGetCategoryDataResponse().getCategoryDrugs());
                    lifeStyleAdapter.notifyDataSetChanged();
                } else {
                    if (getBaseActivity() != null) getBaseActivity().hideLoading();
                    // isAdded is checked because getString and the dialog need the fragment to
                    // still be attached when the reply arrives.
                    if (isAdded()) showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<GetCategoryResponse>> call, @NonNull Throwable t) {
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }
}
