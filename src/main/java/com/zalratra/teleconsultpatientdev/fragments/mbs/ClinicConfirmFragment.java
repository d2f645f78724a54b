/*
 * Shows the result of a clinic booking (clinic name, queue number, address) and turns one button
 * into either a way home or a cancel action. The host must call setQueue and setFirstBook before
 * setListener runs, because setListener reads both fields. isFirstBook defaults to false, which
 * selects the cancel path. In cancel mode, tapping the button asks for confirmation through
 * CancelBookingNotifyDialog and then calls callApiCancelBooking. A successful cancel sets
 * RESULT_OK on the activity and finishes it, so the caller can tell a cancelled booking from a
 * plain exit.
 */
package com.zalratra.teleconsultpatientdev.fragments.mbs;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.CancelBookingNotifyDialog;
import com.zalratra.teleconsultpatientdev.models.mbs.CancelBookingRequest;
import com.zalratra.teleconsultpatientdev.models.mbs.CancelBookingResponse;
import com.zalratra.teleconsultpatientdev.models.mbs.Queue;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Objects;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClinicConfirmFragment extends BaseFragment {
    @BindView(R.id.txtNameClinic)
    CustomTextviewFonts txtNameClinic;
    @BindView(R.id.tv_clinic_address)
    CustomTextviewFonts tvClinicAddress;
    @BindView(R.id.txtCurrent)
    CustomTextviewFonts txtCurrent;
    @BindView(R.id.btnDone)
    CustomTextviewFonts btnDone;

    /**
     * True when the shown booking was just made; false means the user already holds one, so the
     * screen offers cancelling it instead.
     */
    private boolean isFirstBook;
    /**
     * Booking whose details are shown and whose booking_id is sent on cancel; it stays null until
     * setQueue is called.
     */
    private Queue queue;

    @Override
    public int getViewResource() {
        return R.layout.fragment_clinic_confirm;
    }

    @Override
    public void setListener() {
        txtNameClinic.setText(queue.getClinic_name());
        txtCurrent.setText(queue.getQ_no());
        tvClinicAddress.setText(queue.getClinic_address());
        // The two modes differ in label and background, and for an existing booking a notice popup
        // also appears as soon as the views are filled.
        if (isFirstBook) {
            btnDone.setText("Go home");
            btnDone.setBackground(getResources().getDrawable(R.drawable.bg_blue_corner_10));
        } else {
            btnDone.setText("Cancel");
            btnDone.setBackground(getResources().getDrawable(R.drawable.bg_red_corner_10));
            showDialogSuccessNotification("You already have an appointment!");
        }
    }

    @Override
    public void retrieveData() {

    }

    /**
     * Sends the cancelQueuePlato mutation as a request holding the operation name, variables and
     * query text, authorised with the stored token. time_stamp is the device's raw zone offset in
     * seconds, e.g. UTC+7 gives 25200000 ms / 1000 = 25200; a raw offset leaves out
     * daylight-saving shifts.
     */
    public void callApiCancelBooking(int booking_id, int notify_id) {
        if (getBaseActivity() != null) getBaseActivity().showLoading();
        BaseRequest<CancelBookingRequest> request = new BaseRequest<>("cancelQueuePlato",
                new CancelBookingRequest(booking_id, notify_id, TimeZone.getDefault().getRawOffset() / 1000),
                "mutation cancelQueuePlato($booking_id: Int,$notify_id: Int,$time_stamp: Int){\n" +
                        "cancelQueuePlato(booking_id: $booking_id,notify_id: $notify_id,time_stamp: $time_stamp){\n" +
                        " success\n" +
                        " error {\n" +
                        "         code\n" +
                        "         msg\n" +
                        "         __typename\n" +
                        "    }\n" +
                        " }\n" +
                        "}\n");
        APIController.builderV1().cancelBooking(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<CancelBookingResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<CancelBookingResponse>> call, Response<BaseResponse<CancelBookingResponse>> response) {
                        // Loading is hidden before the detached-screen check so the indicator
                        // never stays up; finishing or showing dialogs needs a live activity,
                        // hence the early return.
                        if (getBaseActivity()!=null) getBaseActivity().hideLoading();
                        if (getActivity() == null) return;
                        // A missing body, data or dataResponse counts as a generic error; a
                        // present response whose success flag is false gets the specific
                        // cancel-failed message.
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                            if (response.body().getData().getDataResponse().isSuccess()) {
                                // RESULT_OK tells the activity that started this screen that the
                                // booking was cancelled.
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
                    public void onFailure(Call<BaseResponse<CancelBookingResponse>> call, Throwable t) {
                        if (getBaseActivity()!=null) getBaseActivity().hideLoading();
                        if (getActivity() == null) return;
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    public void setFirstBook(boolean isFirstBook) {
        this.isFirstBook = isFirstBook;
    }

    @OnClick({R.id.btnDone, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDone:
                if (getActivity() == null) return;
                if (isFirstBook) {
                    getActivity().finish();
                } else {
                    CancelBookingNotifyDialog dialog = new CancelBookingNotifyDialog(getActivity());
                    // No only dismisses; Yes dismisses first, then cancels this queue's booking
                    // with notify_id 0.
                    dialog.btnNo.setOnClickListener(view1 -> dialog.dismiss());
                    dialog.btnYes.setOnClickListener(v -> {
                        dialog.dismiss();
                        callApiCancelBooking(queue.getBooking_id(), 0);
                    });
                    dialog.show();
                }
                break;
            case R.id.btn_back:
                // requireNonNull throws a NullPointerException if the fragment is no longer
                // attached when the tap is handled.
                Objects.requireNonNull(getActivity()).onBackPressed();
                break;
        }
    }

    public void setQueue(Queue queue) {
        this.queue = queue;
    }
}
