/*
 * Screen for choosing a date and a time slot for a doctor appointment, either as a new booking or
 * as a change to an existing `UserAppointment`. One of the two `setData` overloads must run before
 * `setListener`, which reads `isFromDoctor`, `type`, `doctorSpecialty` and `userAppointment` from
 * them. Each picked date goes through `selectDate` into a GraphQL request sent with Retrofit. The
 * returned slots pass through `populateHours` into the shared `listHours` list and its adapter.
 * Tapping or snapping a slot sets `selectedHour` through `scrollToMonthPos`, and the next action
 * hands `selectedDate` and `selectedHour` to `AppointmentActivity`'s confirm dialog.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.adapters.appointment.DoctorHourAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allDoctorBySpecialtyId.DoctorSpecialty;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allProfessionBySpecialtyId.Profession;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allSpecialty.MainSpecialty;
import com.zalratra.teleconsultpatientdev.models.myAppointment.doctorAppointmentDate.DoctorAppointmentDate;
import com.zalratra.teleconsultpatientdev.models.myAppointment.doctorAppointmentDate.GetDoctorAppointmentDateByProfessionIdRequest;
import com.zalratra.teleconsultpatientdev.models.myAppointment.doctorAppointmentDate.GetDoctorAppointmentDateByProfessionIdResponse;
import com.zalratra.teleconsultpatientdev.models.myAppointment.specialtyById.Specialty;
import com.zalratra.teleconsultpatientdev.models.myAppointment.userAppointment.UserAppointment;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Log;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import datepicker.datepickerblockday.DatePickerBlockDayView;
import datepicker.datepickerblockday.OnDateSelectListener;
import datepicker.datepickerblockday.utils.CenterZoomLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookDoctorAppointmentFragment extends BaseFragment {

    @BindView(R.id.btnEdit)
    protected CustomTextviewFonts btnEdit;
    @BindView(R.id.btnCancel)
    protected CustomTextviewFonts btnCancel;
    /**
     * Next starts disabled and is enabled only once a slot is selected. For an existing
     * appointment its state follows `userAppointment.getAllowEdit()` instead of being forced on.
     */
    @BindView(R.id.btnNext)
    protected CustomTextviewFonts btnNext;
    @BindView(R.id.linEditCancel)
    LinearLayout linEditCancel;

    @BindView(R.id.imgFavorite)
    ImageView imgFavorite;

    @BindView(R.id.img_doctor)
    protected RoundedImageView imgDoctor;

    @BindView(R.id.txt_doctor_name)
    protected CustomTextviewFonts txtDoctorName;
    @BindView(R.id.txt_doctor_specialty)
    protected CustomTextviewFonts txtDoctorSpecialty;
    @BindView(R.id.txt_hospital)
    protected CustomTextviewFonts txtHospital;
    @BindView(R.id.tv_consultation_type_val)
    protected CustomTextviewFonts tv_consultation_type_val;

    @BindView(R.id.cldTime)
    protected DatePickerBlockDayView cldTime;
    @BindView(R.id.rcvHour)
    protected RecyclerView rcvHour;
    /**
     * These are the values handed to the confirm dialog. `selectedHour` is a display entry taken
     * from `listHours` (e.g. "02:30 \nPM"), or the raw booking time when that time is not found
     * among the slots.
     */
    private Date selectedDate;
    private String selectedHour;

    /**
     * `doctorSpecialty`, `profession` and `type` are filled only by the new-booking `setData`.
     * `userAppointment` is filled only by the edit `setData`. `isFromDoctor` decides which set the
     * rest of the class reads.
     */
    DoctorSpecialty doctorSpecialty;
    Profession profession;
    UserAppointment userAppointment;
    String type;
    private DoctorHourAdapter adapter;
    /**
     * The same list instance is given to the adapter. `populateHours` clears and refills it in
     * place, so adapter positions and the indexes used in `scrollToMonthPos` refer to the same
     * entries.
     */
    private ArrayList<String> listHours;
    ArrayList<String> selectedSymptoms = new ArrayList<>();
    Boolean isFromDoctor = false;
    /**
     * `rcvBottomWidth` is the screen width in pixels and `itemWidth` is 170dp converted to pixels.
     * At density 2.0, for example, `itemWidth` is 340.
     */
    CenterZoomLayoutManager bottomLayoutManager;
    int rcvBottomWidth = 0, itemWidth = 0;
    /**
     * Holds the data part of the most recent successful slot response. It is replaced only when
     * `timeAvailable` is non-null.
     */
    private DoctorAppointmentDate appointmentDate;

    @BindView(R.id.tvNotAvailable)
    protected CustomTextviewFonts tvNotAvailable;

    @BindView(R.id.fmSeparator)
    FrameLayout fmSeparator;

    @Override
    public int getViewResource() {
        return R.layout.fragment_book_doctor_appointment;
    }

    @Override
    public void setListener() {
        // All actions stay disabled until slots arrive. `listHours` has to exist before
        // `setAdapterHour`, which hands that instance to the adapter.
        btnNext.setEnabled(false);
        btnEdit.setEnabled(false);
        btnCancel.setEnabled(false);
        listHours = new ArrayList<>();
        setUpCalendar();
        setAdapterHour();

        // A new booking shows the doctor card from `doctorSpecialty`. An edit instead pre-selects
        // the stored booking date, which must be in dd-MM-yyyy form.
        if (isFromDoctor) {
            setupUI(doctorSpecialty);
            linEditCancel.setVisibility(View.GONE);
            btnNext.setVisibility(View.VISIBLE);

        } else {
            String dateStr = userAppointment.getBookingDate();

            SimpleDateFormat curInputFormatter = new SimpleDateFormat("dd-MM-yyyy");

            try {
                Date dateObj = curInputFormatter.parse(dateStr);
                // The calendar highlights the day, then `selectDate` requests that day's slots. If
                // the date fails to parse, nothing is selected and no request is sent.
                cldTime.onSelectDay(dateObj);
                selectDate(dateObj, false);
                System.out.println(dateObj);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            linEditCancel.setVisibility(View.GONE);
            btnNext.setVisibility(View.VISIBLE);
        }


        // Every date the user picks starts a fresh slot request. Unselecting a date does nothing.
        cldTime.setOnDateSelectListener(new OnDateSelectListener() {
            @Override
            public void onDateSelected(DatePickerBlockDayView view, Date date) {
                selectDate(date, true);
            }

            @Override
            public void onDateUnselected(DatePickerBlockDayView view, Date date) {

            }
        });

        // A new booking reads `type` directly, so it must be non-null here. An edit falls back to
        // empty text when the appointment or its type is null. Any value other than "video_call"
        // (case-insensitive) is shown as an in-clinic consult.
        String typeToShow;
        if (isFromDoctor) {
            if (type.equalsIgnoreCase("video_call")) {
                typeToShow = getString(R.string.video_call_consult);
            } else {
                typeToShow = getString(R.string.in_clinic_consult);
            }

        } else {
            if (userAppointment != null && userAppointment.getType() != null) {
                if (userAppointment.getType().equalsIgnoreCase("video_call")) {
                    typeToShow = getString(R.string.video_call_consult);
                } else {
                    typeToShow = getString(R.string.in_clinic_consult);
                }
            } else {
                typeToShow = "";
            }
        }

        tv_consultation_type_val.setText(typeToShow);

    }


    /**
     * Prepares a new booking. Only the chosen doctor, profession, consultation type and symptoms
     * are kept; `mainSpecialty`, `specialty` and `pos` are not stored.
     */
    public void setData(MainSpecialty mainSpecialty, DoctorSpecialty selectedDoctorSpecialty, Specialty specialty, int pos, Profession mProfession, String mType, ArrayList<String> mSymptoms) {

        doctorSpecialty = selectedDoctorSpecialty;
        isFromDoctor = true;
        profession = mProfession;
        type = mType;
        selectedSymptoms = mSymptoms;
    }

    /**
     * Prepares editing of an existing appointment. The doctor, profession, type and booking date
     * and time are all read from `mUserAppointment`.
     */
    public void setData(UserAppointment mUserAppointment) {

        userAppointment = mUserAppointment;
        isFromDoctor = false;
    }

    /**
     * Disabling the buttons first stops the slot chosen for the previous date from being confirmed
     * while the new request is pending. The date is sent as dd-MM-yyyy, with ids taken from the
     * booking source chosen by `isFromDoctor`.
     */
    private void selectDate(Date date, boolean isfromDatePick) {

        btnNext.setEnabled(false);
        btnEdit.setEnabled(false);
        btnCancel.setEnabled(false);
        selectedDate = date;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String date_selected = sdf.format(selectedDate);

        if (isFromDoctor) {
            getDoctorAppointmentDate(date_selected, profession.getId(), doctorSpecialty.getUserId(), type);
        } else {
            getDoctorAppointmentDate(date_selected, userAppointment.getProfession_id(), userAppointment.getDoctorId(), userAppointment.getType());
        }


    }

    /**
     * Sends a GraphQL mutation with the user's token. It asks for `day_off`, `timeAvailable` and
     * an error code and message. The loading indicator is shown and hidden only while a
     * `BaseActivity` is attached.
     */
    private void getDoctorAppointmentDate(final String dateSelected, int professionId, int userId, String type) {

        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        BaseRequest<GetDoctorAppointmentDateByProfessionIdRequest> request = new BaseRequest<>(
                "getDoctorAppointmentDate",
                new GetDoctorAppointmentDateByProfessionIdRequest(professionId, userId, dateSelected, type),
                "mutation getDoctorAppointmentDate($profession_id: Int!, $user_id: Int!, $date_selected: String!, $type: String!) {\n" +
                        "    getDoctorAppointmentDate(profession_id: $profession_id, user_id: $user_id, date_selected: $date_selected, type : $type){\n" +
                        "      appointmentData {\n" +
                        "        day_off,\n" +
                        "        timeAvailable\n" +
                        "      }\n" +
                        "      error {\n" +
                        "        code,\n" +
                        "        msg\n" +
                        "      }\n" +
                        "    }\n" +
                        "}"
        );

        Call<BaseResponse<GetDoctorAppointmentDateByProfessionIdResponse>> call = APIController.builderV1().getDoctorAppointmentDateByProfessionId(Utils.getToken(), request);
        Gson gson = new Gson();
        Log.d("Apointment Data 11 :", gson.toJson(request).toString());
        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // updated directly.
        call.enqueue(new Callback<BaseResponse<GetDoctorAppointmentDateByProfessionIdResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetDoctorAppointmentDateByProfessionIdResponse>> call, Response<BaseResponse<GetDoctorAppointmentDateByProfessionIdResponse>> response) {

                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // A missing body, data or inner response shows the common error dialog and leaves
                // the current slots and buttons untouched.
                if (response.body() != null && response.body().getData() != null) {
                    final GetDoctorAppointmentDateByProfessionIdResponse appointmentData = response.body().getData();

                    if (appointmentData.getGetDoctorAppointmentDateDataResponse() != null) {

                        // When `timeAvailable` is null, only the "no timeslots" dialog is shown
                        // and `appointmentDate` keeps its previous value.
                        if (appointmentData.getGetDoctorAppointmentDateDataResponse().getAppointmentDate() != null
                                && appointmentData.getGetDoctorAppointmentDateDataResponse().getAppointmentDate().getTimeAvailable() != null) {
                            appointmentDate = appointmentData.getGetDoctorAppointmentDateDataResponse().getAppointmentDate();

                            // For a new booking, a non-empty list is formatted and scrolled to its
                            // first slot. An empty list shows a dialog, gives the adapter an empty
                            // copy, hides the slot row and shows `tvNotAvailable`.
                            if (isFromDoctor) {
                                if (appointmentDate.getTimeAvailable() != null && appointmentDate.getTimeAvailable().size() > 0) {
                                    populateHours(appointmentDate.getTimeAvailable());
                                    if (appointmentDate.getTimeAvailable().size() > 0) {
                                        rcvHour.scrollToPosition(0);
                                    }

                                    rcvHour.setVisibility(View.VISIBLE);
                                    tvNotAvailable.setVisibility(View.GONE);
                                } else {
                                    showDialogNotification("No available timeslots for selected date.");
                                    ArrayList<String> noAvailableList = new ArrayList<>();
                                    noAvailableList.addAll(appointmentDate.getTimeAvailable());
                                    adapter.set(noAvailableList);
                                    adapter.notifyDataSetChanged();

                                    rcvHour.setVisibility(View.GONE);
                                    tvNotAvailable.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // On the appointment's own booking date, its booked time is added
                                // to the returned list and the list is sorted by string
                                // comparison, so the current slot is offered alongside the free
                                // ones. This local `listHours` shadows the field and is the
                                // response's own list; `populateHours` later copies it into the
                                // field.
                                if (dateSelected.equals(userAppointment.getBookingDate())) {
                                    ArrayList<String> listHours = appointmentDate.getTimeAvailable();
                                    listHours.add(userAppointment.getBookingTime());
                                    Collections.sort(listHours, String::compareTo);

                                    for (int i = 0; i < listHours.size(); i++) {
                                        final String userSelectedHour = listHours.get(i);
                                        if (userSelectedHour.equals(userAppointment.getBookingTime())) {
                                            selectedHour = userSelectedHour;
                                            btnNext.setEnabled(userAppointment.getAllowEdit());
                                            scrollToMonthPos(i);
                                            break;
                                        }
                                    }
                                    populateHours(listHours);
                                } else {
                                    // On any other date the server's slots are shown as returned.
                                    // `populateHours` may still re-select the booking time if it
                                    // appears among them.
                                    populateHours(appointmentDate.getTimeAvailable());
                                }
                            }

                        } else {
                            showDialogNotification("No available timeslots for selected date.");
                        }


                    } else {
                        showDialogNotification(getString(R.string.error_common));
                    }

                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            // A failed call only hides the loader. The buttons stay disabled and no message is
            // shown.
            @Override
            public void onFailure(Call<BaseResponse<GetDoctorAppointmentDateByProfessionIdResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
            }
        });
    }

    /**
     * Only dates from now up to two years ahead can be selected.
     */
    private void setUpCalendar() {

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 2);

        Calendar myCalendar = Calendar.getInstance();

        Date startDate = myCalendar.getTime();
        Date endDate = endCalendar.getTime();

        cldTime.setStartDate(startDate, endDate);
    }

    /**
     * `PagerSnapHelper` settles one slot in the centre, and `CenterZoomLayoutManager` is sized
     * from the screen and item widths. Both the centred-item callback and a tap route to
     * `scrollToMonthPos`, so snapping and tapping select a slot the same way. The context must be
     * an `Activity` for the cast to succeed.
     */
    public void setAdapterHour() {
        adapter = new DoctorHourAdapter(getActivity());
        adapter.set(listHours);

        SnapHelper helperBottom = new PagerSnapHelper();

        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        rcvBottomWidth = metrics.widthPixels;
        itemWidth = (int) (170 * metrics.density);
        bottomLayoutManager = new CenterZoomLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                false, rcvBottomWidth, itemWidth);
        bottomLayoutManager.setOnMiddleItemSelectListener(new CenterZoomLayoutManager.OnMiddleItemSelectListener() {
            @Override
            public void scrollToItem(int position) {
                scrollToMonthPos(position);
            }
        });
        // `SnapHelper.attachToRecyclerView` throws `IllegalStateException` if a fling listener is
        // already set, so any previous one is cleared before attaching.
        rcvHour.setOnFlingListener(null);
        rcvHour.setLayoutManager(bottomLayoutManager);
        helperBottom.attachToRecyclerView(rcvHour);
        rcvHour.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setClickHourListener(new DoctorHourAdapter.ClickHourListener() {
            @Override
            public void onClickHour(int pos) {
                scrollToMonthPos(pos);
            }
        });
    }

    /**
     * Selects the slot at `pos`: `selectedHour` becomes that `listHours` entry and Next is enabled
     * (by `getAllowEdit` when editing). A `pos` outside the list leaves `selectedHour` unchanged,
     * but the adapter is still refreshed and scrolled.
     */
    private void scrollToMonthPos(int pos) {


        for (int i = 0; i < listHours.size(); i++) {
            if (i == pos) {

                if (listHours.get(i).contains("\nPM")) {
                    listHours.get(i).replace("\nPM", "");
                }

                if (listHours.get(i).contains("\nAM")) {
                    listHours.get(i).replace("\nAM", "");
                }
                selectedHour = listHours.get(i);
                if (isFromDoctor) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(userAppointment.getAllowEdit());
                }
                break;
            }
        }

        adapter.notifyDataSetChanged();
        rcvHour.smoothScrollToPosition(pos);
    }


    @Override
    public void retrieveData() {

    }

    /**
     * Fills the doctor card from the chosen `DoctorSpecialty`. Glide shows `ic_notify` while the
     * image URL resolved by `Utils.getExactUrl` loads.
     */
    private void setupUI(DoctorSpecialty doctorSpecialty) {
        txtDoctorName.setText(doctorSpecialty.getName());
        txtDoctorSpecialty.setText(doctorSpecialty.getTitle());
        txtHospital.setText(doctorSpecialty.getHospitalName());
        Glide.with(getActivity())
                .load(Utils.getExactUrl(doctorSpecialty.getImg()))
                .placeholder(R.drawable.ic_notify)
                .into(imgDoctor);
    }

    private void populateHours(ArrayList<String> timeAvailable) {


        ArrayList<String> formattedAvailableHours = new ArrayList<>();



        for (int i = 0; i < timeAvailable.size(); i++){
            //hr_am
            if (timeAvailable.get(i).contains("\nAM")){
                timeAvailable.set(i,timeAvailable.get(i).replace("\nAM",""));
            }

            //hr_pm -> 24hr
            if (timeAvailable.get(i).contains("\nPM")){
                SimpleDateFormat timeInputFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                SimpleDateFormat hhDateFormat = new SimpleDateFormat("HH:mm ");
                Date time = null;
                try {
                    time = timeInputFormat.parse(timeAvailable.get(i).replace("\nPM"," pm"));
                    timeAvailable.set(i, (hhDateFormat.format(time)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }


        // The 24-hour forms are kept in `formattedAvailableHours`. The caller's list is then
        // emptied and refilled with display labels, so the list passed in is changed in place.
        formattedAvailableHours.addAll(timeAvailable);
        timeAvailable.clear();

        // 24hr -> 12hr with AM/PM suffix on a new line
        for (int i = 0; i < formattedAvailableHours.size(); i++) {

            // Each entry must contain ':' with a whole-number hour before it. Otherwise the split
            // or `parseInt` throws.
            String[] time = formattedAvailableHours.get(i).split(":");

            String hr = time[0]; // 22
            String min = time[1]; // 10

            if(min.contains("\nPM")){
                min.replace("\nPM","");
            }

            if(min.contains("\nAM")){
                min.replace("\nAM","");
            }


            // The hour maps to 12-hour form with a zero pad below 10. 14 becomes "02", 12 stays
            // "12" PM, 0 becomes "12" AM, and 10 and 11 stay as they are with AM. The minute part
            // is kept as split, so "14:30 " yields "02:30 \nPM".
            if (Integer.parseInt(hr) > 12) {

                if (Integer.parseInt(hr) > 12 && (Integer.parseInt(hr) - 12) > 9) {
                    timeAvailable.add(String.valueOf(Integer.parseInt(hr) - 12) + ":" + min + "\nPM");

                } else {
                    timeAvailable.add("0" + String.valueOf(Integer.parseInt(hr) - 12) + ":" + min + "\nPM");
                }
            } else if (Integer.parseInt(hr) == 12) {
                timeAvailable.add("12" + ":" + min + "\nPM");
            } else if (Integer.parseInt(hr) < 12) {

                if (Integer.parseInt(hr) == 00) {
                    timeAvailable.add("12" + ":" + min + "\nAM");
                } else if (Integer.parseInt(hr) > 9) {
                    timeAvailable.add(String.valueOf(Integer.parseInt(hr) ) + ":" + min + "\nAM");
                } else{
                    timeAvailable.add("0" + String.valueOf(Integer.parseInt(hr)) + ":" + min + "\nAM");
                }
            }


        }

        // The first slot becomes the default selection. The adapter is re-set to the refilled
        // `listHours` even when it is empty.
        listHours.clear();
        if (timeAvailable.size() > 0) {
            listHours.addAll(timeAvailable);
            selectedHour = listHours.get(0);
        }
        adapter.set(listHours);
        adapter.notifyDataSetChanged();

        // When editing, if the default first slot is not the booked time, `selectedHour` becomes
        // the booking time. If the booking time matches a 24-hour entry, the same index in
        // `listHours` is selected and scrolled to, because both lists keep the same order. If it
        // matches none, the raw booking time stays selected.
        if (selectedHour != null && !selectedHour.isEmpty()) {
            if (isFromDoctor) {
                btnNext.setEnabled(true);
            } else {
                if (userAppointment != null && userAppointment.getBookingTime() != null && !userAppointment.getBookingTime().isEmpty() && !selectedHour.equalsIgnoreCase(userAppointment.getBookingTime())) {
                    selectedHour = userAppointment.getBookingTime();

                    for (int i = 0 ; i < formattedAvailableHours.size() ; i++){
                        if(formattedAvailableHours.get(i).equals(userAppointment.getBookingTime())){
                            btnNext.setEnabled(userAppointment.getAllowEdit());
                            rcvHour.scrollToPosition(i);
                            selectedHour = listHours.get(i);
                            break;
                        }
                    }



                }
            }
        }
    }

    /**
     * The host must be `AppointmentActivity`. A new booking passes profession, symptoms and type;
     * an edit passes the existing appointment.
     */
    @OnClick(R.id.btn_next)
    public void onNext() {

        if (isFromDoctor) {
            ((AppointmentActivity) getActivity()).showConfirmAppointmentDialog(selectedDate, selectedHour, profession, selectedSymptoms, type);
        } else {
            ((AppointmentActivity) getActivity()).showConfirmAppointmentDialog(selectedDate, selectedHour, userAppointment);
        }

    }

    /**
     * Pops the top back-stack entry only when there is more than one, so the first entry always
     * stays.
     */
    @OnClick(R.id.tvCancelforapp)
    public void cancelButton () {
        FragmentManager fm = getFragmentManager();
        if (fm != null && fm.getBackStackEntryCount() > 1) {

            fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * A new booking returns to the doctor list for the same profession and symptoms. An edit pops
     * the top back-stack entry, which requires at least one entry to be present.
     */
    @OnClick(R.id.btn_back)
    public void onClick() {
        if (isFromDoctor) {
            ((AppointmentActivity) getActivity()).showSelectDoctorsByProfession(selectedSymptoms, profession);
        } else {
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }
}
