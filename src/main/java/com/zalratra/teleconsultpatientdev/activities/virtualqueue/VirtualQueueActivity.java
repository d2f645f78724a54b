/*
 * Hosts one of two queue fragments in R.id.frContainer, chosen by whether a WaitingRoom came in
 * the launch intent. Without one it shows QueueCountFragment with the join details, and with one
 * it shows QueueRoomFragment. The two static builders write the intent extras that foundView reads
 * back into fields, and the show methods copy those fields into fragment arguments under the same
 * keys. The mode field is set by whichever show method ran last, and it decides whether back opens
 * WaitingRoomActivity or does the default back action.
 */
package com.zalratra.teleconsultpatientdev.activities.virtualqueue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.virtualqueue.QueueCountFragment;
import com.zalratra.teleconsultpatientdev.fragments.virtualqueue.QueueRoomFragment;
import com.zalratra.teleconsultpatientdev.models.virtualqueue.WaitingRoom;

import java.util.ArrayList;

public class VirtualQueueActivity extends BaseActivity {
    WaitingRoom waitingRoom;
    int sequenceNum;
    ArrayList<String> symptom;
    String deepLinkCode;
    int idDependentId;
    int specialtyID;
    int categoryID;
    String status;
    String mode;

    /**
     * Builds the join-queue launch. No "virtual_queue" extra is written, so foundView leaves
     * waitingRoom null and setupUI picks the count fragment. The key "id category" contains a
     * space and must stay identical here, in foundView and in showQueueCountFragment.
     */
    public static Intent getStartIntent(Context context, int sequenceNum, ArrayList<String> symptom, String deepLinkCode, int idDependentId, int specialtyID, int categoryID, String status) {
        Intent mIntent = new Intent(context, VirtualQueueActivity.class);
        mIntent.putExtra("sequence_number", sequenceNum);
        mIntent.putStringArrayListExtra("SYMPTOMS", symptom);
        mIntent.putExtra("corporateCode", deepLinkCode);
        mIntent.putExtra("id_dependent", idDependentId);
        mIntent.putExtra("specialty_id", specialtyID);
        mIntent.putExtra("id category", categoryID);
        mIntent.putExtra("status_dependent", status);
        return mIntent;
    }

    /**
     * Builds the room-view launch. Only the room and the sequence number are sent, so foundView
     * gives the join fields their defaults: idDependentId -1, the other ints 0, and the strings
     * and the list null.
     */
    public static Intent getStartIntent(Context context, WaitingRoom waitingRoom, int sequenceNum) {
        Intent mIntent = new Intent(context, VirtualQueueActivity.class);
        mIntent.putExtra("virtual_queue", waitingRoom);
        mIntent.putExtra("sequence_number", sequenceNum);
        return mIntent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_virtual_queue;
    }

    @Override
    public void foundView(View view) {
        waitingRoom = (WaitingRoom) getIntent().getSerializableExtra("virtual_queue");
        sequenceNum = getIntent().getIntExtra("sequence_number", 0);
        symptom = getIntent().getStringArrayListExtra("SYMPTOMS");
        deepLinkCode = getIntent().getStringExtra("corporateCode");
        // The default is -1 when the extra is absent, unlike the 0 used for the other int extras.
        idDependentId = getIntent().getIntExtra("id_dependent", -1);
        specialtyID = getIntent().getIntExtra("specialty_id", 0);
        categoryID = getIntent().getIntExtra("id category", 0);
        status = getIntent().getStringExtra("status_dependent");
        Log.i(getClass().getSimpleName(), "[foundView][deepLinkCode]" + deepLinkCode);
        Log.i(getClass().getSimpleName(), "[foundView][idDependentId]" + idDependentId);
        Log.i(getClass().getSimpleName(), "[foundView][status]" + status);

        setupUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setupUI runs again on every resume, so the current fragment is replaced by a fresh
        // instance built from the fields. A room given through setWaitingRoom takes effect here.
        setupUI();
    }

    @Override
    public void setListener() {
    }

    @Override
    public void notFoundView() {

    }

    private void setupUI() {
        Log.i(getClass().getSimpleName(), "[setupUI][waitingRoom]" + (waitingRoom == null));
        if (waitingRoom == null) {
            showQueueCountFragment();
        } else {
            showQueueRoomFragment();
        }
    }

    /**
     * Only updates the field. The displayed fragment changes on the next setupUI, such as the one
     * in onResume.
     */
    public void setWaitingRoom(WaitingRoom waitingRoom) {
        this.waitingRoom = waitingRoom;
    }

    public void showQueueRoomFragment() {
        mode = "room_queue";
        Fragment queueRoomFragment = new QueueRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sequence_number", sequenceNum);
        bundle.putSerializable("virtual_queue", waitingRoom);
        queueRoomFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, queueRoomFragment).commit();
    }

    public void showQueueCountFragment() {
        mode = "join_queue";
        Fragment queueCountFragment = new QueueCountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sequence_number", sequenceNum);
        bundle.putStringArrayList("SYMPTOMS", symptom);
        bundle.putString("corporateCode", deepLinkCode);
        bundle.putInt("id_dependent", idDependentId);
        bundle.putInt("specialty_id", specialtyID);
        bundle.putInt("id category", categoryID);
        bundle.putString("status_dependent", status);
        queueCountFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, queueCountFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // setupUI runs from foundView and sets mode to "room_queue" or "join_queue" before this
        // can be called. In room mode the waiting-room list is started and this activity finished,
        // instead of popping back.
        if (mode.equals("room_queue")) {
            startActivity(WaitingRoomActivity.getStartIntent(this));
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
