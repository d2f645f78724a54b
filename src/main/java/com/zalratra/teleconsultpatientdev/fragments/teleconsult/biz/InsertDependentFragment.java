/*
 * Shows the signed-in account's dependents and routes the user either to adding one or to using
 * one. The list is fetched from the server for the types in list at setup, on each pull-to-refresh
 * and after each successful NRIC update, and every successful response replaces the adapter
 * contents. Tapping a dependent sends incomplete records to NRICDependentActivity and complete
 * ones to AppointmentActivity. The add buttons ask the host CallForDoctorActivity to show the add
 * form when the account allows it. A successful appointment flow closes the host activity.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.biz;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.activities.nric.NRICDependentActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.CallForDoctorActivity;
import com.zalratra.teleconsultpatientdev.adapters.dependent.DependentAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.dependent.GetDependentRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.GetDependentResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;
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

public class InsertDependentFragment extends BaseFragment {

    @BindView(R.id.btnAddDependants)
    TextView btnAddDependants;
    @BindView(R.id.btnInsertDependants)
    TextView btnInsertDependants;

    @BindView(R.id.rcvDependant)
    RecyclerView rcvDependant;

    @BindView(R.id.lnlEmpty)
    LinearLayout lnlEmpty;

    @BindView(R.id.dependent_refresh)
    SwipeRefreshLayout dependent_refresh;

    /**
     * Backing list handed to the adapter; each successful response clears and refills it rather
     * than replacing it.
     */
    private List<OutputDependent> inputDependents = new ArrayList<>();
    private DependentAdapter dependentAdapter;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    /**
     * Dependent types sent as the query's type variable on every fetch.
     */
    String[] list = new String[]{"dependent", "pending"};

    @Override
    public int getViewResource() {
        return R.layout.fragment_insert_dependent;
    }

    @Override
    public void retrieveData() {
        setupListRefresh();
    }

    @Override
    public void setListener() {
        // For a "companypay" account the title and both add buttons are hidden, so onViewClicked
        // cannot be reached through them.
        if (Account.getCache().getType_self().equals("companypay")) {
            btnAddDependants.setVisibility(View.GONE);
            txtTitle.setVisibility(View.GONE);
            btnInsertDependants.setVisibility(View.GONE);
        } else {
            btnAddDependants.setVisibility(View.VISIBLE);
            txtTitle.setVisibility(View.VISIBLE);
            btnInsertDependants.setVisibility(View.VISIBLE);
        }

        dependentAdapter = new DependentAdapter(Objects.requireNonNull(getActivity()));
        dependentAdapter.setOnClickedListener(dependent -> {
            // Example: a dependent with an NRIC picture but an empty emergency contact list still
            // goes to the update screen under code 807; only a dependent with both goes to
            // appointments under 806.
            if (TextUtils.isEmpty(dependent.getNric_pic()) || dependent.getEmergency_contact().size() == 0) {
                startActivityForResult(NRICDependentActivity.getStartIntentUpdateDependent(getActivity(), "update_dependent_gp", dependent.getId(), dependent.getNric()), 807);
            } else {
                startActivityForResult(AppointmentActivity.getStartIntent(getActivity(), dependent.getId(), dependent.getStatus()), 806);
            }
        });
        rcvDependant.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvDependant.setAdapter(dependentAdapter);
        callApiGetListDependent(list);
    }

    private void setupListRefresh() {
        // The spinner is stopped right away, because progress during the request is shown by the
        // activity's loading view instead.
        dependent_refresh.setOnRefreshListener(() -> {
            callApiGetListDependent(list);
            dependent_refresh.setRefreshing(false);
        });
    }

    @OnClick({R.id.btnAddDependants, R.id.btnInsertDependants})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAddDependants:
            case R.id.btnInsertDependants:
                Account account = Account.getCache();
                // Accounts with business teleconsult but no business GP skip the e-card check. All
                // other accounts need an active e-card; without one, only an error dialog appears.
                if (account.isBusiness_teleconsult() && !account.isBusiness_gp()) {
                    ((CallForDoctorActivity) Objects.requireNonNull(getActivity())).showAddInformation();
                } else {
                    if (account.isEcardActive()){
                        ((CallForDoctorActivity) Objects.requireNonNull(getActivity()))
                                .showAddInformation();
                    } else {
                        showDialogNotification(getString(R.string.error_ecard_not_active));
                    }
                }

                break;
        }
    }

    public void callApiGetListDependent(String[] list) {
        // Loading is shown only when a BaseActivity hosts the fragment, and both callbacks hide it
        // under the same check.
        if (getBaseActivity() != null)
            getBaseActivity().showLoading();

        // Requests the dependent fields plus an error block; the $type variable is filled from the
        // list argument.
        String query = "query getListDependentNew($type: [String]) { getListDependentNew (type: $type) {\n" +
                "   error{\n" +
                "       code\n" +
                "       msg\n" +
                "       }\n" +
                "   listDependent{\n" +
                "   id\n" +
                "   firstName\n" +
                "   lastName\n" +
                "   birthday\n" +
                "   gender\n" +
                "   medication\n" +
                "   allergies\n" +
                "   chronic_illness\n" +
                "   height\n" +
                "   weight\n" +
                "   postal_code\n" +
                "   emergency_contact{\n" +
                "   name\n" +
                "   relationship\n" +
                "   mobile\n" +
                "   }\n" +
                "   mobile\n" +
                "   country_code\n" +
                "   address\n" +
                "   nric\n" +
                "   nric_pic\n" +
                "   country\n" +
                "   type\n" +
                "   isShare\n" +
                "   avatar\n" +
                "   status\n" +
                "   isOwner\n" +
                "   granted\n" +
                "   is_main\n" +
                "   become_main\n" +
                "   unit_number\n" +
                "   registration\n" +
                "   role{\n" +
                "   type" +
                "   role" +
                "   }\n" +
                "   }\n" +
                "}\n}\n";

        // Bundles the operation name, the type list and the query text into one request, which is
        // sent with the user's token.
        BaseRequest request = new BaseRequest<>("getListDependentNew", new GetDependentRequest(list), query);

        APIController.builderV1().getDependents(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetDependentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetDependentResponse>> call, Response<BaseResponse<GetDependentResponse>> response) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                // Loading is hidden before this check so it never stays on screen; the rest is
                // skipped once the fragment is detached, because its views and dialogs can no
                // longer be used.
                if (!isAdded()) return;
                // A missing body, data, response wrapper or list is treated as an error, whereas
                // an empty list is a valid result meaning no dependents.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getGetDependentDataResponse() != null && response.body().getData().getGetDependentDataResponse().getList() != null) {
                    // An empty result shows the empty view and empties the list; any other hides
                    // the empty view.
                    if (response.body().getData().getGetDependentDataResponse().getList().size() == 0) {
                        lnlEmpty.setVisibility(View.VISIBLE);
                        inputDependents.clear();
                        dependentAdapter.set(inputDependents);
                    } else {
                        lnlEmpty.setVisibility(View.GONE);
                        inputDependents.clear();
                        inputDependents.addAll(response.body().getData().getGetDependentDataResponse().getList());
                        dependentAdapter.set(inputDependents);
                        dependentAdapter.notifyDataSetChanged();
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetDependentResponse>> call, Throwable t) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                if (!isAdded()) return;
                // A network failure shows the same generic error as a malformed response.
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 806 is the appointment flow; finishing closes the host activity, not just this fragment.
        if (requestCode == 806 && resultCode == Activity.RESULT_OK) {
            Objects.requireNonNull(getActivity()).finish();
        }
        // 807 is the NRIC update flow. The list is refetched so the updated dependent's
        // completeness, and with it the screen a tap opens, is evaluated again.
        if (requestCode == 807 && resultCode == Activity.RESULT_OK) {
            showDialogNotification(getString(R.string.update_dependent_info_success));
            callApiGetListDependent(list);
        }
    }


}
