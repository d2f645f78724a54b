/*
 * Shows the patient's appointments, split into upcoming or past and by profession, with optional
 * date ranges applied on the device. Setup runs from setListener: the profession chips come from
 * the constructor arguments or, when a fromWhere value was given, from a getAllProfession request;
 * then the appointment adapter is built and the first list request is sent. Picking a tab or a
 * profession chip stores selectedType or selectedProfessionId and refetches. Each answer is either
 * shown whole or narrowed through setFilterData when ranges are set. Row taps open details, cancel
 * or reschedule, and the next fragment is added over this one, which is hidden rather than
 * removed.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.IncomeHomeActivity;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.adapters.appointment.ManageAppointmentListAdapter;
import com.zalratra.teleconsultpatientdev.adapters.appointment.ManageAppointmentProfessionAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.announcement.FilterData;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allProfessionBySpecialtyId.Profession;
import com.zalratra.teleconsultpatientdev.models.myAppointment.manageappointment.getAllProfession.getAllProfessionRequest;
import com.zalratra.teleconsultpatientdev.models.myAppointment.manageappointment.getAllProfession.getAllProfessionResponse;
import com.zalratra.teleconsultpatientdev.models.myAppointment.manageappointment.getAppointmentLists.showUserAppointmentListRequest;
import com.zalratra.teleconsultpatientdev.models.myAppointment.manageappointment.getAppointmentLists.showUserAppointmentListResponse;
import com.zalratra.teleconsultpatientdev.models.myAppointment.userAppointment.UserAppointment;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Log;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the callback for both adapters: chip checks arrive in onItemCheck and row actions
 * arrive in itemClick.
 */
public class ManageAppointmentFragment extends BaseFragment implements ManageAppointmentProfessionAdapter.OnItemCheckListener, ManageAppointmentListAdapter.onClickItemListener {


    /**
     * Source of the chips; replaced by the fetched list when fromWhere is set, and read each time
     * setupProfessionList builds an adapter.
     */
    List<Profession> professionlist = new ArrayList<>();

    @BindView(R.id.tv_opt_upcoming)
    CustomTextviewFonts tv_opt_upcoming;
    @BindView(R.id.tv_opt_past)
    CustomTextviewFonts tv_opt_past;

    @BindView(R.id.rv_profession)
    RecyclerView rv_profession;
    @BindView(R.id.rv_appointments)
    RecyclerView rv_appointments;
    ManageAppointmentProfessionAdapter professionAdapter;
    ManageAppointmentListAdapter appointmentListAdapter;

    List<UserAppointment> userAppointmentList = new ArrayList<>();
    /**
     * 1 asks for upcoming appointments and 0 for past ones; it is sent as the upcoming argument of
     * each list request.
     */
    int selectedType = 1;
    /**
     * Profession id sent with each list request; stays 0 until a chip check reports a profession.
     */
    int selectedProfessionId = 0;
    /**
     * Counts the list requests sent; only the answer to the latest one fills the list.
     */
    int appointmentListRequests = 0;

    @BindView(R.id.btnFilter)
    @Expose
    ImageView btnFilter;
    /**
     * Date ranges from the filter screen; when non-empty, every fresh list answer is narrowed
     * through setFilterData.
     */
    ArrayList<FilterData> mFilterList = new ArrayList<>();
    /**
     * Subset of userAppointmentList that passed the ranges; rebuilt from scratch on each
     * setFilterData call.
     */
    List<UserAppointment> mAppointmentFilterData = new ArrayList<>();
    /**
     * Empty means the professions arrive in the arguments; any other value makes setListener fetch
     * them from the server.
     */
    String fromWhere = "";

    /** Used by the system to recreate the screen; the professions or fromWhere come back from the arguments. */
    public ManageAppointmentFragment() {
    }

    /**
     * Copying into an ArrayList lets the list be stored as Serializable, so it comes back through
     * the arguments when the screen is recreated.
     */
    public ManageAppointmentFragment(List<Profession> professionlist) {
        Bundle args = new Bundle();
        args.putSerializable("professions", new ArrayList<>(professionlist));
        setArguments(args);
    }

    public ManageAppointmentFragment(String fromWhere) {
        Bundle args = new Bundle();
        args.putString("from_where", fromWhere);
        setArguments(args);
    }

    @Override
    public void handleArguments(Bundle argument) {
        // fromWhere is read first because it decides the source: the professions entry is read
        // only when fromWhere is empty, otherwise professionlist waits for the server answer.
        fromWhere = argument.getString("from_where", "");
        if (fromWhere.isEmpty())
            professionlist = (List<Profession>) argument.getSerializable("professions");
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_manage_appointment;
    }

