/*
 * Android service that keeps one WebSocket connection to the server, authenticated by the stored
 * token, and turns incoming messages into app actions. Each message is logged to Firebase
 * Analytics and posted on EventBus as a JSONObject. Its "code" field then either starts a GraphQL
 * profile lookup that opens VideoCallActivity or posts a virtual-queue update. Outgoing text
 * arrives as SocketMessage events and is written to the socket. onStartCommand builds a client
 * only when none is open, onClose reconnects after abnormal closures, and onDestroy closes with
 * code 1000 after clearing the field, so no reconnect follows.
 */
package com.zalratra.teleconsultpatientdev.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.MainApplication;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.ConnectingScreenActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.VideoCallActivity;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.admindetail.AdminDetail;
import com.zalratra.teleconsultpatientdev.models.admindetail.AdminDetailRequest;
import com.zalratra.teleconsultpatientdev.models.admindetail.AdminDetailResponse;
import com.zalratra.teleconsultpatientdev.models.doctordetail.DoctorDetail;
import com.zalratra.teleconsultpatientdev.models.doctordetail.DoctorDetailRequest;
import com.zalratra.teleconsultpatientdev.models.doctordetail.DoctorDetailResponse;
import com.zalratra.teleconsultpatientdev.models.virtualqueue.UpdateVirtualQueueEventBus;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.services.models.SocketMessage;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocketService extends Service {
    private static final String TAG = SocketService.class.getSimpleName();
    /**
     * The current client. It is null before the first start, after closeWebSocket, and when no
     * token is stored. onClose compares itself against this field to tell the live client from one
     * that has been replaced.
     */
    public WebSocketClient webSocketClient;
    /**
     * Static, so other code can read it without a service reference. It is true from onOpen until
     * onClose, onError or onDestroy.
     */
    public static boolean isRunning = false;
    /**
     * Set by getStartIntent, or by onCreate when still unset; onMessage depends on it.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind. The service is driven through start intents and
        // EventBus instead.
        return null;
    }

    /**
     * Builds an explicit intent for this service. Starting it runs onCreate once per instance,
     * then onStartCommand on each start.
     */
    public static Intent getStartIntent(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        return new Intent(context, SocketService.class);
    }
    
    /**
     * Never returns null. A failure from getInstance or init is wrapped in a RuntimeException, and
     * createWebSocket's catch clauses do not include that type.
     */
    public SSLSocketFactory getSSlContext() {
        try {
            // Use the platform's default trust managers
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, null, new java.security.SecureRandom());
            // Create an ssl socket factory backed by the default trust store
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            return sslSocketFactory;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is what lets sendMessage receive SocketMessage posts. onDestroy must
        // unregister, or the bus keeps delivering to the destroyed service.
        EventBus.getDefault().register(this);
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
    }

    /**
     * Android creates services reflectively and needs this public no-argument constructor.
     */
    public SocketService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start while the socket is open changes nothing; otherwise any old client is
        // closed and a new client replaces the field.
        if (webSocketClient != null && webSocketClient.isOpen()) {
            // Both branches return the superclass default, which asks the system to restart the
            // service after it is killed.
            return super.onStartCommand(intent, flags, startId);
        } else {
            // A client that is still handshaking does not count as open, so a repeated start
            // during the handshake discards it and starts a new one.
            closeWebSocket();
            createWebSocket();
            return super.onStartCommand(intent, flags, startId);
        }
    }

    /**
     * The order matters: the field is cleared before close. The old client's onClose then finds
     * webSocketClient != this and skips reconnecting, whatever code it reports.
     */
    private void closeWebSocket() {
        if (webSocketClient != null) {
            WebSocketClient old = webSocketClient;
            webSocketClient = null;
            old.close(1000);
        }
    }

    /**
     * Returns without a client when no token is stored. connect() returns at once, and the result
     * arrives later through onOpen, onError or onClose.
     */
    public void createWebSocket() {
        String token = Utils.getToken();
        // TextUtils.isEmpty treats both null and "" as missing.
        if (TextUtils.isEmpty(token)) return;
        String url = APIController.getUrl("socket_url", R.string.socket_url) + "?token=" + token;
        try {
            webSocketClient = new WebSocketClient(new URI(url)) {
                @Override
                public int getConnectionLostTimeout() {
                    return super.getConnectionLostTimeout();
                }

                @Override
                public void onMessage(String message) {
                    PackageInfo pInfo = null;
                    try {
                        pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The analytics event carries the raw text, the receive time in epoch
                    // milliseconds (stored as a boxed Long), the API base URL and the app version
                    // name.
                    Bundle bundle = new Bundle();
                    bundle.putString("message", message);
                    bundle.putSerializable("time", new Date().getTime());
                    String serverUrl = APIController.getApiUrl();
                    bundle.putString("build_config", serverUrl);
                    bundle.putString("version", pInfo.versionName);
                    mFirebaseAnalytics.logEvent("log_event", bundle);
                    try {
                        // Text that is not JSON throws here after the analytics log, so nothing is
                        // posted for it.
                        JSONObject json = new JSONObject(message);
                        // Every parsed message is posted before its code is examined, so
                        // subscribers also see unknown codes. A message with no "code" field
                        // throws on the next line and skips every branch.
                        EventBus.getDefault().post(json);
                        String code = json.getString("code");
                        // ADD_ROOM_CALLBACK closes any incoming-call dialog, stores the room id,
                        // and looks up the caller named by the first entry of msg.
                        if (code.equals("ADD_ROOM_CALLBACK")) {
                            EventBus.getDefault().post("EVENT_CLOSE_DIALOG_INCOMING_CALL");
                            String room = json.getString("id");
                            // Static field, so the room id reaches ConnectingScreenActivity
                            // without an intent extra. The next room message overwrites it.
                            ConnectingScreenActivity.room = room;
                            JSONArray msg = json.getJSONArray("msg");
                            String typeCall = json.getString("type_call");
                            String dataCallString = json.getString("data_call");
                            String bizType = "";
                            // getString turns a nested object into its JSON text, so data_call
                            // works as an embedded string or an object. An empty one equals "{}"
                            // and leaves bizType as "".
                            if(!dataCallString.equals("{}")) {
                                JSONObject dataCall = new JSONObject(dataCallString);
                                bizType = dataCall.getString("biz_type");
                            }
                            // An empty msg array still closes the dialog and sets the room, but
                            // starts no lookup.
                            if (msg.length() > 0) {
                                String doctorEmail = (String) msg.get(0);
                                // Only biz_type INCOME together with type_call dependent goes to
                                // the admin lookup. For example, INCOME with any other type_call,
                                // or an empty data_call, goes to the doctor lookup.
                                if(bizType.equals("INCOME") && typeCall.equals("dependent")) {
                                    Utils.callApiLog(Account.getCache().getEmail(),"code: ADD_ROOM_CALLBACK", 200, bizType + " " + typeCall + " " + Calendar.getInstance().getTime());
                                    getAdminDetailAndGoToVideoCall(doctorEmail);
                                } else {
                                    Utils.callApiLog(Account.getCache().getEmail(),"code: ADD_ROOM_CALLBACK", 200, bizType + " " + typeCall + " " + Calendar.getInstance().getTime());
                                    getDoctorDetailAndGoToVideoCall(doctorEmail);
                                }
                            }
                        } else if (code.equals("ADD_ROOM_CALLBACK_COUNSELOR")) {
                            EventBus.getDefault().post("EVENT_CLOSE_DIALOG_INCOMING_CALL");
                            String room = json.getString("id");
                            ConnectingScreenActivity.room = room;
                            JSONArray msg = json.getJSONArray("msg");
                            String typeCall = json.getString("type_call");
                            String dataCallString = json.getString("data_call");
                            String bizType = "";
                            if(!dataCallString.equals("{}")) {
                                JSONObject dataCall = new JSONObject(dataCallString);
                                bizType = dataCall.getString("biz_type");
                            }
                            if (msg.length() > 0) {
                                String counselorEmail = (String) msg.get(0);
                                Utils.callApiLog(Account.getCache().getEmail(),"code: ADD_ROOM_CALLBACK_COUNSELOR", 200, bizType + " " + typeCall + " " + Calendar.getInstance().getTime());
                                getDoctorDetailAndGoToVideoCall(counselorEmail, 1);//is counselor
                            }
                        } else if (code.equals("ADD_ROOM_APPOINTMENT")) {
                            EventBus.getDefault().post("EVENT_CLOSE_DIALOG_INCOMING_CALL");
                            String room = json.getString("id");
                            ConnectingScreenActivity.room = room;
                            JSONArray msg = json.getJSONArray("msg");
                            String typeCall = json.getString("type_call");
                            if (msg.length() > 0) {
                                String doctorEmail = (String) msg.get(0);
                                Utils.callApiLog(Account.getCache().getEmail(),"code: ADD_ROOM_APPOINTMENT", 200, " " + typeCall + " " + Calendar.getInstance().getTime());
                                getDoctorDetailAndGoToVideoCall(doctorEmail);
                            }
                        } else if(code.equals("SEQUENCE")) {
                            // Wrapped so subscribers can tell a queue update apart from the raw
                            // JSONObject already posted above.
                            EventBus.getDefault().post(new UpdateVirtualQueueEventBus(json));
                        }
                    } catch (JSONException e) {
                        // Malformed messages and missing fields are only printed, and the
                        // connection stays open.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    isRunning = true;
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    // The closure is sent to the log API only while a call is in progress.
                    if(MainApplication.getInstance().inCalling) {
                        Utils.callApiLog(Account.getCache().getEmail(),"Socket is closed " + reason, code, "");
                    }
                    isRunning = false;
                    // 1000 is the normal-closure code, and onDestroy closes with it, so only other
                    // codes (remote drops, errors) reconnect, and only for the current client. The
                    // reconnect is immediate, with no delay or retry limit.
                    if (code != 1000 && webSocketClient == this)
                        createWebSocket();
                }

                @Override
                public void onError(Exception ex) {
                    // Only clears the flag; reconnecting is left to onClose.
                    isRunning = false;
                }
            };
            // Only a wss URL gets the TLS factory.
            if (url.contains("wss")) {
                // Requesting this context is what can raise the NoSuchAlgorithmException caught
                // below.
                SSLContext mSSLContext = SSLContext.getInstance("TLS");
                SSLSocketFactory ssf = getSSlContext();
                if (ssf == null) {
                    ssf = mSSLContext.getSocketFactory();
                }
                // Must be set before connect(), which opens the socket with this factory.
                webSocketClient.setSocketFactory(ssf);
            }
            webSocketClient.connect();
        } catch (URISyntaxException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread for each SocketMessage posted to the bus. Messages are dropped when
     * there is no client or the text is null or empty. There is no queue, so text posted before a
     * client exists is lost.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendMessage(SocketMessage socketMessage) {
        if (webSocketClient != null && !TextUtils.isEmpty(socketMessage.getMessage())) {
            webSocketClient.send(socketMessage.getMessage());
        }
    }

    /**
     * Asynchronous. Enqueues a GraphQL getDoctorDetail query for the email and, when the reply has
     * data and no error, opens VideoCallActivity for that doctor. An error reply ends without any
     * log or screen; only transport failures are logged.
     */
    public void getDoctorDetailAndGoToVideoCall(String doctorEmail) {
        String query = "query getDoctorDetail($email: String!) {\n" +
                "  getDoctorDetail(email: $email) {\n" +
                "    doctor {\n" +
                "      id\n" +
                "      email\n" +
                "      title\n" +
                "      name\n" +
                "      firstName\n" +
                "      lastName\n" +
                "      rate\n" +
                "      background\n" +
                "      img\n" +
                "      registration_no\n" +
                "      clinic\n" +
                "      mobile\n" +
                "      location\n" +
                "      identification\n" +
                "      speciality {\n" +
                "        name\n" +
                "        id\n" +
                "        __typename\n" +
                "      }\n" +
                "      certificate {\n" +
                "        id\n" +
                "        name\n" +
                "        __typename\n" +
                "      }\n" +
                "      __typename\n" +
                "    }\n" +
                "    error {\n" +
                "      code\n" +
                "      msg\n" +
                "      __typename\n" +
                "    }\n" +
                "    __typename\n" +
                "  }\n" +
                "}\n";
        // BaseRequest carries the operation name, the variables object holding the email, and the
        // query text.
        BaseRequest<DoctorDetailRequest> baseRequest = new BaseRequest<>("getDoctorDetail",
                new DoctorDetailRequest(doctorEmail), query);

        // The token is read again here at call time, not taken from when the socket connected.
        APIController.builderV1().getDoctorProfile(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<DoctorDetailResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<DoctorDetailResponse>> call, Response<BaseResponse<DoctorDetailResponse>> response) {
                // Each level is null-checked. A missing body or a server error object skips the
                // call screen.
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getDoctorDetailDataResponse() != null
                        && response.body().getData().getDoctorDetailDataResponse().getError() == null) {
                    DoctorDetail doctorDetail = response.body().getData().getDoctorDetailDataResponse().getDoctorDetail();
                    String name = doctorDetail.getName();
                    doctorDetail.setName(name);
                    Utils.callApiLog(Account.getCache().getEmail(),"code: ADD_ROOM_CALLBACK, getDoctorDetail", 200, doctorDetail.toString() + " " + Calendar.getInstance().getTime());
                    // A service has no task of its own, so an activity started from it needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    startActivity(VideoCallActivity.getStartIntent(SocketService.this, doctorDetail).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<DoctorDetailResponse>> call, Throwable t) {
                Utils.callApiLog(Account.getCache().getEmail(),"code: ADD_ROOM_CALLBACK, getDoctorDetail", 400, t.getMessage()  + " " + Calendar.getInstance().getTime());
            }
        });
    }

    /**
     * Same lookup, but it passes modeVideoCall on to VideoCallActivity. The counselor branch calls
     * it with 1.
     */
    public void getDoctorDetailAndGoToVideoCall(String doctorEmail, int modeVideoCall) {
        String query = "query getDoctorDetail($email: String!) {\n" +
                "  getDoctorDetail(email: $email) {\n" +
                "    doctor {\n" +
                "      id\n" +
                "      email\n" +
                "      title\n" +
                "      name\n" +
                "      firstName\n" +
                "      lastName\n" +
                "      rate\n" +
                "      background\n" +
                "      img\n" +
                "      registration_no\n" +
                "      clinic\n" +
                "      mobile\n" +
                "      location\n" +
                "      identification\n" +
                "      speciality {\n" +
                "        name\n" +
                "        id\n" +
                "        __typename\n" +
                "      }\n" +
                "      certificate {\n" +
                "        id\n" +
                "        name\n" +
                "        __typename\n" +
                "      }\n" +
                "      __typename\n" +
                "    }\n" +
                "    error {\n" +
                "      code\n" +
                "      msg\n" +
                "      __typename\n" +
                "    }\n" +
                "    __typename\n" +
                "  }\n" +
                "}\n";
        BaseRequest<DoctorDetailRequest> baseRequest = new BaseRequest<>("getDoctorDetail",
                new DoctorDetailRequest(doctorEmail), query);

        APIController.builderV1().getDoctorProfile(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<DoctorDetailResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<DoctorDetailResponse>> call, Response<BaseResponse<DoctorDetailResponse>> response) {
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getDoctorDetailDataResponse() != null
                        && response.body().getData().getDoctorDetailDataResponse().getError() == null) {
                    DoctorDetail doctorDetail = response.body().getData().getDoctorDetailDataResponse().getDoctorDetail();
                    String name = doctorDetail.getName();
                    doctorDetail.setName(name);
                    Utils.callApiLog(Account.getCache().getEmail(),"code: ADD_ROOM_CALLBACK, getDoctorDetail", 200, doctorDetail.toString() + " " + Calendar.getInstance().getTime());
                    startActivity(VideoCallActivity.getStartIntent(SocketService.this, doctorDetail, modeVideoCall).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<DoctorDetailResponse>> call, Throwable t) {
                Utils.callApiLog(Account.getCache().getEmail(),"code: ADD_ROOM_CALLBACK, getDoctorDetail", 400, t.getMessage()  + " " + Calendar.getInstance().getTime());
            }
        });
    }

    /**
     * Fetches an admin account and copies its id, email, title, names, image and mobile into a
     * DoctorDetail. This lets VideoCallActivity receive the same type for both callers. The
     * signature is requested but not carried over.
     */
    public void getAdminDetailAndGoToVideoCall(String doctorEmail) {
        String query = "query getAccountAdminDetail($email: String!) {\n" +
                "  getAccountAdminDetail(email: $email) {\n" +
                "    admin {\n" +
                "      id\n" +
                "      email\n" +
                "      title\n" +
                "      name\n" +
                "      firstName\n" +
                "      lastName\n" +
                "      img\n" +
                "      mobile\n" +
                "      signature\n" +
                "    }\n" +
                "    error {\n" +
                "      code\n" +
                "      msg\n" +
                "    }\n" +
                "  }\n" +
                "}";
        BaseRequest<AdminDetailRequest> baseRequest = new BaseRequest<>("getAccountAdminDetail",
                new AdminDetailRequest(doctorEmail), query);

        APIController.builderV1().getAdminProfile(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<AdminDetailResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AdminDetailResponse>> call, Response<BaseResponse<AdminDetailResponse>> response) {
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getAdminDetailDataResponse() != null
                        && response.body().getData().getAdminDetailDataResponse().getError() == null) {
                    AdminDetail adminDetail = response.body().getData().getAdminDetailDataResponse().getAdminDetail();
                    DoctorDetail doctorDetail = new DoctorDetail();
                    doctorDetail.setId(adminDetail.getId());
                    doctorDetail.setEmail(adminDetail.getEmail());
                    doctorDetail.setTitle(adminDetail.getTitle());
                    doctorDetail.setName(adminDetail.getName());
                    doctorDetail.setFirstName(adminDetail.getFirstName());
                    doctorDetail.setLastName(adminDetail.getLastName());
                    doctorDetail.setImg(adminDetail.getImg());
                    doctorDetail.setMobile(adminDetail.getMobile());
                    // This flag is the only field that sets this record apart from a fetched
                    // doctor's record.
                    doctorDetail.setAdmin(true);
                    Utils.callApiLog(Account.getCache().getEmail(),"code: ADD_ROOM_CALLBACK, getAdminDetail", 200, adminDetail.toString() + " " + Calendar.getInstance().getTime());
                    startActivity(VideoCallActivity.getStartIntent(SocketService.this, doctorDetail).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AdminDetailResponse>> call, Throwable t) {
                // Unlike transport failures, a reply carrying an error object is not logged.
                Utils.callApiLog(Account.getCache().getEmail(),"code: ADD_ROOM_CALLBACK, getAdminDetail", 400, t.getMessage()  + " " + Calendar.getInstance().getTime());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the field keeps onClose from reconnecting after the service is gone.
        closeWebSocket();
        // Set here directly because closing is asynchronous, and onClose may run later on the
        // socket thread.
        isRunning = false;
    }
}
