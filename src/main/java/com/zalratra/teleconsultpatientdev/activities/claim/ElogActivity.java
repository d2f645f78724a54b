/*
 * Shows a member's eLOG requests in four tabs and lets them start a new request or open drafts. On
 * setup it creates four shared lists and one list fragment per list, builds the tabs, then fetches
 * the e-card details and the log types back to back. The e-card reply fills the claimant spinner
 * with the account holder first and at most two dependents. Choosing a claimant fetches that
 * person's eLOGs, which are sorted by status into the four lists before every fragment is told to
 * refresh. New requests first ask the server whether submission is enabled, and a result from the
 * draft screen either reopens drafts or reloads the current claimant's list.
 */
package com.zalratra.teleconsultpatientdev.activities.claim;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.claim.ViewPagerAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.claim.ElogListFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.claim.CheckEnableSubmitElogRequest;
import com.zalratra.teleconsultpatientdev.models.claim.CheckEnableSubmitElogResponse;
import com.zalratra.teleconsultpatientdev.models.claim.ElogDetail;
import com.zalratra.teleconsultpatientdev.models.claim.GetLogTypeRequest;
import com.zalratra.teleconsultpatientdev.models.claim.GetLogTypeResponse;
import com.zalratra.teleconsultpatientdev.models.claim.ListElogRequest;
import com.zalratra.teleconsultpatientdev.models.claim.ListElogResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.GetEcardRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.GetEcardResponse;
import com.zalratra.teleconsultpatientdev.models.ecard.Dependent;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElogActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.btn_request_elog)
    CustomTextviewFonts btnRequestElog;
    @BindView(R.id.btn_all_claimants)
    Spinner btnAllClaimants;
    @BindView(R.id.iv_dropdown_spinner)
    ImageView ivDropdownSpinner;
    /**
     * Claimants offered in the spinner and passed to the draft screen; after a successful e-card
     * load with a cached account, the account holder sits at index 0, followed by at most two
     * dependents.
     */
    private List<Dependent> claimantList;

    /**
     * One fragment per tab; pendingDocsFragment is the only one built with true as its second
     * argument.
     */
    private ElogListFragment pendingDocsFragment, pendingAdmindFragment, rejectFragment, approveFragment;
    /**
     * Each list backs one fragment and is cleared and refilled in place on every eLOG load;
     * submittedList holds both Submitted and Pending Admin entries.
     */
    private List<ElogDetail> pendingList, rejectedList, approvedList, submittedList;
    /**
     * Claimant whose eLOGs are shown; it stays null until an e-card reply arrives with a cached
     * account, and while it is null a refresh result is ignored.
     */
    private Dependent currentClaim;
    /**
     * Created once, on the first e-card reply that reaches the adapter step; later replies only
     * notify it.
     */
    private ArrayAdapter claimantAdapter;
    /**
     * Filled by callApiGetLogType and read through getLogTypeList; it stays empty until that reply
     * arrives.
     */
    private List<GetLogTypeResponse.LogTypeDetail> logTypeList = new ArrayList<>();

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ElogActivity.class);
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_elog;
    }

    @Override
    public void foundView(View v) {

    }

    @Override
    public void notFoundView() {

    }

    /**
     * The lists must exist before the fragments that receive them, and the fragments before
     * setupViewPager adds them. The two API calls each show and hide the loading indicator on
     * their own. The eLOG list is not requested here; it is fetched once a claimant is selected in
     * the spinner.
     */
    @Override
    public void setListener() {
        submittedList = new ArrayList<>();
        approvedList = new ArrayList<>();
        pendingList = new ArrayList<>();
        rejectedList = new ArrayList<>();
        claimantList = new ArrayList<>();

        pendingAdmindFragment = new ElogListFragment(submittedList, false);
        approveFragment = new ElogListFragment(approvedList, false);
        pendingDocsFragment = new ElogListFragment(pendingList, true);
        rejectFragment = new ElogListFragment(rejectedList, false);

        setupViewPager();

        callAPiGetEcardDetail();
        callApiGetLogType();
    }

    /**
     * create view and click for btnAllClaimants
     */
    private void createViewClaimant() {
        // The adapter wraps claimantList itself, so later changes to that list show up after
        // notifyDataSetChanged.
        claimantAdapter = new ArrayAdapter<Dependent>(this, R.layout.custom_spinner_no_dropdown_center, claimantList);
        claimantAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        btnAllClaimants.setAdapter(claimantAdapter);
        btnAllClaimants.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Without a cached account, no list is fetched for the chosen position and
                // currentClaim is left unchanged.
                if (Account.getCache() == null) {
                    return;
                }
                // position indexes claimantList, so position 0 is the account holder when the
                // e-card reply added one.
                currentClaim = claimantList.get(position);
                callApiGetListElog(currentClaim.getIdentification());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setupViewPager() {
        // Tab order follows insertion: Pending Admin, Pending Docs, Approval, Rejected. The 0 is
        // passed to ViewPagerAdapter as is.
        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), 0);
        mViewPagerAdapter.addFragment(pendingAdmindFragment, getString(R.string.pending_admin));
        mViewPagerAdapter.addFragment(pendingDocsFragment, getString(R.string.pending_docs));
        mViewPagerAdapter.addFragment(approveFragment, getString(R.string.approval));
        mViewPagerAdapter.addFragment(rejectFragment, getString(R.string.rejected));
        viewPager.setAdapter(mViewPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so the loop below runs over the
        // four tabs added above.
        tablayout.setupWithViewPager(viewPager);

        tablayout.setTabTextColors(ContextCompat.getColor(this, R.color.tablayout_color_text),
                ContextCompat.getColor(this, R.color.tablayout_color_selected));
        // Each tab gets its own inflated bold label in place of the default text. The label is
        // given the selected colour directly, while the colours set above apply to the default tab
        // text.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            CustomTextviewFonts tabs = (CustomTextviewFonts) LayoutInflater.from(this).
                    inflate(R.layout.custom_tablayout, null);
            tabs.setTypeface(null, Typeface.BOLD);
            tabs.setTextColor(ContextCompat.getColor(this, R.color.tablayout_color_selected));
            tablayout.getTabAt(i).setCustomView(tabs);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick
    public void onClickBack() {
        onBackPressed();
    }

    /**
     * Opens the draft screen with type_elog 2 and the current claimants. Request code 2342 is
     * shared with addRequestElog, so onActivityResult handles the replies from both.
     */
    @OnClick
    public void draft() {
        Intent intent = DraftActivity.getStartIntent(this);
        intent.putExtra("type_elog", 2);
        // The cast relies on claimantList being the ArrayList created in setListener.
        intent.putExtra("claimantList", (Serializable) claimantList);
        startActivityForResult(intent, 2342);
    }

    /**
     * Starts the availability check; the draft screen is opened only from that check's reply.
     */
    @OnClick
    public void onClickRequestElogBtn() {
        callApiCheckEnableSubmitElog();
    }

    /**
     * callApiCheckEnableSubmitElog calls this when submission is not disabled. With no claimants,
     * for example before the e-card reply arrives, it shows a notice instead of opening the draft
     * screen with type_elog 1.
     */
    public void addRequestElog() {
        if (claimantList == null || claimantList.isEmpty()) {
            showDialogNotification(getString(R.string.unnable_request_elog));
        } else {
            Intent intent = DraftActivity.getStartIntent(this);
            intent.putExtra("type_elog", 1);
            intent.putExtra("claimantList", (Serializable) claimantList);
            startActivityForResult(intent, 2342);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies to request code 2342 are handled. A fromWhere of saveDraft
        // reopens the draft screen. Otherwise a true refresh flag reloads the current claimant's
        // eLOGs, and nothing happens if neither extra matches.
        if (resultCode == RESULT_OK && requestCode == 2342) {
            if (data.getStringExtra("fromWhere") != null && data.getStringExtra("fromWhere").equals("saveDraft")) {
                draft();
            } else if (data.getBooleanExtra("refresh", false) && currentClaim != null) {
                callApiGetListElog(currentClaim.getIdentification());
            }
        }
    }

    /**
     * Asks the server whether eLOG submission is temporarily disabled before a new request may be
     * started.
     */
    private void callApiCheckEnableSubmitElog() {
        showLoading();
        BaseRequest<CheckEnableSubmitElogRequest> request = new BaseRequest<>("checkEnableSubmitElog",
                new CheckEnableSubmitElogRequest(),
                "mutation checkEnableSubmitElog {\ncheckEnableSubmitElog {\n   is_temp_disable_elog\n   elog_disable_message\n   error {\n       code\n       msg\n   }\n}\n}");
        APIController.builderV1().checkEnableSubmitElog(Utils.getToken(), request).enqueue(new Callback<BaseResponse<CheckEnableSubmitElogResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CheckEnableSubmitElogResponse>> call, Response<BaseResponse<CheckEnableSubmitElogResponse>> response) {
                hideLoading();
                // A missing body, data or payload shows the common error. A server error object
                // shows its own message. Otherwise the disable flag chooses between the server's
                // notice and addRequestElog.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }

                if (response.body().getData().getDataResponse().getError() != null) {
                    showDialogNotification(response.body().getData().getDataResponse().getError().getMsg());
                    return;
                }

                CheckEnableSubmitElogResponse.DataResponse dataResponse = response.body().getData().getDataResponse();
                if (dataResponse.getIs_temp_disable_elog()) {
                    showNotifyWithOneButton(dataResponse.getElog_disable_message());
                } else {
                    addRequestElog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CheckEnableSubmitElogResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Fetches every eLOG for one claimant. The identification is passed through
     * Utils.encryptString and sent as the encrypted_NRIC variable of the GraphQL query.
     */
    private void callApiGetListElog(String nric) {
        showLoading();
        BaseRequest<ListElogRequest> request = new BaseRequest<>("getListELOG",
                new ListElogRequest(Utils.encryptString(nric, this)),
                "query getListELOG($encrypted_NRIC: String!) {\n   getListELOG(encrypted_NRIC: $encrypted_NRIC){\n   listElog {\n      coverGST\n      documents\n      files\n      filesV2 {\n        filename\n        originalname\n      }\n      questionnaire {\n        name\n        section_title\n        description\n        questions {\n          type\n          optional\n          error\n          id\n          title\n          conditions {\n            id\n            remark\n          }\n          choices {\n            sub {\n              title\n              type\n            }\n            value\n            title\n            checked\n          }\n          checked\n        }\n        attachments {\n          display\n          optional\n        }\n        default_eLoG\n        company_flag {\n          policyNo\n          LogF_RequireHR\n          LogNF_RequireHR\n          Default_ELOG\n          Presigned_ELOG_Limit\n          Presigned_ELOG_Limit_Count\n          Fixed_ELOG_Limit\n          Fixed_ELOG_Limit_Count\n          NonFixed_ELOG_Limit\n          NonFixed_ELOG_Limit_Count\n        }\n      }\n      statusLogs {\n        status\n        statusOn\n        statusRemarks\n      }\n      active\n      admin_documents_external\n      eLoG_id\n      policy_no\n      patient\n      patientName\n      email\n      patientEmail\n      dateFrom\n      hospital\n      insurer\n      dateOfBirth\n      nationality\n      doctorName\n      diagnosis\n      descriptionOfSymptoms\n      dateTheSymptomsStarted\n      companyLevelFlag {\n        LogF_RequireHR\n        LogNF_RequireHR\n        Default_eLoG\n        Fixed_ELOG_Limit\n        NonFixed_ELOG_Limit\n      }\n      type\n      status\n      amount\n      remarks\n      createdby\n      createdon\n      nameOfOperation\n      admissionDate\n      reasonForTreatment\n      LOG_type\n      approxCost\n      employeeName\n      policyEffectiveDate\n    }\n    error {\n      code\n      msg\n    }\n  }\n}");
        APIController.builderV1().getListElog(Utils.getToken(), request).enqueue(new Callback<BaseResponse<ListElogResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ListElogResponse>> call, Response<BaseResponse<ListElogResponse>> response) {
                hideLoading();
                if (response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }

                // The lists are emptied in place before sorting, so if the reply carries no list,
                // all four stay empty when updateItem runs.
                submittedList.clear();
                pendingList.clear();
                rejectedList.clear();
                approvedList.clear();

                List<ElogDetail> elogDetails = response.body().getData().getDataResponse().getListElog();
                // A null list means the server sent an error instead; its message is shown when
                // non-empty, and the common error is shown otherwise.
                if (elogDetails == null) {
                    ErrorResponse errorResponse = response.body().getData().getDataResponse().getError();
                    if (errorResponse != null && !errorResponse.getMsg().isEmpty())
                        showDialogNotification(errorResponse.getMsg());
                    else
                        showDialogNotification(getString(R.string.error_common));

                } else if (!elogDetails.isEmpty()) {
                    for (ElogDetail elogDetail : elogDetails) {
                        if (elogDetail.getStatus() == null) continue;
                        // Order matters because matching uses contains. Submitted or Pending Admin
                        // is tested before plain Pending, so Pending Admin Review goes to
                        // submittedList while Pending Documents goes to pendingList. A status
                        // containing none of the four words, such as Cancelled, is dropped.
                        if (elogDetail.getStatus().contains("Submitted") || elogDetail.getStatus().contains("Pending Admin"))
                            submittedList.add(elogDetail);
                        else if (elogDetail.getStatus().contains("Pending"))
                            pendingList.add(elogDetail);
                        else if (elogDetail.getStatus().contains("Rejected"))
                            rejectedList.add(elogDetail);
                        else if (elogDetail.getStatus().contains("Approved"))
                            approvedList.add(elogDetail);
                    }
                }
                // All four fragments are refreshed on every non-empty reply, including an empty
                // list or an error.
                pendingAdmindFragment.updateItem();
                approveFragment.updateItem();
                pendingDocsFragment.updateItem();
                rejectFragment.updateItem();
            }

            @Override
            public void onFailure(Call<BaseResponse<ListElogResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Loads the e-card details to build the claimant list from the account holder and qualifying
     * dependents.
     */
    private void callAPiGetEcardDetail() {
        showLoading();
        BaseRequest<GetEcardRequest> request = new
                BaseRequest<>("getEcardDetailNew", new GetEcardRequest(),
                "query getEcardDetailNew { getEcardDetailNew {\n   error{\n       code\n       msg\n       }\n   business_image\n   remarks\n   time_create\n   program_title\n   company_name\n   member_id\n   ecard_image\n   show_ecard_detail\n   show_benefit_valid\n   benefit_remarks\n   benefits{\n       title\n       description\n       is_valid\n       }\n   benefitsToDisplay{\n       title\n       description\n       is_valid\n       }\n   dependent{\n       dependent_id\n       full_name\n       time_active\n       identification\n       status\n       is_ecard_active\n       status_active\n       }\n}\n}\n");
        APIController.builderV1().getEcardDetail(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetEcardResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetEcardResponse>> call, final Response<BaseResponse<GetEcardResponse>> response) {
                hideLoading();
                if (response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null) {
                    showDialogNotification(getString(R.string.error_data_format));
                    return;
                }
                // Cleared in place because the spinner adapter wraps this same list.
                claimantList.clear();
                List<Dependent> dependentNames = response.body().getData().getDataResponse().getDependentNames();
                // The dropdown is shown whenever dependents are returned. The separate isEmpty
                // check that follows hides it again and disables the spinner if none qualified,
                // for example when every dependent has another status_active.
                if (dependentNames != null && !dependentNames.isEmpty()) {
                    ivDropdownSpinner.setVisibility(View.VISIBLE);
                    btnAllClaimants.setEnabled(true);
                    for (Dependent dependent : dependentNames) {
                        // Only dependents whose status_active equals dependent are kept, and the
                        // loop stops at two. With five qualifying dependents, only the first two
                        // in reply order are added.
                        if ("dependent".equals(dependent.getStatus_active())) {
                            claimantList.add(dependent);
                            if (claimantList.size() == 2) break;
                        }
                    }
                } if (claimantList.isEmpty()) {
                    ivDropdownSpinner.setVisibility(View.GONE);
                    btnAllClaimants.setEnabled(false);
                }

                Dependent patientDetail = new Dependent();
                // Without a cached account the method stops here: the account holder is not added,
                // currentClaim is not set, and the adapter is neither created nor notified.
                if (Account.getCache() == null) return;
                patientDetail.setFull_name(Account.getCache().getName());
                patientDetail.setIdentification(Account.getCache().getNric());

                //AddpatientDetails at 0 index.
                claimantList.add(0, patientDetail);
                //Make it default
                currentClaim = claimantList.get(0);
                // The adapter and listener are set up only on the first reply that gets this far.
                // currentClaim was just reset to the account holder, so each reload returns to
                // that default.
                if (claimantAdapter == null)
                    createViewClaimant();
                else
                    claimantAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<BaseResponse<GetEcardResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_submit_claim));
            }
        });
    }

    /**
     * Loads the selectable log types, which are kept for getLogTypeList.
     */
    private void callApiGetLogType() {
        showLoading();
        BaseRequest<GetLogTypeRequest> request = new BaseRequest<>("getLogType",
                new GetLogTypeRequest(),
                "mutation getLogType {\ngetLogType {\n   log_type {\n       name\n       value\n   }\n   error {\n       code\n       msg\n   }\n}\n}");
        APIController.builderV1().getLogType(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetLogTypeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetLogTypeResponse>> call, Response<BaseResponse<GetLogTypeResponse>> response) {
                hideLoading();
                if (response.body() == null || response.body().getData() == null || response.body().getData().getLogType() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }

                // A server error is shown but does not end the method, so any log types sent with
                // it are still stored.
                if (response.body().getData().getLogType().getError() != null) {
                    showDialogNotification(response.body().getData().getLogType().getError().getMsg());
                }

                List<GetLogTypeResponse.LogTypeDetail> logTypeDetailList = response.body().getData().getLogType().getLog_type();
                if (logTypeDetailList != null) {
                    // Entries are appended, not replaced, so each successful call adds to what the
                    // list already holds.
                    logTypeList.addAll(logTypeDetailList);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetLogTypeResponse>> call, Throwable t) {
                hideLoading();
                t.printStackTrace();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Returns the same list instance this activity fills, so callers also see entries that arrive
     * later.
     */
    public List<GetLogTypeResponse.LogTypeDetail> getLogTypeList() {
        return logTypeList;
    }
}
