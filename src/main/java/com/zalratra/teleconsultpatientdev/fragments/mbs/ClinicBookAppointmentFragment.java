/*
 * Uses one Calendar as the chosen day and drives everything from it. showDate displays that day,
 * clears the chosen hour and fetches the day's hours into a four-column grid. Tapping an hour
 * stores it in timeDetail. The book button refuses while timeDetail is null; otherwise it sends
 * addAppointmentPlato with the host clinic's master code, the slot code and the day. On success
 * the returned Appointment goes to the host's showAppointmentBook with first-book true. A refusal
 * shows the server's message and reloads the day's hours. Each request shows the host's loading
 * indicator, and both callbacks hide it.
 */
package com.zalratra.teleconsultpatientdev.fragments.mbs;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.mbs.MBSActivity;
import com.zalratra.teleconsultpatientdev.adapters.mbs.BookHourAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.mbs.AddAppointmentBookingRequest;
import com.zalratra.teleconsultpatientdev.models.mbs.AddAppointmentBookingResponse;
import com.zalratra.teleconsultpatientdev.models.mbs.GetListTimeBookingByDateRequest;
import com.zalratra.teleconsultpatientdev.models.mbs.GetListTimeBookingByDateResponse;
import com.zalratra.teleconsultpatientdev.models.mbs.TimeDetail;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Books an appointment at the clinic of the host MBSActivity: pick a day from today on, pick one
 * of that day's free hours, then book. The host's getClinicMBS() must be set.
 */
public class ClinicBookAppointmentFragment extends BaseFragment {
    private TextView txtDate;
    private BookHourAdapter bookHourAdapter;
    /**
     * Starts at the current moment. The picker changes only year, month and day, and getDate's
     * pattern ignores the time of day.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * The chosen hour; null until a valid slot is tapped, and cleared whenever the day changes.
     */
    private TimeDetail timeDetail;

    @Override
    public int getViewResource() {
        return R.layout.fragment_clinic_book_appointment;
    }

    @Override
    public void setListener() {
        View root = getContainerView();
        txtDate = root.findViewById(R.id.txtDate);
        ((TextView) root.findViewById(R.id.txtNameClinic)).setText(((MBSActivity) Objects.requireNonNull(getActivity())).getClinicMBS().getClinic_name());
        RecyclerView rcvHour = root.findViewById(R.id.rcvHour);
        // Every hour in the grid comes from callApiGetListTimeBooking.
        bookHourAdapter = new BookHourAdapter(getActivity());
        // The adapter's click callback is the only place that sets timeDetail.
        bookHourAdapter.setClickListener(detail -> timeDetail = detail);
        rcvHour.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rcvHour.setAdapter(bookHourAdapter);
        txtDate.setOnClickListener(v -> selectDate());
        // Booking runs only with a chosen hour, so callApiAddBookAppointment can read timeDetail
        // without a null check.
        root.findViewById(R.id.btnBookAppointment).setOnClickListener(v -> {
            if (timeDetail == null) {
                showDialogNotification(getString(R.string.error_select_time_booking));
                return;
            }
            callApiAddBookAppointment();
        });
        root.findViewById(R.id.btn_back).setOnClickListener(v -> Objects.requireNonNull(getActivity()).onBackPressed());
    }

    @Override
    public void retrieveData() {
        // Opens on today.
        showDate();
    }

