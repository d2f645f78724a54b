/*
 * Shows the signed-in member's benefit claim history split into four tabs (submitted, pending,
 * approved, rejected) for a date range that starts six months back and ends today. setListener
 * creates the four record lists and the claimant list, hands them to the tab fragments, then
 * starts two requests at once: the e-card request fills the claimant spinner and, on its first
 * success, makes the first history load, while the bank-account request decides whether submitting
 * and drafting are offered. Each valid history response clears and refills the same list instances
 * in place and then calls updateItem on every fragment. Picking dates reloads the history, and so
 * does a "refresh" result from the submit or draft screens.
 */
package com.zalratra.teleconsultpatientdev.activities.claim;

import android.app.Activity;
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
import com.zalratra.teleconsultpatientdev.fragments.claim.ClaimListFragment;
import com.zalratra.teleconsultpatientdev.fragments.claim.DatePickerDialogFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.bank.DetailAccountBankRequest;
import com.zalratra.teleconsultpatientdev.models.bank.DetailAccountBankResponse;
import com.zalratra.teleconsultpatientdev.models.claim.GetMemberBenefitClaimHistoryRequest;
import com.zalratra.teleconsultpatientdev.models.claim.GetMemberBenefitClaimHistoryResponse;
import com.zalratra.teleconsultpatientdev.models.claim.Record;
import com.zalratra.teleconsultpatientdev.models.dependent.GetEcardRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.GetEcardResponse;
import com.zalratra.teleconsultpatientdev.models.ecard.Dependent;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Layout views are injected by ButterKnife from getViewResource's layout. The base class is
 * expected to call setListener once they are bound.
 */
