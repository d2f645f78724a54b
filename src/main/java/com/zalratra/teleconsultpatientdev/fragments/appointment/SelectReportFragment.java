/*
 * Shows the signed-in user's health-screening reports in a pull-to-refresh list. Inside the
 * appointment flow it works as a report picker; when opened from the side menu it has current and
 * past tabs. Callers set the specialty, the profession, the mode and the side-menu flag first, and
 * setListener then builds the adapter from them and starts the fetch. getPatientPhsReport keeps
 * the server list in phsReports, and populatePhsReport copies the part that matches the selected
 * tab into phsReportDisplayed, the list the adapter was given. Tab clicks change selectedType and
 * filter the cached list again without a new request.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.adapters.appointment.PhsReportAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allProfessionBySpecialtyId.Profession;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allSpecialty.MainSpecialty;
import com.zalratra.teleconsultpatientdev.models.myAppointment.patientPhsReport.GetHealthScreeningListRequest;
import com.zalratra.teleconsultpatientdev.models.myAppointment.patientPhsReport.GetHealthScreeningListResponse;
import com.zalratra.teleconsultpatientdev.models.myAppointment.patientPhsReport.PhsReport;
import com.zalratra.teleconsultpatientdev.models.myAppointment.specialtyById.Specialty;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectReportFragment extends BaseFragment implements PhsReportAdapter.ListItemListener {

    @BindView(R.id.ln_reports)
    LinearLayout ln_reports;
    @BindView(R.id.txt_select_report)
    CustomTextviewFonts txtSelectReports;
    @BindView(R.id.rcv_reports)
    RecyclerView rcvReports;
    @BindView(R.id.llreportTab)
    LinearLayout llreportTab;
    @BindView(R.id.tv_opt_current_report)
    CustomTextviewFonts tv_opt_current_report;
    @BindView(R.id.tv_opt_past_report)
    CustomTextviewFonts tv_opt_past_report;
    @BindView(R.id.txt_empty_report)
    CustomTextviewFonts txt_empty_report;
    @BindView(R.id.phsRefresh)
    SwipeRefreshLayout phsRefresh;

    /**
     * mainSpecialty is passed back to showSelectSpecialtyFragment when the user goes back.
     * specialty, profession and selectedSymptoms are passed to the adapter once, at setup.
     */
    private MainSpecialty mainSpecialty;
    private Specialty specialty;
    private Profession profession;
    ArrayList<String> selectedSymptoms = new ArrayList<>();
    /**
     * Only the value 3 changes behaviour: onClicked then just goes back instead of reopening the
     * specialty screen.
     */
    private int mode = 0;
    private Integer userId;

    PhsReportAdapter phsReportAdapter;
    ArrayList<PhsReport> phsReports;
    ArrayList<PhsReport> phsReportDisplayed;

    /**
     * Call this before setListener runs, because the adapter receives specialty when it is built
     * there. A later call only reassigns this field, and the adapter keeps the value it was built
     * with.
     */
    public void setSpecialty(MainSpecialty mainSpecialty, Specialty subSpecialty) {
        this.mainSpecialty = mainSpecialty;
        this.specialty = subSpecialty;
    }

    /**
     * As with setSpecialty, this must run before setListener so the adapter is built with this
     * profession and this symptom list.
     */
    public void setProfession(int mode, Profession profession, ArrayList<String> selectedSymptoms) {
        this.mode = mode;
        this.profession = profession;
        this.selectedSymptoms = selectedSymptoms;
    }

    /**
     * Kept as a field so the dialog's confirm callback can put the same text into the result
     * intent.
     */
    private String showMsgError = "";
    private Boolean fromSideMenu = false;

    /**
     * Read in setListener both to choose the heading or the tab strip and to build the adapter, so
     * it needs its final value before then.
     */
    public void setFromSideMenu(Boolean fromSideMenu) {
        this.fromSideMenu = fromSideMenu;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_select_report;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {

        // The cached account id is sent as user_id. It is read once here, so every later refresh
        // reuses the same id.
        userId = Account.getCache().getId();

        // Builds the adapter and sends the first request before the heading and tab visibility is
        // set. selectedType starts at 1, so the first load filters for current reports.
        setupPhsReportList();

        if (fromSideMenu) {

            txtSelectReports.setVisibility(View.GONE);
            llreportTab.setVisibility(View.VISIBLE);

        } else {

            txtSelectReports.setVisibility(View.VISIBLE);
            llreportTab.setVisibility(View.GONE);

        }

        // Set up pull to refresh listener
        setUpRefresh();
    }

    /**
     * The swipe spinner is cleared as soon as the request is queued. While the request runs,
     * progress is shown by the activity loader that getPatientPhsReport opens.
     */
    private void setUpRefresh() {
        phsRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPatientPhsReport();
                phsRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * phsReportDisplayed is created empty and handed to the adapter. Later loads refill this same
     * list, because assigning a new list to the field would not reach the adapter.
     */
    private void setupPhsReportList() {
        phsReportDisplayed = new ArrayList<>();

        phsReportAdapter = new PhsReportAdapter(getActivity(), phsReportDisplayed, specialty, profession, selectedSymptoms, fromSideMenu);
        phsReportAdapter.setListItemListener(this);
        rcvReports.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rcvReports.setAdapter(phsReportAdapter);

        getPatientPhsReport();
    }

    /**
     * Selected side-menu tab: 1 shows the reports whose status is not "unavailable", and 0 shows
     * only the reports whose status is "unavailable".
     */
    int selectedType = 1; //0 past and 1 current

    /**
     * Posts getHealthScreeningList for userId with the token from Utils.getToken() and shows the
     * activity loader while it runs. On success it passes the list to populatePhsReport; every
     * other outcome ends in an error message or the empty state.
     */
    private void getPatientPhsReport() {
        if (getBaseActivity() != null) getBaseActivity().showLoading();

        String query = "mutation getHealthScreeningList($user_id:Int){\n" +
                "getHealthScreeningList (user_id: $user_id){\n" +
                "listHealthScreening {\n" +
                "date\n" +
                "employeeName\n" +
                "companyName\n" +
                "employeeUUID\n" +
                "employeeLink\n" +
                "healthScreeningEventUUID\n" +
                "name\n" +
                "is_allow_booking\n" +
                "status\n" +
                "vaccineStatus\n" +
                "receiptAvailable\n}\n" +
                "error{\n" +
                "msg\n" +
                "}\n" +
                "}\n}";

        // The operation name, the variables object and the query text are sent together in one
        // request body.
        BaseRequest<GetHealthScreeningListRequest> baseRequest = new BaseRequest<>(
                "getHealthScreeningList"
                , new GetHealthScreeningListRequest(userId)
                , query);

        APIController.builderV1().getHealthScreeningList(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<GetHealthScreeningListResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<GetHealthScreeningListResponse>> call, @NonNull Response<BaseResponse<GetHealthScreeningListResponse>> response) {
                // The loader is hidden before the isAdded check, so it is dismissed even when the
                // fragment was removed while waiting. After that check, views and resources are
                // touched only while the fragment is attached.
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                if (!isAdded()) return;
                // A missing body, data or result wrapper falls through to the common error dialog
                // in the final else.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getGetHSLDataResponse() != null) {


                    // A usable result needs both a non-null report list and no error object. A
                    // list that arrives together with an error still takes the error branch.
                    if (response.body().getData().getGetHSLDataResponse().getPhsReports() != null
                            && response.body().getData().getGetHSLDataResponse().getError() == null) {

                        ArrayList<PhsReport> phsRreports = response.body().getData().getGetHSLDataResponse().getPhsReports();
                        // Cached so that tab switches can filter again without another fetch.
                        phsReports = phsRreports;
                        populatePhsReport();
                    } else {

                        // Assumes the host is AppointmentActivity. When it was started with the
                        // open_medical_report_from_left_menu extra, the failure is shown as the
                        // empty-list text in place. Otherwise the server message (the common error
                        // when it sent none) is shown, and on confirm it is returned as the "Error"
                        // extra with RESULT_OK before going back.
                        if (((AppointmentActivity) getActivity()).getIntent().hasExtra("open_medical_report_from_left_menu")) {
                            txt_empty_report.setVisibility(View.VISIBLE);
                            rcvReports.setVisibility(View.GONE);
                        } else {
                            showMsgError = response.body().getData().getGetHSLDataResponse().getError() != null ? response.body().getData().getGetHSLDataResponse().getError().getMsg() : getString(R.string.error_common);
                            getBaseActivity().showNotifyWithOneButton(showMsgError, () -> {
                                Intent intent = new Intent();
                                intent.putExtra("Error", showMsgError);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().onBackPressed();
                            });
                        }


                    }
                } else showDialogNotification(getString(R.string.error_common));
            }

            // Network or parsing failures get the same loader and attach handling as onResponse,
            // then the common error dialog.
            @Override
            public void onFailure(@NonNull Call<BaseResponse<GetHealthScreeningListResponse>> call, @NonNull Throwable t) {
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                if (!isAdded()) return;
                showDialogNotification(getString(R.string.error_common));
            }
        });

    }

    /**
     * Rebuilds phsReportDisplayed from phsReports. Example in side-menu mode with statuses
     * [available, unavailable, booked]: the current tab (selectedType 1) shows the first and third
     * reports, and the past tab shows only the second. Outside side-menu mode every report is
     * shown, and the empty-text and list visibility is left as it was.
     */
    private void populatePhsReport() {

        if (phsReportDisplayed.size() > 0) phsReportDisplayed.clear();

        if (fromSideMenu) {
            if (selectedType == 1) {
                for (int i = 0; i < phsReports.size(); i++) {
                    PhsReport item = phsReports.get(i);
                    if (!item.getStatus().equals("unavailable")) {
                        phsReportDisplayed.add(item);
                    }
                }
            } else {
                for (int i = 0; i < phsReports.size(); i++) {
                    PhsReport item = phsReports.get(i);
                    if (item.getStatus().equals("unavailable")) {
                        phsReportDisplayed.add(item);
                    }
                }
            }
            // The empty state is managed only in side-menu mode, where filtering can leave nothing
            // to show.
            if(phsReportDisplayed.size()==0){
                txt_empty_report.setVisibility(View.VISIBLE);
                rcvReports.setVisibility(View.GONE);
            }else{
                txt_empty_report.setVisibility(View.GONE);
                rcvReports.setVisibility(View.VISIBLE);
            }
        } else {
            phsReportDisplayed.addAll(phsReports);
        }


        rcvReports.post(new Runnable() {
            @Override
            public void run() {
            }
        });

        // The whole list is refreshed, because the filtered contents can change in any way between
        // calls.
        phsReportAdapter.notifyDataSetChanged();
    }

    /**
     * Current tab: sets the field, then restyles and filters again through setTabState.
     */
    @OnClick
    public void onSelectCurrent() {
        selectedType =1;
        setTabState(1);
    }

    @OnClick
    public void onSelectPast() {
        selectedType =0;
        setTabState(0);
    }

    /**
     * The parameter shadows the field, and from the two tab handlers it always equals it. The
     * method styles the two tabs as selected and unselected, then filters again only if a list has
     * loaded; before the first successful response phsReports is still null.
     */
    private void setTabState(int selectedType) {

        if (selectedType == 1) {
            tv_opt_current_report.setTextColor(Color.WHITE);
            tv_opt_current_report.setBackgroundResource(R.drawable.bg_upcoming_selected);

            tv_opt_past_report.setTextColor(getResources().getColor(R.color.color_text_blue));
            tv_opt_past_report.setBackgroundResource(R.drawable.bg_past_unselected);
        } else {
            tv_opt_current_report.setTextColor(getResources().getColor(R.color.color_text_blue));
            tv_opt_current_report.setBackgroundResource(R.drawable.bg_upcoming_unselected);

            tv_opt_past_report.setTextColor(Color.WHITE);
            tv_opt_past_report.setBackgroundResource(R.drawable.bg_past_selected);
        }

        if (phsReports != null) {
            populatePhsReport();
        }
    }

    /**
     * Back button. In mode 3 the fragment just goes back; otherwise it asks AppointmentActivity to
     * show the specialty screen for mainSpecialty, which relies on that host type.
     */
    @OnClick
    public void onClicked() {
        if (mode == 3) {
            Objects.requireNonNull(getActivity()).onBackPressed();
        } else {
            ((AppointmentActivity) Objects.requireNonNull(getActivity())).showSelectSpecialtyFragment(mainSpecialty);
        }

    }
}
