/*
 * Shows the queue position a patient would take and lets them join the virtual queue. retrieveData
 * copies the number, symptoms, codes and dependent details from the fragment arguments, then shows
 * the number. Tapping join first checks for an existing waiting room, then sends a join request
 * built from those values. On success the returned room goes to the hosting VirtualQueueActivity,
 * which switches screens. A loading indicator covers the whole chain and is hidden before each
 * early return and when the join call answers.
 */
package com.zalratra.teleconsultpatientdev.fragments.virtualqueue;

import android.os.Build;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.MainApplication;
import com.zalratra.teleconsultpatientdev.activities.virtualqueue.VirtualQueueActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.virtualqueue.JoinVirtualQueueRequest;

import java.util.List;

public class QueueCountFragment extends BaseFragment {

    @BindView(R.id.queue_count_number)
    CustomTextviewFonts txtQueueCountNumber;
    @BindView(R.id.btn_join_queue)
    CustomTextviewFonts btnJoinQueue;
    @BindView(R.id.here_your_position)
    CustomTextviewFonts hereYourPosition;

    /**
     * Copied from the arguments in retrieveData. Missing keys give 0 for the numbers and an empty
     * code, while symptom stays null.
     */
    int sequenceNum;
    List<String> symptom;
    int specialtyID;
    int categoryID;
    String deepLinkCode;
    /**
     * -1, the default when the id_dependent key is absent, means the join is for the patient's own
     * symptoms; any other value makes it a dependent join.
     */
    private int idDependentId;
    private String status;

    @Override
    public void setListener() {
        // Below API level 26 the position label gets a fixed text size of 18.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            hereYourPosition.setTextSize(18);
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_queue_count;
    }

    @Override
    public void retrieveData() {
        // With no arguments at all the fields keep their Java defaults, so idDependentId stays 0
        // and the join is treated as a dependent join.
        if (getArguments() != null) {
            sequenceNum = getArguments().getInt("sequence_number", 0);
            symptom = getArguments().getStringArrayList("SYMPTOMS");
            deepLinkCode = getArguments().getString("corporateCode", "");
            specialtyID = getArguments().getInt("specialty_id", 0);
            categoryID = getArguments().getInt("id category", 0);
            idDependentId = getArguments().getInt("id_dependent", -1);
            status = getArguments().getString("status_dependent", "");
        }
        Log.i(getClass().getSimpleName(), "[retrieveData][deepLinkCode]" + deepLinkCode);
        Log.i(getClass().getSimpleName(), "[retrieveData][idDependentId]" + idDependentId);
        Log.i(getClass().getSimpleName(), "[retrieveData][status]" + status);
        // setupUI needs sequenceNum, so it runs only after the arguments are read.
        setupUI();
    }

    private void setupUI() {
        txtQueueCountNumber.setText(String.valueOf(sequenceNum));
    }

    @OnClick(R.id.btn_join_queue)
    public void onJoinQueue() {
        // Nothing happens without a base activity, because the loader and the dialogs all go
        // through it.
        if (getBaseActivity() == null) {
            return;
        }
        getBaseActivity().showLoading();
        // The join goes ahead only inside this callback, and only when the check answers false.
        checkWaitingRoomBooked(isExisted -> {

            if (isExisted) {
                getBaseActivity().hideLoading();
                showNotifyWithOneButton("Queue already existed.", "You are not allow to create another room as you already have a room in WAITING/IN PROGRESS status.", null);
                return;
            }
            String typeCall;
            if (idDependentId == -1) {
                typeCall = "symptom";
            } else {
                typeCall = "dependent";
            }
            Log.i(getClass().getSimpleName(), "[onJoinQueue][getQueueSequence][idDependentId]" + idDependentId);
            Log.i(getClass().getSimpleName(), "[onJoinQueue][getQueueSequence][typeCall]" + typeCall);
            String dataCall = "";
            // A dependent join needs the cached account's business type. With no account or no
            // type, the flow stops quietly after hiding the loader.
            if (typeCall.equals("dependent")) {
                Account account = Account.getCache();
                if (account == null || account.getBizType() == null) {
                    getBaseActivity().hideLoading();
                    return;
                }
                String bizTypeR = account.getBizType().toString();
                // JSON text built by concatenation, with every value quoted as a string. For
                // example, id 7, status "A" and type "B" give
                // {"dependent_id":"7","status":"A","biz_type":"B"}. A symptom join sends an empty
                // string instead.
                dataCall = "{" +
                        "\"dependent_id\":\"" + idDependentId + "\"" +
                        ",\"status\":\"" + status + "\"" +
                        ",\"biz_type\":\"" + bizTypeR + "\"" +
                        "}";
            }
            Log.i(getClass().getSimpleName(), "[onJoinQueue][getQueueSequence][dataCall]" + dataCall);
            // One body bundles the symptoms, the corporate code, the call type, the app-wide
            // submitted promo code, the dependent JSON, and the specialty and category ids.
            JoinVirtualQueueRequest.SendCallbackQueueVirtualDataRequest body = new JoinVirtualQueueRequest.SendCallbackQueueVirtualDataRequest(symptom, "", "", deepLinkCode, typeCall, MainApplication.submittedPromoCode, dataCall, specialtyID, categoryID);

            callJoinVirtualQueueApi(body, item -> {
                getBaseActivity().hideLoading();
                // A null item ends the flow with only the loader hidden. Otherwise the host is
                // cast to VirtualQueueActivity, so this fragment must live in that activity.
                if (item == null) return;
                ((VirtualQueueActivity) getBaseActivity()).setWaitingRoom(item);
                ((VirtualQueueActivity) getBaseActivity()).showQueueRoomFragment();
            });
        });
    }

    /**
     * The binding class connects this method to btn_cancel.
     */
    @OnClick
    public void onCancel() {
        if (getActivity() == null) {
            return;
        }
        // Leaves through the activity's normal back handling.
        getActivity().onBackPressed();
    }
}
