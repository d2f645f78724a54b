/*
 * Shows the waiting room a patient has joined: today's date, their current place in the queue, and
 * buttons to enter the call, go back or cancel. retrieveData reads the room and a starting number
 * from the arguments. While a room is present, a Handler posts a check_sequence SocketMessage over
 * EventBus at once and then every 30 seconds. Updates arrive as UpdateVirtualQueueEventBus events,
 * which reach this fragment only while it is registered between onStart and onStop. onStop also
 * stops the polling. Cancelling goes through a confirm dialog and a GraphQL cancelWaitingRoom
 * mutation.
 */
package com.zalratra.teleconsultpatientdev.fragments.virtualqueue;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.ConnectingScreenActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.VideoCallActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.AlertDialog;
import com.zalratra.teleconsultpatientdev.models.virtualqueue.CancelVirtualQueueRequest;
import com.zalratra.teleconsultpatientdev.models.virtualqueue.CancelVirtualQueueResponse;
import com.zalratra.teleconsultpatientdev.models.virtualqueue.UpdateVirtualQueueEventBus;
import com.zalratra.teleconsultpatientdev.models.virtualqueue.WaitingRoom;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.services.models.SocketMessage;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QueueRoomFragment extends BaseFragment {

    @BindView(R.id.txt_today_date)
    CustomTextviewFonts txtTodayDate;
    @BindView(R.id.queue_count_number)
    CustomTextviewFonts txtQueueCountNumber;
    @BindView(R.id.txt_enter_room_instructions)
    TextView txtEnterRoomInstructions;



    /**
     * Starting position shown before any update arrives; it is 0 when the argument is missing.
     */
    int sequenceNum = 0;
    /**
     * Read from the arguments. While it is null, no polling is started.
     */
    WaitingRoom waitingRoom;
    /**
     * Assigned in setupSequenceNum; onStop clears its pending callbacks.
     */
    Handler handler;

    @Override
    public void setListener() {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            txtEnterRoomInstructions.setTextSize(10);
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_queue_room;
    }

    /**
     * Sends one check right away, then schedules a runnable that sends another check and re-posts
     * itself. This gives one check every 30000 ms until the callbacks are removed.
     */
    private void setupSequenceNum(final int virtualQueueRecordID)
    {
        sendCheckSequenceSignal(virtualQueueRecordID);
        // A new Handler is made on each call and replaces the field.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                sendCheckSequenceSignal(virtualQueueRecordID);
                handler.postDelayed(this, 30000);
            }
        }, 30000);
    }

    /**
     * The id is embedded as a quoted string. For example, 42 yields "virtual_queue_id": "42". The
     * text is posted on the default EventBus as a SocketMessage.
     */
    private void sendCheckSequenceSignal(int virtualQueueRecordID){
        EventBus.getDefault().post(
                new SocketMessage("{\n" +
                        "\"code\": \"REQUEST\",\n" +
                        "\"type\": \"check_sequence\",\n" +
                        "\"virtual_queue_id\": \""+virtualQueueRecordID+"\"}"
                ));
    }

    @Override
    public void retrieveData() {
        if(getArguments() != null) {
            // The room is stored as a Serializable under virtual_queue; a missing key leaves it
            // null.
            waitingRoom = (WaitingRoom) getArguments().getSerializable("virtual_queue");
            sequenceNum = getArguments().getInt("sequence_number", 0);
        }
        setupUI();
    }

    private void setupUI()
    {
        // The pattern gives the English day name, a two-digit day, an abbreviated month and a
        // four-digit year, taken from the device clock each time setupUI runs.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd MMM yyyy", new Locale("en", "EN"));
        txtTodayDate.setText(sdf.format(new Date()));

        txtQueueCountNumber.setText(String.valueOf(sequenceNum));
        // The number is shown even without a room, because only the polling needs the record id.
        if(waitingRoom == null) return;
        setupSequenceNum(waitingRoom.getVirtualQueueRecordId());
    }



    /**
     * MAIN thread mode lets this method set the text view directly, whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateVirtualQueueEventBus event) {
        JSONObject message = event.getJsonObject();
        if (message == null) return;
        try {
            // A JSON null in result reads back from getString as the text "null" and is shown as
            // "-". Any other value is shown as is. A missing result key throws JSONException,
            // which is only printed.
            String result = (!message.getString("result").equals("null")) ? message.getString("result") : "-";
            txtQueueCountNumber.setText(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so updates posted while the fragment is
        // stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Removes every pending runnable and message, which ends the 30-second loop. The loop
        // starts again only if setupUI runs again.
        if(handler != null) handler.removeCallbacksAndMessages(null);
    }

    /**
     * The binding class connects this method to btn_back.
     */
    @OnClick
    public void onBack() {
        if (getActivity() == null) return;
        getActivity().onBackPressed();
    }

    @OnClick
    public void onEnterRoom() {
        if (getBaseActivity() == null){
            return;
        }
        // The room id is handed over through a static field on ConnectingScreenActivity before the
        // call screen starts.
        ConnectingScreenActivity.room = waitingRoom.getRoomId();
        String doctorEmail = waitingRoom.getDoctorEmail();
        Log.i(getClass().getSimpleName(), "[onEnterRoom][doctorEmail]" + doctorEmail);
        // Without a doctor email, the call opens straight away without doctor details. Otherwise
        // the details are fetched first and the call opens from that callback.
        if (TextUtils.isEmpty(doctorEmail)){
            startActivity(VideoCallActivity.getStartIntentVirtualQueue(getBaseActivity(), 4).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        getDoctorDetail(doctorEmail, doctorDetail -> {
            startActivity(VideoCallActivity.getStartIntentVirtualQueue(getBaseActivity(), doctorDetail, 4).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
    }

    @OnClick
    public void onCancel() {
        // Only onYes sends the cancel request; the other choice does nothing.
        showAlertConfirmDialog(getString(R.string.queue_room_cancel_title),
                getString(R.string.queue_room_cancel_description),
                "Cancel", "OK", new AlertDialog.onAlertDialogListener() {
                    @Override
                    public void onYes() {
                        callCancelQueueApi();
                    }

                    @Override
                    public void onNo() {}
                });
    }


    private void callCancelQueueApi() {
        if (getBaseActivity() == null) {
            return;
        }
        // The loader is hidden in both callbacks, provided the activity is still there.
        getBaseActivity().showLoading();
        // The record id and the type travel as GraphQL variables. CancelVirtualQueueRequest
        // supplies them below, with the type fixed to "PATIENT".
        String query = "mutation cancelWaitingRoom($virtual_queue_record_id: Int, $type: String) {" +
                "cancelWaitingRoom(virtual_queue_record_id: $virtual_queue_record_id, type: $type) {" +
                "success " +
                "error { " +
                "code " +
                "msg " +
                "}" +
                "}" +
                "}";
        BaseRequest<CancelVirtualQueueRequest> body = new BaseRequest<>("cancelWaitingRoom",new CancelVirtualQueueRequest(waitingRoom.getVirtualQueueRecordId(), "PATIENT"), query);

        APIController.builderV1().cancelVirtualQueue(Utils.getToken(),body).enqueue(new Callback<BaseResponse<CancelVirtualQueueResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CancelVirtualQueueResponse>> call, Response<BaseResponse<CancelVirtualQueueResponse>> response) {
                // Returns before touching the UI when the fragment has lost its activity, which
                // leaves the loader as it is.
                if (getBaseActivity() == null) return;
                getBaseActivity().hideLoading();

                if (response.body() != null &&
                        response.body().getData() != null &&
                        response.body().getData().getCancelVirtualQueueDataResponse() != null){
                    // An error block with a message takes precedence over the success flag and is
                    // shown with its own text. An error block without a message falls through to
                    // the success check.
                    if (
                            (response.body() != null) &&
                            (response.body().getData().getCancelVirtualQueueDataResponse() != null) &&
                            (response.body().getData().getCancelVirtualQueueDataResponse().getError() != null) &&
                            (response.body().getData().getCancelVirtualQueueDataResponse().getError().getMsg() != null)
                    ) {
                        String errorMsg = response.body().getData().getCancelVirtualQueueDataResponse().getError().getMsg();
                        showNotifyWithOneButton("Cancel Waiting Room Failed", errorMsg, null);
                        return;
                    }

                    // success false with no error message gets the generic error text.
                    if (!response.body().getData().getCancelVirtualQueueDataResponse().isSuccess()) {
                        showDialogNotification(getString(R.string.error_common));
                        return;
                    }
                    // Skipped while the activity is finishing, so no dialog opens on a closing
                    // screen. Otherwise the user's acknowledgement triggers back navigation.
                    if (getBaseActivity().isFinishing()) return;
                    showNotifyWithOneButton("Successfully cancelled queue", () -> getBaseActivity().onBackPressed());
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CancelVirtualQueueResponse>> call, Throwable t) {
                if (getBaseActivity() == null) return;
                getBaseActivity().hideLoading();
                // Any transport failure is printed and shown as the generic error.
                t.printStackTrace();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

}
