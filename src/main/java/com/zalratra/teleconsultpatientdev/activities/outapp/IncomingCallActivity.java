/*
 * Brings up an incoming consultation call over the lock screen from a push payload. One of four
 * static builders packs the JSON payload as a string, plus a type tag, into an Intent. foundView
 * parses the payload, claims the static IncomingCallDialog.isShowIncoming flag (doing nothing when
 * it is already set) and routes by tag to a handler. For a virtual-queue call the handler drops
 * stale payloads, fetches the doctor and shows the dialog, whose accept starts the video call.
 * setListener wakes the screen and lifts the keyguard, and onDestroy undoes both.
 */
package com.zalratra.teleconsultpatientdev.activities.outapp;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.ConnectingScreenActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.VideoCallActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.IncomingCallDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class IncomingCallActivity extends BaseActivity {

    /**
     * Both locks are created in setListener and held for the activity's life; onDestroy releases
     * them, and its null checks cover the case where setListener never ran.
     */
    private KeyguardManager.KeyguardLock lock;
    private PowerManager.WakeLock wakeLock;

    /**
     * Builds the intent for a general-practitioner callback; foundView reads the "fcm data outapp"
     * extra back and matches the "incoming_callback" tag. The other three builders differ only in
     * the tag they set.
     */
    public static Intent startIntentIncomingCall(Context context, JSONObject data){
        Intent intent = new Intent(context, IncomingCallActivity.class);
        intent.putExtra("fcm data outapp", data.toString());
        intent.putExtra("incoming_type", "incoming_callback");
        return intent;
    }

    public static Intent startIntentIncomingCallCounselor(Context context, JSONObject data){
        Intent intent = new Intent(context, IncomingCallActivity.class);
        intent.putExtra("fcm data outapp", data.toString());
        intent.putExtra("incoming_type", "incoming_callback_counselor");
        return intent;
    }

    public static Intent startIntentIncomingAppointment(Context context, JSONObject data){
        Intent intent = new Intent(context, IncomingCallActivity.class);
        intent.putExtra("fcm data outapp", data.toString());
        intent.putExtra("incoming_type", "incoming_appointment");
        return intent;
    }

    public static Intent startIntentIncomingVirtualQueue(Context context, JSONObject data){
        Intent intent = new Intent(context, IncomingCallActivity.class);
        intent.putExtra("fcm data outapp", data.toString());
        intent.putExtra("incoming_type", "incoming_virtual_queue");
        return intent;
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView(View view) {
        // A missing payload ends here, before the shared flag is touched, so a later launch can
        // still show a prompt.
        String data = getIntent().getStringExtra("fcm data outapp");
        if(data == null) return;
        JSONObject obj = null;
        // On malformed JSON the error is only printed and obj stays null.
        try {
            obj = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The flag is static and shared with IncomingCallDialog; when it is already true, this
        // launch shows nothing.
        if(!IncomingCallDialog.isShowIncoming){
            IncomingCallDialog.isShowIncoming = true;
            String type = getIntent().getStringExtra("incoming_type");
            if(type!=null){
                // The tag is first mapped to a small id, then dispatched. For example,
                // "incoming_callback_counselor" gives 2, which shows a callback for
                // "mental_health". A tag that matches no case leaves -1, and no branch runs.
                int id = -1;
                switch (type){
                    case "incoming_appointment":
                        id = 1;
                        break;
                    case "incoming_callback":
                        id =  0;
                        break;
                    case "incoming_callback_counselor":
                        id =  2;
                        break;
                    case "incoming_virtual_queue":
                        id = 3;
                        break;
                }

                switch (id){
                    case 1:
                        getDoctorDetailAndShowIncomingAppointment(obj.toString(), null);
                        break;
                    case 0:
                        getDoctorDetailAndShowIncomingCallback(obj.toString(), null, "general_practitioner");
                        break;
                    case 2:
                        getDoctorDetailAndShowIncomingCallback(obj.toString(), null, "mental_health");
                        break;
                    case 3:
                        // A payload that failed to parse ends the virtual-queue path here.
                        if(obj==null) return;
                        getDoctorDetailAndShowIncomingVirtualQueue(obj.toString());
                        break;
                }
            }
        }
    }

    /**
     * Parses the virtual-queue payload and discards it when it is too old, then fetches the doctor
     * by id asynchronously and shows an IncomingCallDialog for it. Each early exit before the
     * fetch resets the shared flag, so another notification can be shown.
     */
    private void getDoctorDetailAndShowIncomingVirtualQueue(String dataNotiVirtualStr) {
        Account.getCache().getConsultation_fee();
        if (dataNotiVirtualStr != null) {
            JSONObject dataNotiVirtual = null;
            String doctorId;
            String fee;
            String uniqid;
            String room;
            try {
                dataNotiVirtual = new JSONObject(dataNotiVirtualStr);
                doctorId = dataNotiVirtual.getString("doctor_id");
                // Current time in whole seconds, compared with the payload's "time", which the
                // three-minute check treats as seconds too.
                double v = System.currentTimeMillis() / 1000L;
                double v2 = dataNotiVirtual.getDouble("time");
                fee = dataNotiVirtual.getString("cost");
                // The value is not kept, but getString throws when "type_call" is missing, which
                // sends the payload to the catch block.
                dataNotiVirtual.getString("type_call");
                uniqid = dataNotiVirtual.getString("uniqid");
                room = dataNotiVirtual.getString("room_id");

                // ignore the notification if it was sent more than 3 minutes ago
                if (v - v2 > 180) {
                    // Example: now 1000 and time 800 give 200 > 180, so the prompt is dropped;
                    // time 850 gives 150, and the call continues. The flag is cleared so the next
                    // notification is not blocked.
                    com.zalratra.teleconsultpatientdev.dialogs.IncomingCallDialog.isShowIncoming = false;
                    return;
                }
            } catch (JSONException e) {
                e.getMessage();
                // Any missing or mistyped field lands here; clearing the flag keeps later
                // notifications from being skipped.
                com.zalratra.teleconsultpatientdev.dialogs.IncomingCallDialog.isShowIncoming = false;
                e.printStackTrace();
                return;
            }
            // dataNotiVirtual is assigned twice, so the lambda captures these single-assignment
            // copies instead.
            JSONObject finalDataNotiVirtual = dataNotiVirtual;
            String finalRoomId = room;
            // getDoctorDetail hands its result to this callback; a null doctor means no dialog is
            // shown.
            getDoctorDetail(doctorId, (doctorDetail) -> {
                if(doctorDetail == null) return;
                // The dialog is built with the payload's fee and uniqid, the call type
                // "virtual_queue" and the general-practitioner category.
                IncomingCallDialog incomingCallDialog =  new IncomingCallDialog(this, fee, uniqid, "virtual_queue", "general_practitioner");

                incomingCallDialog.setShowVideoCallListener(new IncomingCallDialog.ShowVideoCallListener() {
                    @Override
                    public void showVideoCall() {
                        incomingCallDialog.dismiss();
                        Utils.callApiLog(Account.getCache().getEmail(), "code: acceptCallbackOutApp, getDoctorDetail",200, doctorDetail.toString()+" "+ Calendar.getInstance().getTime());
                        // The room id is handed over through a static field on
                        // ConnectingScreenActivity, set before the video call screen is started.
                        ConnectingScreenActivity.room = finalRoomId;
                        // The call screen is started with FLAG_ACTIVITY_NEW_TASK, and this
                        // lock-screen activity then finishes.
                        startActivity(VideoCallActivity.getStartIntentVirtualQueue(IncomingCallActivity.this, doctorDetail, 4)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        finish();
                    }

                    @Override
                    public void rejectVideoCall() {
                        finish();
                    }
                });
                // Payload and doctor are attached before show, so the dialog has both when it
                // appears.
                incomingCallDialog.setData(finalDataNotiVirtual, null,doctorDetail);
                incomingCallDialog.show();
            });

        } else {
            com.zalratra.teleconsultpatientdev.dialogs.IncomingCallDialog.isShowIncoming = false;
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_incoming_call;
    }

    @Override
    public void setListener() {
        // These flags let the window appear over the lock screen, turn the screen on and keep it
        // on while the call prompt is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        // The keyguard lock and a full wake lock with ACQUIRE_CAUSES_WAKEUP wake the device. The
        // wake lock is acquired without a timeout, so it stays held until onDestroy releases it.
        lock = ((KeyguardManager)getSystemService(KEYGUARD_SERVICE)).newKeyguardLock(KEYGUARD_SERVICE);
        wakeLock = ((PowerManager)getSystemService(POWER_SERVICE)).newWakeLock (PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,"CallFirebase");
        lock.disableKeyguard ();
        wakeLock.acquire ();
    }

    @Override
    protected void onDestroy() {
        // isHeld makes release run only on a held lock; the keyguard is re-enabled before the
        // superclass teardown.
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        if (lock != null) lock.reenableKeyguard();
        super.onDestroy();
    }
}