    @Override
    public void setListener() {
        // Without fromWhere the chips are built at once from the arguments; with it they are built
        // only after the profession request answers.
        if (fromWhere.isEmpty())
            setupProfessionList();
        else
            fetchManageAppointmentProfessionList();
        // The adapter must exist before fetchAppointmentList, which pushes the cleared list into
        // it straight away.
        setupAppointmentList();
        fetchAppointmentList();
    }

    /**
     * Keeps an appointment when its booking date falls inside any enabled range, and hands the
     * adapter only those. For example, with one enabled range and one disabled range, a booking
     * inside the enabled range is kept, and a booking outside it is dropped whatever the disabled
     * range holds.
     */
    public void setFilterData(ArrayList<FilterData> mFilterList) {
        mAppointmentFilterData.clear();
        this.mFilterList = mFilterList;
        for (int i = 0; i < userAppointmentList.size(); i++) {

            UserAppointment loFilters = userAppointmentList.get(i);

            // Booking dates are parsed as day-month-year, the same pattern used for the range
            // bounds.
            Date OriginalStartDate = convertStringintoDates(loFilters.getBookingDate());
            Log.d("MFilter Data Date" + i, String.valueOf(OriginalStartDate));

            boolean isdateMatch = false;

            for (int k = 0; k < mFilterList.size(); k++) {
                Date fromDate = convertStringintoDates(mFilterList.get(k).getStartDate());
                Date toDate = convertStringintoDates(mFilterList.get(k).getEndDate());
                Log.d("MFilter Start Date startdate " + k, String.valueOf(fromDate));
                Log.d("MFilter End Date " + k, String.valueOf(toDate));

                // Disabled ranges never match. Because only a match breaks the loop, a later
                // enabled range can still set the flag, so an appointment is dropped when every
                // range is disabled or the list is empty.
                if (mFilterList.get(k).getStatus()) {
                    // Both bounds are inclusive, and the day-only pattern puts every parsed date
                    // at midnight, so a booking on the start or end day itself is kept.
                    if (OriginalStartDate.getTime() >= fromDate.getTime() && OriginalStartDate.getTime() <= toDate.getTime()) {
                        isdateMatch = true;
                        break;
                    }
                } else {
                    isdateMatch = false;
                }

            }

            if (isdateMatch) {
                mAppointmentFilterData.add(loFilters);
                Log.d("MFilter Data Date Matched ", loFilters.getBookingDate());
            }

        }
        // The adapter now shows only the subset, while userAppointmentList keeps the full answer,
        // so a new set of ranges can be applied without a new request.
        appointmentListAdapter.updateList(mAppointmentFilterData);
        Log.d("Originalsize ", String.valueOf(userAppointmentList.size()));
        Log.d("OriginalFiltersize ", String.valueOf(mAppointmentFilterData.size()));
    }

