/*
 * Drives the patient app's teleconsult flows end to end in Robolectric against a test server: each
 * test logs in from the launcher, walks the screens with taps, dialog answers and hand-offs from
 * one started activity to the next, then checks what the server stored through CallOps. Shared
 * helpers build the common paths (a home ready for calls, the waiting room, the symptom screen,
 * the queue, the concierge's connecting screen). A SocketService run by startSocket is kept in the
 * socket field and torn down after each test together with the video engine. Screens that act on
 * timers are moved on by advancing the main looper's clock rather than by real waiting.
 */
package com.zalratra.teleconsultpatientdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.IncomeHomeActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.IncomeDependantActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.ConnectingScreenActivityV2;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.IncomeCallForDoctorActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.IncomeTeleconsultActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.VideoCallV2Activity;
import com.zalratra.teleconsultpatientdev.customviews.TreeDependentItemView;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.activities.outapp.IncomingCallActivity;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.EcMcDependentActivity;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.MedicalHistoryActivity;
import com.zalratra.teleconsultpatientdev.activities.nric.NRICDependentActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.CallForDoctorActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.CancelVideoCallActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.ConnectingScreenActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.MatchDoctorActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.TeleconsultActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.ThankyouActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.VideoCallActivity;
import com.zalratra.teleconsultpatientdev.activities.virtualqueue.VirtualQueueActivity;
import com.zalratra.teleconsultpatientdev.activities.virtualqueue.WaitingRoomActivity;
import com.zalratra.teleconsultpatientdev.fragments.teleconsult.normal.SelectSymptomFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.fragments.virtualqueue.QueueRoomFragment;
import com.zalratra.teleconsultpatientdev.fragments.virtualqueue.WaitingRoomListFragment;
import com.zalratra.teleconsultpatientdev.dialogs.IncomingCallDialog;
import com.zalratra.teleconsultpatientdev.dialogs.videocall.ConnectingToCallDialog;
import com.zalratra.teleconsultpatientdev.networks.FCM.MyFirebaseMessagingService;
import com.zalratra.teleconsultpatientdev.services.SocketService;
import com.google.firebase.messaging.RemoteMessage;
import com.ncorti.slidetoact.SlideToActView;

import io.agora.rtc.RtcEngine;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.List;

import stubserver.CallOps;

/** Teleconsult through the virtual queue, live matching, the call and its rating. */
public class CallJobsTest extends StandInServerTest {
    /** The Income main holder of call.json. */
    private static final String NORA = "nora.goh@patient.test";
    /** The insurer's member of call.json (business id 3), checked with the server before each call. */
    private static final String INSURED = "ivy.lim@patient.test";
    /**
     * Set only by startSocket. Tests that never open the socket leave it null, which stopSocket
     * checks before destroying it.
     */
    private ServiceController<SocketService> socket;

    /**
     * Runs after each test, whether it passed or failed, so one test's service and call state are
     * not left for the next.
     */
    @After
    public void stopSocket() {
        // Destroying the controller ends the service, which should take its web socket down with
        // it.
        if (socket != null) socket.destroy();
        // A static flag, so it is reset to false here after each test; otherwise an incoming-call
        // state from one test would still be set when the next one starts.
        IncomingCallDialog.isShowIncoming = false;
        // the video engine is one per process: leave the call's channel for the next test
        RtcEngine.destroy();
    }

    /**
     * The GP path from launcher to queue: the room must be saved as WAITING with the typed
     * symptom, a fee hold must exist on the card, and the queue screen must show its room
     * fragment.
     */
    @Test
    public void gpConsultJoinsTheVirtualQueue() {
        VirtualQueueActivity queue = queueFromStart("Headache");

        // latestRoom takes the last of the patient's queue entries, so it is the entry this join
        // has just created.
        JsonObject mine = latestRoom();
        // The waiting state is read from the server's store, not from the screen.
        assertEquals("WAITING", mine.get("status").getAsString());
        assertEquals("Headache", mine.getAsJsonArray("symptom").get(0).getAsString());
        // the consultation fee is held on the saved card before joining
        assertEquals(20, CallOps.holds(server.backend(), PATIENT).get(0).get("amount").getAsInt());
        // The queue screen swaps in QueueRoomFragment only once the join has settled; waitFor
        // keeps polling until it has.
        waitFor(() -> fragment(queue, R.id.frContainer) instanceof QueueRoomFragment);
    }

    @Test
    public void insurerMemberIsCheckedBeforeJoiningTheQueue() {
        // readyHome(INSURED) skips the NRIC picture that the no-argument readyHome adds for
        // PATIENT, so the insurer's member goes in with their account as the server holds it.
        VirtualQueueActivity queue = queueFrom(symptomsFrom(readyHome(INSURED)), "Fever");
        // latestRoom reads only PATIENT's entries, so this account's queue is read directly; the
        // last entry is the newest.
        List<JsonObject> mine = CallOps.queue(server.backend(), INSURED);
        assertEquals("WAITING", mine.get(mine.size() - 1).get("status").getAsString());
        waitFor(() -> fragment(queue, R.id.frContainer) instanceof QueueRoomFragment);
    }

