/*
 * Shows a full-screen incoming consultation call with a two-way slider, and rings and vibrates
 * until the user answers, declines, or about sixty one-second timer ticks pass. Callers build it
 * with the call's uniqid and type, and setData then fills the doctor and request fields that the
 * accept and reject paths later send. Sliding right accepts. A virtual_queue call goes straight to
 * the listener; other calls either post a JSON request on the EventBus when SocketService is
 * running, or send a GraphQL mutation whose roomId is stored in ConnectingScreenActivity.room.
 * Sliding left asks for confirmation in a NoticeCancelIncomingCallDialog before the matching
 * reject path runs, and the listener must be set before either slide completes.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.outapp.IncomingCallActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.ConnectingScreenActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.doctordetail.DoctorDetail;
import com.zalratra.teleconsultpatientdev.models.generatedeeplink.GenerateDeepLinkRequest;
import com.zalratra.teleconsultpatientdev.models.generatedeeplink.GenerateDeepLinkResponse;
import com.zalratra.teleconsultpatientdev.models.outapp.AcceptAppointmentOutAppRequest;
import com.zalratra.teleconsultpatientdev.models.outapp.AcceptAppointmentOutAppResponse;
import com.zalratra.teleconsultpatientdev.models.outapp.AcceptCallbackCounselorOutAppRequest;
import com.zalratra.teleconsultpatientdev.models.outapp.AcceptCallbackCounselorOutAppResponse;
import com.zalratra.teleconsultpatientdev.models.outapp.AcceptCallbackOutAppRequest;
import com.zalratra.teleconsultpatientdev.models.outapp.AcceptCallbackOutAppResponse;
import com.zalratra.teleconsultpatientdev.models.outapp.RejectAppointmentOutAppRequest;
import com.zalratra.teleconsultpatientdev.models.outapp.RejectAppointmentOutAppResponse;
import com.zalratra.teleconsultpatientdev.models.outapp.RejectCallbackOutAppRequest;
import com.zalratra.teleconsultpatientdev.models.outapp.RejectCallbackOutAppResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.services.SocketService;
import com.zalratra.teleconsultpatientdev.services.models.SocketMessage;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.ncorti.slidetoact.SlideTwoWayView;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Overrides BaseDialog hooks: getViewResource names the layout, foundView registers with EventBus,
 * and setHeader sizes the window and starts the timeout that closes the dialog.
 */
public class IncomingCallDialog extends BaseDialog {
    private static final String TAG = IncomingCallDialog.class.getSimpleName();
    private Context context;
    /**
     * Request fields filled by setData and sent in the accept and reject requests. They stay null
     * until setData runs, or when its JSON read stops early at a missing key.
     */
    private String patientId;
    private String doctorId;
    private String symptoms;
    private String durationType;
    private String durationVal;
    /**
     * Views bound with ButterKnife from dialog_incoming_call; textView155 is hidden together with
     * txtClinic when the doctor is an admin.
     */
    @BindView(R.id.imageView38)
    ImageView imgDoctor;
    @BindView(R.id.textView155)
    TextView textView155;
    @BindView(R.id.txt_clinic)
    TextView txtClinic;
    @BindView(R.id.txt_corporate)
    TextView txtCorporate;
    @BindView(R.id.txt_doctor_name)
    TextView txtDoctorName;
    @BindView(R.id.slide_answer)
    SlideTwoWayView slideAnswer;
    private ShowVideoCallListener showVideoCallListener;
    private Vibrator vibrator;
    /**
     * Static flag raised in each constructor and lowered in dismiss, so it is shared by all
     * instances and reads true while any incoming call dialog created here is still undismissed.
     */
    public static boolean isShowIncoming = false;
    /**
     * Guards against repeated slides: isAccepting blocks a second accept mutation while one is in
     * flight, and isRejecting blocks a second confirmation dialog while one is open.
     */
    private boolean isRejecting, isAccepting;
    /**
     * Created only in normal ringer mode, so it stays null in silent and vibrate modes; stopSound
     * checks for that before releasing.
     */
    private MediaPlayer mMediaPlayer;
    NoticeCancelIncomingCallDialog noticeCancelIncomingCallDialog;
    /**
     * Vibration timing in milliseconds, alternating off and on and starting with a zero-length off
     * step. It pairs index by index with mAmplitudes, where 0 is silent and 255 is full strength;
     * createWaveform needs both arrays to have the same length.
     */
    private long[] mVibratePattern = {0, 400, 800, 600, 800, 800, 800, 1000};
    private int[] mAmplitudes = {0, 255, 0, 255, 0, 255, 0, 255};
    /**
     * Remaining one-second ticks before the dialog closes itself; each timer tick subtracts one,
     * so 60 gives about a minute of ringing.
     */
    private int countDown = 60;
    private String uniqid;
    private String typeCall;//appointment, virtual_queue or callback
    /**
     * Only the exact value mental_health changes behaviour, routing callback accepts and socket
     * rejects to the counselor variants.
     */
    private String mainSpecialty;