    /**
     * Uses a fresh formatter on each call. On a ParseException the stack trace is printed and the
     * current time is returned, so an unreadable date is compared as now.
     */
    public Date convertStringintoDates(String dateInString) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        Date date = new Date();
        try {

            date = formatter.parse(dateInString);
            System.out.println(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    private void fetchManageAppointmentProfessionList() {
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).showLoading();
        // The query asks only for each profession's id and name, plus the error block.
        BaseRequest<getAllProfessionRequest> request = new BaseRequest<>("getAllProfession", new getAllProfessionRequest(),
                "mutation getAllProfession{\n getAllProfession{\n listProfession {\n id,\n name\n }\n error{\n code,\n msg\n }\n }\n }");

        APIController.builderV1().getAllProfession(Utils.getToken(), request).enqueue(new Callback<BaseResponse<getAllProfessionResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<getAllProfessionResponse>> call, Response<BaseResponse<getAllProfessionResponse>> response) {
                // Loading is hidden before the isAdded check, so the spinner goes away even if the
                // fragment was detached meanwhile; getString and the views are used only after
                // that check.
                if (getActivity() instanceof BaseActivity)
                    ((BaseActivity) getActivity()).hideLoading();
                if (!isAdded()) return;
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getGetAllProfessionResponse() != null
                        && response.body().getData().getGetAllProfessionResponse().getProfessionList() != null) {
                    List<Profession> professionList = response.body().getData().getGetAllProfessionResponse().getProfessionList();
                    professionlist = professionList;
                    // The chips are built only now, because the list was empty when setListener
                    // ran in this mode.
                    setupProfessionList();
                } else
                    showDialogNotification(getString(R.string.error_common));
            }

            @Override
            public void onFailure(Call<BaseResponse<getAllProfessionResponse>> call, Throwable t) {
                if (getActivity() instanceof BaseActivity)
                    ((BaseActivity) getActivity()).hideLoading();
                if (!isAdded()) return;
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    private void setupProfessionList() {
        // Chips flow in rows that wrap, are spaced evenly and are centred vertically.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.SPACE_EVENLY);
        layoutManager.setAlignItems(AlignItems.CENTER);
        // A new adapter is made on each call and bound to whatever professionlist holds at that
        // moment.
        professionAdapter = new ManageAppointmentProfessionAdapter(professionlist, this, getContext());


        rv_profession.setLayoutManager(layoutManager);
        rv_profession.setAdapter(professionAdapter);

        //Check first one;
        professionAdapter.setSelected(0);
    }

    @OnClick(R.id.tv_opt_upcoming)
    void onSelectUpComing() {
        selectedType = 1;
        setAppointmentSchedTypeState(1);
    }

    @OnClick(R.id.tv_opt_past)
    void onSelectPast() {
        selectedType = 0;
        setAppointmentSchedTypeState(0);
    }

    /**
     * The parameter shadows the field; the callers set the field first, so the refetch below sends
     * the same value that chose the styles.
     */
    private void setAppointmentSchedTypeState(int selectedType) {

        if (selectedType == 1) {
            tv_opt_upcoming.setTextColor(Color.WHITE);
            tv_opt_upcoming.setBackgroundResource(R.drawable.bg_upcoming_selected);
            tv_opt_past.setTextColor(getResources().getColor(R.color.color_text_blue));
            tv_opt_past.setBackgroundResource(R.drawable.bg_past_unselected);
        } else {
            tv_opt_upcoming.setTextColor(getResources().getColor(R.color.color_text_blue));
            tv_opt_upcoming.setBackgroundResource(R.drawable.bg_upcoming_unselected);
            tv_opt_past.setTextColor(Color.WHITE);
            tv_opt_past.setBackgroundResource(R.drawable.bg_past_selected);
        }

        // Any tab tap refetches, including a tap on the tab already selected.
        fetchAppointmentList();
    }

    @Override
    public void retrieveData() {
    }

    @OnClick({R.id.btn_back, R.id.tvBack})
    public void onClicked() {
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    @OnClick(R.id.btnFilter)
    public void onClickedFilter() {
        // Passes the current ranges and this fragment to the filter screen.
        AppointmentActivity.showAppointmentsFilters(getActivity(), mFilterList, this);
    }

    @Override
    public void onItemCheck(Profession profession) {
        // Any chip check, including the same chip again, starts a new list request for that
        // profession and the current tab.
        selectedProfessionId = profession.getId();
        fetchAppointmentList();
    }

    /**
     * Clears the old results before the request, and the shown list with them, so a failed call
     * leaves the list empty rather than stale. An answer to an earlier request, overtaken by a
     * later tab or chip pick, is dropped, so the list holds the latest pick's appointments only.
     */
    private void fetchAppointmentList() {
        userAppointmentList.clear();
        appointmentListAdapter.updateList(userAppointmentList);
        // The callback below captures requestNo and compares it with the counter when the answer
        // arrives.
        final int requestNo = ++appointmentListRequests;
        if (getBaseActivity() != null)
            getBaseActivity().showLoading();
        BaseRequest<showUserAppointmentListRequest> request = new BaseRequest<>("showUserAppointmentList", new showUserAppointmentListRequest(selectedType, selectedProfessionId),
                "mutation showUserAppointmentList($upcoming : Int!, $profession_id : Int!){\n showUserAppointmentList(upcoming: $upcoming, profession_id: $profession_id){\n appointmentList{\n id\n booking_date\n booking_time\n type\n status\n doctor_id\n img\n doctor_name\n hospital_name\n profession_id\n profession_name\n allow_edit\n allow_cancel\n }\n error{\n code,\n msg\n }\n }\n }");

        APIController.builderV1().showUserManageAppointmentList(Utils.getToken(), request).enqueue(new Callback<BaseResponse<showUserAppointmentListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<showUserAppointmentListResponse>> call, Response<BaseResponse<showUserAppointmentListResponse>> response) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                if (!isAdded()) return;
                if (requestNo != appointmentListRequests) return;
                // The list is filled only when every level of the body is present; otherwise the
                // server's error message is shown if there is one, and a generic message if not.
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getUserAppointmentDataResponse() != null
                        && response.body().getData().getUserAppointmentDataResponse().getUserAppointments() != null) {
                    response.body().getData().getUserAppointmentDataResponse().getUserAppointments().size();
                    userAppointmentList.addAll(response.body().getData().getUserAppointmentDataResponse().getUserAppointments());

                    // With ranges set, the answer goes through setFilterData, which gives the
                    // adapter the matching subset; without them the adapter is told that its data
                    // changed.
                    if (mFilterList.size() != 0)
                        setFilterData(mFilterList);
                    else
                        appointmentListAdapter.notifyDataSetChanged();
                } else if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getUserAppointmentDataResponse() != null
                        && response.body().getData().getUserAppointmentDataResponse().getError() != null) {
                    showDialogNotification(response.body().getData().getUserAppointmentDataResponse().getError().getMsg());
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<showUserAppointmentListResponse>> call, Throwable t) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });
    }

    private void setupAppointmentList() {
        appointmentListAdapter = new ManageAppointmentListAdapter(userAppointmentList, getContext(), this);
        // A vertical list that is not reversed.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        rv_appointments.setAdapter(appointmentListAdapter);
        rv_appointments.setLayoutManager(layoutManager);
    }

    @Override
    public void itemClick(int position, UserAppointment userAppointment) {
        // Cancelling and rescheduling run in AppointmentActivity; from the home tab they open it.
        if ((position == 1 || position == 2) && !(getActivity() instanceof AppointmentActivity)) {
            startActivity(AppointmentActivity.getStartIntentForManageAppointment(requireActivity()));
            return;
        }
        // Case 1 casts to AppointmentActivity, which the guard above ensures. Positions 0 and 3
        // both open the details, and any other value does nothing.
        switch (position) {
            case 0: //redirect to view details
                redirectToAppointmentDetails(userAppointment);
                break;
            case 1: //ask to cancel the appointment
                ((AppointmentActivity) Objects.requireNonNull(getActivity())).showCancelAppointmentDialog(userAppointment, false);
                break;
            case 2: //redirect to re-schedule
                redirectToReschedAppointment(userAppointment);
                break;
            case 3:
                redirectToAppointmentDetails(userAppointment);
                break;


        }
    }

    private void redirectToAppointmentDetails(UserAppointment userAppointment) {
        Gson gson = new Gson();
        Fragment manageAppointmentDetailFragment = new ManageAppointmentDetailFragment();
        // A null appointment still opens the details screen, only without arguments.
        if (userAppointment != null) {
            Bundle args = new Bundle();
            args.putString("appointment_data", gson.toJson(userAppointment));
            manageAppointmentDetailFragment.setArguments(args);
        }
        if(getActivity()!=null) {
            // Home screens place appointment pages in frame_layout_appointment, and every other
            // host uses frContainer.
            int containerId = getActivity() instanceof HomeActivity || getActivity() instanceof IncomeHomeActivity ? R.id.frame_layout_appointment : R.id.frContainer;
            if (getActivity() instanceof AppointmentActivity)
                ((AppointmentActivity) getActivity()).setCurrentView("appointment_data");
            // add plus hide keeps this fragment and its loaded list alive under the new one, and
            // the back stack entry puts it back when popped.
            getActivity().getSupportFragmentManager().beginTransaction().add(containerId, manageAppointmentDetailFragment).addToBackStack(ManageAppointmentFragment.class.getSimpleName()).hide(ManageAppointmentFragment.this).commit();
        }
    }

    private void redirectToReschedAppointment(UserAppointment userAppointment) {
        // The appointment is handed over directly through setData instead of through arguments.
        Fragment bookDoctorAppointmentFragment = new BookDoctorAppointmentFragment();
        ((BookDoctorAppointmentFragment) bookDoctorAppointmentFragment).setData(userAppointment);
        if(getActivity()!=null) {
            int containerId = getActivity() instanceof HomeActivity || getActivity() instanceof IncomeHomeActivity ? R.id.frame_layout_appointment : R.id.frContainer;
            getActivity().getSupportFragmentManager().beginTransaction().add(containerId, bookDoctorAppointmentFragment).addToBackStack(ManageAppointmentFragment.class.getSimpleName()).hide(ManageAppointmentFragment.this).commit();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

}