    @Test
    public void lapsedInsurerMembershipRefreshesTheAccountAndGoesOn() {
        // The membership is marked lapsed on the server before login, so the check run when the
        // call is started sees the lapsed state.
        CallOps.membership(server.backend(), INSURED, "lapsed");
        HomeActivity home = readyHome(INSURED);
        // Only the first step of the call is needed: the membership check fires on the way to the
        // services screen.
        click(home.findViewById(R.id.cslCall));
        follow(home, AppointmentActivity.class);
        // the app re-reads the account the check changed: now under the lapsed insurer id
        waitFor(() -> Account.getCache().getBusiness_id() == 4);
        // The refreshed cache must also carry the member flag as false, not only the new business
        // id.
        assertFalse(Account.getCache().isValid_member());
    }

    @Test
    public void noSymptomLeavesTheCallButtonDisabled() {
        // symptomsFromStart brings the PATIENT account through the GP waiting room to the first
        // category's symptom screen.
        SelectSymptomFragment symptoms = symptomsFromStart();
        View call = symptoms.getView().findViewById(R.id.btnCall);
        // With no symptom added yet, the call button starts disabled.
        assertFalse(call.isEnabled());
        // blank input is ignored
        ((EditText) symptoms.getView().findViewById(R.id.edtSymptom)).setText("   ");
        // Tapping add with only spaces typed must leave the symptom list empty, so the button
        // stays disabled.
        click(symptoms.getView().findViewById(R.id.btnAdd));
        assertFalse(call.isEnabled());
    }

    @Test
    public void positionMovesAsOthersAreServedThenCancel() {
        // Other patients are queued on the server first, so the position counter has someone ahead
        // of this patient.
        CallOps.otherPatientQueues(server.backend());
        VirtualQueueActivity queue = queueFromStart("Cough");
        // someone waits already: the screen offers to join at that count
        waitFor(() -> queue.findViewById(R.id.btn_join_queue) != null);
        // One person already waits; after joining, the count is expected to read 2, the patient's
        // own place behind that one.
        assertEquals("1", text(queue, R.id.queue_count_number));
        click(queue.findViewById(R.id.btn_join_queue));
        // await is used instead of waitFor so a time-out reports the dialogs showing and the
        // errors logged.
        await(() -> fragment(queue, R.id.frContainer) instanceof QueueRoomFragment && "2".equals(text(queue, R.id.queue_count_number)));

        // A doctor takes the head of the queue on the server side; the screen learns of it only
        // through its own later reads.
        CallOps.doctorTakesNext(server.backend(), "dr.lee@clinic.test");
        // Moving the main looper on by 30 seconds runs whatever the screen posted on a delay,
        // after which the count should fall from 2 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> "1".equals(text(queue, R.id.queue_count_number)));

        // Cancelling needs the confirmation dialog's yes; the server entry then turns CANCELLED.
        click(queue.findViewById(R.id.btn_cancel));
        clickInDialog(R.id.txt_yes);
        waitFor(() -> "CANCELLED".equals(latestRoom().get("status").getAsString()));
    }

    @Test
    public void roomsAreListedByStatus() {
        // The default PATIENT home, with NRIC picture, card and socket ready.
        HomeActivity home = readyHome();
        WaitingRoomActivity rooms = waitingRoomFrom(home);
        TabLayout tabs = rooms.findViewById(R.id.tl_waiting_room);
        // Four tabs, each a WaitingRoomListFragment with its own filter argument; listed looks the
        // fragment up by that argument.
        assertEquals(4, tabs.getTabCount());
        // Tab index 2 is expected to hold the COMPLETED filter and index 3 the CANCELLED one.
        tabs.getTabAt(2).select();
        waitFor(() -> listed(rooms, "COMPLETED", "Sore throat"));
        // The Rash room must not leak into the completed list; it is expected only under
        // CANCELLED.
        assertFalse(listed(rooms, "COMPLETED", "Rash"));
        tabs.getTabAt(3).select();
        waitFor(() -> listed(rooms, "CANCELLED", "Rash"));
    }

