/*
 * Shows the signed-in patient's notifications as a paged list and turns a tap on a row into the
 * action for its notify type. Pages of limit rows come from the getNotifyPatient query, and offset
 * and isLoadMore track where the next page starts. Pull-to-refresh, EventBus Reload events and
 * successful read, delete, cancel-booking and dependent-activation calls all reload from the first
 * page. onItemClicked marks an unread row as read, parses the row's JSON data string and opens a
 * dialog, a screen or a follow-up request chosen by the type. All calls go through
 * APIController.builderV1() with Utils.getToken(), and most error paths check isAdded() before
 * showing a dialog.
 */
package com.zalratra.teleconsultpatientdev.fragments.notifications;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.CheckOutProductActivity;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.IncomeHomeActivity;
import com.zalratra.teleconsultpatientdev.activities.PaymentActivity;
import com.zalratra.teleconsultpatientdev.activities.nric.NRICMainActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.ConsultationRecordsDetailsActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.ResultsActivity;
import com.zalratra.teleconsultpatientdev.adapters.notifications.NotificationsAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.bases.EndlessRecyclerViewScrollListener;
import com.zalratra.teleconsultpatientdev.bases.IncomeBaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.NoIdentificationCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard.NoPaymentCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.CancelBookingNotifyDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.IncomingCallbackDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.MBSNotifyDetailDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.MessageResultDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.NoticeRemoveNotifyDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.NotifyDetailDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.PatientRejectCallbackDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.SubmitPrescriptionDialog;
import com.zalratra.teleconsultpatientdev.models.APIResultCallback;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.NotifiData;
import com.zalratra.teleconsultpatientdev.models.NotifyData;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.mbs.CancelBookingRequest;
import com.zalratra.teleconsultpatientdev.models.mbs.CancelBookingResponse;
import com.zalratra.teleconsultpatientdev.models.newappointment.NewAppointment;
import com.zalratra.teleconsultpatientdev.models.notifcation.GetResultDetailReponse;
import com.zalratra.teleconsultpatientdev.models.notifcation.GetResultDetailRequest;
import com.zalratra.teleconsultpatientdev.models.notifications.DeleteNotifyRequest;
import com.zalratra.teleconsultpatientdev.models.notifications.DeleteNotifyResponse;
import com.zalratra.teleconsultpatientdev.models.notifications.NotificationsRequest;
import com.zalratra.teleconsultpatientdev.models.notifications.NotificationsResponse;
import com.zalratra.teleconsultpatientdev.models.notifications.ReadNotifyRequest;
import com.zalratra.teleconsultpatientdev.models.notifications.activedep.ActiveDependentRequest;
import com.zalratra.teleconsultpatientdev.models.notifications.notify.Notify;
import com.zalratra.teleconsultpatientdev.models.records.ListRecordRequest;
import com.zalratra.teleconsultpatientdev.models.records.ListRecordResponse;
import com.zalratra.teleconsultpatientdev.models.reload.Reload;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.networks.FCM.FCMMessageData;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Row taps and row deletes from NotificationsAdapter arrive here through onItemClicked and
 * deleteNotify, so the adapter needs this fragment set as its listener before any row is shown.
 */
public class NotificationsFragment extends BaseFragment implements NotificationsAdapter.OnCLickItemListener {
    /**
     * Wraps the list. It is set to GONE when the first page comes back empty, and back to VISIBLE
     * by any later response that has rows or that is for a later page.
     */
    @BindView(R.id.refreshNotifications)
    SwipeRefreshLayout refreshNotifications;

    @BindView(R.id.rcvNotifications)
    RecyclerView rcvNotifications;
    /**
     * The same manager is handed to the endless scroll listener in retrieveData, so it must be
     * created before that listener is added.
     */
    LinearLayoutManager linearLayoutManager;

    private NotificationsAdapter notificationsAdapter;
    /**
     * Rows shown by the adapter. They are cleared and appended in place, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<Notify> notifies;

    /**
     * Set to false once a page shorter than limit arrives and set back to true by any full page,
     * so scrolling stops asking for pages after the last one.
     */
    private boolean isLoadMore = true;
    /**
     * Page size sent with every list request. It is also the threshold that decides whether more
     * pages exist.
     */
    private int limit = 20;
    /**
     * Index of the first row of the next page. Refreshes reset it to 0, and each full page moves
     * it forward by that page's size.
     */
    private int offset = 0;
    /**
     * True while a readNotify call is in flight. Taps on other unread rows during that time send
     * no read request for those rows.
     */
    private boolean requesting;

