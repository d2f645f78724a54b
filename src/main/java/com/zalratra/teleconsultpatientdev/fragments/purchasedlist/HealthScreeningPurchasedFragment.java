/*
 * Lists the user's purchased marketplace items, fetched with a GraphQL-style query over Retrofit.
 * The fragment and PurchasedAdapter share marketPlaceList. Each non-empty response replaces the
 * list's contents in place and then notifies the adapter. A load starts in setListener and again
 * on every swipe-to-refresh. Tapping an item sends it to the host activity, which must be a
 * PurchasedListActivity, to open its detail view. The two buttons either leave for the health
 * screening screen or close the host activity.
 */
package com.zalratra.teleconsultpatientdev.fragments.purchasedlist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.PurchasedListActivity;
import com.zalratra.teleconsultpatientdev.activities.healthscreening.HealthScreeningActivity;
import com.zalratra.teleconsultpatientdev.adapters.healthscreening.PurchasedAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.ListMarketPurchaseRequest;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.ListMarketPurchaseResponse;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.MarketPlaceData;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthScreeningPurchasedFragment extends BaseFragment implements PurchasedAdapter.OnItemClickListener{
    @BindView(R.id.rcvPurchaseList)
    RecyclerView rcvPurchaseList;

    @BindView(R.id.lnlEmpty)
    LinearLayout lnlEmpty;

    @BindView(R.id.swRefresh)
    SwipeRefreshLayout swRefresh;

    /**
     * The adapter gets this exact list instance, so the list is changed in place with clear and
     * addAll and never reassigned; reassigning it would leave the adapter showing the old list.
     */
    private List<MarketPlaceData> marketPlaceList = new ArrayList<>();
    private PurchasedAdapter purchasedAdapter;

    @Override
    public int getViewResource() {
        return R.layout.fragment_healthscreening_purchased;
    }

    @Override
    public void retrieveData() {

    }
    @Override
    public void setListener() {
        purchasedAdapter = new PurchasedAdapter(getActivity(), marketPlaceList);
        // The fragment itself receives item taps through onClickItem.
        purchasedAdapter.setOnItemClickListener(this);
        rcvPurchaseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvPurchaseList.setAdapter(purchasedAdapter);
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is turned off as soon as the request is queued, not when the
                // response arrives. The showLoading indicator from callApiGetMarketPurchase is
                // what stays up until the callback.
                callApiGetMarketPurchase();
                swRefresh.setRefreshing(false);
            }
        });

        callApiGetMarketPurchase();
    }

    /**
     * The cast needs PurchasedListActivity as the host; any other host activity throws
     * ClassCastException on tap.
     */
    @Override
    public void onClickItem(MarketPlaceData marketPlaceData) {
        ((PurchasedListActivity)getActivity()).showDetailProductPurchaseFragment(marketPlaceData);
    }

    @OnClick({R.id.btnHealthScreening, R.id.btnGoBack})
    public void onViewClicked(View view) {
        // btnHealthScreening starts HealthScreeningActivity and then finishes the current
        // activity, so back does not return here. btnGoBack only finishes it.
        switch (view.getId()) {
            case R.id.btnHealthScreening:
                startActivity(HealthScreeningActivity.getStartIntent(getActivity()));
                getActivity().finish();
                break;

            case R.id.btnGoBack:
                getActivity().finish();
                break;
        }
    }

    public void callApiGetMarketPurchase(){
        // getBaseActivity() can be null when the fragment is detached, so the loading indicator is
        // shown and hidden only while there is a host.
        if (getBaseActivity() != null)
            getBaseActivity().showLoading();
        // The first argument names the operation. ListMarketPurchaseRequest("purchase") supplies
        // the $status variable, and the query text lists the market fields to return. A field
        // added to the model needs a matching line in this query before the response contains it.
        BaseRequest baseRequest = new BaseRequest<>("getListMarketPurchase",new ListMarketPurchaseRequest("purchase"),
                "query getListMarketPurchase($status: String!){\n" +
                        "    getListMarketPurchase(status : $status){\n" +
                        "        error {\n" +
                        "            code\n" +
                        "            msg\n" +
                        "        }\n" +
                        "        market {\n" +
                        "            id\n" +
                        "            name\n" +
                        "            description\n" +
                        "            price {\n" +
                        "                title\n" +
                        "                price\n" +
                        "            }\n" +
                        "            breakdown\n" +
                        "            image\n" +
                        "            short_description\n" +
                        "            purchase_id\n" +
                        "            status\n" +
                        "            time_purcharse\n" +
                        "            time_redeem\n" +
                        "            total_price\n" +
                        "            discount_price\n" +
                        "            price_market\n" +
                        "            quantity\n" +
                        "            code_redeem\n" +
                        "            market_type\n" +
                        "            del\n" +
                        "            is_appointment\n" +
                        "        }\n" +
                        "    }\n" +
                        "}");
        // The user token from Utils.getToken() goes with every call. enqueue runs the request
        // asynchronously, and Retrofit on Android delivers the callbacks on the main thread, so
        // the views can be touched in them.
        APIController.builderV1().getListMarketPurchase(Utils.getToken(),baseRequest).enqueue(new Callback<BaseResponse<ListMarketPurchaseResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ListMarketPurchaseResponse>> call, Response<BaseResponse<ListMarketPurchaseResponse>> response) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                // A missing level anywhere in body, data, listMarket or marketPlaces is treated as
                // an error. A common error dialog is shown, and the current list and empty-state
                // view are left as they are.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getListMarket() == null || response.body().getData().getListMarket().getMarketPlaces() == null){
                    showDialogNotification(getString(R.string.error_common));
                }else {
                    // Example: a response with 3 items hides lnlEmpty, replaces the shared list
                    // with those 3 items and refreshes the adapter. A response with 0 items only
                    // shows lnlEmpty and leaves the list contents unchanged.
                    if (response.body().getData().getListMarket().getMarketPlaces().size() > 0) {
                        lnlEmpty.setVisibility(View.GONE);
                        marketPlaceList.clear();
                        marketPlaceList.addAll(response.body().getData().getListMarket().getMarketPlaces());
                        purchasedAdapter.notifyDataSetChanged();
                    }else {
                        lnlEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ListMarketPurchaseResponse>> call, Throwable t) {
                // Runs on network errors or when the response cannot be converted. The error
                // dialog is shown before the loading indicator is hidden.
                showDialogNotification(getString(R.string.error_common));
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
            }
        });
    }
}
