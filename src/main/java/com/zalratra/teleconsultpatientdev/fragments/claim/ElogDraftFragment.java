/*
 * Shows the user's saved e-log drafts in a list. setListener starts a GraphQL getListDraft
 * request. Each reply refills draftDetailList in place, then creates the adapter on first use or
 * notifies the existing one, and the empty label and the activity's loading indicator follow the
 * result. While started, the fragment is registered on the EventBus, so a MessageEventClaim posted
 * then reloads the list. Tapping a row hands that draft to the hosting DraftActivity for its
 * detail view.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.claim.DraftActivity;
import com.zalratra.teleconsultpatientdev.activities.claim.MessageEventClaim;
import com.zalratra.teleconsultpatientdev.adapters.claim.ElogDraftHistoryAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.claim.DraftDetail;
import com.zalratra.teleconsultpatientdev.models.claim.GetListDraftRequest;
import com.zalratra.teleconsultpatientdev.models.claim.GetListDraftResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Log;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElogDraftFragment extends BaseFragment implements ElogDraftHistoryAdapter.OnclickItem {

    private int REQUEST_SUBMIT_ELOG = 100;

    @BindView(R.id.rv_draft)
    RecyclerView rvDraft;

    @BindView(R.id.tv_empty_data)
    CustomTextviewFonts tvEmptyData;

    /**
     * The same list instance is given to the adapter, so the callback must clear and refill it
     * rather than assign a new list, or the adapter would keep the old rows.
     */
    List<DraftDetail> draftDetailList;
    ElogDraftHistoryAdapter adapter;

    /**
     * Runs on the main thread because the reload touches views. Events arrive only between onStart
     * and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventClaim event) {
        callApiGetListDraft();
    }


    @Override
    public void onStart() {
        // Registering in onStart and unregistering in onStop keeps each start/stop cycle balanced,
        // since EventBus throws when a subscriber that is already registered registers again.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @OnClick
    public void back() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        draftDetailList = new ArrayList<>();
        callApiGetListDraft();
    }

    /**
     * Shows the loading indicator and hides the empty label before sending, and every branch of
     * the callback hides the indicator again. The request carries the token from Utils.getToken
     * and asks for each draft's id, user, type, data, nric and documents, plus an error code and
     * message.
     */
    private void callApiGetListDraft() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        tvEmptyData.setVisibility(View.GONE);
        BaseRequest request = new BaseRequest<>("getListDraft", new GetListDraftRequest(),
                "query getListDraft {\n  getListDraft {\n    listDraft {\n      id\n      user_id\n      type\n      data_draft\n      nric\n      documents\n    }\n    error {\n      code\n      msg\n    }\n  }\n}");

        APIController.builderV1().getListDraft(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetListDraftResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetListDraftResponse>> call, Response<BaseResponse<GetListDraftResponse>> it) {
                // A response missing its body, data or payload counts as a failure and shows the
                // generic error dialog while the fragment is still added.
                if (it.body() != null && it.body().getData() != null && it.body().getData().getDataResponse() != null) {
                    // Clearing first drops the previous load's rows, so a reload after an event
                    // does not duplicate drafts.
                    draftDetailList.clear();
                    List<DraftDetail> listDraft = it.body().getData().getDataResponse().getListDraft();
                    if (listDraft != null && !listDraft.isEmpty()) {
                        // keep only non-empty drafts of the e-log type
                        for (DraftDetail draftDetail : listDraft) {
                            if (draftDetail.getType().equals("elog") && !draftDetail.getDataDraft().equals("")) {
                                draftDetailList.add(draftDetail);
                            }
                        }
                        // The first non-empty reply builds the adapter; later replies reuse it and
                        // only set the label and refresh. For example, if the server returns three
                        // drafts and one is not of the e-log type, the list shows 2 rows.
                        if (adapter == null) {
                            createAdapter();
                        } else {
                            if (draftDetailList != null && !draftDetailList.isEmpty()){
                                tvEmptyData.setVisibility(View.GONE);
                            }else {
                                tvEmptyData.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                        }
                    } else {
                        // An empty or null server list shows the empty label, tells the adapter
                        // that the cleared list has no rows and ends the loading indicator.
                        tvEmptyData.setVisibility(View.VISIBLE);
                        // If no earlier reply created the adapter, the RecyclerView stays without
                        // one and only the label shows.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                        }
                    }
                } else {
                    if (getBaseActivity() != null) {
                        getBaseActivity().hideLoading();
                    }
                    // isAdded guards getString and the dialog, which need an attached fragment, so
                    // a failed reply that arrives after the user has left shows nothing.
                    if (isAdded()) showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetListDraftResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_elog_draft;
    }

    /**
     * Gives up while the fragment is detached. The adapter keeps draftDetailList and this fragment
     * as its click handler.
     */
    private void createAdapter() {
        if (getActivity() == null) {
            return;
        }
        adapter = new ElogDraftHistoryAdapter(getActivity(), draftDetailList, this);
        rvDraft.setAdapter(adapter);
        rvDraft.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        if (draftDetailList != null && !draftDetailList.isEmpty()){
            tvEmptyData.setVisibility(View.GONE);
        }else {
            tvEmptyData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reviewDraft(int position) {
        // position indexes draftDetailList, matching the adapter's rows. Nothing happens if the
        // host is not a DraftActivity.
        DraftDetail draftDetail = draftDetailList.get(position);
        if (getActivity() instanceof DraftActivity)
            ((DraftActivity) getActivity()).showDaftDetailELog(draftDetail);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SUBMIT_ELOG) {
            Log.d("","");
        }
    }
}
