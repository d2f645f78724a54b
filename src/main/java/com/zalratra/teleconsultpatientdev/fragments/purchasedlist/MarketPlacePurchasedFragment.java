/*
 * Shows the user's purchased marketplace drug orders as a list that loads page by page from a
 * GraphQL endpoint. setListener sets up the adapter, an endless-scroll listener and
 * pull-to-refresh, then loads page one. Every load goes through callApiGetMarketPlacePurchased,
 * which shares pageIndex, isLoadMoreAble and isRequesting with both listeners. A full page of 20
 * rows keeps paging on, a shorter page ends it, and an empty first page reveals the empty-state
 * layout. Tapping a row hands the order to the host activity, and the two buttons either open the
 * home screen or close the host.
 */
package com.zalratra.teleconsultpatientdev.fragments.purchasedlist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.PurchasedListActivity;
import com.zalratra.teleconsultpatientdev.adapters.purchasedlist.MarketPlacePurchasedAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.bases.EndlessRecyclerViewScrollListener;
import com.zalratra.teleconsultpatientdev.models.purchasedlist.DrugPurchased;
import com.zalratra.teleconsultpatientdev.models.purchasedlist.GetMarketPlacePurchasedRequest;
import com.zalratra.teleconsultpatientdev.models.purchasedlist.GetMarketPlacePurchasedResponse;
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

