/*
 * Runs the patient side of a video consultation. It reads the doctor details and call mode from
 * the launching intent and wakes and unlocks the screen. Once microphone and camera access are
 * granted (plus storage below Android 13), it starts the socket service and joins an Agora RTC
 * channel named by the room id read from ConnectingScreenActivity. Engine callbacks arrive off the
 * UI thread and are posted onto it; the first remote user to join or show video fills the remote
 * frame, closes the connecting dialog, posts a start_call socket message and starts a one-second
 * call timer. Socket messages received through EventBus can close the screen or end the call, and
 * onDestroy leaves the channel, destroys the engine and releases the wake and keyguard locks.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.MainApplication;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.OnAlertDialogListener;
import com.zalratra.teleconsultpatientdev.dialogs.videocall.AlertEndcallDialog;
import com.zalratra.teleconsultpatientdev.dialogs.videocall.ConnectingToCallDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.CallFlow;
import com.zalratra.teleconsultpatientdev.models.doctordetail.DoctorDetail;
import com.zalratra.teleconsultpatientdev.services.SocketService;
import com.zalratra.teleconsultpatientdev.services.models.SocketMessage;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoCallActivity extends BaseActivity {

    private final static String TAG = VideoCallActivity.class.getSimpleName();
    /**
     * Order matters: indexes 0 and 1 (microphone, camera) are checked on every version, index 2
     * (storage) only below Android 13, and the whole array is requested each time.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };

    /**
     * Drives the call timer; it is replaced each time setupRemoteVideo attaches a remote surface,
     * after its pending ticks are removed.
     */
    private Handler handlerTimeVideoCall;
    /**
     * Set on the first initAgoraEngineAndJoinChannel call so the engine is created once, even
     * though both foundView and onRequestPermissionsResult can trigger it.
     */
    private boolean inited;
    private DoctorDetail doctorDetail;
    /**
     * Copied from ConnectingScreenActivity.room in foundView; used as the Agora channel name and
     * as the room id in every socket message sent from here.
     */
    private String roomId;
    /**
     * Read from the intent with default 0; value 4 changes the connecting dialog text and makes
     * its cancel button simply finish.
     */
    private int modeVideoCall;
    private ConnectingToCallDialog connectingToCallDialog;
    /**
     * Null until initializeAgoraEngine runs and again after endAgora, which the remote-video
     * runnable checks before touching it.
     */
    private RtcEngine mRtcEngine;
    /**
     * The locks from foundView and setListener are kept in separate fields so releaseScreenLocks
     * can undo both.
     */
    private PowerManager.WakeLock viewWakeLock;
    private PowerManager.WakeLock listenerWakeLock;
    private KeyguardManager.KeyguardLock viewKeyguardLock;
    private KeyguardManager.KeyguardLock listenerKeyguardLock;

    /**
     * Without a mode extra, modeVideoCall falls back to 0 in foundView.
     */
    public static Intent getStartIntent(Context context, DoctorDetail doctorDetail) {
        Intent intent = new Intent(context, VideoCallActivity.class);

        intent.putExtra("DOCTOR_DETAIL", doctorDetail);
        return intent;
    }

    public static Intent getStartIntent(Context context, DoctorDetail doctorDetail, int mode) {
        Intent intent = new Intent(context, VideoCallActivity.class);

        intent.putExtra("DOCTOR_DETAIL", doctorDetail);

        intent.putExtra("mode_video_call", mode);
        return intent;
    }
    /**
     * The incoming flag only controls whether the answer button is shown.
     */
    public static Intent getStartIntentIncomingCall(Context context, DoctorDetail doctorDetail) {
        Intent intent = new Intent(context, VideoCallActivity.class);

        intent.putExtra("DOCTOR_DETAIL", doctorDetail);
        intent.putExtra("IS_INCOMING_CALL", true);
        return intent;
    }

    public static Intent getStartIntentIncomingCall(Context context, DoctorDetail doctorDetail, int mode) {
        Intent intent = new Intent(context, VideoCallActivity.class);

        intent.putExtra("DOCTOR_DETAIL", doctorDetail);
        intent.putExtra("IS_INCOMING_CALL", true);
        intent.putExtra("mode_video_call", mode);
        return intent;
    }

    /**
     * With no doctor extra, doctorDetail stays null, so the name, image, dialog text and rate
     * passed to ThankyouActivity are all skipped or null.
     */
    public static Intent getStartIntentVirtualQueue(Context context, int mode) {
        Intent intent = new Intent(context, VideoCallActivity.class);
        intent.putExtra("mode_video_call", mode);
        return intent;
    }
    public static Intent getStartIntentVirtualQueue(Context context, DoctorDetail doctorDetail, int mode) {
        Intent intent = new Intent(context, VideoCallActivity.class);
        intent.putExtra("DOCTOR_DETAIL", doctorDetail);
        intent.putExtra("mode_video_call", mode);
        return intent;
    }

    /**
     * Prepares the call screen: takes the first screen and keyguard locks, sets up the visible
     * controls from the intent, then starts the call only if the needed permissions are already
     * granted.
     */
    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void foundView(View view) {
        final KeyguardManager.KeyguardLock klock;
        KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        klock = km.newKeyguardLock("keyguard");
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(
                PowerManager.FULL_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP, "SampleFirebase");

        // The wake lock is acquired without a timeout, so it stays held until releaseScreenLocks
        // runs in onDestroy.
        klock.disableKeyguard();
        wl.acquire();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        viewWakeLock = wl;
        viewKeyguardLock = klock;
        isIncomingcall = getIntent()
                .getBooleanExtra("IS_INCOMING_CALL",
                        false);
        // Only an incoming call shows the answer button.
        if (isIncomingcall) {
            imgAnswerCall.setVisibility(View.VISIBLE);
        } else {
            imgAnswerCall.setVisibility(View.GONE);
        }

        // The timer and in-call buttons stay hidden until setupRemoteVideo shows them once the
        // doctor appears.
        txtTime.setVisibility(View.GONE);
        ctButtonVideoCall.setVisibility(View.GONE);

        doctorDetail = (DoctorDetail) getIntent().getSerializableExtra("DOCTOR_DETAIL");
        modeVideoCall = getIntent().getIntExtra("mode_video_call", 0);
        roomId = ConnectingScreenActivity.room;

        if (doctorDetail != null) {
            txtDoctorName.setText(doctorDetail.getName());
            // The image is loaded only when the path is non-empty and is not the literal text
            // "undefined".
            if (!TextUtils.isEmpty(doctorDetail.getImg()) && !doctorDetail.getImg().equals("undefined")) {
                Glide.with(this).load(Utils.getExactUrl(doctorDetail.getImg())).into(imgDoctor);
            }
            Utils.callApiLog(Account.getCache().getEmail(), "No camera or microphone access",  400,
                    doctorDetail.toString() +" "+ Calendar.getInstance().getTime());
        }

        // Each failing check shows the permission overlay, requests all permissions with code 22
        // and returns false. Because of &&, only the first missing permission triggers a request;
        // for example, with the microphone denied, the camera is never checked and the call starts
        // later from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 manifest permission
            if (checkSelfPermission(REQUESTED_PERMISSIONS[0], 22)
                    && checkSelfPermission(REQUESTED_PERMISSIONS[1], 22)) {
                showDialogConnecting();
                initAgoraEngineAndJoinChannel();
            }
        } else {
            // Android 12 or lower manifest permission
            if (checkSelfPermission(REQUESTED_PERMISSIONS[0], 22)
                    && checkSelfPermission(REQUESTED_PERMISSIONS[1], 22)
                    && checkSelfPermission(REQUESTED_PERMISSIONS[2], 22)) {
                showDialogConnecting();
                initAgoraEngineAndJoinChannel();}
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    /**
     * Protected so a subclass can choose another branch in onEndCall; here every call ends through
     * the NORMAL route.
     */
    protected CallFlow callFlow() {
        return CallFlow.NORMAL;
    }

    private void initAgoraEngineAndJoinChannel() {
        // The log is sent on every call, including repeat calls that return early below.
        Utils.callApiLog(Account.getCache().getEmail(),
                "initAgoraEngineAndJoinChannel patient: " +" room: "+roomId, 200
                , Calendar.getInstance().getTime().toString());
        if (inited) {
            return;
        }
        inited = true;
        // The socket service is started before joining, so socket messages can reach
        // onNewTeleconsultRequest during the call.
        startService((SocketService.getStartIntent(this)));
        // Order is required: the engine must exist before the video profile, the local canvas and
        // the join use it.
        initializeAgoraEngine();
        setupVideoProfile();
        setupLocalVideo();
        joinChannel();
    }

    private void initializeAgoraEngine() {
        try {
            // Any creation failure is rethrown as a RuntimeException carrying the stack trace,
            // which ends the activity instead of continuing with a null engine.
            mRtcEngine = RtcEngine.create(getBaseContext(),
                    getString(R.string.agora_app_id), mRtcEventHandler);
            mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);

        } catch (Exception e) {
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void setupVideoProfile() {
        mRtcEngine.enableVideo();
        // Encodes 640x360 at 15 fps, locked to portrait.
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    private void setupLocalVideo() {
        // setZOrderMediaOverlay draws the local preview above the remote video surface.
        SurfaceView surface = RtcEngine.CreateRendererView(this);
        surface.setZOrderMediaOverlay(true);
        videoLocalContainer.addView(surface);
        // Utils.getUserId() must be a decimal integer string or parseInt throws
        // NumberFormatException.
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN,
                Integer.parseInt(Utils.getUserId())));
    }

    private void joinChannel() {
        Log.d(TAG, "joinChannel: " + roomId);
        Utils.callApiLog(Account.getCache().getEmail(),
                "joinChannel patient: "  +roomId, 200
                , Calendar.getInstance().getTime().toString());
        // Joins with no token and uid 0, for which Agora assigns the uid itself; the join result
        // arrives in onJoinChannelSuccess.
        mRtcEngine.joinChannel(null, roomId, "Extra Optional Data", 0);
    }

    /**
     * Overloads Activity.checkSelfPermission with a request code; on a missing permission it shows
     * the overlay and requests the whole REQUESTED_PERMISSIONS array, not just the one checked.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) !=
                PackageManager.PERMISSION_GRANTED) {
            frPermission.setVisibility(View.VISIBLE);
            ActivityCompat.requestPermissions(this, REQUESTED_PERMISSIONS, requestCode);
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The call continues only if at least three results came back and microphone and camera
        // are granted, with storage also required below Android 13. For example, [granted,
        // granted, denied] proceeds on Android 13 but finishes the activity on Android 12; fewer
        // than three results always finishes.
        if (requestCode == 22) {
            // Storage permission is not needed (and never granted) on Android 13+
            if (grantResults.length < REQUESTED_PERMISSIONS.length || grantResults[0] != PackageManager.PERMISSION_GRANTED ||
                    grantResults[1] != PackageManager.PERMISSION_GRANTED ||
                    (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                            && grantResults[2] != PackageManager.PERMISSION_GRANTED)
            ) {
                finish();
            } else {
                // The call is started from here when permissions were missing in foundView; the
                // inited guard keeps a second result from creating another engine.
                showDialogConnecting();
                frPermission.setVisibility(View.GONE);
                initAgoraEngineAndJoinChannel();
            }
        }
    }

    /**
     * Any dialog already open is dismissed first, so only one connecting dialog exists at a time.
     * Mode 4, or an admin doctor, only changes the waiting text.
     */
    public void showDialogConnecting() {
        // Skips dialog creation once the activity is finishing, so no window is shown over a
        // closing activity.
        if (!isFinishing()) {
            if (connectingToCallDialog != null) {
                connectingToCallDialog.dismiss();
            }
            connectingToCallDialog = new ConnectingToCallDialog(this);
            if (doctorDetail != null) {
                Glide.with(this).load(Utils.getExactUrl(doctorDetail.getImg())).into(connectingToCallDialog.imgDoctor);
                connectingToCallDialog.txtDoctorName.setText(doctorDetail.getName());
                switch (modeVideoCall) {
                    case 4:
                        connectingToCallDialog.txtContent.setText("The doctor is currently attending to patients before you.");
                        break;
                    default:
                        if (doctorDetail.isAdmin()) {
                            connectingToCallDialog.txtContent.setText("Please hold while we review your account information.");
                            break;
                        }
                        break;
                }
            }
            // Mode 4 just closes this screen; every other mode opens the cancel screen while this
            // activity stays running.
            connectingToCallDialog.btnCancel.setOnClickListener(view -> {
                switch (modeVideoCall) {
                    case 4:
                        finish();
                        break;
                    default:
                        startActivity(CancelVideoCallActivity.getStartIntent(VideoCallActivity.this, doctorDetail));
                        break;
                }

            });
            connectingToCallDialog.show();
        }
    }

    /**
     * Marks the app as in a call (cleared by onEndCall and onDestroy) and takes a second, separate
     * pair of wake and keyguard locks with the same window flags as foundView.
     */
    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void setListener() {
        MainApplication.getInstance().inCalling = true;
        final KeyguardManager.KeyguardLock klock;
        KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        klock = km.newKeyguardLock("keyguard");
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(
                PowerManager.FULL_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP, "SampleFirebase");

        klock.disableKeyguard();
        wl.acquire();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        listenerWakeLock = wl;
        listenerKeyguardLock = klock;
    }

    @Override
    public void notFoundView() {

    }

    /**
     * Agora invokes these callbacks on its own thread, so every handler that touches views posts
     * to the UI thread; onError only logs.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            // Masking prints the uid as unsigned, for example -1 logs as 4294967295.
            Log.i(TAG, "onFirstRemoteVideoDecoded, uid: " + (uid & 0xFFFFFFFFL));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The engine may have been destroyed by onDestroy before this runnable reaches
                    // the UI thread.
                    if (mRtcEngine == null) {
                        return;
                    }
                    if (doctorDetail != null) {
                        Utils.callApiLog(Account.getCache().getEmail(),
                                "onFirstRemoteVideoDecoded patient: " +uid+ " room: "+doctorDetail.toString() +" "+ roomId, 200
                                , Calendar.getInstance().getTime().toString());
                    }
                    setupRemoteVideo(uid);
                }
            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            // Clearing the remote frame also lifts setupRemoteVideo's one-surface guard, so a user
            // who rejoins gets a new surface and timer.
            runOnUiThread(() -> onRemoteUserLeft());
        }

        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {
            // Muting only hides or shows the remote surface; the timer keeps running.
            runOnUiThread(() -> onRemoteUserVideoMuted(uid, muted));
        }

        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "Join channel success patient, uid: " + (uid & 0xFFFFFFFFL));
                    if (doctorDetail != null) {

                        Utils.callApiLog(Account.getCache().getEmail(),
                                "onJoinChannelSuccess patient: " +uid+ " room: "+doctorDetail.toString() +" "+ roomId, 200
                                , Calendar.getInstance().getTime().toString());
                    }
                }
            });
        }

        @Override
        public void onUserJoined(final int uid, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "Remote user joined patient, uid: " + (uid & 0xFFFFFFFFL));
                    if (doctorDetail != null) {

                        Utils.callApiLog(Account.getCache().getEmail(),
                                "onUserJoined patient: " +uid+ " room: "+doctorDetail.toString() +" "+ roomId, 200
                                , Calendar.getInstance().getTime().toString());
                    }
                    setupRemoteVideo(uid);
                }
            });
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            if (doctorDetail != null) {

                Utils.callApiLog(Account.getCache().getEmail(),
                        "onErrorAgora patient: " + err +" room: "+doctorDetail.toString() +" "+ roomId, 400
                        , Calendar.getInstance().getTime().toString());
            }
            Log.d(TAG, "Error: " + err);
        }
    };

    /**
     * Reached from both onFirstRemoteVideoDecoded and onUserJoined. isDoctorJoinRoom is set before
     * the guard, so it becomes true even on the repeat call that attaches nothing.
     */
    private void setupRemoteVideo(int uid) {
        isDoctorJoinRoom = true;
        FrameLayout container = (FrameLayout) findViewById(R.id.frame_remote_video);
        // Keeps the remote frame to at most one surface, so only the first of the two callbacks
        // attaches video and starts the timer.
        if (container.getChildCount() >= 1) {
            return;
        }
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        container.addView(surface);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        // The uid tag lets onRemoteUserVideoMuted match mute events to this surface.
        surface.setTag(uid);
        txtConnecting.setVisibility(View.GONE);

        imgEndCall.setVisibility(View.GONE);
        imgDoctor.setVisibility(View.GONE);
        txtTime.setVisibility(View.VISIBLE);
        ctButtonVideoCall.setVisibility(View.VISIBLE);
        // Tells the socket side through EventBus that the call has started in this room.
        EventBus.getDefault().post(new SocketMessage("{\n" +
                "\"code\": \"REQUEST\",\n" +
                "\"type\": \"start_call\",\n" +
                "\"room_id\": \"" + roomId + "\"}"));

        if (connectingToCallDialog != null) {
            connectingToCallDialog.dismiss();
        }

        // Stops the previous timer before a new one is created; seconds is not reset. For example,
        // if the doctor leaves at 65 seconds and rejoins, the count resumes at 66.
        if (handlerTimeVideoCall != null)
            handlerTimeVideoCall.removeCallbacksAndMessages(null);

        handlerTimeVideoCall = new Handler();
        handlerTimeVideoCall.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The tick reposts itself before checking isForceTimerStop, so a stopped timer
                // keeps polling and resumes counting when the flag clears; it stops only once the
                // activity is finishing.
                isTimerRunning = true;
                if (!isFinishing()) {
                    handlerTimeVideoCall.postDelayed(this, 1000);
                    if (isForceTimerStop) {
                        return;
                    }
                    seconds += 1;
                    updateTimeInLayout();
                }
            }
        }, 1000);
    }

    private void updateTimeInLayout() {
        // Shows the running total of seconds as formatted by Utils.convertSecondsTommss.
        txtTime.setText(Utils.convertSecondsTommss(seconds));
    }

    private void onRemoteUserLeft() {
        FrameLayout container = (FrameLayout) findViewById(R.id.frame_remote_video);
        container.removeAllViews();
    }


    private void onRemoteUserVideoMuted(int uid, boolean muted) {
        FrameLayout container = findViewById(R.id.frame_remote_video);

        // Only the first child is checked, which setupRemoteVideo keeps to a single surface; it is
        // shown or hidden only when its tag equals the muted uid.
        SurfaceView surfaceView = (SurfaceView) container.getChildAt(0);

        Object tag = surfaceView.getTag();
        if (tag != null && (Integer) tag == uid) {
            surfaceView.setVisibility(muted ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Handles socket messages on the main thread: SEQUENCE and ADD are ignored, REM closes the
     * screen, and END or any unknown code ends the call. A message without "code" throws
     * JSONException, which is only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewTeleconsultRequest(JSONObject result) {
        try {
            String code = result.getString("code");
            Log.d(TAG, "onNewTeleconsultRequest: " + result.toString());
            switch (code) {
                case "SEQUENCE":
                    break;
                case "ADD":
                    break;
                case "REM":
                    finish();
                    break;
                case "END":
                    onEndCall();
                    break;
                case "DIS":
                    Utils.callApiLog(Account.getCache().getEmail(), "Doctor apps perform multitasking"
                            ,110, result.toString());
                    // After the doctor has joined, a disconnect only shows a notice. Before that,
                    // the app returns home in a new task and closes every activity in this task.
                    if (isDoctorJoinRoom) {
                        showDialogNotification(getString(R.string.doctor_disconnect));
                    } else {
                        startActivity(HomeActivity.getStartIntent(this).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        finishAffinity();
                        finish();
                    }
                    break;
                default:
                    onEndCall();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Set on the first timer tick and never cleared here.
     */
    boolean isTimerRunning;
    /**
     * Seconds counted by the timer since the remote video first appeared; it is read when the call
     * ends via the text in txtTime.
     */
    int seconds = 0;
    /**
     * When true, timer ticks keep being scheduled but seconds stops increasing.
     */
    boolean isForceTimerStop = false;
    /**
     * Set by setupRemoteVideo; decides whether back confirms ending the call and how a DIS message
     * is handled.
     */
    boolean isDoctorJoinRoom = false;
    private boolean isIncomingcall = false;

    /**
     * Clears the in-call flag and then routes by callFlow(): NORMAL opens the thank-you screen and
     * finishes, VALIDATE_DEPENDENT clears the stack to home, and other values do nothing more.
     */
    private void onEndCall() {
        MainApplication.getInstance().inCalling = false;
        switch (callFlow()) {
            case NORMAL:
                    // The duration passed on is the timer text exactly as displayed, and the rate
                    // is null when there is no doctor detail.
                    startActivity(ThankyouActivity.getStartIntent(this, doctorDetail, new ThankyouActivity.VideoCallInfo(txtTime.getText().toString().trim(),
                            doctorDetail != null ? String.valueOf(doctorDetail.getRate()) : null), modeVideoCall));
                    finish();
                break;
            case VALIDATE_DEPENDENT:
                Utils.shared().clearStackAndGoToHome(this, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_video_call;
    }

    @BindView(R.id.frame_remote_video)
    FrameLayout frameRemoteView;
    @BindView(R.id.frame_local_video_layout)
    FrameLayout videoLocalContainer;
    @BindView(R.id.frPermission)
    FrameLayout frPermission;
    @BindView(R.id.img_answer_call)
    ImageView imgAnswerCall;
    @BindView(R.id.txt_patient_name)
    TextView txtDoctorName;
    @BindView(R.id.ct_button_video_call)
    ConstraintLayout ctButtonVideoCall;
    @BindView(R.id.img_patient)
    ImageView imgDoctor;
    @BindView(R.id.textView53)
    TextView txtConnecting;
    @BindView(R.id.img_end_call)
    ImageView imgEndCall;
    @BindView(R.id.txt_time)
    TextView txtTime;


    @OnClick
    public void reverseCamera() {
        // Switches between front and back cameras; it needs the engine to be created, which
        // happens only after permissions are granted.
        mRtcEngine.switchCamera();
    }

    @OnClick
    public void endCallOnVideo() {
        AlertEndcallDialog alertEndcallDialog = new AlertEndcallDialog(this);
        alertEndcallDialog.setOnAlertDialogListener(new OnAlertDialogListener() {
            // Guards against double taps, so the END message and onEndCall run at most once per
            // dialog.
            boolean rightClicked = false;

            @Override
            public void onRightClick() {
                if (rightClicked) {
                    return;
                }
                rightClicked = true;
                alertEndcallDialog.dismiss();
                // The END message is posted only when a network connection is reported, but the
                // call ends locally either way.
                if (Utils.isConnected(VideoCallActivity.this))
                    EventBus.getDefault().post(new SocketMessage("{\n" +
                            "            \"code\": \"END\",\n" +
                            "            \"type\": \"room\",\n" +
                            "            \"id\": \"" + roomId + "\",\n" +
                            "            \"socketId\": \"" + new Date().getTime() + "\"" +
                            "          }", false));
                onEndCall();
            }

            @Override
            public void onLeftClick() {
                alertEndcallDialog.dismiss();
            }
        });
        alertEndcallDialog.show();

    }

    @OnClick
    public void endCall() {
        // Every mode takes the default branch and opens the cancel screen without finishing this
        // activity.
        switch (modeVideoCall) {
            default:
                startActivity(CancelVideoCallActivity.getStartIntent(this, doctorDetail));
                break;
        }

    }

    @OnClick
    public void answerCall() {
        // Joins the channel with the same roomId, token and uid as the automatic join in
        // initAgoraEngineAndJoinChannel.
        joinChannel();
    }

    @Override
    public void onBackPressed() {
        // Once the doctor has joined, back asks for confirmation to end the call; before that it
        // opens the cancel screen.
        if (isDoctorJoinRoom) {
            endCallOnVideo();
        } else {
            endCall();
        }
    }

    @Override
    protected void onDestroy() {
        // The flag is cleared here as well, so a screen closed by REM or finish also leaves the
        // in-call state.
        MainApplication.getInstance().inCalling = false;
        super.onDestroy();
        endAgora();
        releaseScreenLocks();
    }

    private void endAgora() {
        // The null check makes repeat calls do nothing, and nulling the field lets pending UI
        // runnables detect the destroyed engine.
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }
    }

    private void releaseScreenLocks() {
        // Each wake lock is released only while held, because releasing an unheld wake lock
        // throws; both keyguard locks are re-enabled so the lock screen returns after the call.
        if (viewWakeLock != null && viewWakeLock.isHeld()) viewWakeLock.release();
        if (listenerWakeLock != null && listenerWakeLock.isHeld()) listenerWakeLock.release();
        if (viewKeyguardLock != null) viewKeyguardLock.reenableKeyguard();
        if (listenerKeyguardLock != null) listenerKeyguardLock.reenableKeyguard();
    }
}
