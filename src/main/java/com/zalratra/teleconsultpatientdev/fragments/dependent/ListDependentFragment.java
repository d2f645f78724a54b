/*
 * Lists the dependents of one type, set through setType. A GraphQL query sent through
 * APIController fills the shared inputDependents list, which DependentProfileAdapter displays. The
 * list is reloaded on the first setListener, on pull-to-refresh, on a Reload event received while
 * the fragment is started, and on a successful return from the edit screen. Tapping a row either
 * opens the editor or sends a resubmit mutation. After a successful resubmit the list is reloaded
 * and the host DependantActivity is asked to rebuild its UI. setType has to run before
 * setListener, because the adapter and every query use that value.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.dependent.DependantActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.EditDependentActivity;
import com.zalratra.teleconsultpatientdev.adapters.dependent.DependentProfileAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.RequestCodes;
import com.zalratra.teleconsultpatientdev.models.dependent.GetDependentRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.GetDependentResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;
import com.zalratra.teleconsultpatientdev.models.dependent.ResubmitDependentRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.ResubmitDependentResponse;
import com.zalratra.teleconsultpatientdev.models.reload.Reload;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListDependentFragment extends BaseFragment {

    /**
     * The same list instance is cleared and refilled on each successful load and then handed to
     * the adapter.
     */
    private List<OutputDependent> inputDependents = new ArrayList<>();

    /**
     * Delivered on the main thread, and only between onStart and onStop while registered; it
     * reloads without the resubmit flag, so the host activity UI is not rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Reload message) {
        callApiGetListDependent(new String[]{type}, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the calls paired; EventBus throws if
        // the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_list_dependent;
    }

    @Override
    public void retrieveData() {
    }

    @BindView(R.id.rcvListDependent)
    RecyclerView rcvListDependent;

    @BindView(R.id.swRefresh)
    SwipeRefreshLayout swRefresh;
    private DependentProfileAdapter dependentAdapter;
    /**
     * Set by setType; every query sends it as a one-element array, so a missing setType sends an
     * array holding null.
     */
    private String type;

    @Override
    public void setListener() {
        // The adapter receives type as it is at this moment, so setType must be called before this
        // method.
        dependentAdapter = new DependentProfileAdapter(Objects.requireNonNull(getActivity()), type);
        dependentAdapter.setOnClickedListener((dependentProfile, status) -> {
            // status must be non-null; "dependent" and "pending" both open the editor under
            // the EDIT request code, "reject" resubmits, and any other value does nothing.
            if (status.equals("dependent")) {
                startActivityForResult(EditDependentActivity.getStartIntent(getActivity(), dependentProfile), RequestCodes.EDIT.getCode());
            }
            if (status.equals("pending")) {
                startActivityForResult(EditDependentActivity.getStartIntent(getActivity(), dependentProfile), RequestCodes.EDIT.getCode());
            }
            if (status.equals("reject")) {
                callApiResubmit(dependentProfile);
            }
        });
        rcvListDependent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvListDependent.setAdapter(dependentAdapter);
        // Initial load when listeners are set up.
        callApiGetListDependent(new String[]{type}, false);
        swRefresh.setOnRefreshListener(() -> {
            callApiGetListDependent(new String[]{type}, false);
            // The swipe spinner stops as soon as the request is queued, not when it finishes; the
            // activity loading indicator shows progress instead.
            swRefresh.setRefreshing(false);
        });
    }

    /**
     * Sends the resubmit mutation with the dependent's id. If the response reports update as true,
     * the list is reloaded with isResubmit set. If update is false, nothing changes and no message
     * is shown. A missing body or data, or a transport failure, shows the common error dialog. No
     * loading indicator is shown for this call.
     */
    public void callApiResubmit(OutputDependent outputDependent) {
        BaseRequest baseRequest = new BaseRequest<>(
                "resubmitDependentNew",
                new ResubmitDependentRequest(outputDependent.getId()),
                "mutation resubmitDependentNew($dependent_id: Int!) { resubmitDependentNew(dependent_id: $dependent_id) {\n" +
                        "   error{\n" +
                        "       code\n" +
                        "       msg\n" +
                        "       }\n" +
                        "   update\n" +
                        "}\n" +
                        "}\n");
        APIController.builderV1().resubmitDependent(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<ResubmitDependentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ResubmitDependentResponse>> call, Response<BaseResponse<ResubmitDependentResponse>> response) {
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    if (response.body().getData().getDataResponse().isUpdate()) {
                        callApiGetListDependent(new String[]{type}, true);
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ResubmitDependentResponse>> call, Throwable t) {
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EDIT matches the request code used when opening EditDependentActivity.
        if (requestCode == RequestCodes.EDIT.getCode() && resultCode == Activity.RESULT_OK) {
            callApiGetListDependent(new String[]{type}, false);
        }
    }

    /**
     * The type parameter hides the field of the same name; it is sent inside GetDependentRequest.
     * The loading indicator is shown only when a base activity is attached, and both callbacks
     * hide it.
     */
    public void callApiGetListDependent(String[] type, boolean isResubmit) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        // The query requests the error block and, for each dependent, the profile, contact,
        // address, identity, sharing and ownership fields plus the nested role type and role.
        BaseRequest baseRequest =
                new BaseRequest<>(
                        "getListDependentNew",
                        new GetDependentRequest(type),
                        "query getListDependentNew($type: [String]) { getListDependentNew (type: $type) {\n" +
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
                                "}\n" +
                                "}\n");
        APIController.builderV1().getDependents(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<GetDependentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetDependentResponse>> call, Response<BaseResponse<GetDependentResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // A null at any level of body, data, data response or list is treated as an error;
                // an empty list still replaces the old contents.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getGetDependentDataResponse() != null && response.body().getData().getGetDependentDataResponse().getList() != null) {
                    inputDependents.clear();
                    inputDependents.addAll(response.body().getData().getGetDependentDataResponse().getList());
                    // The adapter gets the same list instance every time, and notifyDataSetChanged
                    // redraws every row.
                    dependentAdapter.set(inputDependents);
                    dependentAdapter.notifyDataSetChanged();
                    // Only the resubmit path rebuilds the host UI; the host must be a
                    // DependantActivity or the cast throws.
                    if (isResubmit) {
                        ((DependantActivity) Objects.requireNonNull(getActivity())).loadUI();
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetDependentResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Must be called before setListener; see the type field.
     */
    public void setType(String type) {
        this.type = type;
    }
}