public class MarketPlacePurchasedFragment extends BaseFragment
        implements MarketPlacePurchasedAdapter.OnClickItemListener {

    @BindView(R.id.rcvMarketPlace)
    RecyclerView rcvMarketPlace;
    @BindView(R.id.swRefresh)
    SwipeRefreshLayout swRefresh;

    private MarketPlacePurchasedAdapter purchasedAdapter;
    /**
     * Collects rows across pages: refresh clears it, and each successful response appends to it
     * before the adapter is notified.
     */
    private List<DrugPurchased> drugPurchaseds = new ArrayList<>();
    /**
     * Page numbers start at 1. The scroll listener adds one before each load, and refresh resets
     * it to 1.
     */
    private int pageIndex = 1;
    /**
     * Set to false once a page returns fewer than 20 rows. While it is false, every load call
     * returns at once, and only refresh sets it back to true.
     */
    private boolean isLoadMoreAble = true;
    /**
     * Stays true while one call is in flight, so scroll, refresh and setup cannot start a second
     * overlapping request.
     */
    private boolean isRequesting = false;
    @BindView(R.id.lnlMarketplace)
    LinearLayout lnlMarketplace;

    public MarketPlacePurchasedFragment() {
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_marketplace_purchased;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        purchasedAdapter = new MarketPlacePurchasedAdapter(getActivity(), drugPurchaseds);
        purchasedAdapter.setOnClickItemListener(this);
        rcvMarketPlace.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Paging follows pageIndex, not the listener's page argument. After page 1 is shown, the
        // next load-more requests page 2 and the one after that page 3.
        rcvMarketPlace.addOnScrollListener(new EndlessRecyclerViewScrollListener(rcvMarketPlace.getLayoutManager()) {
            @Override
            public void onLoadMore(int page) {
                if (isLoadMoreAble) {
                    pageIndex++;
                    callApiGetMarketPlacePurchased();
                }
            }
        });
        rcvMarketPlace.setAdapter(purchasedAdapter);
        // Refresh restarts from page 1: it turns paging back on and empties the list before
        // reloading. It hides the spinner at once rather than when the response arrives.
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoadMoreAble = true;
                drugPurchaseds.clear();
                pageIndex = 1;
                callApiGetMarketPlacePurchased();
                swRefresh.setRefreshing(false);
            }
        });
        callApiGetMarketPlacePurchased();
    }

    /**
     * Requests page pageIndex with a limit of 20. It does nothing when paging has ended or a
     * request is already running.
     */
    public void callApiGetMarketPlacePurchased() {
        if (!isLoadMoreAble) {
            return;
        }

        if (isRequesting) {
            return;
        }
        isRequesting = true;

        // The request holds the operation name, the page and limit variables, and the query text.
        // The query selects each order with its drug lines, delivery and clinic details.
        BaseRequest request = new BaseRequest<>(
                "getListDrugPurcharse",
                new GetMarketPlacePurchasedRequest(pageIndex, 20),
                "query getListDrugPurcharse($page: Int,$limit: Int){\n" +
                        "    getListDrugPurcharse(page: $page,limit: $limit){\n" +
                        "        error {\n" +
                        "            code\n" +
                        "            msg\n" +
                        "        }\n" +
                        "        drug {\n" +
                        "            id\n" +
                        "            order_id\n" +
                        "            total_price\n" +
                        "            discount_price\n" +
                        "            time_purcharse\n" +
                        "            time_redeem\n" +
                        "            status\n" +
                        "            listDrug{\n" +
                        "               title\n" +
                        "               image\n" +
                        "               quantum\n" +
                        "               price\n" +
                        "               }\n" +
                        "            price_market\n" +
                        "            code_redeem\n" +
                        "            quantity\n" +
                        "            delivery_charge_cost\n" +
                        "            pick_type\n" +
                        "            delivery{\n" +
                        "               date\n" +
                        "               time\n" +
                        "               address\n" +
                        "               note\n" +
                        "               }\n" +
                        "               clinic{\n" +
                        "               name\n" +
                        "               address\n" +
                        "               mobile\n" +
                        "               doctor\n" +
                        "               }\n" +
                        "               sub_total\n" +
                        "               corporate_code\n" +
                        "               gst_percentage\n" +
                        "        }\n" +
                        "    }\n" +
                        "}");
        // Retrofit runs the callbacks below on the Android main thread, so they can update views
        // directly. Both callbacks clear isRequesting.
        Call<BaseResponse<GetMarketPlacePurchasedResponse>> call = APIController.builderV1().getListMarketPlacePurchased(Utils.getToken(), request);
        call.enqueue(new Callback<BaseResponse<GetMarketPlacePurchasedResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetMarketPlacePurchasedResponse>> call,
                                   Response<BaseResponse<GetMarketPlacePurchasedResponse>> response) {
                isRequesting = false;

                // If the envelope, data, wrapper or list is missing, the common error dialog is
                // shown, and the list and paging state stay unchanged.
                if (response.body() == null || response.body().getData() == null ||
                        response.body().getData().getGetMarketPlacePurchasedDataResponse() == null ||
                        response.body().getData().getGetMarketPlacePurchasedDataResponse().getDrugPurchased() == null) {
                    showDialogNotification(getString(R.string.error_common));
                } else {
                    List<DrugPurchased> drugPurchased = response.body().getData()
                            .getGetMarketPlacePurchasedDataResponse().getDrugPurchased();
                    // Only an empty first page shows the empty-state layout. An empty later page
                    // reaches the else branch, which stops paging because 0 is less than 20.
                    if (pageIndex == 1 && drugPurchased.size() == 0) {
                        lnlMarketplace.setVisibility(View.VISIBLE);
                    } else {
                        lnlMarketplace.setVisibility(View.GONE);
                        // Example: a 13-row page is appended and turns paging off, while a page of
                        // exactly 20 rows leaves paging on for the next scroll.
                        if ( drugPurchased.size() < 20) {
                            isLoadMoreAble = false;
                        }
                        drugPurchaseds.addAll(drugPurchased);
                        purchasedAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetMarketPlacePurchasedResponse>> call, Throwable t) {
                // Clearing the flag here lets a later scroll or refresh send a new request after a
                // failed call.
                isRequesting = false;
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Requires the host to be PurchasedListActivity; under any other activity the cast throws
     * ClassCastException.
     */
    @Override
    public void onCLicked(DrugPurchased drugPurchased) {
        ((PurchasedListActivity) getActivity()).showDetailDrugPurchased(drugPurchased);
    }

    @OnClick({R.id.btnMarketplace, R.id.btnGoBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Starts HomeActivity through getStartIntent with true, then finishes the host
            // activity.
            case R.id.btnMarketplace:
                startActivity(HomeActivity.getStartIntent(getActivity(), true));
                FragmentActivity activity = getActivity();
                // Throws NullPointerException when the fragment is no longer attached to an
                // activity.
                Objects.requireNonNull(activity);
                activity.finish();
                break;
            case R.id.btnGoBack:
                activity = getActivity();
                Objects.requireNonNull(activity);
                activity.finish();
                break;
        }
    }
}
