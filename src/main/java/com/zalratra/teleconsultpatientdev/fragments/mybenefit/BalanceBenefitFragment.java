/*
 * Lists the member's benefit balances in a pull-to-refresh RecyclerView and opens the detail
 * screen for a tapped entry. setListener builds the adapter over one shared list and then sends
 * the list query. Each successful response replaces that list's contents and hands it back to the
 * adapter. Tapping a row asks the host MyBenefitActivity to open the detail for the row's ptId and
 * sets the title to its n value, while a failed call shows a common error dialog if the fragment
 * is attached.
 */
package com.zalratra.teleconsultpatientdev.fragments.mybenefit;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.mybenefit.MyBenefitActivity;
import com.zalratra.teleconsultpatientdev.adapters.mybenefit.BalanceBenefitAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.mybenefit.BalanceBenefit;
import com.zalratra.teleconsultpatientdev.models.mybenefit.GetBalanceBenefitRequest;
import com.zalratra.teleconsultpatientdev.models.mybenefit.GetBalanceBenefitResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalanceBenefitFragment extends BaseFragment {

    @BindView(R.id.rcvBalance)
    RecyclerView rcvBalance;
    @BindView(R.id.swRefresh)
    SwipeRefreshLayout swRefresh;

    /**
     * The single list given to the adapter; responses clear and refill it in place rather than
     * replacing it.
     */
    private List<BalanceBenefit> balanceBenefits;
    private BalanceBenefitAdapter balanceBenefitAdapter;

    @Override
    public int getViewResource() {
        return R.layout.fragment_balance_benefit;
    }

    @Override
    public void retrieveData() {
    }

    @Override
    public void setListener() {
        // The adapter and list are created first because the response callback writes into both
        // and would hit null fields otherwise.
        setAdapter();
        callApiGetBalance();
    }

    public void setAdapter() {
        balanceBenefits = new ArrayList<>();
        balanceBenefitAdapter = new BalanceBenefitAdapter(getActivity());
        balanceBenefitAdapter.set(balanceBenefits);
        balanceBenefitAdapter.setOnClickListener(new BalanceBenefitAdapter.OnClickListener() {
            @Override
            public void onClicked(BalanceBenefit balanceBenefit) {
                // The host is cast to MyBenefitActivity, so a tap inside any other activity throws
                // ClassCastException.
                if (getActivity() != null) {
                    ((MyBenefitActivity) getActivity()).startBalanceBenefitDetail(balanceBenefit.getPtId());
                    ((MyBenefitActivity) getActivity()).setTitle(balanceBenefit.getN());
                }
            }
        });
        rcvBalance.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvBalance.setAdapter(balanceBenefitAdapter);
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callApiGetBalance();
                // The swipe spinner stops right after the request is sent, not when it returns;
                // the base activity's loading indicator covers the wait instead.
                swRefresh.setRefreshing(false);
            }
        });
    }

    public void callApiGetBalance() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        // The query takes no variables; an empty GetBalanceBenefitRequest fills the variables slot
        // of BaseRequest.
        BaseRequest baseRequest = new BaseRequest("getMemberBenefitBalanceList", new GetBalanceBenefitRequest(), "query\n" +
                "getMemberBenefitBalanceList {\n" +
                "  getMemberBenefitBalanceList {\n" +
                "benefitBalances {\n" +
                "      n\n" +
                "      ptId\n" +
                "      c\n" +
                "      sd\n" +
                "      ed\n" +
                "}\n" +
                "startDate\n" +
                "endDate\n" +
                "}\n" +
                "}\n");
        APIController.builderV1().getBalance(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<GetBalanceBenefitResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetBalanceBenefitResponse>> call, Response<BaseResponse<GetBalanceBenefitResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // A null balance list keeps the previous rows, while an empty list clears them.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null && response.body().getData().getDataResponse().getBalanceBenefit() != null) {
                    balanceBenefits.clear();
                    balanceBenefits.addAll(response.body().getData().getDataResponse().getBalanceBenefit());
                    // Passing the same list object again is how the adapter is handed the
                    // refreshed contents.
                    balanceBenefitAdapter.set(balanceBenefits);
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<GetBalanceBenefitResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // isAdded guards getString, which throws on a detached fragment, so a late failure
                // shows nothing.
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }
}