    @Override
    public int getViewResource() {
        return R.layout.fragment_notifications;
    }

    @Override
    public void setListener() {
        // Builds the list, the adapter and the layout manager and then starts the first load.
        // These fields must exist before retrieveData or any callback uses them.
        notifies = new ArrayList<>();

        notificationsAdapter = new NotificationsAdapter(getActivity(), notifies);
        notificationsAdapter.setOnCLickItemListener(this);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        rcvNotifications.setLayoutManager(linearLayoutManager);
        rcvNotifications.setAdapter(notificationsAdapter);

        refreshNotifications.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared right after the request is queued, so it does not wait
                // for the response; the rows change when the response is handled.
                callApiGetNotifications(true);
                refreshNotifications.setRefreshing(false);
            }
        });


        // Initial load from offset 0, replacing whatever the list holds.
        callApiGetNotifications(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means this subscriber gets events only
        // while the fragment is started; events posted outside that window are not delivered to
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any Reload event reloads the list from the first page on the main thread, the same way a
     * pull-to-refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Reload event) {
        callApiGetNotifications(true);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void retrieveData() {
        // Relies on linearLayoutManager from setListener, so setListener must run first. The
        // listener only asks for more pages while isLoadMore is true.
        rcvNotifications.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                    @Override
                    public void onLoadMore(int page) {
                        if (isLoadMore) {
                            callApiGetNotifications(false);
                        }
                    }
                }
        );
    }

    /**
     * isRefresh true replaces the rows with the page at offset 0; false appends the page that
     * starts at the current offset.
     */
    public void callApiGetNotifications(boolean isRefresh) {
        // Each refresh restarts paging at the first page. The response handler below works from
        // the offset sent with this request, as other requests may have moved the field meanwhile.
        if (isRefresh) offset = 0;
        final int requestOffset = offset;

        // Sends the current offset and limit as the query variables. With limit 20, the second
        // page is requested with offset 20.
        BaseRequest<NotificationsRequest> client = new BaseRequest<>("getNotifyPatient", new NotificationsRequest(offset,
                limit), "query getNotifyPatient($offset: Int!, $limit: Int!) { getNotifyPatient(offset: $offset,limit: $limit) { error{ code msg }  notify{ id title  notify_type time data description is_read} } }");

        APIController.builderV1().getNotifications(Utils.getToken(), client).enqueue(new Callback<BaseResponse<NotificationsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<NotificationsResponse>> call, Response<BaseResponse<NotificationsResponse>> response) {
                // Rows are only touched when every level down to the notify list is present. Any
                // missing level shows the common error dialog, and only while the fragment is
                // attached, because getString needs a context.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getNotificationsDataResponse() != null && response.body().getData().getNotificationsDataResponse().getNotify() != null) {
                    // The fragment may have been detached while the call ran; with no activity,
                    // the response is dropped.
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A next page for a list that has since been refreshed or paged on
                            // would skip or repeat rows, so it is dropped.
                            if (!isRefresh && requestOffset != offset) return;
                            // Clearing waits for the response, so the old rows stay on screen
                            // until the new first page is ready.
                            if (isRefresh) notifies.clear();
                            if (response.body().getData().getNotificationsDataResponse().getNotify() == null)
                                return;
                            // Only an empty first page hides the list. An empty later page leaves
                            // it visible and just stops further paging.
                            if (requestOffset == 0 && response.body().getData().getNotificationsDataResponse().getNotify().size() == 0) {
                                refreshNotifications.setVisibility(View.GONE);
                            } else {
                                refreshNotifications.setVisibility(View.VISIBLE);
                            }
                            if (response.body().getData().getNotificationsDataResponse().getNotify() != null) {
                                // Example with limit 20: a 20-row page at offset 0 sets offset to
                                // 0 + 20 = 20 and keeps paging on. A following 7-row page at
                                // offset 20 sets isLoadMore to false, leaves offset at 20 and
                                // still appends the 7 rows.
                                if (response.body().getData().getNotificationsDataResponse().getNotify().size() < limit) {
                                    isLoadMore = false;
                                } else {
                                    // Built from requestOffset, not from the field, so the next
                                    // start follows the page that was actually received.
                                    offset = requestOffset + response.body().getData().getNotificationsDataResponse().getNotify().size();
                                    isLoadMore = true;
                                }

                                notifies.addAll(response.body().getData().getNotificationsDataResponse().getNotify());
                                notificationsAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } else if (isAdded()) {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            // A network failure changes neither the rows nor the paging fields and shows nothing.
            @Override
            public void onFailure(Call<BaseResponse<NotificationsResponse>> call, Throwable throwable) {

            }
        });
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onItemClicked(int pos, Notify notify) {
        /**
         * Đổi data thành String bình thường
         * Theo từng back-end @NotifyType => mỗi loại sẽ hiển thị popup detail riêng
         * Trong các popup có các actions theo yêu cầu
         * Nếu có action API update data => sau action cũng phải update lại list notify, data account
         */
        /**************/
        /*  notify type  */
        if (!notify.isRead()) {
            // The read call runs alongside the dialog opened below. When it succeeds, it reloads
            // the list and the account data while that dialog is open.
            callApiReadNotify(notify);
        }
        String notify_type = notify.getNotifyType();

        // Wraps the raw data string. Only the incoming_callback branch uses it, when it re-posts
        // the data.
        FCMMessageData data = new FCMMessageData(notify.getData());

        // notifyType must not be null, since a switch on a null String throws
        // NullPointerException. Types with no case fall through to default and get only the read
        // marking above.
        switch (notify_type) {
            case "schedule_notify_teleconsult": {
                // notifyDetail attaches the teleconsult action for this type, so the dialog's
                // action button leads to goTeleConsult.
                notifyDetail(pos, notify);
                break;
            }
            case "incoming_callback": {
                IncomingCallbackDialog incomingCallDialog = new IncomingCallbackDialog(getActivity());
                incomingCallDialog.txtTitle.setText(notify.getTitle());
                incomingCallDialog.txtContent.setText(notify.getDescription());
                incomingCallDialog.txtOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        incomingCallDialog.dismiss();
                        // Closes the dialog and posts a fresh FCMMessageData with the same data
                        // string on the default EventBus, where any registered subscriber for that
                        // type handles it.
                        EventBus.getDefault().post(new FCMMessageData(data.getData()));
                    }
                });

                incomingCallDialog.show();
                break;
            }
            case "booking_queue": {
                MBSNotifyDetailDialog mbsNotifyDetailDialog = new MBSNotifyDetailDialog(getActivity());

                // If any key is missing or has the wrong type, parsing stops at that key. Fields
                // filled before it stay set, the cancel button stays visible, and the dialog is
                // still shown with its click handler.
                try {
                    JSONObject jo = new JSONObject(notify.getData());
                    mbsNotifyDetailDialog.txtTitle.setText(notify.getTitle());
                    mbsNotifyDetailDialog.txtContent.setText(notify.getDescription());
                    mbsNotifyDetailDialog.txtNameClinic.setText(jo.getString("clinic_name"));
                    mbsNotifyDetailDialog.tv_clinic_address.setText(jo.getString("clinic_address"));

                    // is_queue true shows q_no as a large 40 sp number. false shows the date and
                    // time on two lines at 18 sp, for example "date\ntime".
                    boolean isQueue = jo.getBoolean("is_queue");
                    if (isQueue) {
                        mbsNotifyDetailDialog.txtTitle1.setText("Your queue number:");
                        mbsNotifyDetailDialog.txtQN.setText(jo.getString("q_no"));
                        mbsNotifyDetailDialog.txtQN.setTextSize(40);
                    } else {
                        mbsNotifyDetailDialog.txtTitle1.setText("Your booking details:");
                        mbsNotifyDetailDialog.txtQN.setText(jo.getString("date") + "\n" + jo.getString("time"));
                        mbsNotifyDetailDialog.txtQN.setTextSize(18);
                    }

                    boolean isCancel = jo.getBoolean("is_cancel");
                    // A booking already marked cancelled has its cancel button hidden. Otherwise
                    // the button leads to a confirmation dialog.
                    if (isCancel) mbsNotifyDetailDialog.btnCancel.setVisibility(View.GONE);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The cancel request is sent only after the user confirms with Yes; No just closes
                // the confirmation and leaves the detail dialog open.
                mbsNotifyDetailDialog.btnCancel.setOnClickListener(view -> {
                    CancelBookingNotifyDialog cancelBookingNotifyDialog = new CancelBookingNotifyDialog(getActivity());
                    cancelBookingNotifyDialog.btnNo.setOnClickListener(view1 -> {
                        cancelBookingNotifyDialog.dismiss();
                    });
                    cancelBookingNotifyDialog.btnYes.setOnClickListener(view1 -> {
                        cancelBookingNotifyDialog.dismiss();
                        mbsNotifyDetailDialog.dismiss();

                        JSONObject jsonObject;
                        try {
                            // The data string is parsed again here because the earlier JSONObject
                            // exists only inside the try block above. A missing booking_id means
                            // no request is sent.
                            jsonObject = new JSONObject(notify.getData());
                            callApiCancelBooking(jsonObject.getInt("booking_id"), notify.getId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                    cancelBookingNotifyDialog.show();
                });
                mbsNotifyDetailDialog.show();
                break;
            }

            // These three types show only the notification's title and description, with no
            // action.
            case "patient_reject_appointment":
            case "patient_reject_callback":
            case "patient_reject_callback_counselor": {
                PatientRejectCallbackDialog patientRejectCallbackDialog = new PatientRejectCallbackDialog(getActivity());
                patientRejectCallbackDialog.txtTitle.setText(notify.getTitle());
                patientRejectCallbackDialog.txtContent.setText(notify.getDescription());
                patientRejectCallbackDialog.show();
                break;
            }

            // Each of these types opens the shared detail dialog. notifyDetail gives add_dependent
            // its accept and decline handling, and the rest only close the dialog.
            case "add_dependent":
            case "mbs_notify":
            case "mbs_notify_claim":
            case "on_the_way":
            case "waiting_pickup":
            case "delivery_completed":
            case "send_edm_notification":
            case "refund_ewallet": {
                notifyDetail(pos, notify);
                break;
            }

            case "income_idp_become_main": {
                try {
                    JSONObject jo = new JSONObject(notify.getData());
                    // The income notification is shown only when the host activity is an
                    // IncomeBaseActivity; under any other host this type does nothing beyond the
                    // read marking.
                    if (getActivity() instanceof IncomeBaseActivity)
                        ((IncomeBaseActivity) getActivity()).showIncomeNotification(notify_type, jo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case "mhc_welcome": {
                // The cast depends on Account.isIncome50(), so the host must be an
                // IncomeHomeActivity when it is true and a HomeActivity otherwise, or a
                // ClassCastException is thrown.
                if (Account.isIncome50()) {
                    ((IncomeHomeActivity) getActivity()).onClick1(notify);
                } else
                    ((HomeActivity) getActivity()).onClick1(notify);
                break;
            }
            case "income_reject_invitation":
            case "add_exist_dependent": {
                try {
                    JSONObject jo = new JSONObject(notify.getData());
                    // Hands the type and parsed data to the base activity. Invalid JSON only
                    // prints the stack trace.
                    getBaseActivity().showNotificationAnonymousInteractDeepLink(notify_type, jo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }

            case "submit_prescription": {
                NotifiData notifiData = new Gson().fromJson(notify.getData(), NotifiData.class);
                SubmitPrescriptionDialog submitPrescriptionDialog = new SubmitPrescriptionDialog(getActivity());
                submitPrescriptionDialog.show();
                // The isEmpty check matters because TextUtils.isDigitsOnly returns true for an
                // empty string and Integer.parseInt("") throws. An id that fails either check is
                // not passed to the dialog.
                if (notifiData.getProfession_id() != null && !notifiData.getProfession_id().isEmpty() && TextUtils.isDigitsOnly(notifiData.getProfession_id())) {
                    submitPrescriptionDialog.setProfession_id(Integer.parseInt(notifiData.getProfession_id()));
                }
                if (notifiData.getSpecialty_id() != null && !notifiData.getSpecialty_id().isEmpty() && TextUtils.isDigitsOnly(notifiData.getSpecialty_id())) {
                    submitPrescriptionDialog.setSpecialtyID(Integer.parseInt(notifiData.getSpecialty_id()));
                }
                break;
            }
            case "verify_dependent": {
                try {
                    JSONObject jo = new JSONObject(notify.getData());
                    getBaseActivity().showTermsAndCondition(jo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }

            case "auto_completed": {
                NotifiData notifyData = new Gson().fromJson(notify.getData(), NotifiData.class);
                // Reads the room id through getRoom_id, while confirm_delivery_patient below uses
                // getRoomId. Both then fetch the records and open the one with that room.
                if (notifyData.getRoom_id() != null && !notifyData.getRoom_id().isEmpty()) {
                    getRecordsList(notifyData.getRoom_id());
                }
                break;
            }

            case "message_results": {
                NotifiData notifiData = new Gson().fromJson(notify.getData(), NotifiData.class);
                try {
                    // The dialog title and description come from the parsed data, not from the
                    // notification row. The dialog only appears once callApiResultsDetail gets the
                    // result back.
                    callApiResultsDetail(Integer.parseInt(notifiData.getResultId()), notifiData.getTitle(), notifiData.getDescription());
                } catch (NumberFormatException e) {
                    // Missing or malformed result id: nothing to show
                }
                break;
            }
            case "confirm_delivery_patient": {
                NotifiData notifyData = new Gson().fromJson(notify.getData(), NotifiData.class);
                if (notifyData.getRoomId() != null && !notifyData.getRoomId().isEmpty()) {
                    getRecordsList(notifyData.getRoomId());
                }
                break;
            }

            case "message_health": {
                Gson GSON_INSTANCE = new Gson();
                // Parses the data string into NotifyData and opens the checkout screen with it; no
                // dialog is involved.
                startActivity(CheckOutProductActivity.getStartIntent(getActivity(), GSON_INSTANCE.fromJson(notify.getData(), NotifyData.class)));
                break;
            }

            default:
                break;
        }
    }

    /************** cancel reservation appointment *****************/
    public void callApiCancelBooking(int idBooking, int notifyId) {
        // The loading indicator is hidden again in both callbacks below, whatever the outcome.
        if (getBaseActivity() != null) getBaseActivity().showLoading();
        // time_stamp is the device's raw UTC offset in seconds. UTC+8 gives 28,800,000 ms / 1000 =
        // 28800, and daylight saving is not included in a raw offset.
        BaseRequest<CancelBookingRequest> client = new BaseRequest<>("cancelQueuePlato",
                new CancelBookingRequest(idBooking, notifyId, TimeZone.getDefault().getRawOffset() / 1000),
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

        APIController.builderV1().cancelBooking(Utils.getToken(), client).enqueue(new Callback<BaseResponse<CancelBookingResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CancelBookingResponse>> call, Response<BaseResponse<CancelBookingResponse>> response) {
                if (getBaseActivity() != null) getBaseActivity().hideLoading();

                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    // Only an explicit success reloads the list from the first page. A response
                    // that says not successful shows the error_delete_notify message, and a
                    // malformed response shows the common error.
                    if (response.body().getData().getDataResponse().isSuccess()) {
                        callApiGetNotifications(true);
                    } else if (isAdded()) {
                        showDialogNotification(getString(R.string.error_delete_notify));
                    }
                } else if (isAdded()) {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CancelBookingResponse>> call, Throwable throwable) {
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**************/
    @Override
    public void deleteNotify(int notify_id) {
        // Loading is shown before the confirmation dialog appears. It is hidden by No, or by the
        // outcome of the delete call after Yes.
        if (getBaseActivity() != null) getBaseActivity().showLoading();
        NoticeRemoveNotifyDialog noticeRemoveNotifyDialog = new NoticeRemoveNotifyDialog(getActivity());
        noticeRemoveNotifyDialog.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseRequest<DeleteNotifyRequest> client = new BaseRequest<>("removeNotify",
                        new DeleteNotifyRequest(notify_id), "mutation removeNotify($notify_id: Int!) { removeNotify(notify_id: $notify_id) { error{ code msg }  remove } }");

                APIController.builderV1().deleteNotify(Utils.getToken(), client).enqueue(new Callback<BaseResponse<DeleteNotifyResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<DeleteNotifyResponse>> call, Response<BaseResponse<DeleteNotifyResponse>> response) {
                        // Any response with a data payload counts as a deletion. The dialog is
                        // then closed, and both the account data and the list are reloaded.
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getNotificationsDataResponse() != null) {
                            if (getBaseActivity() != null) getBaseActivity().hideLoading();
                            noticeRemoveNotifyDialog.dismiss();
                            offset = 0;
                            Utils.getAccountData();
                            callApiGetNotifications(true);
                        } else {
                            if (getBaseActivity() != null) getBaseActivity().hideLoading();
                            if (isAdded()) showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<DeleteNotifyResponse>> call, Throwable throwable) {
                        if (getBaseActivity() != null) getBaseActivity().hideLoading();
                        if (isAdded()) showDialogNotification(getString(R.string.error_common));
                    }
                });
            }
        });

        noticeRemoveNotifyDialog.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                noticeRemoveNotifyDialog.dismiss();
            }
        });
        noticeRemoveNotifyDialog.show();
    }

    /**************/
    public void callApiReadNotify(Notify notify) {

        // Only one read request is in flight at a time. A read for a second row tapped during it
        // is dropped, not queued.
        if (requesting) {
            return;
        }
        this.requesting = true;

        BaseRequest<ReadNotifyRequest> client = new BaseRequest<>("readNotify",
                new ReadNotifyRequest(notify.getId()), "mutation readNotify($notify_id: Int!) { readNotify(notify_id: $notify_id) { error{ code msg }  read } }");

        APIController.builderV1().readNotify(Utils.getToken(), client).enqueue(new Callback<BaseResponse<Object>>() {
            @Override
            public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {
                // The flag is cleared in both callbacks, so a failed read does not block later
                // ones.
                requesting = false;
                if (response.body() != null && response.body().getData() != null && response.body().getData() != null) {
                    // A successful read reloads the account data and the list, so the row's read
                    // state comes from the server.
                    offset = 0;
                    Utils.getAccountData();
                    callApiGetNotifications(true);
                } else if (isAdded()) {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Object>> call, Throwable throwable) {
                requesting = false;
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**************/
    public void callApiActiveDependent(int notifyId, boolean isAccept, APIResultCallback resultCallback) {
        // Loading is hidden in both callbacks. The callback's onFailure is never invoked by this
        // method, so callers get onSuccess or nothing.
        if (getBaseActivity() != null) getBaseActivity().showLoading();
        BaseRequest<ActiveDependentRequest> client = new BaseRequest<>("activeDependentByApp",
                new ActiveDependentRequest(notifyId, isAccept), "mutation activeDependentByApp($notify_id: Int, $is_accept: Boolean){activeDependentByApp(notify_id: $notify_id, is_accept: $is_accept){ error{ code msg }  active } }");

        APIController.builderV1().activeDependent(Utils.getToken(), client).enqueue(new Callback<BaseResponse<Object>>() {
            @Override
            public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                if (response.body() != null && response.body().getData() != null && response.body().getData() != null) {
                    // The caller's callback runs only when the response carries data. Every error
                    // path shows the common error dialog instead, while the screen is still there.
                    resultCallback.onSuccess();
                } else if (isAdded()) {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Object>> call, Throwable throwable) {
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    public void notifyResult(NewAppointment results, String title, String descr) {
        // Expects results with non-null clinic data, which callApiResultsDetail checks before
        // calling this.
        MessageResultDialog messageResultDialog = new MessageResultDialog(getActivity());

        messageResultDialog.txtTitle.setText(title);
        messageResultDialog.txtContent.setText(descr);
        messageResultDialog.txtNameNotify.setText(results.getClinicData().getName());
        // The second name line is always the fixed text "On-site", whatever the result holds.
        messageResultDialog.txtNameClinic.setText("On-site");

        messageResultDialog.txtDate.setText(results.getDate());
        // time_start is formatted through Utils.convertStringToDate with the "HH:mm" pattern; the
        // date is shown as the server sent it.
        messageResultDialog.txtTime.setText(Utils.convertStringToDate(results.getTimeStart(), "HH:mm"));

        messageResultDialog.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageResultDialog.dismiss();
            }
        });

        messageResultDialog.btnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the chat window with the visitor name and email from the cached account.
                // The result dialog is left open behind it.
                Intent intent = new Intent(getActivity(), ChatWindowActivity.class);
                intent.putExtra("KEY_GROUP_ID", "");
                intent.putExtra("KEY_LICENCE_NUMBER", "LIVECHAT_LICENCE_PLACEHOLDER");
                intent.putExtra("KEY_VISITOR_NAME", Account.getCache().getName());
                intent.putExtra("KEY_VISITOR_EMAIL", Account.getCache().getEmail());
                intent.putExtra("myParam", "Android Rules!");
                startActivity(intent);
            }
        });

        messageResultDialog.btnViewResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageResultDialog.dismiss();
                // Closes the dialog and opens the results screen with the same result object that
                // filled the dialog.
                startActivity(ResultsActivity.getStartIntent(getActivity(), results));
            }
        });

        messageResultDialog.show();
    }

    /**************
     * Xét case theo notify type
     **************/
    public void notifyDetail(int pos, Notify notify) {
        // Builds the shared detail dialog for the row, picks the action button's behaviour by
        // notify type, adds the chat button and shows it.
        NotifyDetailDialog notifyDetailDialog = new NotifyDetailDialog(getActivity(), notify);
        //Xử lí action click popup
        switch (notify.getNotifyType()) {
            case "add_dependent": {
                notifyDetailDialog.setOnActionListener(new NotifyDetailDialog.OnActionListener() {
                    @Override
                    public void onActionListener(boolean isAccept) {
                        Account account = Account.getCache();
                        if (isAccept) {
                            // Accepting is blocked when the NRIC number or picture is missing and
                            // business_pending is set. For example, an empty NRIC with
                            // business_pending false passes this check and moves on to the card
                            // check.
                            if ((TextUtils.isEmpty(account.getNric()) || TextUtils.isEmpty(account.getNricPic())) && account.isBusiness_pending()) {
                                new NoIdentificationCardDialog(getBaseActivity(), new NoIdentificationCardDialog.OnActionListener() {
                                    @Override
                                    public void onClickAction() {
                                        startActivity(NRICMainActivity.getStartIntent(getBaseActivity(), false).setAction("add_card"));
                                    }

                                    @Override
                                    public void onCancelAction() {

                                    }
                                }).show();
                                return;
                            }

                            // With no saved payment card, accepting stops at a prompt to add one.
                            // Neither check runs on decline, which goes straight to the request.
                            if (!account.isExistCards()) {
                                new NoPaymentCardDialog(getBaseActivity(), new NoPaymentCardDialog.OnActionListener() {
                                    @Override
                                    public void onClickAction() {
                                        startActivity(PaymentActivity.getStartIntent(getActivity(), "SELECT_SYMPTOM"));
                                    }
                                }).show();
                                return;
                            }
                        }

                        callApiActiveDependent(notify.getId(), isAccept, new APIResultCallback() {
                            @Override
                            public void onSuccess() {
                                notifyDetailDialog.dismiss();
                                // Runs only after the server accepts the choice. It closes the
                                // dialog, reloads the list and account data, and then confirms
                                // with a "Success" dialog.
                                notificationsAdapter.notifyDataSetChanged();

                                /** Cập nhật lại data account và luôn data Notifications*/
                                callApiGetNotifications(true);
                                Utils.getAccountData();
                                showDialogNotification("Success");
                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                    }
                });
                break;
            }

            case "schedule_notify_teleconsult": {
                notifyDetailDialog.setOnActionListener(new NotifyDetailDialog.OnActionListener() {
                    @Override
                    public void onActionListener(boolean isAccept) {
                        notifyDetailDialog.dismiss();
                        // The action button here always closes the dialog and starts the
                        // teleconsult flow; isAccept is ignored.
                        goTeleConsult();
                    }
                });
                break;
            }

            default: {
                notifyDetailDialog.setOnActionListener(new NotifyDetailDialog.OnActionListener() {
                    @Override
                    public void onActionListener(boolean isAccept) {
                        // For all other types the action button only closes the dialog.
                        notifyDetailDialog.dismiss();
                    }
                });
                break;
            }
        }

        // The chat button behaves the same for every type: it closes the dialog and opens chat
        // support.
        notifyDetailDialog.btnChat.setOnClickListener(view -> {
            notifyDetailDialog.dismiss();
            Utils.startChatSupport(getActivity());
        });
        notifyDetailDialog.show();
    }

    /**
     * Update lại Data account
     */
    public void callApiUpdate() {
        // Reloads the full account record. On success the cached account is saved before
        // checkEmergency reads it, and a failed or empty response leaves the cache unchanged.
        BaseRequest<AccountRequest> client = new BaseRequest<>("getAccountDetail",
                new AccountRequest(), "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");
        APIController.builderV1().getAccount(Utils.getToken(), client).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAccountDetail() != null && response.body().getData().getAccountDetail().getAccount() != null) {

                    response.body().getData().getAccountDetail().getAccount().save();
                    checkEmergency();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable throwable) {

            }
        });
    }

    public void checkEmergency() {
        if (Account.getCache().getEmergencyStatus()) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 80 triggers the account reload; any other result is
        // passed to the parent only.
        if (resultCode == Activity.RESULT_OK && requestCode == 80) {
            callApiUpdate();
        }
    }

    /**
     * Fetches one result by id and shows it with the notification's own title and description.
     * Nothing is shown when the response lacks the result data, the call fails or the screen is
     * gone.
     */
    public void callApiResultsDetail(int resultId, String title, String descr) {
        BaseRequest<GetResultDetailRequest> client = new BaseRequest<>("getResultDetail", new GetResultDetailRequest(resultId),
                "query getResultDetail($result_id: Int){\n" +
                        "  getResultDetail(result_id: $result_id) {\n" +
                        "    results{\n" +
                        "   id\n" +
                        "   time_from\n" +
                        "   time_to\n" +
                        "   date\n" +
                        "   time_start\n" +
                        "   pdf\n" +
                        "   clinicData{\n" +
                        "       id\n" +
                        "       name\n" +
                        "       address\n" +
                        "       mobile\n" +
                        "       house_number\n" +
                        "       hour_work_normal\n" +
                        "       hour_work_sat\n" +
                        "       hour_work_sun\n" +
                        "       doctor\n" +
                        "       geo_latitude\n" +
                        "       geo_longitude\n" +
                        "       }\n" +
                        "   itemData{\n" +
                        "       name\n" +
                        "       image\n" +
                        "       type\n" +
                        "       }\n" +
                        "   }\n" +
                        "    error {\n" +
                        "      msg\n" +
                        "      code\n" +
                        "    }\n" +
                        "  }\n" +
                        "}");

        APIController.builderV1().callGetResult(Utils.getToken(), client).enqueue(new Callback<BaseResponse<GetResultDetailReponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetResultDetailReponse>> call, Response<BaseResponse<GetResultDetailReponse>> response) {
                // The dialog needs an attached activity, so a response that lands after detachment
                // is dropped.
                if (!isAdded()) return;
                // Clinic data is required as well as the result, because notifyResult reads the
                // clinic name without checking it. A result without clinic data shows nothing.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getRemoveAppointmentDataResponse() != null
                        && response.body().getData().getRemoveAppointmentDataResponse().getResults() != null
                        && response.body().getData().getRemoveAppointmentDataResponse().getResults().getClinicData() != null) {
                    notifyResult(response.body().getData().getRemoveAppointmentDataResponse().getResults(), title, descr);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetResultDetailReponse>> call, Throwable throwable) {

            }
        });
    }

    public void getRecordsList(String roomId) {
        // Fetches the patient's consultation records and then searches them on the client for the
        // given room id.
        BaseRequest<ListRecordRequest> client = new BaseRequest<>("getRecordPatient",
                new ListRecordRequest(true),
                "query getRecordPatient($complete:Int) {\n" +
                        "  getRecordPatient(complete: $complete) {\n" +
                        "    records {\n" +
                        "      roomId\n" +
                        "       doctor_name\n" +
                        "       doctor_email\n" +
                        "       doctor_img\n" +
                        "       doctor_mobile\n" +
                        "       doctor_country\n" +
                        "       doctor_medical_cert\n" +
                        "      start\n" +
                        "      duration\n" +
                        "      status\n" +
                        "      submit\n" +
                        "   consultation_cost\n" +
                        "   total_cost\n" +
                        "   delivery_type\n" +
                        "   clinic_name\n" +
                        "   campaign_id\n" +
                        "   is_hide_price\n" +
                        "    }\n" +
                        "    error {\n" +
                        "      msg\n" +
                        "      code\n" +
                        "    }\n" +
                        "  }\n" +
                        "}");
        APIController.builderV1().getRecordsList(Utils.getToken(), client).enqueue(new Callback<BaseResponse<ListRecordResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ListRecordResponse>> call, Response<BaseResponse<ListRecordResponse>> response) {
                if (!isAdded()) return;
                // A record list wins over an error. Failing that, the server's error message is
                // shown, and otherwise a fixed try-again message.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getGetRecordPatient() != null
                        && response.body().getData().getGetRecordPatient().getRecords() != null) {
                    retreivePatientRecord(roomId, response.body().getData().getGetRecordPatient().getRecords());
                } else if (response.body() != null && response.body().getData() != null && response.body().getData().getGetRecordPatient() != null
                        && response.body().getData().getGetRecordPatient().getError() != null) {
                    showDialogNotification(response.body().getData().getGetRecordPatient().getError().getMsg());
                } else {
                    showDialogNotification("Can\u2019t process your request now. Please try again!");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ListRecordResponse>> call, Throwable throwable) {
                showDialogNotification("Can\u2019t process your request now. Please try again!");
            }
        });
    }

    /**
     * Opens the details screen for the first record whose room id matches. With no match, nothing
     * is shown.
     */
    private void retreivePatientRecord(String roomId, List<ListRecordResponse.ItemInListRecordResponse> records) {
        for (ListRecordResponse.ItemInListRecordResponse record : records) {
            // Each record's roomId must be non-null because equals is called on it; the requested
            // roomId is already checked non-empty by both callers.
            if (record.getRoomId().equals(roomId)) {
                requireContext()
                        .startActivity(ConsultationRecordsDetailsActivity.getStartIntent(requireContext(), roomId, record));
                break;
            }
        }
    }
}