public class MyClaimsActivity extends BaseActivity {
    @BindView(R.id.btn_start_time)
    CustomTextviewFonts btnStartTime;
    @BindView(R.id.btn_end_time)
    CustomTextviewFonts btnEndTime;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.btn_all_claimants)
    Spinner btnAllClaimants;
    @BindView(R.id.iv_dropdown_spinner)
    ImageView ivDropdownSpinner;
    @BindView(R.id.btn_submit_eclaim)
    CustomTextviewFonts btnSubmitEclaim;
    @BindView(R.id.btn_draft)
    CustomTextviewFonts btnDraft;
    /**
     * One fragment per tab. Each is built with one of the lists below and is refreshed only
     * through updateItem and setEditDetail.
     */
    private ClaimListFragment submittedFragment;
    private ClaimListFragment pendingFragment;
    private ClaimListFragment approvedFragment;
    private ClaimListFragment rejectedFragment;

    /**
     * These instances are created once and never replaced; the history callback clears and refills
     * them, so the fragments built with them see the new contents after updateItem.
     */
    private List<Record> submittedList;
    private List<Record> pendingList;
    private List<Record> approvedList;
    private List<Record> rejectedList;
    /**
     * After a successful e-card load, index 0 holds the account holder, followed by at most two
     * active dependents. The spinner adapter, the fragments and the submit screen all receive this
     * same instance.
     */
    private List<Dependent> claimantList;
    /**
     * Raw adapter created lazily on the first e-card success; it is null until then, which is how
     * the e-card callback tells first load from reload.
     */
    private ArrayAdapter claimantAdapter;

    /**
     * Query range sent to the history API as yyyyMMdd; set in setListener and replaced by the date
     * picker.
     */
    private Date currentStartDate;
    private Date currentEndDate;

    /**
     * Selected claimant; null until the e-card callback sets it to index 0, which guards the
     * refresh in onActivityResult.
     */
    private Dependent currentClaim;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, MyClaimsActivity.class);
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_my_claims;
    }

    @Override
    public void setListener() {
        // The lists must exist before setupViewPager, because the fragments are constructed with
        // them.
        submittedList = new ArrayList<>();
        pendingList = new ArrayList<>();
        approvedList = new ArrayList<>();
        rejectedList = new ArrayList<>();

        // Calendar.add on MONTH keeps the day of month where possible and pins it to the target
        // month's last day otherwise, so day 31 moved into a 30-day month becomes day 30.
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd MMM yyyy", new Locale("en", "EN"));
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -6);
        currentStartDate = calendar.getTime();
        currentEndDate = new Date();
        btnStartTime.setText(dateFormat2.format(currentStartDate));
        btnEndTime.setText(dateFormat2.format(currentEndDate));

        claimantList = new ArrayList<>();

        // The pager is set up before any request is enqueued, because both callbacks call methods
        // on the fragments and would fail on null fields.
        setupViewPager();

        // The two requests run concurrently and may complete in either order; neither callback
        // depends on the other's result.
        callAPiGetEcardDetail();

        callApiGetDetailAccountBank();
    }

    /**
     * Runs once, from the first successful e-card response, with currentClaim already set to index
     * 0 so getClaimHistory can read it.
     */
    private void createViewClaimant() {
        claimantAdapter = new ArrayAdapter(this, R.layout.custom_spinner_no_dropdown_center, claimantList);
        claimantAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        btnAllClaimants.setAdapter(claimantAdapter);
        // This is the only automatic history load; later loads come from the date picker or a
        // refresh result.
        getClaimHistory();

        btnAllClaimants.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Without a cached account the selection is ignored and currentClaim keeps its
                // previous value.
                if (Account.getCache() == null) {
                    return;
                }
                // Selection only records the claimant; it does not trigger a reload by itself.
                currentClaim = claimantList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Dates are sent as yyyyMMdd, eight zero-padded digits with the year first. Both branches send
     * the cached account's NRIC with the family flag "Y", so the request is the same whichever
     * claimant is selected; currentClaim must be non-null because the condition dereferences it.
     */
    private void getClaimHistory() {
        DateFormat dateSenFormat = new SimpleDateFormat("yyyyMMdd");
        if (currentClaim.getFull_name().equals(getString(R.string.all_claimants)) || claimantList.size() == 1) {
            callApiGetHistory("GE", "G0006176_30494967", Account.getCache().getNric(), dateSenFormat.format(currentStartDate), dateSenFormat.format(currentEndDate), "Y");

        } else {
            callApiGetHistory("GE", "G0006176_30494967", Account.getCache().getNric(), dateSenFormat.format(currentStartDate), dateSenFormat.format(currentEndDate), "Y");
        }
    }

    /**
     * Nothing reloads on resume; returning screens trigger refreshes through onActivityResult
     * instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds a GraphQL query whose variables are the arguments, with the NRIC passed through
     * Utils.encryptString before sending. The loading indicator stays up until one of the callback
     * paths hides it.
     */
    private void callApiGetHistory(String group_code, String policy, String nric, String start_date, String end_date, String include_family_status) {
        showLoading();
        // The operation name, the request model and the query text are bundled in one BaseRequest;
        // the selection set has to stay in step with the fields Record reads.
        BaseRequest request = new BaseRequest<>("getMemberBenefitClaimHistory",
                new GetMemberBenefitClaimHistoryRequest(group_code, policy, Utils.encryptString(nric, this), start_date, end_date, include_family_status),
                "query getMemberBenefitClaimHistory($groupCode: String, $policyNo: String, $nric: String, $from: String, $to: String, $family: String) {\n" +
                        " getMemberBenefitClaimHistory(groupCode: $groupCode, policyNo: $policyNo, nric: $nric, from: $from, to: $to, family: $family) {\n" +
                        "startDate\n" +
                        "endDate\n" +
                        "records {\n" +
                        "t\n" +
                        "n\n" +
                        "ic\n" +
                        "vd\n" +
                        "ad\n" +
                        "dd\n" +
                        "bg\n" +
                        "b\n" +
                        "d\n" +
                        "rt\n" +
                        "p\n" +
                        "ia\n" +
                        "pa\n" +
                        "ca\n" +
                        "pi\n" +
                        "c\n" +
                        "s\n" +
                        "g\n" +
                        "tx\n" +
                        "vn\n" +
                        "} }\n" +
                        "}\n");
        // Retrofit's enqueue runs the call off the main thread and, on Android, delivers the
        // callback on the main thread, so the views and fragments can be touched directly.
        APIController.builderV1().getMemberBenefitClaimHistory(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetMemberBenefitClaimHistoryResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetMemberBenefitClaimHistoryResponse>> call, Response<BaseResponse<GetMemberBenefitClaimHistoryResponse>> response) {
                // The lists are cleared only for a well-formed response; a malformed one leaves
                // the previous tab contents untouched.
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getDataResponse() != null) {
                    submittedList.clear();
                    pendingList.clear();
                    approvedList.clear();
                    rejectedList.clear();
                    GetMemberBenefitClaimHistoryResponse.DataResponse dataResponse = response.body().getData().getDataResponse();
                    List<Record> recordList = dataResponse.getRecords();
                    // A null or empty record list still refreshes every fragment, so all tabs show
                    // empty lists. The date buttons keep the text already shown.
                    if (recordList == null || recordList.isEmpty()) {
                        submittedFragment.updateItem();
                        pendingFragment.updateItem();
                        approvedFragment.updateItem();
                        rejectedFragment.updateItem();
                        hideLoading();
                    } else {
                        try {
                            // The server's range comes back as dd/MM/yyyy and is redisplayed as dd
                            // MMM yyyy, with d1 as the end and d2 as the start. If parsing fails,
                            // the raw strings are shown instead.
                            Date d1 = new SimpleDateFormat("dd/MM/yyyy").parse(dataResponse.getEndDate());
                            Date d2 = new SimpleDateFormat("dd/MM/yyyy").parse(dataResponse.getStartDate());
                            SimpleDateFormat sp = new SimpleDateFormat("dd MMM yyyy", new Locale("en", "EN"));
                            if (d1 == null || d2 == null) {
                                btnEndTime.setText(dataResponse.getEndDate());
                                btnStartTime.setText(dataResponse.getStartDate());
                            } else {
                                btnEndTime.setText(sp.format(d1));
                                btnStartTime.setText(sp.format(d2));
                            }
                        } catch (ParseException e) {
                            btnEndTime.setText(dataResponse.getEndDate());
                            btnStartTime.setText(dataResponse.getStartDate());
                        }
                        // The first matching branch wins, and matching uses contains, so any
                        // status text that includes the word counts. For example, "Approved" with
                        // pending-insurer "Y" goes to pending, "Approved" with "N" to approved,
                        // "Rejected" with "Y" to pending, and "Closed" to rejected. Approved or
                        // rejected records whose pending-insurer value is null or anything else,
                        // and statuses matching no word, land in no tab.
                        for (Record item : recordList) {
                            if (item.getStatus().contains("Submitted")) {
                                submittedList.add(item);
                            } else if (item.getStatus().contains("Pending")) {
                                pendingList.add(item);
                            } else if (item.getStatus().contains("Approved") && item.getPendingInsurer() != null && item.getPendingInsurer().equals("Y")) {
                                pendingList.add(item);
                            } else if (item.getStatus().contains("Approved") && item.getPendingInsurer() != null && item.getPendingInsurer().equals("N")) {
                                approvedList.add(item);
                            } else if (item.getStatus().contains("Rejected") && item.getPendingInsurer() != null && item.getPendingInsurer().equals("Y")) {
                                pendingList.add(item);
                            } else if (item.getStatus().contains("Rejected") && item.getPendingInsurer() != null && item.getPendingInsurer().equals("N")) {
                                rejectedList.add(item);
                            } else if (item.getStatus().contains("Closed")) {
                                rejectedList.add(item);
                            }
                        }

                        // Fragments are notified only after all four lists are fully rebuilt.
                        submittedFragment.updateItem();
                        pendingFragment.updateItem();
                        approvedFragment.updateItem();
                        rejectedFragment.updateItem();
                        hideLoading();
                    }
                } else {
                    // Loading must be hidden on every exit path, since showLoading was called
                    // before the request.
                    hideLoading();
                    showDialogNotification(getString(R.string.error_data_format));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetMemberBenefitClaimHistoryResponse>> call, Throwable t) {
                // Network or conversion failure; the lists and the date labels keep their previous
                // values.
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Loads the member's e-card record to build the claimant choices from its dependents.
     */
    private void callAPiGetEcardDetail() {
        showLoading();
        BaseRequest request = new BaseRequest<>("getEcardDetailNew", new GetEcardRequest(),
                "query getEcardDetailNew { getEcardDetailNew {\n" +
                        "   error{\n" +
                        "       code\n" +
                        "       msg\n" +
                        "       }\n" +
                        "   business_image\n" +
                        "   remarks\n" +
                        "   time_create\n" +
                        "   program_title\n" +
                        "   company_name\n" +
                        "   member_id\n" +
                        "   ecard_image\n" +
                        "   show_ecard_detail\n" +
                        "   show_benefit_valid\n" +
                        "   benefit_remarks\n" +
                        "   benefits{\n" +
                        "       title\n" +
                        "       description\n" +
                        "       is_valid\n" +
                        "       }\n" +
                        "   benefitsToDisplay{\n" +
                        "       title\n" +
                        "       description\n" +
                        "       is_valid\n" +
                        "       }\n" +
                        "   dependent{\n" +
                        "       dependent_id\n" +
                        "       full_name\n" +
                        "       time_active\n" +
                        "       identification\n" +
                        "       status\n" +
                        "       is_ecard_active\n" +
                        "       status_active\n" +
                        "       }\n" +
                        "}\n" +
                        "}\n");

        APIController.builderV1().getEcardDetail(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetEcardResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetEcardResponse>> call, Response<BaseResponse<GetEcardResponse>> response) {
                // Hidden first, so every branch below leaves the indicator off.
                hideLoading();
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getDataResponse() != null) {
                    // Cleared in place, so the adapter and fragments holding this instance see the
                    // rebuilt contents.
                    claimantList.clear();
                    List<Dependent> dependentList = response.body().getData().getDataResponse().getDependentNames();
                    if (dependentList != null && !dependentList.isEmpty()) {
                        // When dependents are returned, the spinner is enabled; the dropdown icon
                        // is hidden here and again in the empty case below.
                        ivDropdownSpinner.setVisibility(View.GONE);
                        btnAllClaimants.setEnabled(true);
                        // Only entries whose status_active is "dependent" are kept, and the loop
                        // stops once two are collected. With five such dependents, the first two
                        // are kept and the list later holds three entries with the holder.
                        for (Dependent item : dependentList) {
                            if ("dependent".equals(item.getStatus_active())) {
                                claimantList.add(item);
                                if (claimantList.size() == 2) {
                                    break;
                                }
                            }
                        }
                    }

                    // No qualifying dependents: the spinner is disabled so only the account holder
                    // can be chosen.
                    if (claimantList.isEmpty()) {
                        ivDropdownSpinner.setVisibility(View.GONE);
                        btnAllClaimants.setEnabled(false);
                    }

                    //add main patient to index 0
                    Dependent dependent = new Dependent();
                    // Returning here skips adding the holder and creating the adapter, so no
                    // history load happens in this case.
                    if (Account.getCache() == null) {
                        return;
                    }
                    // A synthetic Dependent built from the cached account represents the holder at
                    // index 0.
                    dependent.setFull_name(Account.getCache().getName());
                    dependent.setStatus_active("dependent");
                    dependent.setIdentification(Account.getCache().getNric());
                    claimantList.add(0, dependent);
                    // Each successful load resets the selection to the holder.
                    currentClaim = claimantList.get(0);
                    // The adapter is built only once, and that first build makes the first history
                    // request; later loads just notify it of the rebuilt list.
                    if (claimantAdapter == null) {
                        createViewClaimant();
                    } else {
                        claimantAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A malformed body leaves the claimant list cleared, but the adapter is not
                    // notified.
                    showDialogNotification(getString(R.string.error_data_format));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetEcardResponse>> call, Throwable t) {
                hideLoading();
                // A network failure shows the submit-claim error text.
                showDialogNotification(getString(R.string.error_submit_claim));
            }
        });
    }

    /**
     * Defers entirely to the base behaviour; the back button routes through here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The fragments receive tab numbers 1 to 4, their status list, the claimant list and three
     * flags. Only submitted and pending get true for the first two flags, and all four get false
     * for the third.
     */
    private void setupViewPager() {
        submittedFragment = new ClaimListFragment(1, submittedList, claimantList, true, true, false);
        pendingFragment = new ClaimListFragment(2, pendingList, claimantList, true, true, false);
        approvedFragment = new ClaimListFragment(3, approvedList, claimantList, false, false, false);
        rejectedFragment = new ClaimListFragment(4, rejectedList, claimantList, false, false, false);

        // The order of addFragment calls fixes the tab order and the titles shown.
        ViewPagerAdapter bottomTabAdapter = new ViewPagerAdapter(getSupportFragmentManager(), 0);
        bottomTabAdapter.addFragment(submittedFragment, getString(R.string.submitted));
        bottomTabAdapter.addFragment(pendingFragment, getString(R.string.pending));
        bottomTabAdapter.addFragment(approvedFragment, getString(R.string.approved));
        bottomTabAdapter.addFragment(rejectedFragment, getString(R.string.rejected));

        viewPager.setAdapter(bottomTabAdapter);

        // setupWithViewPager builds tabs from the adapter's page titles, so it must follow
        // setAdapter, and the custom views below can only be attached after it.
        tablayout.setupWithViewPager(viewPager);
        tablayout.setTabTextColors(ContextCompat.getColor(this, R.color.tablayout_color_text), ContextCompat.getColor(this, R.color.tablayout_color_selected));
        // Every tab gets its own bold custom view in the selected colour; getTabAt cannot return
        // null here because i stays below getTabCount.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            CustomTextviewFonts tab = (CustomTextviewFonts) layoutInflater.inflate(R.layout.custom_tablayout, null);
            tab.setTypeface(null, Typeface.BOLD);
            tab.setTextColor(ContextCompat.getColor(this, R.color.tablayout_color_selected));
            tablayout.getTabAt(i).setCustomView(tab);
        }
    }

    /**
     * The toolbar back button behaves like the system back action.
     */
    @OnClick(R.id.btn_back)
    public void onClickBack() {
        onBackPressed();
    }

    /**
     * Request code 1432 is used for both the submit and the draft launches. A reload happens only
     * for RESULT_OK with a true "refresh" extra and after the claimant list has loaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1432 && resultCode == Activity.RESULT_OK) {
            if (data.getBooleanExtra("refresh", false) && currentClaim != null) {
                getClaimHistory();
            }
        }
    }

    /**
     * Opens claim submission with type_claim 1 and the current claimants. Its result comes back
     * through onActivityResult under code 1432.
     */
    @OnClick(R.id.btn_submit_eclaim)
    public void submitEclaim() {
        Intent intent = SubmitEclaimActivity.getStartIntent(this);
        intent.putExtra("type_claim", 1);
        // The cast holds because claimantList is always an ArrayList, which is Serializable; the
        // Dependent elements must be serializable too.
        intent.putExtra("claimantList", (Serializable) claimantList);
        startActivityForResult(intent, 1432);
    }

    /**
     * Both date buttons open the same range picker. Dates can be chosen from two years back up to
     * today, starting from the range currently shown.
     */
    @OnClick({R.id.btn_start_time, R.id.btn_end_time})
    public void chooseDate(View v) {
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.add(Calendar.YEAR, -2);

        Date today = new Date();

        DatePickerDialogFragment instanceCustomAddress = new DatePickerDialogFragment(getString(R.string.visit_date), calendarStart.getTime(), today);
        // The listener replaces both dates and labels, then calls callApiGetHistory directly
        // instead of getClaimHistory, so it does not need currentClaim but does need a cached
        // account.
        instanceCustomAddress.setOnDateSelectedListener((fromDate, toDate) -> {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

            this.currentStartDate = fromDate;
            btnStartTime.setText(dateFormat.format(fromDate));


            this.currentEndDate = toDate;
            btnEndTime.setText(dateFormat.format(toDate));
            SimpleDateFormat dateSenFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
            callApiGetHistory("GE", "G0006176_30494967", Account.getCache().getNric(), dateSenFormat.format(this.currentStartDate), dateSenFormat.format(this.currentEndDate), "Y");
        });
        // The current range is preset, so the picker opens on the dates already displayed.
        instanceCustomAddress.setDateFrom(currentStartDate);
        instanceCustomAddress.setDateTo(currentEndDate);
        instanceCustomAddress.show(getSupportFragmentManager(), null);
    }

    /**
     * Shares request code 1432 with submission, so a "refresh" result from drafts also reloads the
     * history.
     */
    @OnClick(R.id.btn_draft)
    public void draft() {
        startActivityForResult(ClaimDraftActivity.getStartIntent(this), 1432);
    }

    /**
     * Runs without a loading indicator and only decides whether claim creation is offered.
     */
    private void callApiGetDetailAccountBank() {
        BaseRequest request = new BaseRequest<>("getDetailAccountBank", new DetailAccountBankRequest(),
                "query getDetailAccountBank {\n" +
                        "  getDetailAccountBank {\n" +
                        "    account {\n" +
                        "      id\n" +
                        "      branch {\n" +
                        "        id\n" +
                        "        name\n" +
                        "        code\n" +
                        "        bank_code\n" +
                        "      }\n" +
                        "      bank {\n" +
                        "        id\n" +
                        "        name\n" +
                        "        code\n" +
                        "        d\n" +
                        "      }\n" +
                        "      accountNo\n" +
                        "      user_email\n" +
                        "    }\n" +
                        "    error {\n" +
                        "      code\n" +
                        "      msg\n" +
                        "    }\n" +
                        "  }\n" +
                        "}");
        APIController.builderV1().getDetailAccountBank(Utils.getToken(), request).enqueue(new Callback<BaseResponse<DetailAccountBankResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<DetailAccountBankResponse>> call, Response<BaseResponse<DetailAccountBankResponse>> response) {
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getDataResponse() != null) {
                    // With no bank account and a non-booking account, submit and draft are hidden
                    // and detail editing is turned off in all four fragments. Otherwise both
                    // buttons are shown and the fragments keep their editing setting.
                    if (response.body().getData().getDataResponse().getAccount() == null && !Account.getCache().isBooking()) {
                        btnSubmitEclaim.setVisibility(View.GONE);
                        btnDraft.setVisibility(View.GONE);
                        submittedFragment.setEditDetail(false);
                        pendingFragment.setEditDetail(false);
                        approvedFragment.setEditDetail(false);
                        rejectedFragment.setEditDetail(false);
                    } else {
                        btnSubmitEclaim.setVisibility(View.VISIBLE);
                        btnDraft.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty or malformed body and a network failure both show the same
                    // bank-detail error message.
                    showDialogNotification(getString(R.string.get_detail_account_bank_fail));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<DetailAccountBankResponse>> call, Throwable t) {
                showDialogNotification(getString(R.string.get_detail_account_bank_fail));
            }
        });
    }

    /**
     * The base class requires this hook; this screen ignores the result.
     */
    @Override
    public void foundView(View view) {

    }

    /**
     * Likewise left empty, as nothing here depends on a missing view.
     */
    @Override
    public void notFoundView() {

    }
}
