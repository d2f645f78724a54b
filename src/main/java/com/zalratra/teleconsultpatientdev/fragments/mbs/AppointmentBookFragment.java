/*
 * Shows a single appointment's clinic name, address, queue number and date and time, plus one
 * action button whose role depends on isFirstBook. setListener reads appointment directly, so a
 * missing Appointment fails there. After a fresh booking the button just closes the host activity.
 * Otherwise it asks for confirmation, sends cancelAppointmentPlato, and on success finishes the
 * activity with RESULT_OK. retrieveData loads nothing, because everything shown comes from the
 * Appointment passed in.
 */
package com.zalratra.teleconsultpatientdev.fragments.mbs;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.CancelBookingNotifyDialog;
import com.zalratra.teleconsultpatientdev.models.mbs.Appointment;
import com.zalratra.teleconsultpatientdev.models.mbs.CancelAppointmentRequest;
import com.zalratra.teleconsultpatientdev.models.mbs.CancelAppointmentResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Objects;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Confirmation screen for a clinic appointment, the appointment counterpart of
 * ClinicConfirmFragment. Call setAppointment and setFirstBook before the view is set up.
 */
public class AppointmentBookFragment extends BaseFragment {
    /**
     * Defaults to false, so if the flag is never set the screen shows the Cancel button.
     */
    private boolean isFirstBook;
    private Appointment appointment;

    @Override
    public int getViewResource() {
        return R.layout.fragment_appointment_book;
    }

    /**
     * True (just booked) shows a "Go home" button that closes the screen. False (an appointment
     * that already exists) shows "Cancel", which cancels it after a confirmation.
     */
    @Override
    public void setListener() {
        View root = getContainerView();
        ((TextView) root.findViewById(R.id.txtNameClinic)).setText(appointment.getClinic_name());
        ((TextView) root.findViewById(R.id.tv_clinic_address)).setText(appointment.getClinic_address());
        ((TextView) root.findViewById(R.id.txtCurrent)).setText(appointment.getQ_no());
        ((TextView) root.findViewById(R.id.txtDateTime)).setText(appointment.getDate() + "\n" + appointment.getTime());
        // The same button serves both modes. Only its text and background are chosen here, and
        // onDone checks the flag again when it is clicked.
        TextView btnDone = root.findViewById(R.id.btnDone);
        if (isFirstBook) {
            btnDone.setText("Go home");
            btnDone.setBackground(getResources().getDrawable(R.drawable.bg_blue_corner_10));
        } else {
            btnDone.setText("Cancel");
            btnDone.setBackground(getResources().getDrawable(R.drawable.bg_red_corner_10));
        }
        btnDone.setOnClickListener(v -> onDone());
        // Back goes through the activity's back handling. requireNonNull throws if the fragment is
        // no longer attached when it is clicked.
        root.findViewById(R.id.btn_back).setOnClickListener(v -> Objects.requireNonNull(getActivity()).onBackPressed());
    }

    @Override
    public void retrieveData() {

    }

    private void onDone() {
        // A click arriving after the fragment is detached does nothing.
        if (getActivity() == null) return;
        if (isFirstBook) {
            // A fresh booking closes without setting a result, unlike a successful cancel.
            getActivity().finish();
            return;
        }
        // Only Yes calls the API, with this appointment's booking_id and notify_id 0.
        CancelBookingNotifyDialog dialog = new CancelBookingNotifyDialog(getActivity());
        dialog.btnNo.setOnClickListener(view -> dialog.dismiss());
        dialog.btnYes.setOnClickListener(view -> {
            dialog.dismiss();
            callApiCancelAppointment(appointment.getBooking_id(), 0);
        });
        dialog.show();
    }

    /**
     * time_stamp is the default zone's raw offset in seconds, without daylight saving. For
     * example, UTC+8 gives 28800000 ms / 1000 = 28800.
     */
    public void callApiCancelAppointment(int booking_id, int notify_id) {
        if (getBaseActivity() != null) getBaseActivity().showLoading();
        BaseRequest<CancelAppointmentRequest> request = new BaseRequest<>("cancelAppointmentPlato",
                new CancelAppointmentRequest(booking_id, notify_id, TimeZone.getDefault().getRawOffset() / 1000),
                "mutation cancelAppointmentPlato($booking_id: Int,$notify_id: Int,$time_stamp: Int){\n" +
                        "cancelAppointmentPlato(booking_id: $booking_id,notify_id: $notify_id,time_stamp: $time_stamp){\n" +
                        " success\n" +
                        " error {\n" +
                        "         code\n" +
                        "         msg\n" +
                        "         __typename\n" +
                        "    }\n" +
                        " }\n" +
                        "}\n");
        APIController.builderV1().cancelAppointment(Utils.getToken(), request).enqueue(new Callback<BaseResponse<CancelAppointmentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CancelAppointmentResponse>> call, Response<BaseResponse<CancelAppointmentResponse>> response) {
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                // Once detached, the response is dropped after the indicator is hidden, because
                // finishing or showing a dialog needs the activity.
                if (getActivity() == null) return;
                // A reply where success is false shows the cancel-specific error, while a missing
                // body or data shows the generic one. Both keep the screen open, so the user can
                // try again.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    if (response.body().getData().getDataResponse().isSuccess()) {
                        // RESULT_OK tells the screen that started MBSActivity that the booking was
                        // cancelled.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else {
                        showDialogNotification(getString(R.string.error_delete_notify_mbs));
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CancelAppointmentResponse>> call, Throwable t) {
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                if (getActivity() == null) return;
                // A network failure leaves the appointment on screen unchanged.
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Must be called before the view is set up; setListener reads this value without a null check.
     */
    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
    }

    public void setFirstBook(boolean isFirstBook) {
        this.isFirstBook = isFirstBook;
    }
}