    private void selectDate() {
        // The picker opens on the calendar's current day. Months are zero-based both ways, so
        // March arrives as 2 and is stored as 2. The minimum date is set one second before now, so
        // today itself stays selectable.
        DatePickerDialog datePickerDialog = new DatePickerDialog(Objects.requireNonNull(getActivity()), (datePicker, year, month, day) -> {
            calendar.set(year, month, day);
            showDate();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // A past day has no bookable hours.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    private String getDate() {
        // This is the date format sent to the server. Locale.US keeps the month number and the
        // digits in ASCII whatever the device language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    private void showDate() {
        // Display format with a three-letter month. timeDetail is cleared before the request
        // starts, so a book tap while the new hours are loading is refused.
        txtDate.setText(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(calendar.getTime()));
        timeDetail = null;
        callApiGetListTimeBooking();
    }

    /**
     * For example, a zone at UTC+5:30 has a raw offset of 19800000 ms, so 19800 is sent.
     */
    private int getTimeStamp() {
        // Time zone offset from UTC in seconds, as the other Plato calls send it.
        return TimeZone.getDefault().getRawOffset() / 1000;
    }

    /**
     * Asks for the hours of the calendar's current day at the host clinic; the host must be
     * MBSActivity with a clinic set.
     */
    public void callApiGetListTimeBooking() {
        if (getBaseActivity() != null) getBaseActivity().showLoading();
        // The master code is read from the host on every call, so it follows whatever clinic the
        // host holds at that moment.
        String master_code = ((MBSActivity) Objects.requireNonNull(getActivity())).getClinicMBS().getMaster_code();
        BaseRequest<GetListTimeBookingByDateRequest> request = new BaseRequest<>("getListTimeBookingPlatoByDate",
                new GetListTimeBookingByDateRequest(getDate(), master_code, getTimeStamp()),
                "query getListTimeBookingPlatoByDate($date: String,$master_code: String,$time_stamp: Int){\n" +
                        "getListTimeBookingPlatoByDate(date: $date,master_code: $master_code,time_stamp: $time_stamp){\n" +
                        " listTime{\n" +
                        "    isValid\n" +
                        "    code\n" +
                        "    time_hours\n" +
                        "    time_minutes\n" +
                        " }\n" +
                        " error {\n" +
                        "         code\n" +
                        "         msg\n" +
                        "         __typename\n" +
                        "    }\n" +
                        " }\n" +
                        "}\n");
        APIController.builderV1().getListTimeBooking(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetListTimeBookingByDateResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetListTimeBookingByDateResponse>> call, Response<BaseResponse<GetListTimeBookingByDateResponse>> response) {
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                if (!isAdded()) return;
                // A missing list empties the grid, so hours fetched for an earlier day are not
                // offered for the new one.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null
                        && response.body().getData().getDataResponse().getListTime() != null) {
                    bookHourAdapter.set(response.body().getData().getDataResponse().getListTime());
                } else {
                    bookHourAdapter.set(new ArrayList<>());
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetListTimeBookingByDateResponse>> call, Throwable t) {
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                // On failure only the dialog is shown; the grid keeps its contents.
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * The slot code comes from timeDetail, which the book button has already checked. The day is
     * read from the calendar at send time.
     */
    public void callApiAddBookAppointment() {
        if (getBaseActivity() != null) getBaseActivity().showLoading();
        String master_code = ((MBSActivity) Objects.requireNonNull(getActivity())).getClinicMBS().getMaster_code();
        BaseRequest<AddAppointmentBookingRequest> request = new BaseRequest<>("addAppointmentPlato",
                new AddAppointmentBookingRequest(master_code, timeDetail.getCode(), getDate(), getTimeStamp()),
                "mutation addAppointmentPlato($clinic_master_code: String,$code: String,$date: String,$time_stamp: Int){\n" +
                        "addAppointmentPlato(clinic_master_code: $clinic_master_code,code: $code,date: $date,time_stamp: $time_stamp){\n" +
                        " status\n" +
                        " bookingSuccess{\n" +
                        " booking_id\n" +
                        " q_no\n" +
                        " clinic_name\n" +
                        " clinic_address\n" +
                        " date\n" +
                        " time\n" +
                        " }\n" +
                        " error {\n" +
                        "         code\n" +
                        "         msg\n" +
                        "         __typename\n" +
                        "    }\n" +
                        " }\n" +
                        "}\n");
        APIController.builderV1().addBookAppointment(Utils.getToken(), request).enqueue(new Callback<BaseResponse<AddAppointmentBookingResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AddAppointmentBookingResponse>> call, Response<BaseResponse<AddAppointmentBookingResponse>> response) {
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                if (!isAdded()) return;
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    AddAppointmentBookingResponse.DataResponse data = response.body().getData().getDataResponse();
                    // status true moves on to the confirmation screen. false with an error object
                    // shows that message, and false without one leaves the screen unchanged.
                    if (data.isStatus()) {
                        ((MBSActivity) Objects.requireNonNull(getActivity())).showAppointmentBook(data.getAppointment(), true);
                    } else if (data.getErrorResponse() != null) {
                        // The server's own message is shown here, not a local string.
                        showDialogNotification(data.getErrorResponse().getMsg());
                        // The slot may have been taken meanwhile, so the hours are fetched again.
                        showDate();
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AddAppointmentBookingResponse>> call, Throwable t) {
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                // A network failure keeps the chosen day and hour, so booking can be tried again.
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }
}
