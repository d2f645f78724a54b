/*
 * Shows the matched-doctor screen once a doctor is found, and when its fragment's proceed callback
 * fires it starts the video call and closes itself. It reads the doctor detail, saved card list
 * and call flow from the intent built by getStartIntent, and finishes at once if the doctor or the
 * card list is missing. The call flow decides which screen is used: FoundDoctorFragment leading to
 * VideoCallActivity, or FoundDoctorV2Fragment leading to VideoCallV2Activity. Teleconsult events
 * sent to its EventBus subscriber on the main thread can close the screen two seconds after a
 * notice, when the doctor disconnects or the room is removed.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.teleconsult.matchdoctor.DoctorProfileFragment;
import com.zalratra.teleconsultpatientdev.fragments.teleconsult.matchdoctor.FoundDoctorFragment;
import com.zalratra.teleconsultpatientdev.fragments.teleconsult.matchdoctor.FoundDoctorV2Fragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.CallFlow;
import com.zalratra.teleconsultpatientdev.models.doctordetail.DoctorDetail;
import com.zalratra.teleconsultpatientdev.models.payment.Card;
import com.zalratra.teleconsultpatientdev.models.payment.listcard.ListCardResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchDoctorActivity extends BaseActivity {

    private static final String TAG = MatchDoctorActivity.class.getSimpleName();

    /**
     * Matched doctor, read from the DOCTOR_DETAIL extra in foundView and read again each time the
     * fragment's data container or proceed callback runs.
     */
    DoctorDetail doctorDetail;

    List<Card> cardList;

    /**
     * Simple class name of the fragment now shown; onBackPressed compares it to decide whether to
     * redraw the main fragment.
     */
    String currentPage;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The 'code' field picks the action: DIS logs the event and closes after a notice, REM closes
     * after a 'Room cancelled' notice, and REJ or any other code does nothing. If a field is
     * missing or has the wrong type, a JSONException is thrown and only printed, so the screen
     * stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewTeleconsultRequest(JSONObject teleconsultObj){
        try{
            String code = teleconsultObj.getString("code");

            switch (code) {
                case "DIS":
                    Utils.callApiLog(Account.getCache().getEmail(), "Doctor apps perform multitasking", 100, teleconsultObj.toString());

                    showDialogNotification("Sorry, doctor disconnected");
                    // The delay keeps the notice on screen for 2000 ms before finishing; the
                    // isFinishing check skips finish if the activity is already closing by then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isFinishing()){
                                return;
                            }
                            finish();
                        }
                    }, 2000);
                    break;
                case "REM":
                    // REM needs a 'msg' object that holds an 'action' string; if either is
                    // missing, the JSONException skips the notice and the screen stays open.
                    JSONObject msg = teleconsultObj.getJSONObject("msg");
                    String action = msg.getString("action");

                    showDialogNotification("Room cancelled");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isFinishing()){
                                return;
                            }
                            finish();
                        }
                    }, 2000);
                    break;
                case "REJ":
                    break;
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_teleconsult_match_doctor;
    }

    @Override
    public void foundView(View view) {
        // Both extras are required. The card list is taken from the serialized
        // ListCardDataResponse, and a missing doctor or a null list (including a wrapper whose
        // getCard returns null) ends the activity before any fragment is shown.
        doctorDetail = (DoctorDetail) getIntent().getSerializableExtra("DOCTOR_DETAIL");
        if(getIntent().getSerializableExtra("CARD_LIST") != null) {
            ListCardResponse.ListCardDataResponse listCardDataResponse =
                    (ListCardResponse.ListCardDataResponse) getIntent().getSerializableExtra("CARD_LIST");
            cardList = listCardDataResponse.getCard();
        }

        if(doctorDetail == null || cardList == null){
            finish();
            return;
        }

        showMain();
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {
    }

    /**
     * Builds the found-doctor fragment for the intent's call flow and puts it in
     * fragment_container, replacing what was there. A missing CALL_FLOW_EXTRA falls back to
     * NORMAL. The data container reads doctorDetail on each call instead of copying it.
     */
    public void showMain() {
        FragmentTransaction ft;
        FoundDoctorFragment fragment = null;

        CallFlow callFlow  = (CallFlow) getIntent().getSerializableExtra("CALL_FLOW_EXTRA");
        if(callFlow == null){
            callFlow = CallFlow.NORMAL;
        }

        switch (callFlow) {
            case NORMAL:
                currentPage = FoundDoctorFragment.class.getSimpleName();
                // Proceed callback: logs the match with the user's email and the current time,
                // starts VideoCallActivity for this doctor, then finishes, so going back from the
                // call does not return here.
                fragment = FoundDoctorFragment.newInstance(new FoundDoctorFragment.DataContainer() {
                    @Override
                    public String getDoctorImage() {
                        return doctorDetail.getImg();
                    }

                    @Override
                    public String getDoctorName() {
                        return doctorDetail.getName();
                    }

                    @Override
                    public boolean isAdmin() {
                        return doctorDetail.isAdmin();
                    }
                }, () -> {
                    Utils.callApiLog(Account.getCache().getEmail(), "code: found doctor normal",
                            200, doctorDetail.toString() + " " + Calendar.getInstance().getTime());
                    startActivity(VideoCallActivity.getStartIntent(MatchDoctorActivity.this, doctorDetail));
                    finish();
                });
                break;
            // VALIDATE_DEPENDENT uses the V2 fragment, still fed through
            // FoundDoctorFragment.DataContainer, and hands off to VideoCallV2Activity instead.
            case VALIDATE_DEPENDENT:
                currentPage = FoundDoctorV2Fragment.class.getSimpleName();
                fragment = FoundDoctorV2Fragment.newInstance(new FoundDoctorFragment.DataContainer() {
                    @Override
                    public String getDoctorImage() {
                        return doctorDetail.getImg();
                    }

                    @Override
                    public String getDoctorName() {
                        return doctorDetail.getName();
                    }

                    @Override
                    public boolean isAdmin() {
                        return doctorDetail.isAdmin();
                    }

                }, () -> {
                    Utils.callApiLog(Account.getCache().getEmail(), "code: found doctor income",
                            200, doctorDetail.toString() + " " + Calendar.getInstance().getTime());
                    startActivity(VideoCallV2Activity.getStartIntent(MatchDoctorActivity.this, doctorDetail));
                    finish();
                });
                break;
        }

        // replace rather than add, so calling showMain again leaves only one fragment in the
        // container.
        ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        ft.commit();
    }

    /**
     * Back only redraws the main fragment when currentPage names DoctorProfileFragment. In every
     * other state the press is used up without calling super, so the back key does not close this
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (currentPage.equals(DoctorProfileFragment.class.getSimpleName())) {
            showMain();
        }
    }

    public List<Card> getCardList() {
        return cardList;
    }

    public DoctorDetail getDoctorDetail() {
        return doctorDetail;
    }

    /**
     * These keys must match the ones read in foundView and showMain: DOCTOR_DETAIL, CARD_LIST and
     * CALL_FLOW_EXTRA.
     */
    public static Intent getStartIntent(Context context, CallFlow callFlow, DoctorDetail doctorDetail, ListCardResponse.ListCardDataResponse listCardDataResponse) {
        Intent intent = new Intent(context, MatchDoctorActivity.class);
        intent.putExtra("DOCTOR_DETAIL", doctorDetail);
        intent.putExtra("CARD_LIST", listCardDataResponse);
        intent.putExtra("CALL_FLOW_EXTRA", callFlow);
        return intent;
    }
}
