/*
 * Shows the signed-in user's past visits or claims on one screen, and picks one of two layouts
 * from the cached account type. For "companypay" accounts it fetches e-card details to build a
 * claimant list: the user followed by up to two dependents. It then requests claim history for the
 * last six months and lists only records of type 1. Other accounts fetch a dependent list. When
 * that list has entries, a spinner drives per-dependent visit queries; otherwise visits are
 * fetched for the user alone. Every request is an asynchronous Retrofit call whose callback
 * refills shared lists in place and notifies the adapter built over them, and swipe-to-refresh
 * repeats the first request of the current layout.
 */
package com.zalratra.teleconsultpatientdev.fragments.record;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.ClaimDetailActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.VisitHistoryDetailActivity;
import com.zalratra.teleconsultpatientdev.adapters.claim.ClaimHistoryAdapter;
import com.zalratra.teleconsultpatientdev.adapters.trackmyhealth.ItemVisitHistoryAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.claim.GetMemberBenefitClaimHistoryWSRequest;
import com.zalratra.teleconsultpatientdev.models.claim.GetMemberBenefitClaimHistoryWSResponse;
import com.zalratra.teleconsultpatientdev.models.claim.GetVisitByRecordDependentResponse;
import com.zalratra.teleconsultpatientdev.models.claim.GetVisitLocatorByDependentRequest;
import com.zalratra.teleconsultpatientdev.models.claim.Record;
import com.zalratra.teleconsultpatientdev.models.cliniclocator.GetVisitByRecordRequest;
import com.zalratra.teleconsultpatientdev.models.cliniclocator.GetVisitByRecordResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.GetEcardRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.GetEcardResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.GetUserDependentListRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.GetUserDependentListResponse;
import com.zalratra.teleconsultpatientdev.models.ecard.Dependent;
import com.zalratra.teleconsultpatientdev.models.v2.VisitHistory;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for both adapters. onClick from the visit list opens visit details,
 * and reviewEclaim from the claim list opens claim details for an index into historyList.
 */
public class VisitHistoryFragment extends BaseFragment implements ItemVisitHistoryAdapter.OnClickDetailListener, ClaimHistoryAdapter.OnclickItem {

    @BindView(R.id.rcv_data) RecyclerView rcvData;
    /**
     * Rebuilt each time visits are shown, either in populateVisitData or on a spinner pick. Both
     * visit callbacks call notifyDataSetChanged on it, so it must exist before those responses
     * arrive.
     */
    private ItemVisitHistoryAdapter itemVisitHistoryAdapter;
    @BindView(R.id.sp_select_user_dependent) Spinner spSelectUserDependent;
    @BindView(R.id.rl_select_user_dependent) RelativeLayout rlSelectUserDependent;
    @BindView(R.id.rootView) RelativeLayout rootView;
    @BindView(R.id.ctEmpty) ConstraintLayout ctEmpty;
    @BindView(R.id.rcv_data_claim) RecyclerView rcv_data_claim;
    @BindView(R.id.sw_refresh) SwipeRefreshLayout swRefresh;
    /**
     * Created only in setUpAdapter during claim-layout setup. callApiGetHistoryWS notifies it, so
     * the history request must not run before setUpAdapter.
     */
    private ClaimHistoryAdapter adapter;
    /**
     * Holds the claim records of type 1. The claim adapter and reviewEclaim both read this list
     * object, so callbacks clear and refill it rather than assign a new list.
     */
    private List<Record> historyList = new ArrayList<>();
    /**
     * Index 0 is an entry built from the cached account, followed by at most two dependents taken
     * from the e-card response.
     */
    private List<Dependent> claimantList = new ArrayList<>();
    /**
     * Filled only by the two visit callbacks, which clear it and add all returned visits. Its
     * emptiness decides whether ctEmpty shows in the normal layout.
     */
    private ArrayList<VisitHistory> visitHistories = new ArrayList<>();
    /**
     * Filled in the same loop as dropDownUserList, so spinner name i and user entry i always
     * describe the same person.
     */
    private List<String> nameUserDependent = new ArrayList<>();
    /**
     * getVisitBasedOnDependent indexes this list with the spinner position, which relies on the
     * parallel fill with nameUserDependent.
     */
    private List<GetUserDependentListResponse.UserList> dropDownUserList = new ArrayList<>();
    /**
     * Set by setUpTime to six months before setup. Refresh does not call setUpTime again, so the
     * window stays anchored to the time of first setup.
     */
    private Date currentStartDate;
    private Date currentEndDate;

