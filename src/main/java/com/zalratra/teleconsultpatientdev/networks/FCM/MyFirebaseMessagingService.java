/*
 * Handles push-service callbacks. On a new token it hands the token to the AppsFlyer SDK, stores
 * it through Utils and uploads it to the backend. On a message it reads the "type" key from the
 * data payload and routes on it: some types launch IncomingCallActivity at once, many re-post the
 * data map on the default EventBus wrapped in FCMMessageData, and others show a system
 * notification that opens an activity when tapped. Every notification goes through
 * showNotification, which uses one channel id and a fixed notification id of 0, so a newer
 * notification replaces the one already shown.
 */
package com.zalratra.teleconsultpatientdev.networks.FCM;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.activities.outapp.IncomingCallActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.ConsultationRecordsActivity;
import com.zalratra.teleconsultpatientdev.activities.virtualqueue.WaitingRoomActivity;
import com.zalratra.teleconsultpatientdev.models.fcmtoken.FCMTokenRequest;
import com.zalratra.teleconsultpatientdev.models.virtualqueue.UpdateWaitingRoomEventBus;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    /**
     * Runs when the push service issues or rotates this device's token. The token goes first to
     * the AppsFlyer SDK, then to local storage, then to the asynchronous backend upload. The
     * result of that upload is not read here.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
        Utils.setFCMToken(token);
        sendFCMToken(token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Log.i("NotificationReceive :", "NotificationReceive :" + remoteMessage.getFrom());
        final Map<String, String> data = remoteMessage.getData();
        // The map is wrapped in a JSONObject so that a missing "type" key raises JSONException
        // instead of giving back null. The code below relies on that to fall back to an empty
        // type.
        JSONObject notification = new JSONObject(remoteMessage.getData());

        // type stays empty when the data map is empty or has no "type" key. Both cases skip the
        // switch entirely, so a message that carries only a notification payload does nothing in
        // this method.
        String type = "";
        if (data.size() > 0) {
            try {
                type = notification.getString("type");
            } catch (JSONException e) {
                type = "";
            }
        }
        if (!type.isEmpty()) {
            // These two locals are shared by every case in the switch. Each notification case
            // assigns both before it calls showNotification, so no value carries over from one
            // case to another.
            PendingIntent resultPendingIntent = null;
            RemoteMessage.Notification fcmNotification = null;
            // Types are matched exactly and case-sensitively. A type that matches no case leaves
            // the switch with no action.
            switch (type) {
                // The four incoming_* types start IncomingCallActivity straight from the service
                // and hand it the whole JSON payload. FLAG_ACTIVITY_NEW_TASK is required to start
                // an activity from a non-activity context. FLAG_ACTIVITY_CLEAR_TASK clears that
                // task first, so the call screen becomes its only activity.
                case "incoming_callback":
                    Intent intent = IncomingCallActivity.startIntentIncomingCall(this, notification);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    break;
                case "incoming_callback_counselor":
                    Intent intentCounselor = IncomingCallActivity.startIntentIncomingCallCounselor(this, notification);
                    intentCounselor.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intentCounselor);
                    break;
                case "incoming_virtual_queue":
                    Intent intentQueue = IncomingCallActivity.startIntentIncomingVirtualQueue(this, notification);
                    intentQueue.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intentQueue);
                    break;
                case "incoming_appointment":
                    Intent intentAppointmentReminder = IncomingCallActivity.startIntentIncomingAppointment(this, notification);
                    intentAppointmentReminder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intentAppointmentReminder);
                    break;
                // Types like this one only forward the raw data map on the default EventBus inside
                // an FCMMessageData. Any subscriber to FCMMessageData receives all of these types
                // and has to check the map's "type" value to tell them apart.
                case "add_exist_dependent":
                    EventBus.getDefault().post(new FCMMessageData(data));
                    break;
                case "verify_dependent":
                    EventBus.getDefault().post(new FCMMessageData(data));
                    break;
                case "marketing":
                    EventBus.getDefault().post(new FCMMessageData(data));
                    break;
                case "delete_account":
                    EventBus.getDefault().post(new FCMMessageData(data));
                    break;
                case "schedule_notify_teleconsult":
                    EventBus.getDefault().post(new FCMMessageData(data));
                    break;
                // The appointment cases show a notification only when the message also carries a
                // notification payload, so a data-only message of these types does nothing.
                // Tapping the notification opens AppointmentActivity with the type as its action,
                // which lets the activity tell which event brought it there.
                case "appointment_booking_patient":
                    if (remoteMessage.getNotification() != null) {
                        fcmNotification = remoteMessage.getNotification();
                        Intent intentApp = new Intent(this, AppointmentActivity.class);
                        intentApp.setAction(type);
                        intentApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        resultPendingIntent = null;
                        // Below API 23 the PendingIntent stays null, and the notification is then
                        // shown with no tap action. FLAG_IMMUTABLE exists only from API 23 on.
                        // FLAG_ONE_SHOT lets the intent fire once. Request code 0 is shared by
                        // every case, but the action set from type still keeps the PendingIntents
                        // of different types apart, because the action is part of intent matching.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            resultPendingIntent = PendingIntent.getActivity(this, 0, intentApp, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        }
                        showNotification(fcmNotification, resultPendingIntent);
                    }
                    break;
                // Same notification path as appointment_booking_patient, with only the action
                // passed to AppointmentActivity changed.
                case "appointment_reminder_24hour":
                    if (remoteMessage.getNotification() != null) {
                        fcmNotification = remoteMessage.getNotification();
                        Intent intentApp = new Intent(this, AppointmentActivity.class);
                        intentApp.setAction(type);
                        intentApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        resultPendingIntent = null;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            resultPendingIntent = PendingIntent.getActivity(this, 0, intentApp, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        }
                        showNotification(fcmNotification, resultPendingIntent);
                    }
                    break;
                // Same notification path as appointment_booking_patient, with this type as the
                // action.
                case "appointment_reminder_10minutes":
                    if (remoteMessage.getNotification() != null) {
                        fcmNotification = remoteMessage.getNotification();
                        Intent intentApp = new Intent(this, AppointmentActivity.class);
                        intentApp.setAction(type);
                        intentApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        resultPendingIntent = null;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            resultPendingIntent = PendingIntent.getActivity(this, 0, intentApp, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        }
                        showNotification(fcmNotification, resultPendingIntent);
                    }
                    break;
                case "appointment_cancel_by_doctor":
                    if (remoteMessage.getNotification() != null) {
                        fcmNotification = remoteMessage.getNotification();
                        Intent intentApp = new Intent(this, AppointmentActivity.class);
                        intentApp.setAction(type);
                        intentApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        resultPendingIntent = null;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            resultPendingIntent = PendingIntent.getActivity(this, 0, intentApp, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        }
                        showNotification(fcmNotification, resultPendingIntent);
                    }
                case "appointment_noshow_by_doctor":
                    if (remoteMessage.getNotification() != null) {
                        fcmNotification = remoteMessage.getNotification();
                        Intent intentApp = new Intent(this, AppointmentActivity.class);
                        intentApp.setAction(type);
                        intentApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        resultPendingIntent = null;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            resultPendingIntent = PendingIntent.getActivity(this, 0, intentApp, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        }
                        showNotification(fcmNotification, resultPendingIntent);
                    }
                    break;

                case "message_results":
                    EventBus.getDefault().post(new FCMMessageData(data));
                    break;
                case "other_device_login":
                    EventBus.getDefault().post(new FCMMessageData(data));
                    break;
                // This is the one type that posts the RemoteMessage itself instead of an
                // FCMMessageData. Its subscriber must therefore accept a RemoteMessage parameter.
                case "user_session_timeout":
                    EventBus.getDefault().post(remoteMessage);
                    break;
                case "auto_completed":
                    EventBus.getDefault().post(new FCMMessageData(data));
                    break;
                case "update_patient":
                    EventBus.getDefault().post(new FCMMessageData(data));
                    break;
                // These three types share one branch through case fall-through. They reach
                // subscribers in the same FCMMessageData form and can be told apart only by the
                // map's "type" value.
                case "submit_prescription":
                case "checkout_flow":
                case "confirm_delivery_patient":
                    EventBus.getDefault().post(new FCMMessageData(data));
                    break;
                case "cancel_plato":
                    EventBus.getDefault().post(new FCMMessageData(data));
                    break;
                case "refund_ewallet":
                    EventBus.getDefault().post(new FCMMessageData(data));
                    break;
                case "mbs_notify":
                    EventBus.getDefault().post(new FCMMessageData(data));
                    break;
                case "booking_queue":
                    EventBus.getDefault().post(new FCMMessageData(data));
                    break;
                // Same notification pattern as the appointment cases, but a tap opens
                // ConsultationRecordsActivity with this type as its action.
                case "delivery_completed":
                    if (remoteMessage.getNotification() != null) {
                        fcmNotification = remoteMessage.getNotification();
                        Intent intentApp = new Intent(this, ConsultationRecordsActivity.class);
                        intentApp.setAction(type);
                        intentApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        resultPendingIntent = null;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            resultPendingIntent = PendingIntent.getActivity(this, 0, intentApp, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        }
                        showNotification(fcmNotification, resultPendingIntent);
                    }
                    break;
                // This type posts no event and shows no notification. It only calls
                // Utils.getAccountData, and no returned value is used here.
                case "remove_dependent":
                    Utils.getAccountData();
                    break;

                // The three record-expiry types are forwarded as FCMMessageData, just as the other
                // EventBus-only types are.
                case "time_check_my_elog_record_expired":
                    EventBus.getDefault().post(new FCMMessageData(data));
                    break;
                case "time_check_my_claim_record_expired":
                    EventBus.getDefault().post(new FCMMessageData(data));
                    break;
                case "time_check_my_visit_record_expired":
                    EventBus.getDefault().post(new FCMMessageData(data));
                    break;


                // The virtual-queue types post an UpdateWaitingRoomEventBus before anything else.
                // An open waiting room therefore gets the signal even when no notification payload
                // comes with the message. The event carries no data of its own.
                case "patient_virtual_queue":
                    EventBus.getDefault().post(new UpdateWaitingRoomEventBus());
                    if (remoteMessage.getNotification() != null) {
                        fcmNotification = remoteMessage.getNotification();
                        // new Intent(Intent) copies the start intent, and the action and flags are
                        // then set on the copy. setFlags replaces any flags that getStartIntent
                        // had put on it rather than adding to them.
                        Intent intentVQApp = new Intent(WaitingRoomActivity.getStartIntent(this));
                        intentVQApp.setAction(type);
                        intentVQApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        resultPendingIntent = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            resultPendingIntent = PendingIntent.getActivity(this, 0, intentVQApp, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        }
                        showNotification(fcmNotification, resultPendingIntent);
                    }
                    break;
                case "cancel_virtual_queue":
                    EventBus.getDefault().post(new UpdateWaitingRoomEventBus());
                    if (remoteMessage.getNotification() != null) {
                        fcmNotification = remoteMessage.getNotification();
                        // Differs from the other two queue types only by the "CANCELLED" argument
                        // passed to getStartIntent.
                        Intent intentVQApp = new Intent(WaitingRoomActivity.getStartIntent(this, "CANCELLED"));
                        intentVQApp.setAction(type);
                        intentVQApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        resultPendingIntent = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            resultPendingIntent = PendingIntent.getActivity(this, 0, intentVQApp, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        }
                        showNotification(fcmNotification, resultPendingIntent);
                    }
                    break;
                // Builds its tap intent the same way as patient_virtual_queue, with only the
                // action changed.
                case "drop_call_virtual_queue":
                    EventBus.getDefault().post(new UpdateWaitingRoomEventBus());
                    if (remoteMessage.getNotification() != null) {
                        fcmNotification = remoteMessage.getNotification();
                        Intent intentVQApp = new Intent(WaitingRoomActivity.getStartIntent(this));
                        intentVQApp.setAction(type);
                        intentVQApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        resultPendingIntent = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            resultPendingIntent = PendingIntent.getActivity(this, 0, intentVQApp, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        }
                        showNotification(fcmNotification, resultPendingIntent);
                    }
                    break;
                case "income_reject_invitation":
                    EventBus.getDefault().post(new FCMMessageData(data));
                    break;
            }
        }
    }

    /**
     * Builds and posts a notification from the push's title and body on the PATIENT_MESSAGE
     * channel. The channel is created on every call because, on API 26 and later, a notification
     * posted to a channel that does not exist is not shown. Creating a channel that already exists
     * only refreshes its name and description. With the fixed id 0, each call replaces the
     * notification shown before it. setAutoCancel removes the notification once it is tapped.
     */
    public void showNotification(RemoteMessage.Notification notification, PendingIntent pendingIntent) {
        createNotificationChannel();
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "PATIENT_MESSAGE")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // A null pendingIntent, which is what the callers pass below API 23, leaves the
        // notification with no content intent, so tapping it opens nothing.
        if (pendingIntent != null) {
            mBuilder.setContentIntent(pendingIntent);
        }
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.notify(0, mBuilder.build());
    }

    //Create Notification Channel is sdk >= 26
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Both the channel's user-visible name and its description come from the app_name
            // string.
            CharSequence name = getString(com.zalratra.teleconsultpatient.R.string.app_name);
            String description = getString(com.zalratra.teleconsultpatient.R.string.app_name);
            // IMPORTANCE_DEFAULT matches PRIORITY_DEFAULT in the builder. The channel's importance
            // applies on API 26 and later, and the builder's priority applies on older versions.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("PATIENT_MESSAGE", name, importance);
            channel.setDescription(description);

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Uploads the token as a GraphQL query named receiveTokenFcm and sends Utils.getToken() with
     * the request. enqueue runs the call off the calling thread. Both callbacks are empty, so the
     * outcome of the upload has no effect here, and nothing in this method retries it.
     */
    public void sendFCMToken(String token) {
        FCMTokenRequest fcmRequest = new FCMTokenRequest(token);
        // The first argument repeats the operation name used in the query text. The query declares
        // a required $token String, and the request built from the token is passed alongside it.
        BaseRequest baseRequest = new BaseRequest<>("receiveTokenFcm", fcmRequest,
                "query receiveTokenFcm($token: String!) {\n  receiveTokenFcm(token: $token) {\n    res\n    error\n    __typename\n  }\n}\n");
        // builderV1 supplies the Retrofit service. sendFcmToken takes the session token together
        // with the request body.
        Call<BaseResponse<Object>> callDetail = APIController.builderV1().sendFcmToken(Utils.getToken(), baseRequest);
        callDetail.enqueue(new Callback<BaseResponse<Object>>() {
            @Override
            public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {
            }

            @Override
            public void onFailure(Call<BaseResponse<Object>> call, Throwable t) {
            }
        });
    }
}
