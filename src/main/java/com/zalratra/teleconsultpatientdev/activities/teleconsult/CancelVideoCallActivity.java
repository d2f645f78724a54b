/*
 * Screen for cancelling a video call and then collecting feedback. foundView reads the doctor
 * detail extra and makes the three reason checkboxes mutually exclusive. On submit it clears the
 * app's in-call flag, posts a cancel message for the user's room on the EventBus and opens a
 * feedback dialog. When that dialog closes, the activity clears the stack and returns home.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.MainApplication;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.videocall.FeedbackCallDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.doctordetail.DoctorDetail;
import com.zalratra.teleconsultpatientdev.services.models.SocketMessage;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class CancelVideoCallActivity extends BaseActivity {
    /**
     * One key is used both to write the extra in getStartIntent and to read it in foundView, so
     * both sides must keep using this field.
     */
    private static String KEY_DOCTOR_DETAIL ;

    @BindView(R.id.cbOne)
    CheckBox cbOne;
    @BindView(R.id.cbTwo)
    CheckBox cbTwo;
    @BindView(R.id.cbThree)
    CheckBox cbThree;
    @BindView(R.id.edtReason)
    CustomEditTextFonts edtReason;

    @BindView(R.id.btnSubmit)
    CustomTextviewFonts btnSubmit;
    @BindView(R.id.txtTitle)
    CustomTextviewFonts txtTitle;

    public static Intent getStartIntent(Context context, DoctorDetail doctorDetail) {
        Intent intent = new Intent(context, CancelVideoCallActivity.class);
        // foundView reads this back with getSerializableExtra and casts it to DoctorDetail.
        intent.putExtra(KEY_DOCTOR_DETAIL, doctorDetail);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_cancel_video_call;
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void foundView(View view) {
        DoctorDetail doctorDetail = (DoctorDetail) getIntent().getSerializableExtra(KEY_DOCTOR_DETAIL);
        // Only cbOne's label is set in code.
        cbOne.setText("The waiting time was too long.");

        // Each listener unchecks the other two when its box is checked. Example: checking cbTwo
        // calls cbOne.setChecked(false), whose listener sees false and does nothing, so there is
        // no loop. Unchecking a box changes nothing else, so all three can be empty.
        cbOne.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbTwo.setChecked(false);
                cbThree.setChecked(false);
            }
        });
        cbTwo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbOne.setChecked(false);
                cbThree.setChecked(false);
            }
        });
        cbThree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbOne.setChecked(false);
                cbTwo.setChecked(false);
            }
        });
    }

    @OnClick(R.id.btnSubmit)
    void onClickSubmit() {
        // The shared in-call flag is cleared before the cancel message is posted.
        MainApplication.getInstance().inCalling = false;
        // Blocks repeat submits while the feedback dialog is open; the dismiss listener makes the
        // button clickable again.
        btnSubmit.setClickable(false);
        String email = Account.getCache().getEmail();
        // Posts a room "cancel" action with code EXC, the cached email as id and the cached biz
        // type, wrapped in a SocketMessage with the flag true, for whatever subscriber handles
        // socket messages.
        EventBus.getDefault().post(new SocketMessage("{\"code\":\"EXC\",\"type\":\"room\",\"id\":\"" + email + "\",\"msg\":{\"action\":\"cancel\"},\"biz_type\":\" " + Account.getCache().getBizType() + "\"}", true));
        Dialog dialog = new FeedbackCallDialog(this);
        // Any dismissal of the feedback dialog runs this, so closing it always ends on the home
        // screen with the stack cleared.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                btnSubmit.setClickable(true);
                Utils.shared().clearStackAndGoToHome(CancelVideoCallActivity.this, 0);
            }
        });
        dialog.show();
    }
}