    @Override
    public int getViewResource() {
        return R.layout.fragment_visit_history;
    }

    @Override
    public void setListener() {
        // setupUI sends the first network request. setUpRefresh only registers the pull gesture
        // for later reloads.
        setupUI();
        setUpRefresh();
    }

    private void setupUI() {
        // When no account is cached, the normal visit layout is used.
        if (Account.getCache() != null && Account.getCache().getType_self().equals("companypay")) {
            showMBSUI();
        } else {
            showNormalUI();
        }
    }

    private void showMBSUI() {
        rcv_data_claim.setVisibility(View.VISIBLE);
        rcvData.setVisibility(View.GONE);
        rlSelectUserDependent.setVisibility(View.GONE);
        // Produces eight-digit dates with no separators, the form the claim history query takes
        // for its from and to values.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        // Order matters here. setUpTime must set the date window and setUpAdapter must create the
        // adapter before callAPiGetECardDetail runs, because its chained history call formats
        // those dates and notifies that adapter.
        setUpTime();
        setUpAdapter();
        callAPiGetECardDetail(formatter);
    }

    private void showNormalUI() {
        rcvData.setVisibility(View.VISIBLE);
        rcv_data_claim.setVisibility(View.GONE);
        // The spinner row stays hidden until populateVisitData learns whether any dependents
        // exist.
        callApiGetUserDependentList();
    }

    /**
     * Loading starts from setListener instead, so this hook does nothing.
     */
    @Override
    public void retrieveData() {
    }


