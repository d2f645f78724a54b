/*
 * Shows a paged list of payment history, drawn from either the card or the wallet endpoint, in a
 * RecyclerView with endless scroll and swipe-to-refresh. setListener creates the list and its
 * LogAdapter, attaches the scroll and refresh listeners, then requests page 1 with a limit of 11.
 * Scrolling to the end asks for the next page only while isLoadMore is true, and a refresh resets
 * the page to 1, empties the list and reloads. Both API callbacks append their rows to the same
 * list and set isLoadMore from the page size. pageCategory, isLoadMore and list are shared by all
 * of these paths.
 */
package com.zalratra.teleconsultpatientdev.fragments.carepay;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.carepay.LogAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.bases.EndlessRecyclerViewScrollListener;
import com.zalratra.teleconsultpatientdev.models.carepay.GetHistoryByCardRequest;
import com.zalratra.teleconsultpatientdev.models.carepay.GetHistoryByCardResponse;
import com.zalratra.teleconsultpatientdev.models.carepay.GetHistoryByWalletRequest;
import com.zalratra.teleconsultpatientdev.models.carepay.GetHistoryByWalletResponse;
import com.zalratra.teleconsultpatientdev.models.carepay.HistoryPayment;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewAllFragment extends BaseFragment {
    @BindView(R.id.rcvViewAll)
    RecyclerView rcvViewAll;
    @BindView(R.id.swRefresh)
    SwipeRefreshLayout swRefresh;

    private LogAdapter logAdapter;
    /**
     * Holds the rows shown by logAdapter. Both history callbacks append to it and a refresh clears
     * it.
     */
    private List<HistoryPayment> list = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private String type;
    /**
     * Gates onLoadMore. A response sets it to false once a page comes back shorter than the limit,
     * and only a refresh or a full page sets it back to true.
     */
    private boolean isLoadMore = true;
    /**
     * One-based number of the most recently requested page.
     */
    private int pageCategory = 1;

    public ViewAllFragment() {
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_view_all;
    }

    @Override
    public void retrieveData() {

    }


    @Override
    public void setListener() {
        // The history source ("card" or wallet) is passed under the "visit_id" key
        type = getArguments().getString("visit_id");
        // The list is replaced before the adapter is built, so the adapter receives the new, empty
        // instance.
        list = new ArrayList<>();
        logAdapter = new LogAdapter(getActivity(), list);
        linearLayoutManager = new LinearLayoutManager(getActivity());

        rcvViewAll.setLayoutManager(linearLayoutManager);

        // This must follow the creation of linearLayoutManager, because the scroll listener is
        // built with it.
        setUpLoadMore();
        setUpRefresh();
        rcvViewAll.setAdapter(logAdapter);
        // Any type other than "card" selects the wallet history.
        if (type.equals("card")){
            callApiGetHistoryByCard(pageCategory,11);
        } else {
            callApiGetHistoryByWallet(pageCategory,11);
        }
    }

    public void setUpLoadMore() {
        // pageCategory, not the listener's page argument, decides which page is fetched. For
        // example, after page 1 has loaded, the next scroll to the end requests page 2.
        rcvViewAll.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                if (isLoadMore){
                    if (type.equals("card")){
                        // The counter is advanced before the call, so that request asks for the
                        // next page.
                        pageCategory+=1;
                        callApiGetHistoryByCard(pageCategory,11);
                    } else {
                        pageCategory+=1;
                        callApiGetHistoryByWallet(pageCategory,11);
                    }
                }
            }
        });
    }

    public void setUpRefresh() {
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // State is reset before the request, so page 1 lands in an empty list instead of
                // being appended after rows already shown.
                isLoadMore = true;
                pageCategory = 1;
                list.clear();
                logAdapter.notifyDataSetChanged();
                if (type.equals("card")){
                    callApiGetHistoryByCard(pageCategory,11);
                } else {
                    callApiGetHistoryByWallet(pageCategory,11);
                }
                // The spinner stops as soon as the request is queued. Progress during loading
                // comes from showLoading on the base activity.
                swRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Requests one page of card history. On success it appends the rows and updates isLoadMore. On
     * a null body, missing data or a failure it shows the generic error (only while the fragment
     * is still added) and leaves list and isLoadMore unchanged.
     */
    public void callApiGetHistoryByCard(int page, int limit) {
        // The base activity can be null when the fragment is not attached, so the loader is only
        // touched when it exists.
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        GetHistoryByCardRequest getHistoryByCardRequest = new GetHistoryByCardRequest(page,limit);
        // The request carries the operation name, the page and limit variables and a GraphQL
        // query. The query asks for error, total and, for each row, title, description, cost,
        // time_payment and type.
        BaseRequest getHistoryByCardBaseRequest = new BaseRequest<>("getListHistoryByCard",getHistoryByCardRequest,"query getListHistoryByCard($page: Int,$limit: Int) {\n  getListHistoryByCard(page: $page,limit: $limit) {\n    error {\n      code\n      msg\n    }\n    total\n    listHistoryPayment {\n      title\n      description\n      cost\n      time_payment\n      type\n    }\n      }\n      }\n");
        // enqueue runs the call asynchronously and returns at once. The callbacks arrive later and
        // change the shared list and flags.
        APIController.builderV1().getHistoryCard(Utils.getToken(),getHistoryByCardBaseRequest).enqueue(new Callback<BaseResponse<GetHistoryByCardResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetHistoryByCardResponse>> call, Response<BaseResponse<GetHistoryByCardResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() != null
                        && response.body().getData() != null
                        && response.body().getData().getGetHistoryByCardDataResponse() != null
                        && response.body().getData().getGetHistoryByCardDataResponse().getHistoryPayments() != null) {
                    // A page shorter than the limit is the last one
                    if (response.body().getData().getGetHistoryByCardDataResponse().getHistoryPayments().size() < limit) {
                        isLoadMore = false;
                    }
                    else {
                        isLoadMore = true;
                    }
                    // Rows are appended rather than replaced, so pages build up in the order their
                    // responses arrive.
                    list.addAll(response.body().getData().getGetHistoryByCardDataResponse().getHistoryPayments());
                    logAdapter.notifyDataSetChanged();

                } else if (isAdded()) {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetHistoryByCardResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Follows the same flow as callApiGetHistoryByCard, but uses the wallet endpoint, operation
     * and response types.
     */
    public void callApiGetHistoryByWallet(int page, int limit) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        GetHistoryByWalletRequest getHistoryByWalletRequest = new GetHistoryByWalletRequest(page,limit);
        BaseRequest getHistoryByWalletBaseRequest = new BaseRequest<>("getListHistoryByWallet",getHistoryByWalletRequest,"query getListHistoryByWallet($page: Int,$limit: Int) {\n  getListHistoryByWallet(page: $page,limit: $limit) {\n    error {\n      code\n      msg\n    }\n    total\n    listHistoryPayment {\n      title\n      description\n      cost\n      time_payment\n      type\n    }\n      }\n      }\n");
        APIController.builderV1().getHistoryWallet(Utils.getToken(),getHistoryByWalletBaseRequest).enqueue(new Callback<BaseResponse<GetHistoryByWalletResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetHistoryByWalletResponse>> call, Response<BaseResponse<GetHistoryByWalletResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() != null
                        && response.body().getData() != null
                        && response.body().getData().getGetHistoryByWalletDataResponse() != null
                        && response.body().getData().getGetHistoryByWalletDataResponse().getHistoryPayments() != null) {
                    // The same last-page rule applies here. A wallet page shorter than limit stops
                    // further scroll loads.
                    if (response.body().getData().getGetHistoryByWalletDataResponse().getHistoryPayments().size() < limit) {
                        isLoadMore = false;
                    }
                    else {
                        isLoadMore = true;
                    }
                    // Wallet rows go into the same list as card rows would, and the type argument
                    // decides which source fills it.
                    list.addAll(response.body().getData().getGetHistoryByWalletDataResponse().getHistoryPayments());
                    logAdapter.notifyDataSetChanged();
                } else if (isAdded()) {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetHistoryByWalletResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }
}
