/*
 * Ends a video call with a rating screen: it shows the doctor's name, photo and call duration from
 * the intent, then sends the star rating and written feedback for the current room. If both fields
 * are empty on submit, the user is asked to fill one in or skip. Both a completed request and
 * skipping clear the back stack and return home, and because the back key is disabled, these are
 * the only ways out. The views and the submit click are wired through ButterKnife bindings.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.AlertDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.doctordetail.DoctorDetail;
import com.zalratra.teleconsultpatientdev.models.givefeedback.GiveFeedbackRequest;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Analytics;
import com.zalratra.teleconsultpatientdev.utils.AnalyticsEngine;
import com.zalratra.teleconsultpatientdev.utils.Constants;
import com.zalratra.teleconsultpatientdev.utils.ParamsEvent;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThankyouActivity extends BaseActivity {

    /**
     * Read from the mode_video_call extra, defaulting to 0; the rating analytics event is logged
     * only when this is 1.
     */
    private int modeVideoCall ;

    /**
     * Bound to the confirm button. Feedback is valid if either the rating or the trimmed text is
     * non-empty. Otherwise a dialog opens: onYes goes home without sending anything, and onNo
     * leaves the user here.
     */
    @OnClick
    public void submit(){
        boolean isValid = ratingFieldValid();
        if (!isValid) {
            showAlertYesNoDialog("Empty Feedback Submit", "Rating and feedback is empty, Please rate or feedback before submit.", "OK", "Skip Feedback", new AlertDialog.onAlertDialogListener() {
                @Override
                public void onYes() {
                    Utils.shared().clearStackAndGoToHome(ThankyouActivity.this, 0);
                }

                @Override
                public void onNo() {
                }
            });
        } else {
            next();
        }
    }

    /**
     * Example: a rating of 0 with text '  ' trims to empty and fails; a rating of 0.5 with no text
     * passes.
     */
    private boolean ratingFieldValid() {
        boolean isValid = true;

        float rating = ratingBar.getRating();
        String feedback = edtMessage.getText().toString().trim();
        if (rating == 0 && TextUtils.isEmpty(feedback)) {
            isValid = false;
        }
        return isValid;
    }

    @BindView(R.id.img_doctor)
    ImageView imgDoctor;
    @BindView(R.id.txt_doctor_name)
    TextView txtDoctorName;
    @BindView(R.id.txt_duration)
    TextView txtDuration;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.edtMessage)
    CustomEditTextFonts edtMessage;

    DoctorDetail doctorDetail;

    VideoCallInfo videoCallInfo;

    /**
     * Serializable so it can travel as an intent extra under the DATA key; only the duration
     * string is stored.
     */
    public static class VideoCallInfo implements Serializable {

        /**
         * Extra key used by both getStartIntent and foundView.
         */
        public static String DATA = "DATA";

        public VideoCallInfo(String duration, String durationCharge) {
            this.duration = duration;
        }

        String duration;

        public String getDuration() {
            return duration;
        }
    }

    public static Intent getStartIntent(Context context, DoctorDetail doctorDetail, VideoCallInfo videoCallInfo, int mode_video_call) {
        Intent intent = new Intent(context, ThankyouActivity.class);
        intent.putExtra("DOCTOR_DETAIL", doctorDetail);
        intent.putExtra(VideoCallInfo.DATA, videoCallInfo);
        intent.putExtra("mode_video_call", mode_video_call);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_thank_you1;
    }

    @Override
    public void foundView(View view) {
        doctorDetail = (DoctorDetail) getIntent().getSerializableExtra("DOCTOR_DETAIL");
        modeVideoCall = getIntent().getIntExtra("mode_video_call", 0);

        // Without a doctor, the views keep their layout defaults and the call duration is not read
        // either.
        if (doctorDetail == null) {
            return;
        }

        txtDoctorName.setText(doctorDetail.getName());
        // The image is skipped when its value is empty or the literal 'undefined'; otherwise it
        // goes through Utils.getExactUrl before Glide loads it into imgDoctor.
        if (!TextUtils.isEmpty(doctorDetail.getImg()) && !doctorDetail.getImg().equals("undefined")) {
            Glide.with(this)
                    .load(Utils.getExactUrl(doctorDetail.getImg()))
                    .into(imgDoctor);
        }

        videoCallInfo = (VideoCallInfo) getIntent().getSerializableExtra(VideoCallInfo.DATA);
        if (videoCallInfo == null) {
            return;
        }

        txtDuration.setText(videoCallInfo.getDuration());
    }

    /**
     * Sends the feedback as a GraphQL mutation for the room held in ConnectingScreenActivity.room
     * and shows a loader until a callback runs. Success and failure both go home; the response
     * body is not inspected and a failed send is not retried.
     */
    public void next() {
        showLoading();

        String feedback = edtMessage.getText().toString().trim();

        Call<BaseResponse> callGive = APIController.builderV1().giveFeedback(Utils.getToken(),
                new BaseRequest<>(
                        "giveFeedBack",
                        new GiveFeedbackRequest(ConnectingScreenActivity.room, ratingBar.getRating(), feedback),
                        "mutation giveFeedBack($input: input_feedBack) {\n  giveFeedBack(input: $input) {\n    __typename\n    feedBack {\n      __typename\n      id\n      patient_id\n      patient_name\n      doctor_id\n      doctor_name\n      rating\n      testimoni\n    }\n    error\n  }\n}")
        );
        callGive.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideLoading();

                Account account = Account.getCache();
                // The rating event is logged only for SINGLIFE business accounts with
                // mode_video_call equal to 1 and a rating above zero. It carries the local time
                // formatted as yyyy-MM-dd HH:mm:ss, the rating, the age, the gender in upper case
                // and the account hash code.
                if (account.getBusiness_id() == Constants.SINGLIFE_BUSINESS.intValue() && modeVideoCall == 1 && ratingBar.getRating() > 0) {

                    Date currentDateDefaultTimeZone = Calendar.getInstance().getTime();
                    String strCurrentTimeDefaultZone = Utils.convertStringToDateLocal(currentDateDefaultTimeZone, "yyyy-MM-dd HH:mm:ss");

                    AnalyticsEngine.getInstance().log(
                            ThankyouActivity.this,
                            Analytics.Event.PROJECT_NEO_EVENT,
                            Analytics.Type.FIREBASE,
                            ParamsEvent.getParams(ParamsEvent.TypeParams.BH_SINGLIFE_CALL_RATING,
                                    strCurrentTimeDefaultZone,
                                    String.valueOf(ratingBar.getRating()),
                                    Utils.getAge(account.getBirthday()),
                                    account.getGender().toUpperCase(),
                                    account.getHashCode()));
                }

                Utils.shared().clearStackAndGoToHome(ThankyouActivity.this, 0);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideLoading();
                Utils.shared().clearStackAndGoToHome(ThankyouActivity.this, 0);
            }
        });

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {
    }

    /**
     * The empty body means the back key does nothing, so the screen is left only through submit.
     */
    @Override
    public void onBackPressed() {

    }
}