    /**
     * Calendar.add clamps to the end of a shorter month. Six months back from the 31st lands on
     * the 30th when the target month has 30 days. The end of the window is the current instant.
     */
    public void setUpTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -6);
        currentStartDate = calendar.getTime();
        currentEndDate = new Date();
    }

    /**
     * The spinner shows full names. Selecting position i loads visits for entry i of
     * dropDownUserList. Android also reports the initial selection once the adapter is set, so the
     * first person's visits load without a tap.
     */
    public void setupSpinnerUserDependentList() {
        ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_ecard, nameUserDependent);
        spSelectUserDependent.setAdapter(adapter);
        spSelectUserDependent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getVisitBasedOnDependent(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * true means dependents exist: the spinner is shown and visits load through selection. false
     * loads the signed-in user's visits from the fixed start 20190101 up to today.
     */
    public void populateVisitData(Boolean isRedirectDropdown) {
        if (isRedirectDropdown) {
            rlSelectUserDependent.setVisibility(View.VISIBLE);
            setupSpinnerUserDependentList();
        } else {
            itemVisitHistoryAdapter = new ItemVisitHistoryAdapter(getActivity(), visitHistories);
            itemVisitHistoryAdapter.setOnClickDetailListener(this);
            rcvData.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            rcvData.setAdapter(itemVisitHistoryAdapter);
            // Sets the list background before data arrives. The callback may switch it to white if
            // nothing comes back.
            rootView.setBackgroundColor(Color.parseColor("#EBF0F7"));
            rlSelectUserDependent.setVisibility(View.GONE);
            // A null listener means nothing runs after the response is handled.
            callApiGetVisitByRecord("20190101", getDateNow(), null);
        }
    }

    /**
     * position must be a valid index into dropDownUserList. The new adapter is also given the
     * selected record id, so a fresh adapter is built for each selection.
     */
    public void getVisitBasedOnDependent(int position) {
        GetUserDependentListResponse.UserList userList = dropDownUserList.get(position);
        // Each selection rebuilds the adapter and layout manager over the same visitHistories
        // list. Entries from the previous person stay until the response replaces them.
        itemVisitHistoryAdapter = new ItemVisitHistoryAdapter(getActivity(), visitHistories, userList.getRecord_id());
        itemVisitHistoryAdapter.setOnClickDetailListener(this);
        rcvData.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rcvData.setAdapter(itemVisitHistoryAdapter);
        rootView.setBackgroundColor(Color.parseColor("#EBF0F7"));
        // Uses the same fixed start and today as the single-user path, narrowed by the selected
        // person's identification and record id.
        callApiGetVisitByRecordDependent(userList.getIdentification(), userList.getRecord_id(), "20190101", getDateNow(), null);
    }

    private void callApiGetUserDependentList() {
        // Wraps an empty request object and a GraphQL mutation that asks for error info and, per
        // user, record_id, identification, full_name, dependent_id and is_main_account.
        BaseRequest<GetUserDependentListRequest> baseRequestV1 = new BaseRequest<>("getUserDependentList", new GetUserDependentListRequest(),
                "mutation getUserDependentList {\n   getUserDependentList {\n       error{\n           code\n           msg\n       }\n       userList{\n           record_id\n           identification\n           full_name\n           dependent_id\n           is_main_account\n       }\n   }\n}\n");
        // Utils.getToken supplies the auth token. Retrofit on Android delivers the callbacks below
        // on the main thread, so they may touch views directly.
        Call<BaseResponse<GetUserDependentListResponse>> call = APIController.builderV1().getUserDependentList(Utils.getToken(), baseRequestV1);
        call.enqueue(new Callback<BaseResponse<GetUserDependentListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetUserDependentListResponse>> call, Response<BaseResponse<GetUserDependentListResponse>> response) {
                // Stops when the fragment is detached, since getString and the dialog below need
                // an attached fragment.
                if (!isAdded()) return;
                if (response.body() != null && response.body().getData() != null && response.body().getData().getUserDependentListDataResponse() != null) {
                    // Both parallel lists are cleared together before refilling, so refreshes do
                    // not append duplicates or misalign names and entries.
                    nameUserDependent.clear();
                    dropDownUserList.clear();
                    GetUserDependentListResponse.UserDependentListDataResponse userDependentListDataResponse = response.body().getData().getUserDependentListDataResponse();
                    historyList.clear();
                    // A null or empty user list takes the single-user path instead of showing an
                    // empty spinner.
                    if (userDependentListDataResponse.getUserList() != null && userDependentListDataResponse.getUserList().size() > 0) {
                        for (GetUserDependentListResponse.UserList userList : userDependentListDataResponse.getUserList()) {
                            nameUserDependent.add(userList.getFull_name());
                            dropDownUserList.add(userList);
                        }
                        populateVisitData(true);
                    } else {
                        populateVisitData(false);
                    }
                } else {
                    // Any missing level of body, data or payload gets the same error dialog, with
                    // the API name filled into the string resource.
                    showDialogNotification(String.format(getString(R.string.error_common_specify_api), "Get user dependent list"));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetUserDependentListResponse>> call, Throwable t) {
                if (!isAdded()) return;
                // Network or parsing failure gets the same dialog as an incomplete body.
                showDialogNotification(String.format(getString(R.string.error_common_specify_api), "Get user dependent list"));
            }
        });
    }


    private void callAPiGetECardDetail(DateFormat formatter) {
        BaseRequest<GetEcardRequest> baseRequest = new BaseRequest<>("getEcardDetailNew", new GetEcardRequest(),
                "query getEcardDetailNew { getEcardDetailNew {\n   error{\n       code\n       msg\n       }\n   business_image\n   remarks\n   time_create\n   program_title\n   company_name\n   member_id\n   ecard_image\n   show_ecard_detail\n   show_benefit_valid\n   benefit_remarks\n   benefits{\n       title\n       description\n       is_valid\n       }\n   benefitsToDisplay{\n       title\n       description\n       is_valid\n       }\n   dependent{\n       dependent_id\n       full_name\n       time_active\n       identification\n       status\n       is_ecard_active\n       status_active\n       }\n}\n}\n");
        Call<BaseResponse<GetEcardResponse>> call = APIController.builderV1().getEcardDetail(Utils.getToken(), baseRequest);
        call.enqueue(new Callback<BaseResponse<GetEcardResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetEcardResponse>> call, Response<BaseResponse<GetEcardResponse>> response) {
                if (!isAdded()) return;
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    // Cleared on each response, so a refresh rebuilds the claimant list from
                    // scratch.
                    claimantList.clear();
                    List<Dependent> list = response.body().getData().getDataResponse().getDependentNames();
                    // Keeps dependents whose status_active equals "dependent" and stops after two
                    // matches. With four matching dependents, only the first two are kept. The
                    // constant-first equals also tolerates a null status.
                    if (list != null && !list.isEmpty()) {
                        for (Dependent dependent : list) {
                            if ("dependent".equals(dependent.getStatus_active())) {
                                claimantList.add(dependent);
                                if (claimantList.size() == 2) {
                                    break;
                                }
                            }
                        }
                    }

                    // A claimant entry for the signed-in user is built from the cached account and
                    // marked "dependent" like the kept entries.
                    Dependent dependent = new Dependent();
                    // If the account cache is gone, the method returns with no history request and
                    // no dialog, and claimantList then holds only dependents.
                    if(Account.getCache() == null) return;
                    dependent.setFull_name(Account.getCache().getName());
                    dependent.setStatus_active("dependent");
                    dependent.setIdentification(Account.getCache().getNric());
                    // Inserting at index 0 shifts the dependents down, giving at most three
                    // entries: user, first dependent, second dependent.
                    claimantList.add(0, dependent);
                    // The history request uses the user's nric, family flag "Y" and the six-month
                    // window formatted as yyyyMMdd. The group code and policy number are fixed
                    // literals.
                    callApiGetHistoryWS("GE", "G0006176_30494967", Account.getCache().getNric(), formatter.format(currentStartDate), formatter.format(currentEndDate), "Y");
                } else {
                    // Shown when the e-card response lacks body, data or payload.
                    showDialogNotification(getString(R.string.error_data_format));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetEcardResponse>> call, Throwable t) {
                if (!isAdded()) return;
                // Network or parsing failure of the e-card call shows this resource's message.
                showDialogNotification(getString(R.string.error_submit_claim));
            }
        });
    }

    /**
     * Shows the activity's loading indicator for the length of the call. The nric passes through
     * Utils.encryptString before it goes into the request.
     */
    private void callApiGetHistoryWS(String groupCode, String policyNo, String nric, String from, String to, String family) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        // GraphQL query with six string variables. It selects the start and end dates plus each
        // record's short-named fields.
        BaseRequest<GetMemberBenefitClaimHistoryWSRequest> baseRequestV1 = new BaseRequest<>("getMemberBenefitClaimHistoryWs",
                new GetMemberBenefitClaimHistoryWSRequest(groupCode, policyNo, Utils.encryptString(nric, getActivity()), from, to, family),
                "query getMemberBenefitClaimHistoryWs($groupCode: String, $policyNo: String, $nric: String, $from: String, $to: String, $family: String) {\n getMemberBenefitClaimHistoryWs(groupCode: $groupCode, policyNo: $policyNo, nric: $nric, from: $from, to: $to, family: $family) {\nstartDate\nendDate\nrecords {\nt\nn\nic\nvd\nad\ndd\nbg\nb\nd\nrt\np\nia\npa\nca\npi\nc\ns\ng\ntx\nvn\nvid\npt\n} }\n}\n");
        Call<BaseResponse<GetMemberBenefitClaimHistoryWSResponse>> call = APIController.builderV1().getMemberBenefitClaimHistoryWS(Utils.getToken(), baseRequestV1);
        call.enqueue(new Callback<BaseResponse<GetMemberBenefitClaimHistoryWSResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetMemberBenefitClaimHistoryWSResponse>> call, Response<BaseResponse<GetMemberBenefitClaimHistoryWSResponse>> response) {
                // hideLoading runs before any attachment check in both callbacks, so the indicator
                // is dismissed even if the fragment has left.
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    GetMemberBenefitClaimHistoryWSResponse.DataResponse dataResponse = response.body().getData().getDataResponse();
                    // Cleared before filtering, so records from an earlier refresh never remain.
                    historyList.clear();
                    if (dataResponse.getRecords() != null && dataResponse.getRecords().size() > 0) {
                        rcv_data_claim.setVisibility(View.VISIBLE);
                        for (Record r : dataResponse.getRecords()) {
                            // Only records whose type is 1 are kept. For records of types 1, 2, 1,
                            // historyList ends with two entries.
                            if (r.getType() == 1) {
                                historyList.add(r);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Records came back, but none had type 1, so the list is hidden just as
                        // when no records arrive.
                        if (historyList.size() == 0) {
                            rcv_data_claim.setVisibility(View.GONE);
                            rootView.setBackgroundColor(Color.parseColor("#EBF0F7"));
                        }
                    } else {
                        rcv_data_claim.setVisibility(View.GONE);
                        rootView.setBackgroundColor(Color.parseColor("#EBF0F7"));
                    }
                    // ctEmpty is shown only when both lists are hidden. In the claim layout
                    // rcvData is always GONE, so this reduces to "no type 1 records".
                    if(rcv_data_claim.getVisibility() == View.GONE &&  rcvData.getVisibility() == View.GONE){
                        ctEmpty.setVisibility(View.VISIBLE);
                    } else {
                        ctEmpty.setVisibility(View.GONE);
                    }
                    // A final notify covers the case where no record was added and the list was
                    // only cleared.
                    adapter.notifyDataSetChanged();
                } else if (isAdded()) {
                    showDialogNotification(getString(R.string.error_data_format));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetMemberBenefitClaimHistoryWSResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // On failure the loading indicator is hidden first, then a generic error is shown
                // if the fragment is still attached.
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    public void setUpAdapter() {
        // The adapter is built over historyList and claimantList. The callbacks refill those same
        // list objects and then notify it, instead of creating a new adapter.
        adapter = new ClaimHistoryAdapter(getContext(), historyList, claimantList, this);
        rcv_data_claim.setAdapter(adapter);
        rcv_data_claim.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    public void setUpRefresh() {
        swRefresh.setOnRefreshListener(() -> {
            // The pull indicator stops at once. Only the claim path shows progress, through the
            // activity's loading indicator.
            swRefresh.setRefreshing(false);
            // Refresh repeats the layout's first request but not setUpTime or setUpAdapter, so the
            // existing claim adapter and date window are reused. The normal path rebuilds the
            // spinner from a fresh dependent list.
            if (Account.getCache() != null && Account.getCache().getType_self().equals("companypay")) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                callAPiGetECardDetail(formatter);
            } else {
                callApiGetUserDependentList();
            }
        });
    }

    @Override
    public void onClick(String hospitalName, String visitTime) {
        // visitTime and hospitalName are passed to getStartIntent in that order.
        startActivity(VisitHistoryDetailActivity.getStartIntent(getActivity(), visitTime, hospitalName));
    }

    @Override
    public void reviewEclaim(int position) {
        // position indexes historyList, the list behind the claim adapter. The record goes to
        // ClaimDetailActivity along with -1.
        Record record = historyList.get(position);
        startActivity(ClaimDetailActivity.getStartIntent(getActivity(), record, -1));
    }

    /**
     * Formats today as yyyy/MM/dd and strips the slashes. This gives the same eight-digit form as
     * the fixed "20190101" start.
     */
    public String getDateNow() {
        Date date = Calendar.getInstance().getTime();
        DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        String formatDate = formatter.format(date);
        return formatDate.replace("/", "");
    }

    /**
     * Requests the signed-in user's visits between two yyyyMMdd dates. itemVisitHistoryAdapter
     * must already exist, as populateVisitData ensures before calling.
     */
    public void callApiGetVisitByRecord(String fromDate, String toDate, OnConfirmListener onConfirmListener) {

        BaseRequest<GetVisitByRecordRequest> baseRequestV1 = new BaseRequest<>("getVisitLocator", new GetVisitByRecordRequest(fromDate, toDate),
                "query getVisitLocator($from:String,$to:String) { getVisitLocator (from:$from, to:$to){error {\n   code\n   msg\n}\nvisit_locator {\n   startDate\n   endDate\n   visits {\n   vd\n   p\n   a\n   vid\n   st\n}\n}\n}\n}\n");

        Call<BaseResponse<GetVisitByRecordResponse>> call = APIController.builderV1().getVisitByRecord(Utils.getToken(), baseRequestV1);
        call.enqueue(new Callback<BaseResponse<GetVisitByRecordResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetVisitByRecordResponse>> call, Response<BaseResponse<GetVisitByRecordResponse>> response) {
                // A response without a visit locator hides the list and whitens the background. A
                // locator whose visit list is null changes nothing at all.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null
                        && response.body().getData().getDataResponse().getVisit_locator() != null) {
                    if (response.body().getData().getDataResponse().getVisit_locator().getVisits() != null) {
                        // An empty visit list clears the shared list and hides the view. A
                        // non-empty one replaces the list contents and shows the view on the
                        // tinted background.
                        if (response.body().getData().getDataResponse().getVisit_locator().getVisits().size() == 0) {
                            visitHistories.clear();
                            itemVisitHistoryAdapter.notifyDataSetChanged();
                            rcvData.setVisibility(View.GONE);
                            rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        } else {
                            visitHistories.clear();
                            visitHistories.addAll(response.body().getData().getDataResponse().getVisit_locator().getVisits());
                            itemVisitHistoryAdapter.notifyDataSetChanged();
                            rcvData.setVisibility(View.VISIBLE);
                            rootView.setBackgroundColor(Color.parseColor("#EBF0F7"));
                        }
                    }
                } else {
                    rcvData.setVisibility(View.GONE);
                    rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                // Runs after any response, whatever its content, but not on failure.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                // ctEmpty follows the contents of visitHistories, not the response. That list is
                // kept only when the response carries no visit list at all.
                ctEmpty.setVisibility(visitHistories.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<BaseResponse<GetVisitByRecordResponse>> call, Throwable t) {
                // Failure only shows a dialog. The list, background and ctEmpty keep their
                // previous state, and the listener is not called.
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });
    }

    /**
     * Same response handling as callApiGetVisitByRecord, but the query also takes the selected
     * person's record id and identification. The request constructor receives recordID first.
     */
    public void callApiGetVisitByRecordDependent(String identification, String recordID, String fromDate, String toDate, OnConfirmListener onConfirmListener) {

        // The GraphQL variables record_id and identification come from the dropdown entry chosen
        // in getVisitBasedOnDependent.
        BaseRequest<GetVisitLocatorByDependentRequest> baseRequestV1 = new BaseRequest<>("getVisitLocatorByDependent",
                new GetVisitLocatorByDependentRequest(recordID, identification, fromDate, toDate),
                "query getVisitLocatorByDependent($record_id:String,$identification:String,$from:String,$to:String) { getVisitLocatorByDependent (record_id:$record_id, identification:$identification, from:$from, to:$to){error {\n   code\n   msg\n}\nvisit_locator {\n   startDate\n   endDate\n   visits {\n   vd\n   p\n   a\n   vid\n   st\n}\n}\n}\n}\n");
        Call<BaseResponse<GetVisitByRecordDependentResponse>> call = APIController.builderV1().getVisitLocatorByDependent(Utils.getToken(), baseRequestV1);
        call.enqueue(new Callback<BaseResponse<GetVisitByRecordDependentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetVisitByRecordDependentResponse>> call, Response<BaseResponse<GetVisitByRecordDependentResponse>> response) {
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null
                        && response.body().getData().getDataResponse().getVisit_locator() != null) {
                    if (response.body().getData().getDataResponse().getVisit_locator().getVisits() != null) {
                        if (response.body().getData().getDataResponse().getVisit_locator().getVisits().size() == 0) {
                            visitHistories.clear();
                            itemVisitHistoryAdapter.notifyDataSetChanged();
                            rcvData.setVisibility(View.GONE);
                            rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        } else {
                            visitHistories.clear();
                            visitHistories.addAll(response.body().getData().getDataResponse().getVisit_locator().getVisits());
                            itemVisitHistoryAdapter.notifyDataSetChanged();
                            rcvData.setVisibility(View.VISIBLE);
                            rootView.setBackgroundColor(Color.parseColor("#EBF0F7"));
                        }
                    }
                } else {
                    // Without a visit locator the list is hidden, but visitHistories keeps
                    // whatever it held from an earlier response.
                    rcvData.setVisibility(View.GONE);
                    rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                // Lets a caller act after the response, whatever its content. Both callers in this
                // class pass null.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                // Empty state is decided from visitHistories, which the zero-visit branch empties.
                ctEmpty.setVisibility(visitHistories.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<BaseResponse<GetVisitByRecordDependentResponse>> call, Throwable t) {
                // Failure leaves the previous person's visits showing and does not call the
                // listener.
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });
    }
}
