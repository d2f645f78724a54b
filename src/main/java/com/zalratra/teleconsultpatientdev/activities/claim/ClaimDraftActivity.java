/*
 * Shows the user's saved claim drafts in a vertical list. Setup first fetches the e-card detail to
 * collect the dependents as claimants. Only when that succeeds does it fetch the drafts, keep the
 * outpatient and inpatient ones that have draft data, and show them through an adapter that also
 * gets the claimant list. Picking a draft opens its detail screen for a result. An OK result from
 * that screen is passed back upward with a refresh flag, and this screen closes.
 */
package com.zalratra.teleconsultpatientdev.activities.claim;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.claim.ClaimDraftHistoryAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.models.claim.DraftDetail;
import com.zalratra.teleconsultpatientdev.models.claim.GetListDraftRequest;
import com.zalratra.teleconsultpatientdev.models.claim.GetListDraftResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.GetEcardRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.GetEcardResponse;
import com.zalratra.teleconsultpatientdev.models.ecard.Dependent;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClaimDraftActivity extends BaseActivity implements ClaimDraftHistoryAdapter.OnclickItem {

    @BindView(R.id.rv_draft)
    RecyclerView rvDraft;
    @BindView(R.id.tv_empty_data)
    CustomTextviewFonts tvEmptyData;

    /**
     * Filled from the e-card dependents and handed to the adapter by reference, so it must be
     * cleared and refilled in place rather than replaced.
     */
    private List<Dependent> claimantList;
    /**
     * The same list object the adapter shows; refills rely on notifyDataSetChanged rather than a
     * new adapter.
     */
    private List<DraftDetail> draftDetailList;
    /**
     * Null until the first draft response with entries arrives, which tells the draft callback
     * whether to create or refresh.
     */
    private ClaimDraftHistoryAdapter adapter;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ClaimDraftActivity.class);
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_claim_draft;
    }

    @Override
    public void foundView(View view) {

    }

    @Override
    public void notFoundView() {

    }

    /**
     * Closes without setting a result, so the caller sees a cancel unless onActivityResult has
     * already set one.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void setListener() {
        // Both lists must exist before the chained API callbacks clear and fill them.
        claimantList = new ArrayList<>();
        draftDetailList = new ArrayList<>();

        // Starts the chain: e-card detail first, then the draft list from its success callback, so
        // claimants are loaded before any draft row is shown.
        callAPiGetEcardDetail();

    }

    private void callApiGetListDraft() {
        showLoading();
        // Hides any earlier empty message; it is shown again only if the server returns no drafts
        // at all.
        tvEmptyData.setVisibility(View.GONE);
        GetListDraftRequest request = new GetListDraftRequest();
        BaseRequest<GetListDraftRequest> baseRequest = new BaseRequest<>("getListDraft",
                request, "query getListDraft {\n  getListDraft {\n    listDraft {\n      id\n      user_id\n      type\n      data_draft\n      nric\n      documents\n    }\n    error {\n      code\n      msg\n    }\n  }\n}");

        APIController.builderV1().getListDraft(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<GetListDraftResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetListDraftResponse>> call, Response<BaseResponse<GetListDraftResponse>> response) {
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getDataResponse() != null) {

                    // Cleared before the null/empty check so a repeat call never keeps stale rows.
                    draftDetailList.clear();
                    List<DraftDetail> list = response.body().getData().getDataResponse().getListDraft();
                    if (list == null || list.isEmpty()) {
                        tvEmptyData.setVisibility(View.VISIBLE);
                        hideLoading();
                        return;
                    }

                    // Keeps drafts only if data_draft is not the empty string and the type is
                    // exactly "outpatient" or "inpatient". For example, a "dental" draft or one
                    // with empty data is dropped.
                    for (DraftDetail draft : list) {
                        if (!draft.getDataDraft().equals("") &&
                                (draft.getType().equals("outpatient") || draft.getType().equals("inpatient")))
                            draftDetailList.add(draft);
                    }

                    // The first successful load creates and attaches the adapter; later loads only
                    // notify it, because the list object stays the same.
                    if (adapter == null)
                        createAdapter();
                    else
                        adapter.notifyDataSetChanged();

                    hideLoading();
                } else {
                    hideLoading();
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetListDraftResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    private void callAPiGetEcardDetail() {
        showLoading();
        GetEcardRequest getEcardRequest = new GetEcardRequest();
        BaseRequest<GetEcardRequest> baseRequest = new BaseRequest<>("getEcardDetailNew",
                getEcardRequest, "query getEcardDetailNew { getEcardDetailNew {\n   error{\n       code\n       msg\n       }\n   business_image\n   remarks\n   time_create\n   program_title\n   company_name\n   member_id\n   ecard_image\n   show_ecard_detail\n   show_benefit_valid\n   benefit_remarks\n   benefits{\n       title\n       description\n       is_valid\n       }\n   benefitsToDisplay{\n       title\n       description\n       is_valid\n       }\n   dependent{\n       dependent_id\n       full_name\n       time_active\n       identification\n       status\n       is_ecard_active\n       status_active\n       }\n}\n}\n");

        APIController.builderV1().getEcardDetail(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<GetEcardResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<GetEcardResponse>> call, Response<BaseResponse<GetEcardResponse>> response) {
                        // Loading is hidden here even on success, because callApiGetListDraft
                        // shows its own loading indicator next.
                        hideLoading();
                        if (response.body() != null && response.body().getData() != null
                                && response.body().getData().getDataResponse() != null) {

                            claimantList.clear();
                            // A null or empty dependents list leaves claimantList empty, but the
                            // draft list is still requested.
                            List<Dependent> list = response.body().getData().getDataResponse().getDependentNames();
                            if (list != null && !list.isEmpty()) {
                                claimantList.addAll(list);
                            }

                            callApiGetListDraft();

                        } else {
                            showDialogNotification(getString(R.string.error_data_format));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<GetEcardResponse>> call, Throwable t) {
                        hideLoading();
                        showDialogNotification(getString(R.string.error_submit_claim));
                    }
                });
    }

    private void createAdapter() {
        adapter = new ClaimDraftHistoryAdapter(this, draftDetailList, claimantList, this);
        rvDraft.setAdapter(adapter);
        rvDraft.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    /**
     * The adapter calls back with the row position and the resolved claimant name. The position
     * indexes draftDetailList, the list the adapter displays.
     */
    @Override
    public void reviewDraft(int position, String claimantName) {
        DraftDetail draftDetail = draftDetailList.get(position);
        Intent intent = ClaimDraftDetailActivity.getStartIntent(this);
        intent.putExtra("claim_draft", draftDetail);
        intent.putExtra("claimant_name", claimantName);
        // Request code 1010 is the one onActivityResult checks for.
        startActivityForResult(intent, 1010);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the draft detail screen is acted on; cancels leave this screen
        // open and unchanged.
        if (resultCode == RESULT_OK && requestCode == 1010) {
            Intent intent = new Intent();
            // Tells this screen's caller to reload, then closes this screen instead of refetching
            // drafts here.
            intent.putExtra("refresh", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