    @Test
    public void callWithTheDoctorEndsAndIsRated() {
        VirtualQueueActivity queue = queueFromStart("Fever");
        // The room id is taken before the call, because feedback is looked up on the server by
        // room id.
        String room = latestRoom().get("room_id").getAsString();
        // A doctor takes the queue's head, which makes the room ready to enter.
        CallOps.doctorTakesNext(server.backend(), "dr.lee@clinic.test");
        waitFor(() -> fragment(queue, R.id.frContainer) instanceof QueueRoomFragment);
        // The enter button lives in QueueRoomFragment's view, not directly in the activity's
        // layout.
        click(fragment(queue, R.id.frContainer).getView().findViewById(R.id.btn_enter_room));
        VideoCallActivity call = follow(queue, VideoCallActivity.class);

        // the doctor is in the room's channel: the call starts and the server hears start_call
        await(() -> call.findViewById(R.id.ct_button_video_call).getVisibility() == View.VISIBLE);
        // Both the IN PROGRESS status and a started_at stamp must be present, showing the start
        // reached the server.
        waitFor(() -> "IN PROGRESS".equals(latestRoom().get("status").getAsString())
                && latestRoom().has("started_at"));
        // imageView19 opens the end-call confirmation; btnYes confirms it and the app moves on to
        // the thank-you screen.
        click(call.findViewById(R.id.imageView19));
        clickInDialog(R.id.btnYes);
        ThankyouActivity thanks = follow(call, ThankyouActivity.class);
        // Ending the call completes the room on the server before any rating is sent.
        waitFor(() -> "COMPLETED".equals(latestRoom().get("status").getAsString()));

        // an empty feedback is not sent: the patient is asked to rate first ("OK" stays)
        click(thanks.findViewById(R.id.btnConfirm));
        // txt_no answers the prompt shown for an empty rating; the thank-you screen must stay open
        // and nothing be stored.
        clickInDialog(R.id.txt_no);
        // A null feedback for the room means the server received no feedback call.
        assertTrue(CallOps.feedback(server.backend(), room) == null && !thanks.isFinishing());

        ((RatingBar) thanks.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) thanks.findViewById(R.id.edtMessage)).setText("Very helpful");
        // With a 4-star rating and a message, confirm now sends the feedback.
        click(thanks.findViewById(R.id.btnConfirm));
        waitFor(() -> CallOps.feedback(server.backend(), room) != null);
        JsonObject f = CallOps.feedback(server.backend(), room);
        assertEquals(4, f.get("rating").getAsInt());
        // The server stores the message under the key testimoni.
        assertEquals("Very helpful", f.get("testimoni").getAsString());
        // After feedback the app returns to the home screen.
        follow(thanks, HomeActivity.class);
    }

    @Test
    public void cancelBeforeTheDoctorJoinsWithAReason() {
        // This path never calls doctorTakesNext, so no doctor is in the room when the call screen
        // opens.
        VirtualQueueActivity queue = queueFromStart("Fever");
        waitFor(() -> fragment(queue, R.id.frContainer) instanceof QueueRoomFragment);
        // Entering the room goes through the room fragment's button, the same as in the rated
        // call.
        click(fragment(queue, R.id.frContainer).getView().findViewById(R.id.btn_enter_room));
        VideoCallActivity call = follow(queue, VideoCallActivity.class);
        // no doctor in the room yet: the patient gives up
        click(call.findViewById(R.id.img_end_call));
        CancelVideoCallActivity cancel = follow(call, CancelVideoCallActivity.class);
        // cbOne and cbTwo are the two reasons offered.
        CheckBox tooLong = cancel.findViewById(R.id.cbOne), other = cancel.findViewById(R.id.cbTwo);
        click(other);
        click(tooLong);
        // Ticking cbTwo then cbOne leaves only cbOne ticked: the boxes act as a single choice.
        assertTrue(tooLong.isChecked() && !other.isChecked());
        // The reason is submitted, an OK dialog acknowledges it, and the app returns home.
        click(cancel.findViewById(R.id.btnSubmit));
        clickInDialog(R.id.btnOk);
        follow(cancel, HomeActivity.class);
        // the waiting entry is given up too, so the next call is not refused
        waitFor(() -> "CANCELLED".equals(latestRoom().get("status").getAsString()));
    }

    @Test
    public void conciergeMatchesACounselorAndTheCallStarts() {
        // conciergeFromStart ends on the connecting screen after the countdown, with the symptom
        // Stress sent.
        ConnectingScreenActivity connecting = conciergeFromStart();
        // the counselor picks up (ADD): the match screen, slide to talk
        MatchDoctorActivity match = follow(connecting, MatchDoctorActivity.class);
        // The match screen names the counselor who picked up, read from the server's reply.
        assertEquals("Cara Wong", text(match, R.id.txt_doctor_name));
        SlideToActView slider = match.findViewById(R.id.slide_answer);
        // The slider's listener is called directly, standing in for a full drag to the end.
        slider.getOnSlideCompleteListener().onSlideComplete(slider);
        VideoCallActivity call = follow(match, VideoCallActivity.class);
        await(() -> call.findViewById(R.id.ct_button_video_call).getVisibility() == View.VISIBLE);
        // ConnectingScreenActivity.room is a static field holding the id of the room the
        // connecting screen asked for.
        JsonObject room = server.calls().room(ConnectingScreenActivity.room);
        assertEquals("cara.wong@clinic.test", room.get("party_email").getAsString());
        // The room's status turns in_call only after the call screen reports the start to the
        // server.
        waitFor(() -> "in_call".equals(server.calls().room(ConnectingScreenActivity.room).get("status").getAsString()));
    }

    @Test
    public void noCounselorAnswersSoACallbackIsRequested() {
        // Taking the only counselor off duty means no one picks up and the request times out.
        CallOps.onDuty(server.backend(), "cara.wong@clinic.test", false);
        ConnectingScreenActivity connecting = conciergeFromStart();
        // Moving the clock on by 31 seconds is expected to bring up the first timeout dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // the first timeout shows; left unanswered, the second replaces it
        inDialog(R.id.txt_right);
        // Another 31 seconds is expected to replace it with the second timeout dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // the second timeout: cancel the request and ask for a callback
        clickInDialog(R.id.txt_right);
        // Exactly one callback request is expected; a second would show the request was sent
        // twice.
        waitFor(() -> CallOps.callbackRequests(server.backend(), PATIENT).size() == 1);
        JsonObject asked = CallOps.callbackRequests(server.backend(), PATIENT).get(0);
        // The symptom is the one conciergeFromStart typed, and the kind marks a counselor
        // callback.
        assertEquals("Stress", asked.get("symptom").getAsString());
        assertEquals("counselor", asked.get("kind").getAsString());
        // After the callback request the connecting screen hands back to home.
        follow(connecting, HomeActivity.class);
    }

    @Test
    public void consultForADependantQueuesInTheirName() {
        // The dependant's account object is taken from the server before the flow so it can be
        // given an NRIC picture and an emergency contact.
        JsonObject mia = CallOps.account(server.backend(), "mia.tan@patient.test");
        mia.addProperty("nric_pic", "nric/102.jpg");
        // With a picture and a contact on file, picking the dependant leads straight to the
        // appointment screen, skipping the ID card steps of the next test.
        mia.add("_contacts", JsonParser.parseString("[{\"name\":\"Alex Tan\",\"relationship\":\"Parent\",\"mobile\":\"91234567\"}]"));
        // dependantPickedForACall also turns PATIENT into a business account with teleconsults,
        // which is what brings up the whom-for screen.
        CallForDoctorActivity forWhom = dependantPickedForACall();
        AppointmentActivity forMia = follow(forWhom, AppointmentActivity.class);
        // The dependant's teleconsult goes through the same first category and queue join as the
        // patient's own.
        queueFrom(symptomsOf(follow(forMia, TeleconsultActivity.class)), "Rash");

        // The room is still stored under the main holder's queue, so latestRoom finds it.
        JsonObject room = latestRoom();
        assertEquals("dependent", room.get("type_call").getAsString());
        // data_call here is a JSON string inside the room, so it is parsed again before
        // dependent_id is read.
        assertEquals("102", JsonParser.parseString(room.get("data_call").getAsString()).getAsJsonObject().get("dependent_id").getAsString());
    }

    @Test
    public void dependantWithoutAnIdCardGivesItAndContactsFirst() throws Exception {
        JsonObject mia = CallOps.account(server.backend(), "mia.tan@patient.test");
        mia.addProperty("nric", ""); // nothing of her card on file yet
        // With the card number blank, picking the dependant leads to NRICDependentActivity instead
        // of the appointment screen.
        NRICDependentActivity card = follow(dependantPickedForACall(), NRICDependentActivity.class);
        // The card screen fills its layout only after loading, so the citizen button is polled for
        // first.
        waitFor(() -> card.findViewById(R.id.btnSingaporean) != null);
        click(card.findViewById(R.id.btnSingaporean));
        click(card.findViewById(R.id.btnSubmit));
        // FamilyJobsTest.scanIdCard supplies the scanned card to the screen, with T1512345B as the
        // number.
        FamilyJobsTest.scanIdCard(card, "T1512345B");
        // After the card, EcMcDependentActivity asks for height and weight, then emergency-contact
        // details on a second step.
        EcMcDependentActivity steps = follow(card, EcMcDependentActivity.class);
        waitFor(() -> steps.findViewById(R.id.edtHeight) != null);
        ((EditText) steps.findViewById(R.id.edtHeight)).setText("120");
        ((EditText) steps.findViewById(R.id.edtWeight)).setText("22");
        click(steps.findViewById(R.id.btnNext));
        // The contact fields appear only after btnNext moves to the second step.
        waitFor(() -> steps.findViewById(R.id.edtName) != null);
        ((EditText) steps.findViewById(R.id.edtName)).setText("Alex Tan");
        ((EditText) steps.findViewById(R.id.edtRelation)).setText("Father");
        ((EditText) steps.findViewById(R.id.edtMobileNumber)).setText("91234567");
        ((EditText) steps.findViewById(R.id.edtAddress)).setText("1 Demo Street");
        ((EditText) steps.findViewById(R.id.edtPostalCode)).setText("123456");
        click(steps.findViewById(R.id.btnFinish));
        until(steps::isFinishing); // it closes a moment after the server took it
        // The checks read the account object fetched before the flow; they rely on it being the
        // same object the server writes the card and contacts into.
        assertEquals("T1512345B", mia.get("nric").getAsString());
        // The picture path is checked only by its ending, the scanned image's file name.
        assertTrue(mia.get("nric_pic").getAsString().endsWith("barcode_scan.jpg"));
        assertEquals("Alex Tan", mia.getAsJsonArray("_contacts").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void incomeAccountConfirmsWhoCallsBeforeJoining() {
        // The account needs a saved card before login, as readyHome does for HomeActivity
        // accounts.
        CallOps.addCard(server.backend(), NORA);
        // This account lands on IncomeHomeActivity, which is not a HomeActivity, so readyHome
        // cannot be used.
        IncomeHomeActivity home = (IncomeHomeActivity) logInFromStart(NORA, PASSWORD);
        startSocket(home);
        ProfileJobsTest.detailsGivenBeforeATeleconsult(home);
        // waitingRoomFrom takes any Activity, so it serves IncomeHomeActivity as well.
        WaitingRoomActivity rooms = waitingRoomFrom(home);
        click(rooms.findViewById(R.id.fab_video_call));
        // Income accounts get their own screens: whom for, then the account that calls
        IncomeCallForDoctorActivity forWhom = follow(rooms, IncomeCallForDoctorActivity.class);
        waitFor(() -> forWhom.findViewById(R.id.txtCallMySelf) != null);
        // txtCallMySelf picks the holder as the one the call is for.
        click(forWhom.findViewById(R.id.txtCallMySelf));
        IncomeTeleconsultActivity teleconsult = follow(forWhom, IncomeTeleconsultActivity.class);
        // symptomsOf takes a TeleconsultActivity, so IncomeTeleconsultActivity must be one of its
        // subclasses for this call to compile.
        View v = symptomsOf(teleconsult).getView();
        ((EditText) v.findViewById(R.id.edtSymptom)).setText("Cough");
        click(v.findViewById(R.id.btnAdd));
        // Camera and microphone permissions are granted before the call button, which the call
        // needs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        click(v.findViewById(R.id.btnCall));
        clickInDialog(R.id.btnAgree);
        clickInDialog(R.id.btnProceed);
        // After both dialogs, the screen is expected to show which account will make the call,
        // naming the holder.
        await(() -> teleconsult.findViewById(R.id.txtAccountName) != null && text(teleconsult, R.id.txtAccountName).contains("Nora"));
        // btnProceed is looked up inside frSwitchAccount because the same id is also used in the
        // proceed dialog.
        click(teleconsult.findViewById(R.id.frSwitchAccount).findViewById(R.id.btnProceed));
        follow(teleconsult, VirtualQueueActivity.class);
        // latestRoom reads only PATIENT's queue, so this account's queue is read directly; the
        // last entry is the newest.
        List<JsonObject> mine = CallOps.queue(server.backend(), NORA);
        assertEquals("WAITING", mine.get(mine.size() - 1).get("status").getAsString());
    }

    @Test
    public void callbackByPushAcceptedOverTheSocket() {
        // Plain login, without the card or NRIC picture readyHome adds; a callback does not need
        // them.
        HomeActivity home = logIn();
        // The socket must be open because the acceptance path opens the call through the socket
        // service.
        startSocket(home);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The server starts a doctor's callback and returns its uniqid, the key for its push and
        // its stored status.
        String uniqid = server.calls().doctorCallsBack(101, "dr.lee@clinic.test", "symptom");
        IncomingCallActivity incoming = deliverCallPush(uniqid);
        // true slides the right-hand slider, the answer side.
        slide(incoming, true);
        // the server opens the room (ADD_ROOM_CALLBACK) and the socket service opens the call
        VideoCallActivity call = followFromApp(VideoCallActivity.class);
        // The callback record turns accepted once the answer reaches the server.
        assertEquals("accepted", CallOps.callback(server.backend(), uniqid).get("status").getAsString());
        await(() -> call.findViewById(R.id.ct_button_video_call).getVisibility() == View.VISIBLE);
        // start_call reaches the server over the socket after the screen shows the call
        waitFor(() -> "in_call".equals(server.calls().room(ConnectingScreenActivity.room).get("status").getAsString()));
    }

    @Test
    public void callbackByPushDeclinedWithoutTheSocket() {
        // No socket is started: declining must work without it.
        logIn();
        String uniqid = server.calls().doctorCallsBack(101, "dr.lee@clinic.test", "symptom");
        IncomingCallActivity incoming = deliverCallPush(uniqid);
        // false slides the left-hand slider, the decline side.
        slide(incoming, false);
        // txt_left confirms the decline in the dialog that follows.
        clickInDialog(R.id.txt_left);
        waitFor(() -> "rejected".equals(CallOps.callback(server.backend(), uniqid).get("status").getAsString()));
        // Once the decline is stored, the incoming screen closes itself.
        waitFor(incoming::isFinishing);
    }

    @Test
    public void dependantVerifiedByVideoCallWithAnAdmin() {
        // an Income main holder (call.json) whose son Leo still waits for verification
        Activity home = logInFromStart(NORA, PASSWORD);
        // The socket is needed for the call this flow opens.
        startSocket(home);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Overlay permission is granted as well, since ShadowSettings otherwise reports it as not
        // allowed.
        ShadowSettings.setCanDrawOverlays(true);
        // await waits for the home layout to include the dependants button.
        await(() -> home.findViewById(R.id.btnMyDependants) != null);
        click(home.findViewById(R.id.btnMyDependants));
        IncomeDependantActivity tree = follow(home, IncomeDependantActivity.class);
        // the tree is drawn in delayed steps: let the clock move while waiting
        await(() -> {
            // Each poll moves the main looper 100 ms, so the tree's delayed drawing steps run
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !findText(tree.getWindow().getDecorView(), "Leo Goh").isEmpty();
        });
        // The text match is a TextView inside the dependant's row; climbing parent by parent
        // reaches the TreeDependentItemView that owns flAction.
        View leo = findText(tree.getWindow().getDecorView(), "Leo Goh").get(0);
        while (!(leo instanceof TreeDependentItemView)) leo = (View) leo.getParent();
        // flAction opens the dependant's action area, which brings in the swipeCall slider.
        click(leo.findViewById(R.id.flAction));
        waitFor(() -> tree.findViewById(R.id.swipeCall) != null);
        SlideToActView slider = tree.findViewById(R.id.swipeCall);
        // The verification call is started by calling the slider's listener directly, then
        // confirmed with btnProceed.
        slider.getOnSlideCompleteListener().onSlideComplete(slider);
        clickInDialog(R.id.btnProceed);
        // The clock moves on 4 seconds before the connecting screen is expected to have been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // This path uses ConnectingScreenActivityV2, not the connecting screen of the concierge
        // flow.
        ConnectingScreenActivityV2 connecting = follow(tree, ConnectingScreenActivityV2.class);

        // an admin answers (ADD): the match screen, then the call with the admin
        await(() -> shadowOf(connecting).peekNextStartedActivity() != null);
        // An admin's answer leads to the match screen, as the counselor's did.
        MatchDoctorActivity match = follow(connecting, MatchDoctorActivity.class);
        SlideToActView talk = match.findViewById(R.id.slide_answer);
        talk.getOnSlideCompleteListener().onSlideComplete(talk);
        // The match screen hands over to VideoCallV2Activity here, not VideoCallActivity.
        VideoCallV2Activity call = follow(match, VideoCallV2Activity.class);
        // the call connects over a notice that the admin reviews the account
        assertTrue(connectingSaid("Please hold while we review your account information."));
        // The video controls showing means the call is running.
        await(() -> call.findViewById(R.id.ct_button_video_call).getVisibility() == View.VISIBLE);
        // The room id is still read from ConnectingScreenActivity's static field, though this flow
        // used V2.
        JsonObject room = server.calls().room(ConnectingScreenActivity.room);
        assertEquals("admin@clinic.test", room.get("party_email").getAsString());
        // data_call is read as an object here, unlike the queue room where it is a string to
        // parse.
        assertEquals("132", room.getAsJsonObject("data_call").get("dependent_id").getAsString());

        // the admin ends the call once the documents are checked: back home, no rating
        server.calls().doctorEnds(ConnectingScreenActivity.room);
        // The call hands straight back to IncomeHomeActivity; no rating screen is expected.
        follow(call, IncomeHomeActivity.class);
    }

    // region helpers

    /**
     * The path from the launcher to the live match: home, "Call a doctor", Mental Wellness, the
     * concierge, the medical history kept as it is, one symptom, the call button and the 3-2-1 countdown.
     */
    private ConnectingScreenActivity conciergeFromStart() {
        // The default PATIENT home, with card, NRIC picture and socket ready.
        HomeActivity home = readyHome();
        click(home.findViewById(R.id.cslCall));
        AppointmentActivity services = follow(home, AppointmentActivity.class);
        // Item 1 of the main list, then item 0 of the sub-list, are the positions the concierge
        // sits at.
        clickItem(services, R.id.rcv_main_specialties, 1);
        clickItem(services, R.id.rcv_specialties, 0);
        MedicalHistoryActivity history = follow(services, MedicalHistoryActivity.class);
        // the history is read, then the symptom suggestions: the screen is ready once no loading shows
        waitFor(() -> !text(history, R.id.edtHeight).isEmpty() && history.findViewById(R.id.btnNext).isEnabled() && !loading());
        // Next keeps the history unchanged and finishes the history screen with its result.
        click(history.findViewById(R.id.btnNext));
        // The result is read only after the history screen has finished, so its result code and
        // intent are final.
        await(history::isFinishing);
        // Robolectric does not pass results back between activities: the history's result code and
        // data are handed to services by hand, paired with the intent that started the history.
        shadowOf(services).receiveResult(shadowOf(services).getNextStartedActivityForResult().intent, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        // The result makes services show SelectSymptomFragment in its own container, unlike the
        // teleconsult screen.
        waitFor(() -> fragment(services, R.id.frContainer) instanceof SelectSymptomFragment);
        View v = fragment(services, R.id.frContainer).getView();
        ((EditText) v.findViewById(R.id.edtSymptom)).setText("Stress");
        click(v.findViewById(R.id.btnAdd));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        click(v.findViewById(R.id.btnCall));
        // inDialog waits for the countdown dialog; then 4 seconds pass so the 3-2-1 countdown runs
        // out and the connecting screen starts.
        inDialog(R.id.imgCountdown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return follow(services, ConnectingScreenActivity.class);
    }

    /** The server's push for a ringing callback, delivered as the host delivers it; answers the screen it opens. */
    private IncomingCallActivity deliverCallPush(String uniqid) {
        // A real instance of the app's messaging service, created but not bound, so
        // onMessageReceived can be called on it.
        MyFirebaseMessagingService fcm = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // CallOps builds the payload of the server's push for this callback, wrapped as a
        // RemoteMessage.
        fcm.onMessageReceived(new RemoteMessage(CallOps.callbackPush(server.backend(), uniqid)));
        IncomingCallActivity incoming = followFromApp(IncomingCallActivity.class);
        // The incoming screen shows its sliders in a dialog; waiting for it means the screen is
        // ready to be answered.
        inDialog(R.id.slide_answer);
        return incoming;
    }

    /** Slides the incoming call's slider to the right end (answer) or the left end (decline). */
    private static void slide(Activity screen, boolean answer) {
        // The view with id slide_answer is a group of two sliders: child 1 answers and child 0
        // declines.
        ViewGroup two = (ViewGroup) inDialog(R.id.slide_answer);
        SlideToActView slider = (SlideToActView) two.getChildAt(answer ? 1 : 0);
        slider.getOnSlideCompleteListener().onSlideComplete(slider);
        // Idling the main looper runs what the listener posted before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app started from outside an activity (a service, a push), started as the system would. */
    private static <T extends Activity> T followFromApp(Class<T> type) {
        // Each poll peeks at the next started activity; any that is not of the wanted class,
        // including one with no component, is popped and dropped so a later one can surface. For
        // example, a queue holding a dialog activity then VideoCallActivity drops the first on one
        // poll and matches the second on the next.
        waitFor(() -> {
            android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && (next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName())))
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName());
        });
        // The matching intent is popped and the activity built from it and run through create,
        // start and resume by setup.
        return Robolectric.buildActivity(type, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** The path from the launcher to the symptom screen: home, "Call a doctor", GP, the waiting room's call button, a category. */
    private SelectSymptomFragment symptomsFromStart() {
        // Uses the default PATIENT home.
        return symptomsFrom(readyHome());
    }

    /** Home's "Call a doctor", then the first service: its waiting room. */
    private static WaitingRoomActivity waitingRoomFrom(Activity home) {
        click(home.findViewById(R.id.cslCall));
        AppointmentActivity services = follow(home, AppointmentActivity.class);
        // Item 0 of the main list is the service whose waiting room the call paths use.
        clickItem(services, R.id.rcv_main_specialties, 0);
        return follow(services, WaitingRoomActivity.class);
    }

    private SelectSymptomFragment symptomsFrom(HomeActivity home) {
        WaitingRoomActivity rooms = waitingRoomFrom(home);
        click(rooms.findViewById(R.id.fab_video_call));
        // TeleconsultActivity is where the symptom screens run.
        return symptomsOf(follow(rooms, TeleconsultActivity.class));
    }

    /** The first category of the teleconsult screen: its symptom screen. */
    private static SelectSymptomFragment symptomsOf(TeleconsultActivity teleconsult) {
        clickItem(teleconsult, R.id.rcvCategory, 0);
        // The fragment is swapped in after the category tap, so it is polled for before the cast.
        waitFor(() -> fragment(teleconsult, R.id.fragment_container) instanceof SelectSymptomFragment);
        return (SelectSymptomFragment) fragment(teleconsult, R.id.fragment_container);
    }

    /** One typed symptom, the call button, the pre-authorisation and the data-connection notice, then the queue. */
    private VirtualQueueActivity queueFromStart(String symptom) {
        // Uses the default PATIENT home and the first category.
        return queueFrom(symptomsFromStart(), symptom);
    }

    private static VirtualQueueActivity queueFrom(SelectSymptomFragment symptoms, String symptom) {
        View v = symptoms.getView();
        ((EditText) v.findViewById(R.id.edtSymptom)).setText(symptom);
        // The symptom is added to the list; typing alone does not count.
        click(v.findViewById(R.id.btnAdd));
        // Camera and microphone are granted before the call button, which needs both.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        click(v.findViewById(R.id.btnCall));
        // btnAgree accepts the card hold and btnProceed the connection notice; both must be
        // answered in this order.
        clickInDialog(R.id.btnAgree);
        clickInDialog(R.id.btnProceed);
        // The queue screen is followed from the fragment's own activity, whichever teleconsult
        // screen that is.
        return follow(symptoms.getActivity(), VirtualQueueActivity.class);
    }

    private static HomeActivity logIn() {
        // logInFromStart returns an Activity, so the cast holds only for accounts that land on
        // HomeActivity.
        return (HomeActivity) logInFromStart(PATIENT, PASSWORD);
    }

    /** The patient's newest virtual-queue room in the server's store. */
    private JsonObject latestRoom() {
        // Entries are read in server order, so the last one is the newest; an empty queue would
        // make get(-1) throw.
        List<JsonObject> mine = CallOps.queue(server.backend(), PATIENT);
        return mine.get(mine.size() - 1);
    }

    /** Runs the socket service that the screen started, as the system would. */
    private void startSocket(Activity from) {
        // The service start the screen queued is dropped so the service can be built and run here
        // with a controller that can be destroyed later.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        // The intent comes from SocketService.getStartIntent; startCommand passes flags 0 and
        // start id 1.
        socket = Robolectric.buildService(SocketService.class, SocketService.getStartIntent(from)).create().startCommand(0, 1);
        // The helper returns only once the web socket is open, so later steps can rely on socket
        // messages.
        waitFor(() -> socket.get().webSocketClient != null && socket.get().webSocketClient.isOpen());
    }

    /** waitFor, telling on time-out what the screens showed (dialog texts) and the errors logged. */
    private static void await(java.util.function.BooleanSupplier done) {
        // waitFor signals a time-out with an AssertionError; only that is caught and rethrown with
        // more detail.
        try {
            waitFor(done);
        } catch (AssertionError e) {
            StringBuilder b = new StringBuilder("timed out; dialogs:");
            // Only dialogs still showing and having a window add their texts, each after the
            // dialog's class name.
            for (android.app.Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.getWindow() != null) texts(d.getWindow().getDecorView(), b.append(' ').append(d.getClass().getSimpleName()));
            b.append("; log:");
            // Log type 5 and up is warning, error and assert; entries with a throwable are added
            // whatever their level.
            for (org.robolectric.shadows.ShadowLog.LogItem l : org.robolectric.shadows.ShadowLog.getLogs())
                if (l.type >= 5 || l.throwable != null) b.append('\n').append(l.tag).append(": ").append(l.msg).append(' ').append(l.throwable);
            // The new error replaces the original, so its message carries all that was gathered.
            throw new AssertionError(b.toString());
        }
    }

    private static void texts(View v, StringBuilder b) {
        // Views that are not visible are skipped along with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(" '").append(((TextView) v).getText()).append('\'');
        // Walks child views depth first, so texts come out in layout order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
    }

    /** Whether the call screen's connecting notice was shown with that text. */
    private static boolean connectingSaid(String text) {
        // Dialogs already dismissed are still in getShownDialogs, so a notice shown earlier during
        // the call is found too.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof ConnectingToCallDialog && text.equals(text(d.getWindow().getDecorView(), R.id.txtContent))) return true;
        return false;
    }

    /** Whether the tab of that filter lists a room showing the text. */
    private static boolean listed(FragmentActivity screen, String filter, String text) {
        // Each tab is a WaitingRoomListFragment whose filter argument names the status it shows;
        // fragments without a view yet are passed over.
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof WaitingRoomListFragment && filter.equals(f.getArguments().getString("filter")) && f.getView() != null
                    && !findText(f.getView(), text).isEmpty()) return true;
        return false;
    }

    private static java.util.ArrayList<View> findText(View root, String text) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        // findViewsWithText matches any view whose text contains the given text, ignoring case,
        // anywhere under root.
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out;
    }

    /** Logged in from the launcher, with an NRIC picture and a saved card, the home screen ready for calls. */
    private HomeActivity readyHome() {
        // The NRIC picture is set on the server's account before login so the call paths do not
        // stop to ask for it.
        CallOps.account(server.backend(), PATIENT).addProperty("nric_pic", "nric/101.jpg");
        return readyHome(PATIENT);
    }

    private HomeActivity readyHome(String email) {
        // A saved card is needed for the fee hold taken before joining a queue.
        CallOps.addCard(server.backend(), email);
        HomeActivity home = (HomeActivity) logInFromStart(email, PASSWORD);
        // The socket is opened before the details step, which then runs with it open.
        startSocket(home);
        // ProfileJobsTest.detailsGivenBeforeATeleconsult completes the profile details asked for
        // before a teleconsult.
        ProfileJobsTest.detailsGivenBeforeATeleconsult(home);
        return home;
    }

    /** The waiting room's video call, for a dependant, the first one on the list. */
    private CallForDoctorActivity dependantPickedForACall() {
        // a company plan with teleconsults: Home offers the call, which asks whom it is for
        CallOps.account(server.backend(), PATIENT).addProperty("is_business", true);
        // Both flags must be set before readyHome logs in, so the account is loaded with them.
        CallOps.account(server.backend(), PATIENT).addProperty("business_teleconsult", true);
        HomeActivity home = readyHome();
        WaitingRoomActivity rooms = waitingRoomFrom(home);
        click(rooms.findViewById(R.id.fab_video_call));
        // a business account with dependants is asked whom the call is for
        CallForDoctorActivity forWhom = follow(rooms, CallForDoctorActivity.class);
        // txtCallMyDependant opens the list of dependants in rcvDependant.
        click(forWhom.findViewById(R.id.txtCallMyDependant));
        // The list loads from the server, so the first row's holder is polled for before it is
        // tapped.
        waitFor(() -> {
            RecyclerView rv = forWhom.findViewById(R.id.rcvDependant);
            return rv != null && rv.findViewHolderForAdapterPosition(0) != null;
        });
        // Picks the first dependant; where the app goes next depends on what the dependant's
        // account holds.
        click(((RecyclerView) forWhom.findViewById(R.id.rcvDependant)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnSelect));
        return forWhom;
    }

    private static Fragment fragment(FragmentActivity screen, int container) {
        // Returns whichever fragment is now in that container, or null when none is.
        return screen.getSupportFragmentManager().findFragmentById(container);
    }

    // endregion
}
