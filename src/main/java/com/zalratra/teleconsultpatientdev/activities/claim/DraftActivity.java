/*
 * Hosts the claim e-log screens in a single container and picks the first fragment from the
 * launching intent's "type_elog" extra: 1 shows the request form, 2 the draft list, 3 the edit
 * form for a pending e-log, and any other value shows nothing. Fragments read shared state back
 * through getters: the mode, the claimant list passed in by the caller, and the log type list,
 * which comes from the intent or is fetched from the server asynchronously. Activity results and
 * permission results are relayed to every fragment the manager holds.
 */
package com.zalratra.teleconsultpatientdev.activities.claim;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.claim.DocumentItem;
import com.zalratra.teleconsultpatientdev.fragments.claim.ElogDraftDetailFragment;
import com.zalratra.teleconsultpatientdev.fragments.claim.ElogDraftFragment;
import com.zalratra.teleconsultpatientdev.fragments.claim.RequestElogFragment;
import com.zalratra.teleconsultpatientdev.models.claim.DraftDetail;
import com.zalratra.teleconsultpatientdev.models.claim.ElogDetail;
import com.zalratra.teleconsultpatientdev.models.claim.GetLogTypeRequest;
import com.zalratra.teleconsultpatientdev.models.claim.GetLogTypeResponse;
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

public class DraftActivity extends BaseActivity {
    /**
     * Current mode. It defaults to 1 both here and when the extra is missing, and showEditDraft
     * and showEditElog overwrite it, so getType() reports the mode of the form opened last.
     */
    private int type = 1;

    public int getType() {
        return type;
    }

    public List<Dependent> getClaimantList() {
        return claimantList;
    }

    /**
     * Set only in modes 1 and 2 from the "claimantList" extra; it stays null in mode 3 or when
     * that extra is absent.
     */
    private List<Dependent> claimantList;

    /**
     * Carries no extras, so an activity started from this intent runs in mode 1, fetches the log
     * types from the server and has a null claimant list.
     */
    public static Intent getStartIntent(Context context){
        return new Intent(context, DraftActivity.class);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_draft;
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView(View view) {

    }

    /**
     * Decides all startup state from the intent; where the log type list comes from is settled
     * first and independently of the mode chosen below.
     */
    @Override
    public void setListener() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type_elog",1);
        if (intent.getSerializableExtra("log_type_list") != null){
            // Replaces the empty default list with the caller's list, so getLogTypeList() returns
            // that instance from then on.
            logTypeList = (List<GetLogTypeResponse.LogTypeDetail>) intent.getSerializableExtra("log_type_list");
        }else {
            // Returns before the response arrives, so fragments created below see an empty list
            // until the callback appends to it.
            callApiGetLogType();
        }
        if (type == 1){
            claimantList = (List<Dependent>) intent.getSerializableExtra("claimantList");
            showRequestELogELog();
        }else if (type == 2){
            claimantList = (List<Dependent>) intent.getSerializableExtra("claimantList");
            showDraft();
        } else if (type == 3) {
            // Mode 3 passes the pending e-log and its attachments straight to showEditElog, which
            // sets type to 3 again.
            showEditElog((ElogDetail) intent.getSerializableExtra("edit_pending_elog"),
                    intent.getParcelableArrayListExtra("attachment_files"));
        }
    }

    /**
     * replace without a back stack entry makes the draft list the root screen, so Back from it
     * finishes the activity.
     */
    public void showDraft() {
        ElogDraftFragment fragment = new ElogDraftFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frContainer, fragment)
                .commit();
    }

    /**
     * add plus addToBackStack keeps the list underneath, so Back pops the detail and returns to
     * the list as it was.
     */
    public void showDaftDetailELog(DraftDetail draftDetail) {
        ElogDraftDetailFragment fragment = new ElogDraftDetailFragment();
        fragment.setDraftDetail(draftDetail);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.frContainer, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Opens the request form over the current screen to edit a draft; Back pops it, but type stays
     * 2.
     */
    public void showEditDraft(DraftDetail draftDetail, List<DocumentItem> documentItems) {
        type = 2;
        RequestElogFragment fragment = new RequestElogFragment();
        fragment.setDraft(draftDetail);
        fragment.setAttachmentDraft(documentItems);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.frContainer, fragment)
                .addToBackStack(null)
                .commit();
    }


    /**
     * Unlike showEditDraft, this replaces the container content without a back stack entry, so the
     * edit form becomes the root screen.
     */
    public void showEditElog(ElogDetail elogDetail, List<DocumentItem> documentItems) {
        type = 3;
        RequestElogFragment fragment = new RequestElogFragment();
        fragment.setElogEdit(elogDetail);
        fragment.setAttachmentDraft(documentItems);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frContainer, fragment)
                .commit();
    }

    public void showRequestELogELog() {
        RequestElogFragment fragment = new RequestElogFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frContainer, fragment)
                .commit();
    }



    /**
     * Forwards the result to every fragment, including ones left under added back-stack entries,
     * so each fragment must ignore request codes it did not issue.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> allFragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : allFragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Same fan-out for permission results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> allFragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : allFragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * Starts empty and is filled in place by callApiGetLogType, so a reference handed out earlier
     * also sees the fetched entries.
     */
    private List<GetLogTypeResponse.LogTypeDetail> logTypeList =
            new ArrayList<>();

    /**
     * Shows the loader, then sends the getLogType GraphQL mutation with the user's token; each
     * callback path hides the loader before any dialog appears.
     */
    private void callApiGetLogType() {
        showLoading();
        BaseRequest baseRequest = new BaseRequest<>("getLogType",
                new GetLogTypeRequest(),
                "mutation getLogType {\ngetLogType {\n   log_type {\n       name\n       value\n   }\n   error {\n       code\n       msg\n   }\n}\n}");
        APIController.builderV1().getLogType(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<GetLogTypeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetLogTypeResponse>> call, Response<BaseResponse<GetLogTypeResponse>> response) {
                // A missing body, data or logType all count as a failed call and show the generic
                // error.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getLogType() == null) {
                    hideLoading();
                    showDialogNotification(getString(R.string.error_common));
                } else {
                    hideLoading();
                    // An error object in the payload takes priority over any list that came with
                    // it, and its message is shown as it is.
                    if (response.body().getData().getLogType().getError() != null) {
                        showDialogNotification(response.body().getData().getLogType().getError().getMsg());
                    } else {
                        List<GetLogTypeResponse.LogTypeDetail> list = response.body().getData().getLogType().getLog_type();
                        // A null list leaves logTypeList as it was rather than clearing it.
                        if (list != null) {
                            logTypeList.addAll(list);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetLogTypeResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    public List<GetLogTypeResponse.LogTypeDetail> getLogTypeList() {
        return logTypeList;
    }

}