    /**
     * Implemented by the host: showVideoCall runs after an accepted call, and rejectVideoCall runs
     * after a confirmed decline.
     */
    public interface ShowVideoCallListener {
        void showVideoCall();

        void rejectVideoCall();
    }

    /**
     * The dialog cannot be cancelled by touch, and onBackPressed is empty. It closes only through
     * the slider outcomes, the countdown, or the EVENT_CLOSE_DIALOG_INCOMING_CALL bus event.
     */
    public IncomingCallDialog(Context context, String message, String uniqid, String typeCall) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        // The left end declines and the right end accepts. Each stops ringtone and vibration
        // first, so neither keeps going under the confirmation dialog or the next screen.
        slideAnswer.setOnSlideCompleteListener(new SlideTwoWayView.OnSlideCompleteListener() {
            @Override
            public void onSlideReachEndLeft(SlideTwoWayView slideView) {
                stopSound();
                rejectCall();
            }

            @Override
            public void onSlideReachEndRight(SlideTwoWayView slideView) {
                stopSound();
                acceptCall();
            }
        });

        this.setCancelable(false);
        this.context = context;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        isShowIncoming = true;
        this.uniqid = uniqid;
        this.typeCall = typeCall;
        // playSound runs last because it needs the vibrator fetched just above to start the
        // vibration pattern.
        playSound();
    }

    /**
     * Same setup as the four-argument constructor, but it also records the specialty that selects
     * counselor endpoints for callbacks.
     */
    public IncomingCallDialog(Context context, String message, String uniqid, String typeCall, String specialty) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        slideAnswer.setOnSlideCompleteListener(new SlideTwoWayView.OnSlideCompleteListener() {
            @Override
            public void onSlideReachEndLeft(SlideTwoWayView slideView) {
                stopSound();
                rejectCall();
            }

            @Override
            public void onSlideReachEndRight(SlideTwoWayView slideView) {
                stopSound();
                acceptCall();
            }
        });

        this.setCancelable(false);
        this.context = context;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        isShowIncoming = true;
        this.uniqid = uniqid;
        this.typeCall = typeCall;
        this.mainSpecialty = specialty;
        playSound();
    }

    /**
     * Silent mode returns before both sound and vibration. Vibrate mode skips the ringtone but
     * falls through to vibration. Any other mode plays the default ringtone on the ring stream,
     * looping, and then vibrates as well.
     */
    public void playSound() {
        // Errors from the player or vibrator are caught and dropped, so a missing or unplayable
        // ringtone leaves the dialog showing without sound.
        try {
            AudioManager audioManager = (AudioManager) getmContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                switch (audioManager.getRingerMode()) {
                    case AudioManager.RINGER_MODE_SILENT:
                        // neither ring nor vibrate
                        return;
                    case AudioManager.RINGER_MODE_VIBRATE:
                        break;
                    default:
                        Log.i("MyApp", "Normal mode");
                        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                        mMediaPlayer = new MediaPlayer();
                        mMediaPlayer.setDataSource(getmContext(), soundUri);
                        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                        mMediaPlayer.setLooping(true);
                        // prepare is synchronous, so starting right after it is valid. Looping
                        // keeps the ringtone going until stopSound releases the player.
                        mMediaPlayer.prepare();
                        mMediaPlayer.start();
                }
                // The repeat index 0 restarts the pattern from its first entry, so vibration runs
                // until vibrator.cancel in stopSound. Devices on API 26 or later with amplitude
                // control get the strength array; others use the plain on/off pattern.
                if (vibrator != null && vibrator.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && vibrator.hasAmplitudeControl()) {
                        VibrationEffect vibrationEffect = VibrationEffect.createWaveform(mVibratePattern, mAmplitudes, 0);
                        vibrator.vibrate(vibrationEffect);
                    } else {
                        vibrator.vibrate(mVibratePattern, 0);
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Centres the window, copies the host Activity's window flags, stretches the dialog to fill
     * the screen and starts the timeout. The context passed in must be an Activity, and the timer
     * casts getmContext to BaseActivity.
     */
    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER_VERTICAL;
        window.setAttributes(wlp);

        int flags = ((Activity) context).getWindow().getAttributes().flags;
        // With the same value as both flags and mask, setFlags turns on every flag the host window
        // has set and leaves the dialog's other flags as they were.
        window.setFlags(flags, flags);
        window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        // A fresh LayoutParams copied from the current attributes keeps the gravity and flags just
        // set while changing only width and height.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        // The Handler binds to the calling thread's Looper, so each tick runs on that thread.
        Handler handler = new Handler();
        // auto-dismiss the incoming call after countDown seconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A tick that finds the dialog hidden or the activity finishing does not
                // reschedule, so the timer ends there. Example: from 60, tick n leaves 60 minus n,
                // so the sixtieth tick reaches 0. It dismisses the dialog and finishes the host
                // when that host is an IncomingCallActivity.
                if (isShowing() && !((BaseActivity) getmContext()).isFinishing()) {
                    countDown--;
                    if (countDown < 1) {
                        dismiss();
                        if (getmContext() instanceof IncomingCallActivity) {
                            ((IncomingCallActivity) getmContext()).finish();
                        }
                        return;
                    }
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Registers for String events on the EventBus; the matching unregister is in dismiss.
     */
    @Override
    public void foundView() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_incoming_call;
    }

    /**
     * Runs on the main thread. Only the exact string EVENT_CLOSE_DIALOG_INCOMING_CALL closes the
     * dialog; a null, empty or different String posted on the bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(String message) {
        if (!TextUtils.isEmpty(message) && message.equals("EVENT_CLOSE_DIALOG_INCOMING_CALL")) {
            dismiss();
        }
    }

    /**
     * Left empty so the back key cannot close the call; the user must use the slider.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Sends the stored campaignID to the generateDeeplink query. Only a response with data, no
     * error object and a dataIntro block saves its code as corporateCode. A missing body, an
     * error, a missing dataIntro or a network failure each clear the deep link through
     * Utils.clearDeepLink. The call is asynchronous, and acceptNormalCall does not wait for it.
     */
    private void checkDeepLink() {
        String campaignId = (String) Utils.shared().getSharedPreference("campaignID", "");
        BaseRequest baseRequest = new BaseRequest<>("generateDeeplink", new GenerateDeepLinkRequest(campaignId),
                "query generateDeeplink($campaign: String!) { generateDeeplink(campaign: $campaign) { code  cost  error { code msg } dataIntro { logo title message }}}");
        APIController.builderV1().generateDeeplink(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<GenerateDeepLinkResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GenerateDeepLinkResponse>> call, final Response<BaseResponse<GenerateDeepLinkResponse>> response) {
                if (response.body() == null || response.body().getData() == null || response.body().getData().getGenerateDeepLinkResponseData() == null) {
                    Utils.clearDeepLink();
                    return;
                }
                GenerateDeepLinkResponse.GenerateDeepLinkResponseData generateDeepLinkResponseData = response.body().getData().getGenerateDeepLinkResponseData();
                if (generateDeepLinkResponseData.getErrorResponse() != null) {
                    Utils.clearDeepLink();
                    return;
                }
                if (generateDeepLinkResponseData.getDataIntro() != null) {
                    Utils.shared().setSharedPreference("corporateCode", generateDeepLinkResponseData.getCode());
                } else {
                    Utils.clearDeepLink();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GenerateDeepLinkResponse>> call, Throwable t) {
                Utils.clearDeepLink();
            }
        });
    }

    /**
     * typeCall must be non-null because equals is called on it. Any value other than
     * virtual_queue, including appointment and callback, takes the normal path.
     */
    public void acceptCall() {
        if (typeCall.equals("virtual_queue")) {
            acceptVitualQueueCall();
        } else {
           acceptNormalCall();
        }
    }

    /**
     * No server request is made here: the slider goes back to its start, the listener opens the
     * video call and the dialog closes.
     */
    private void acceptVitualQueueCall() {
        slideAnswer.resetSlider();
        showVideoCallListener.showVideoCall();
        dismiss();
    }

    /**
     * Revalidates a stored campaign deep link, then sends the accept. With the socket service
     * running, the accept goes out as an EventBus message; otherwise it goes out as one of three
     * GraphQL mutations chosen by typeCall and mainSpecialty.
     */
    private void acceptNormalCall() {
        String campaignId = (String) Utils.shared().getSharedPreference("campaignID", "");
        // deeplink_expired is an epoch-millisecond time compared with Date.getTime, and its
        // default of 0 makes a matching campaign count as expired.
        long deeplink_expired = (long) Utils.shared().getSharedPreference("deeplink_expired", 0L);
        // Only groupcare and mplify campaigns are checked. An expired one is cleared at once, and
        // a live one is checked again by checkDeepLink in the background while the accept
        // continues.
        if (campaignId.startsWith("groupcare") || campaignId.startsWith("mplify")) {
            if (deeplink_expired < new Date().getTime()) {
                Utils.clearDeepLink();
            } else {
                checkDeepLink();
            }
        }
        slideAnswer.resetSlider();
        // This branch neither sets isAccepting nor calls the listener or stores a room; it only
        // posts the request for the socket side to send.
        if (SocketService.isRunning) {
            try {
                JSONObject object = new JSONObject();
                object.put("code", "REQUEST");
                // Example: typeCall callback with mainSpecialty mental_health gives
                // accept_callback_counselor. A callback with any other or empty specialty gives
                // accept_callback, and appointment gives accept_appointment whatever the
                // specialty.
                object.put("type", typeCall.equals("appointment") ? "accept_appointment" : !TextUtils.isEmpty(mainSpecialty) &&  mainSpecialty.equals("mental_health")? "accept_callback_counselor" : "accept_callback");
                JSONObject dataObject = new JSONObject();
                // JSONObject.put with a null value removes the key, so fields that setData never
                // filled are left out of data rather than sent as null.
                dataObject.put("doctorId", doctorId);
                dataObject.put("symptom", symptoms);
                dataObject.put("durationtype", durationType);
                dataObject.put("durationval", durationVal);
                dataObject.put("uniqid", uniqid);
                dataObject.put("type_call", typeCall);
                object.put("data", dataObject);
                EventBus.getDefault().post(new SocketMessage(object.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The same three-way choice picks a GraphQL mutation. Comparing from the literal means
            // a null mainSpecialty falls through to acceptCallbackCall.
            if (typeCall.equals("appointment")) {
                acceptAppointmentCall();
            } else {
               if("mental_health".equals(mainSpecialty)){
                   acceptCallbackCallCounselor();
               } else {
                   acceptCallbackCall();
               }
            }
        }
    }

    /**
     * isAccepting blocks a second mutation until this one answers or fails. On a response with
     * data, the roomId is logged, stored in the static ConnectingScreenActivity.room, and the
     * listener opens the video call. Any other response only clears the flag, and no branch here
     * dismisses the dialog.
     */
    private void acceptAppointmentCall() {
        if (isAccepting) return;
        isAccepting = true;
        BaseRequest baseRequest = new BaseRequest<>("acceptAppointmentOutApp", new AcceptAppointmentOutAppRequest(patientId, doctorId, durationVal, durationType, symptoms, uniqid, typeCall),
                "mutation acceptAppointmentOutApp($patient_id: String!,$doctor_id: String!,$durationval:String!,$durationtype:String!,$symptom:String,$uniqid:String) { acceptAppointmentOutApp(patient_id:$patient_id,doctor_id:$doctor_id,durationval:$durationval,durationtype:$durationtype,symptom:$symptom,uniqid:$uniqid){\n" +
                        "   error{       code       msg   }\n" +
                        "   roomId\n" +
                        "}\n" +
                        "}\n");
        APIController.builderV1().acceptAppointmentOutApp(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<AcceptAppointmentOutAppResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AcceptAppointmentOutAppResponse>> call, final Response<BaseResponse<AcceptAppointmentOutAppResponse>> response) {
                isAccepting = false;
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAcceptAppointmentOutAppDataResponse() != null) {
                    Utils.callApiLog(Account.getCache().getEmail(), "code: acceptCallbackOutApp", 200, "roomId: " + response.body().getData().getAcceptAppointmentOutAppDataResponse().getRoomId() + " " + Calendar.getInstance().getTime());
                    ConnectingScreenActivity.room = response.body().getData().getAcceptAppointmentOutAppDataResponse().getRoomId();
                    showVideoCallListener.showVideoCall();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AcceptAppointmentOutAppResponse>> call, Throwable t) {
                // Failures are logged with the throwable's message and the current time, then the
                // flag is cleared so a later accept can send again.
                Utils.callApiLog(Account.getCache().getEmail(), "code: acceptCallbackOutApp", 200, t.getMessage() + " " + Calendar.getInstance().getTime());
                isAccepting = false;
            }
        });
    }

    /**
     * Counselor variant of acceptAppointmentCall, with the same variables, guard and success
     * handling, but it sends acceptCallbackCounselorOutApp through acceptCounselorOutApp.
     */
    private void acceptCallbackCallCounselor() {
        if (isAccepting) return;
        isAccepting = true;
        BaseRequest baseRequest = new BaseRequest<>("acceptCallbackCounselorOutApp", new AcceptCallbackCounselorOutAppRequest(patientId, doctorId, durationVal, durationType, symptoms, uniqid, typeCall),
                "mutation acceptCallbackCounselorOutApp($patient_id: String!,$doctor_id: String!,$durationval:String!,$durationtype:String!,$symptom:String,$uniqid:String) { acceptCallbackCounselorOutApp(patient_id:$patient_id,doctor_id:$doctor_id,durationval:$durationval,durationtype:$durationtype,symptom:$symptom,uniqid:$uniqid){\n" +
                        "   error{       code       msg   }\n" +
                        "   roomId\n" +
                        "}\n" +
                        "}\n");
        APIController.builderV1().acceptCounselorOutApp(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<AcceptCallbackCounselorOutAppResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AcceptCallbackCounselorOutAppResponse>> call, final Response<BaseResponse<AcceptCallbackCounselorOutAppResponse>> response) {
                isAccepting = false;
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAcceptCallbackCounselorOutAppDataResponse() != null) {
                    Utils.callApiLog(Account.getCache().getEmail(), "code: acceptCallbackOutApp", 200, "roomId: " + response.body().getData().getAcceptCallbackCounselorOutAppDataResponse().getRoomId() + " " + Calendar.getInstance().getTime());
                    ConnectingScreenActivity.room = response.body().getData().getAcceptCallbackCounselorOutAppDataResponse().getRoomId();
                    showVideoCallListener.showVideoCall();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AcceptCallbackCounselorOutAppResponse>> call, Throwable t) {
                Utils.callApiLog(Account.getCache().getEmail(), "code: acceptCallbackOutApp", 200, t.getMessage() + " " + Calendar.getInstance().getTime());
                isAccepting = false;
            }
        });
    }

    /**
     * Plain callback variant, used when the socket is down and mainSpecialty is not mental_health;
     * its guard and room handling match the other two accept methods.
     */
    private void acceptCallbackCall() {
        if (isAccepting) return;
        isAccepting = true;
        BaseRequest baseRequest = new BaseRequest<>("acceptCallbackOutApp", new AcceptCallbackOutAppRequest(patientId, doctorId, durationVal, durationType, symptoms, uniqid, typeCall),
                "mutation acceptCallbackOutApp($patient_id: String!,$doctor_id: String!,$durationval:String!,$durationtype:String!,$symptom:String,$uniqid:String) { acceptCallbackOutApp(patient_id:$patient_id,doctor_id:$doctor_id,durationval:$durationval,durationtype:$durationtype,symptom:$symptom,uniqid:$uniqid){\n" +
                        "   error{       code       msg   }\n" +
                        "   roomId\n" +
                        "}\n" +
                        "}\n");
        APIController.builderV1().acceptOutApp(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<AcceptCallbackOutAppResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AcceptCallbackOutAppResponse>> call, final Response<BaseResponse<AcceptCallbackOutAppResponse>> response) {
                isAccepting = false;
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAcceptCallbackOutAppDataResponse() != null) {
                    Utils.callApiLog(Account.getCache().getEmail(), "code: acceptCallbackOutApp", 200, "roomId: " + response.body().getData().getAcceptCallbackOutAppDataResponse().getRoomId() + " " + Calendar.getInstance().getTime());
                    ConnectingScreenActivity.room = response.body().getData().getAcceptCallbackOutAppDataResponse().getRoomId();
                    showVideoCallListener.showVideoCall();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AcceptCallbackOutAppResponse>> call, Throwable t) {
                Utils.callApiLog(Account.getCache().getEmail(), "code: acceptCallbackOutApp", 200, t.getMessage() + " " + Calendar.getInstance().getTime());
                isAccepting = false;
            }
        });
    }

    /**
     * Opens a confirmation dialog instead of rejecting at once. isRejecting stops a second slide
     * from opening another one, and the confirmation's dismiss listener clears the flag however
     * that dialog closes.
     */
    public void rejectCall() {
        if (isRejecting) return;
        isRejecting = true;

        // With the socket up, Yes rejects locally for virtual_queue or through a socket message
        // otherwise. Without the socket, Yes sends a GraphQL reject mutation.
        if (SocketService.isRunning) {
            noticeCancelIncomingCallDialog = new NoticeCancelIncomingCallDialog(this.context);
            noticeCancelIncomingCallDialog.setOnAlertDialogListener(new NoticeCancelIncomingCallDialog.onAlertDialogListener() {
                @Override
                public void onYes() {
                    if (typeCall.equals("virtual_queue")) {
                        rejectVirtualQueueCall();
                    } else {
                        rejectNormalCall();
                    }
                }

                @Override
                public void onNo() {
                    // No puts the slider back and closes the confirmation. The incoming call stays
                    // on screen without sound, because stopSound already ran when the slide ended.
                    slideAnswer.resetSlider();
                    noticeCancelIncomingCallDialog.dismiss();
                    isRejecting = false;
                }
            });
            noticeCancelIncomingCallDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    isRejecting = false;
                }
            });
            noticeCancelIncomingCallDialog.show();
        } else {
            noticeCancelIncomingCallDialog = new NoticeCancelIncomingCallDialog(this.context);
            noticeCancelIncomingCallDialog.setOnAlertDialogListener(new NoticeCancelIncomingCallDialog.onAlertDialogListener() {
                @Override
                public void onYes() {
                    // Here virtual_queue has no special case, and mental_health has no separate
                    // reject. Anything but appointment goes to onRejectCallback.
                    if (typeCall.equals("appointment")) {
                        onRejectAppointment();
                    } else {
                        onRejectCallback();
                    }
                }

                @Override
                public void onNo() {
                    // In this No path, isRejecting is cleared only by the dismiss listener set
                    // below.
                    slideAnswer.resetSlider();
                    noticeCancelIncomingCallDialog.dismiss();
                }
            });
            noticeCancelIncomingCallDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    isRejecting = false;
                }
            });
            noticeCancelIncomingCallDialog.show();
        }
    }

    /**
     * Closes both dialogs and tells the listener, with no network request from this class.
     */
    private void rejectVirtualQueueCall() {
        noticeCancelIncomingCallDialog.dismiss();
        dismiss();
        showVideoCallListener.rejectVideoCall();
        isRejecting = false;
        slideAnswer.resetSlider();
    }

    /**
     * Posts the reject on the EventBus for the socket side with only doctorId in data. It then
     * closes both dialogs and calls rejectVideoCall without waiting for any reply.
     */
    private void rejectNormalCall() {
        try {
            JSONObject object = new JSONObject();
            object.put("code", "REQUEST");
            // Same choice as the accept type: appointment gives reject_appointment, callback with
            // mental_health gives reject_callback_counselor, and other callbacks give
            // reject_callback.
            object.put("type", typeCall.equals("appointment") ? "reject_appointment" : !TextUtils.isEmpty(mainSpecialty) &&  mainSpecialty.equals("mental_health") ? "reject_callback_counselor" : "reject_callback");
            JSONObject dataObject = new JSONObject();
            dataObject.put("doctorId", doctorId);
            object.put("data", dataObject);
            EventBus.getDefault().post(new SocketMessage(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These steps run even when building the JSON failed, since the catch only prints the
        // stack trace.
        noticeCancelIncomingCallDialog.dismiss();
        dismiss();
        showVideoCallListener.rejectVideoCall();
        isRejecting = false;
        slideAnswer.resetSlider();
    }

    /**
     * Closes both dialogs and calls rejectVideoCall only when the response carries reject data. An
     * empty response or a failure leaves the confirmation and the call dialog open, and
     * isRejecting stays set until the confirmation is dismissed.
     */
    private void onRejectAppointment() {
        BaseRequest baseRequest = new BaseRequest<>("rejectAppointmentOutApp", new RejectAppointmentOutAppRequest(patientId, doctorId),
                "mutation rejectAppointmentOutApp($patient_id: String!,$doctor_id: String!) { rejectAppointmentOutApp(patient_id:$patient_id,doctor_id:$doctor_id){\n" +
                        "   error{       code\n" +
                        "       msg\n" +
                        "   }\n" +
                        "   reject\n" +
                        "}\n" +
                        "}\n");
        APIController.builderV1().rejectAppointmentOutApp(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<RejectAppointmentOutAppResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<RejectAppointmentOutAppResponse>> call, final Response<BaseResponse<RejectAppointmentOutAppResponse>> response) {

                if (response.body() != null && response.body().getData() != null && response.body().getData().getRejectAppointmentOutAppDataResponse() != null) {
                    noticeCancelIncomingCallDialog.dismiss();
                    dismiss();
                    showVideoCallListener.rejectVideoCall();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<RejectAppointmentOutAppResponse>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Callback counterpart of onRejectAppointment with the same success rule. A failure does
     * nothing, so both dialogs stay open.
     */
    private void onRejectCallback() {
        BaseRequest baseRequest = new BaseRequest<>("rejectCallbackOutApp", new RejectCallbackOutAppRequest(patientId, doctorId),
                "mutation rejectCallbackOutApp($patient_id: String!,$doctor_id: String!) { rejectCallbackOutApp(patient_id:$patient_id,doctor_id:$doctor_id){\n" +
                        "   error{       code\n" +
                        "       msg\n" +
                        "   }\n" +
                        "   reject\n" +
                        "}\n" +
                        "}\n");
        APIController.builderV1().rejectOutApp(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<RejectCallbackOutAppResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<RejectCallbackOutAppResponse>> call, final Response<BaseResponse<RejectCallbackOutAppResponse>> response) {

                if (response.body() != null && response.body().getData() != null && response.body().getData().getRejectCallbackOutAppDataResponse() != null) {
                    noticeCancelIncomingCallDialog.dismiss();
                    dismiss();
                    showVideoCallListener.rejectVideoCall();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<RejectCallbackOutAppResponse>> call, Throwable t) {

            }
        });
    }

    /**
     * Reads the request fields from the JSON message, or from the bundle when message is null,
     * then fills the doctor views. doctorDetail must be non-null because its getters are called
     * directly.
     */
    @SuppressLint("SetTextI18n")
    public void setData(JSONObject message, Bundle bundle, DoctorDetail doctorDetail) {
        String promoCode = "";
        if (message != null) {
            try {
                // getString throws on the first missing key, and every field after it stays unset.
                // The order is doctor_id, symptom, durationtype, durationval, patient_id.
                // promo_code is optional and reads as empty when missing.
                doctorId = message.getString("doctor_id");
                symptoms = message.getString("symptom");
                durationType = message.getString("durationtype");
                promoCode = message.optString("promo_code");
                durationVal = message.getString("durationval");
                patientId = message.getString("patient_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Keys missing from the bundle come back null. A null promoCode then counts as empty
            // in the isEmpty check below, so the corporate line is left unchanged.
            doctorId = bundle.getString("doctor_id");
            symptoms = bundle.getString("symptom");
            durationType = bundle.getString("durationtype");
            durationVal = bundle.getString("durationval");
            patientId = bundle.getString("patient_id");
            promoCode = bundle.getString("promo_code");
        }

        txtDoctorName.setText(doctorDetail.getName());
        // Non-admin doctors show clinic and location joined by a comma. Admin doctors hide both
        // the clinic line and textView155 instead.
        if (!doctorDetail.isAdmin()) {
            txtClinic.setText(doctorDetail.getClinic() + ", " + doctorDetail.getLocation());
        } else {
            txtClinic.setVisibility(View.GONE);
            textView155.setVisibility(View.GONE);
        }
        // Glide runs only when an image path is present; otherwise imgDoctor keeps whatever the
        // layout gave it.
        if (!TextUtils.isEmpty(doctorDetail.getImg())) {
            Glide.with(context).load((Utils.getExactUrl(doctorDetail.getImg()))).into(imgDoctor);
        }
        if (!TextUtils.isEmpty(promoCode)) {
            setCorporateText(promoCode);
        }
    }

    /**
     * setData calls this only with a non-empty promo code, and it writes the text into
     * txtCorporate as given.
     */
    public void setCorporateText(String promoCode) {
        txtCorporate.setText(promoCode);
    }

    /**
     * Each dismiss call in this class ends here. super.dismiss closes the window, then sound and
     * vibration stop, isShowIncoming drops, and the EventBus registration from foundView is
     * removed so close events no longer reach this dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        stopSound();
        isShowIncoming = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Releases the player when one was created and cancels the repeating vibration. It can run
     * twice for one call: once when a slide ends and again from dismiss.
     */
    private void stopSound() {
        if (mMediaPlayer != null)
            mMediaPlayer.release();
        vibrator.cancel();
    }

    /**
     * Must be called before any slide completes, because the virtual_queue, reject and successful
     * mutation paths call the listener without a null check.
     */
    public void setShowVideoCallListener(ShowVideoCallListener showVideoCallListener) {
        this.showVideoCallListener = showVideoCallListener;
    }
}
