/*
 * Shows the depression, anxiety and stress results of a self-assessment and lets the user email
 * them. retrieveData calls setDataAnxiety, which reads the result from the arguments under
 * "Assessment_Result". It fills the score, type and remark text of each section and loads its icon
 * and background through Glide. It also builds questionSubmitTempResponse, which the email request
 * later sends, so the send only has a result once that method has run. onClick handles the four
 * views registered in setListener: two open AppointmentActivity in a cleared task, one goes back,
 * and one posts a GraphQL mutation with the typed address.
 */
package com.zalratra.teleconsultpatientdev.fragments.selfassessment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.selfassessment.AssessmentEmailRequest;
import com.zalratra.teleconsultpatientdev.models.selfassessment.EmailAssessmentResponse;
import com.zalratra.teleconsultpatientdev.models.selfassessment.QuestionSubmitResponse;
import com.zalratra.teleconsultpatientdev.models.selfassessment.QuestionSubmitTempResponse;
import com.zalratra.teleconsultpatientdev.models.selfassessment.SendEmailRequestModel;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Log;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YourSelfAssessmentResultFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_anxietyremark)
    CustomTextviewFonts tv_anxietyremark;
    @BindView(R.id.tv_depressionscore)
    CustomTextviewFonts tv_depressionscore;
    @BindView(R.id.tv_depressiontype)
    CustomTextviewFonts tv_depressiontype;
    @BindView(R.id.tv_depressionremark)
    CustomTextviewFonts tv_depressionremark;
    @BindView(R.id.tv_anxietyscore)
    CustomTextviewFonts tv_anxietyscore;
    @BindView(R.id.tv_anxietytype)
    CustomTextviewFonts tv_anxietytype;
    @BindView(R.id.tv_stressscore)
    CustomTextviewFonts tv_stressscore;

    /**
     * Deserialized result taken from the fragment arguments; its result holds the depression,
     * anxiety and stress parts shown below.
     */
    QuestionSubmitResponse.AddQuestionnaireSinglife response;

    @BindView(R.id.tv_stressstype)
    CustomTextviewFonts tv_stressstype;
    @BindView(R.id.tv_stressremark)
    CustomTextviewFonts tv_stressremark;
    @BindView(R.id.tv_sendemail)
    ImageView tv_sendemail;


    @BindView(R.id.iv_depression)
    ImageView iv_depression;
    @BindView(R.id.iv_anxiety)
    ImageView iv_anxiety;
    @BindView(R.id.iv_stress)
    ImageView iv_stress;


    @BindView(R.id.btnBackfromresult)
    ImageView btnBackfromresult;
    /**
     * Source of the address sent by the send-email click.
     */
    @BindView(R.id.ed_email)
    EditText ed_email;
    @BindView(R.id.tv_gotconciergehelp)
    CustomTextviewFonts tv_gotconciergehelp;
    @BindView(R.id.tv_gotit)
    CustomTextviewFonts tv_gotit;
    /**
     * Clickable container that triggers the send-email request.
     */
    @BindView(R.id.rl_sendemail)
    RelativeLayout rl_sendemail;
    @BindView(R.id.ll_stress)
    LinearLayout ll_stress;
    @BindView(R.id.ll_anxiety)
    LinearLayout ll_anxiety;
    @BindView(R.id.ll_depression)
    LinearLayout ll_depression;

    /**
     * The three result parts copied from response; it becomes the result variable of the email
     * mutation.
     */
    QuestionSubmitTempResponse questionSubmitTempResponse;
    SendEmailRequestModel tem_result;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them, which is
     * why the data arrives through arguments.
     */
    public YourSelfAssessmentResultFragment() {
    }

    /**
     * All three sections are filled the same way: text views first, then the icon via Glide into
     * an ImageView, then the background via a custom target.
     */
    public void setDataAnxiety() {
        try {
            // The cast expects the caller to have stored a
            // QuestionSubmitResponse.AddQuestionnaireSinglife under this key.
            response = (QuestionSubmitResponse.AddQuestionnaireSinglife) getArguments().getSerializable("Assessment_Result");
            questionSubmitTempResponse = new QuestionSubmitTempResponse(response.result.depression, response.result.anxiety, response.result.stress);


            // For a score of 14 this shows "Your Depression score is 14".
            tv_depressionscore.setText("Your Depression score is " + response.result.depression.score);
            tv_depressiontype.setText(response.result.depression.type);

            tv_depressionremark.setText(response.result.depression.remarks);
            // The image value passes through Utils.getExactUrl before loading; ic_notify is shown
            // until the load completes.
            Glide.with(this).load(Utils.getExactUrl(response.result.depression.image)).placeholder(R.drawable.ic_notify).into(iv_depression);
            // A SimpleTarget is used because the image becomes a layout background, not an
            // ImageView's content; onResourceReady applies it when the load finishes.
            Glide.with(this).load(Utils.getExactUrl(response.result.depression.background_image)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // View.setBackground exists only from API 16 (JELLY_BEAN), so older devices
                    // keep the layout's own background.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ll_depression.setBackground(resource);
                    }
                }
            });


            // Anxiety section, filled with the same steps as depression.
            tv_anxietyscore.setText("Your Anxiety score is " + response.result.anxiety.score);
            tv_anxietytype.setText(response.result.anxiety.type);
            tv_anxietyremark.setText(response.result.anxiety.remarks);

            Glide.with(this).load(Utils.getExactUrl(response.result.anxiety.image)).placeholder(R.drawable.ic_notify).into(iv_anxiety);
            Glide.with(this).load(Utils.getExactUrl(response.result.anxiety.background_image)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ll_anxiety.setBackground(resource);
                    }
                }
            });


            // Stress section, filled with the same steps as depression.
            tv_stressscore.setText("Your Stress score is " + response.result.stress.score);
            tv_stressstype.setText(response.result.stress.type);
            tv_stressremark.setText(response.result.stress.remarks);

            Glide.with(this).load(Utils.getExactUrl(response.result.stress.image)).placeholder(R.drawable.ic_notify).into(iv_stress);
            Glide.with(this).load(Utils.getExactUrl(response.result.stress.background_image)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ll_stress.setBackground(resource);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * This fragment is the single listener for all four views; onClick tells them apart by view
     * id.
     */
    @Override
    public void setListener() {
        btnBackfromresult.setOnClickListener(this);
        tv_gotit.setOnClickListener(this);
        tv_gotconciergehelp.setOnClickListener(this);
        rl_sendemail.setOnClickListener(this);
    }

    /**
     * Layout resource id returned to BaseFragment for this screen.
     */
    @Override
    public int getViewResource() {
        return R.layout.fragment_yourselfassessment;
    }

    @Override
    public void retrieveData() {
        setDataAnxiety();

    }


    @Override
    public void onClick(View v) {
        // Each case matches one of the four ids registered in setListener; any other id falls to
        // default and does nothing.
        switch (v.getId()) {
            case R.id.tv_gotit:
                Intent i = new Intent(requireActivity(), AppointmentActivity.class);
                // NEW_TASK with CLEAR_TASK removes the existing task's activities, so
                // AppointmentActivity starts alone and back does not return to this result.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                break;

            case R.id.rl_sendemail:

                // Only an exactly empty field is rejected; whitespace or a malformed address is
                // sent as typed.
                if (ed_email.getText().toString().equals(""))
                    Toast.makeText(requireActivity(), "Please enter the email address ", Toast.LENGTH_SHORT).show();
                else {
                    hitApitoSendtheEmailAddress(ed_email.getText().toString());
                }
                break;
            // Does the same as tv_gotit.
            case R.id.tv_gotconciergehelp:
                Intent i1 = new Intent(requireActivity(), AppointmentActivity.class);
                i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i1);
                break;

            case R.id.btnBackfromresult:
                // requireNonNull throws NullPointerException if the fragment is no longer attached
                // to an activity.
                Objects.requireNonNull(getActivity()).onBackPressed();
                break;

            default:
                break;
        }
    }

    /**
     * Sends the stored result and the given address as a GraphQL mutation and shows a dialog only
     * when the server reports status true.
     */
    private void hitApitoSendtheEmailAddress(String emailaddress) {

        // The loading indicator is shown only when hosted by a BaseActivity; each callback below
        // hides it again.
        if (getBaseActivity() != null)
            getBaseActivity().showLoading();


        Log.d("QueryResult ", new Gson().toJson(tem_result));
        // The request carries the operation name, the variables (the result snapshot and the
        // email) and the mutation text, which asks for status and error code and msg.
        BaseRequest baseRequest = new BaseRequest<>("sendEmailQuestionnaireResult", new AssessmentEmailRequest(questionSubmitTempResponse, emailaddress), "mutation sendEmailQuestionnaireResult($result : resultQuestionnaire! ,$email:String!){\n" +
                "                    sendEmailQuestionnaireResult(\n" +
                "                        result: $result\n" +
                "                        email: $email\n" +
                "                        ){\n" +
                "                        status\n" +
                "                        error{\n" +
                "                          code,\n" +
                "                          msg\n" +
                "                        }\n" +
                "                    }\n" +
                "                  }");

        // Utils.getToken is passed with the request; enqueue runs it asynchronously and Retrofit
        // on Android delivers the callbacks on the main thread.
        APIController.builderV1().sendEmail(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<EmailAssessmentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<EmailAssessmentResponse>> call, Response<BaseResponse<EmailAssessmentResponse>> response) {
                // If the fragment has lost its activity by the time the reply arrives, nothing is
                // updated.
                if (getBaseActivity() == null)
                    return;
                getBaseActivity().hideLoading();
                // Boolean.TRUE.equals treats a null status like false, so a false or missing
                // status just hides the loader with no message.
                if (response.body() != null && Boolean.TRUE.equals(response.body().getData().getSendEmailQuestionnaireResult().status)) {
                    showDialogNotification("The Result have been send to " + emailaddress.toString());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<EmailAssessmentResponse>> call, Throwable t) {
                // On a network failure the loader is hidden and the user gets no message.
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
            }
        });
    }
}
