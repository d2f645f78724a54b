/*
 * Lists the owners linked to one dependent, identified by the NRIC of the OutputDependent passed
 * as an extra. setListener reads the extra, attaches DependentOwnerAdapter to a vertical
 * RecyclerView and starts the first fetch, and pull-to-refresh repeats the same fetch.
 * callApiGetDependentOwner sends a getListDependentOwner query through APIController. On a usable
 * response it replaces the shared list and hands it to the adapter, and any other outcome shows a
 * generic error dialog.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.dependent.DependentOwnerAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.models.dependent.DependentOwner;
import com.zalratra.teleconsultpatientdev.models.dependent.GetDependentOwnerRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.GetDependentOwnerResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DependentOwnerActivity extends BaseActivity {
    @BindView(R.id.swRefresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rcvDependentOwner)
    RecyclerView rcvDependentOwner;

    DependentOwnerAdapter dependentOwnerAdapter;
    private OutputDependent outputDependent;
    /**
     * Shared between fetches and handed to the adapter. Each successful response clears and
     * refills it, so a refresh replaces the entries rather than appending to them.
     */
    private List<DependentOwner> list = new ArrayList<>();

    public static Intent getStartIntent(Context context, OutputDependent outputDependent) {
        Intent i = new Intent(context, DependentOwnerActivity.class);
        i.putExtra("output_dependent", outputDependent);
        return i;
    }

    @Override
    public void foundView(View view) {

    }

    @Override
    public int getViewResource() {
        return R.layout.activity_dependent_owner;
    }

    @Override
    public void setListener() {
        // The extra must be present, because the NRIC is read from it straight away for the first
        // fetch and again on every refresh.
        outputDependent = (OutputDependent) getIntent().getSerializableExtra("output_dependent");
        dependentOwnerAdapter = new DependentOwnerAdapter(this);
        rcvDependentOwner.setLayoutManager(new LinearLayoutManager(this));
        rcvDependentOwner.setAdapter(dependentOwnerAdapter);
        callApiGetDependentOwner(outputDependent.getNric());
        swRefresh.setOnRefreshListener(() -> {
            callApiGetDependentOwner(outputDependent.getNric());
            // The swipe spinner is turned off right after the request is queued, not when the
            // response arrives. While waiting, the loading display comes from the showLoading call
            // inside callApiGetDependentOwner.
            swRefresh.setRefreshing(false);
        });
    }

    public void callApiGetDependentOwner(String nric) {
        showLoading();
        // The NRIC is passed through Utils.encryptString before it goes into the request
        // variables. The query text asks for an error block with code and msg, and for each
        // owner's id, name and email.
        BaseRequest request = new BaseRequest<>("getListDependentOwner", new GetDependentOwnerRequest(Utils.encryptString(nric, this)), "query getListDependentOwner($nric: String) { getListDependentOwner (nric: $nric) {\n" +
                "   error{\n" +
                "       code\n" +
                "       msg\n" +
                "       }\n" +
                "   listOwner{\n" +
                "   id\n" +
                "   name\n" +
                "   email\n" +
                "   }\n" +
                "}\n}\n");
        // Utils.getToken() supplies the token sent with the call. enqueue runs the call
        // asynchronously and delivers one of the callbacks later.
        Call<BaseResponse<GetDependentOwnerResponse>> call = APIController.builderV1().getDependentOwner(Utils.getToken(), request);
        call.enqueue(new Callback<BaseResponse<GetDependentOwnerResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetDependentOwnerResponse>> call, Response<BaseResponse<GetDependentOwnerResponse>> response) {
                // hideLoading comes first in both callbacks, so the loading indicator clears
                // whatever the outcome.
                hideLoading();
                // Success needs every level from the body down to the owner list to be non-null.
                // An empty list still counts and simply clears the displayed entries.
                if (response.body() != null && response.body().getData() != null &&
                        response.body().getData().getDataResponse() != null &&
                        response.body().getData().getDataResponse().getList() != null) {
                    list.clear();
                    list.addAll(response.body().getData().getDataResponse().getList());
                    dependentOwnerAdapter.set(list);
                    dependentOwnerAdapter.notifyDataSetChanged();
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetDependentOwnerResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    @Override
    public void notFoundView() {

    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        // Back just finishes this screen, returning to whichever activity started it.
        finish();
    }
}
