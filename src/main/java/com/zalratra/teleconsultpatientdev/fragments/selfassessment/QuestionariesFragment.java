/*
 * Runs a paged multiple-choice questionnaire. setListener starts loading all questions from the
 * server and wires the main button, then setQuestionDataData draws one question at a time as a
 * fresh RadioGroup inside the R.id.radio_group container. The number shown in tv_currentquestion
 * decides which question is on screen, and every handler parses it back into a list index. Each
 * selection is stored twice: as text and radio id in responce, so it can be restored on back and
 * forward moves, and as the checked flag on the choice objects in mQuestionList, which is passed
 * whole to the submit request. On the last question the button submits, and a usable reply swaps
 * in YourSelfAssessmentResultFragment with the result.
 */
package com.zalratra.teleconsultpatientdev.fragments.selfassessment;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.selfassessment.ExitQuestionariesDialog;
import com.zalratra.teleconsultpatientdev.models.selfassessment.QuestionListingResponse;
import com.zalratra.teleconsultpatientdev.models.selfassessment.QuestionSubmitRequest;
import com.zalratra.teleconsultpatientdev.models.selfassessment.QuestionSubmitResponse;
import com.zalratra.teleconsultpatientdev.models.selfassessment.showUserQuestionListingRequest;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionariesFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_currentquestion)
    TextView tv_currentquestion;
    @BindView(R.id.tv_totalquestion)
    TextView tv_totalquestion;
    @BindView(R.id.tv_questiontittle)
    TextView tv_questiontittle;

    @BindView(R.id.pb_questionstatus)
    ProgressBar progressBar;
    
    @BindView(R.id.btnStart)
    CustomTextviewFonts btnStart;
    /**
     * Container looked up through the activity on each draw, and kept so the next draw can clear
     * the previous question's RadioGroup before adding a new one.
     */
    ViewGroup hourButtonLayout;
    /**
     * Rebuilt for every question; it stays null until the first question is drawn, and
     * setRadioButton treats a null group as having no selection.
     */
    RadioGroup radioGroup;
    /**
     * Questions in server order; position n-1 holds the question shown as number n.
     */
    ArrayList<QuestionListingResponse.GetQuestionnairesSinglife.Question> mQuestionList = new ArrayList<>();
    /**
     * Set to the list size once loading succeeds, and used to size responce.
     */
    int questionCount = 0;
    // Selected answer per question: [0] = choice text, [1] = radio button id
    String responce[][];

    @Override
    public int getViewResource() {
        return R.layout.activity_questionaries;
    }

    @Override
    public void retrieveData() {
    }
    /**
     * Asks for confirmation before leaving. On yes, the stored answers are dropped by reallocating
     * responce at the same size, and then the activity goes back; on no, only the dialog closes.
     */
    public void exitBackquestionaries() {

        ExitQuestionariesDialog exitQuestionariesDialog = new ExitQuestionariesDialog(requireContext());

        exitQuestionariesDialog.tv_yesquestion.setOnClickListener(view -> {
            responce = new String[questionCount][2];
            Objects.requireNonNull(getActivity()).onBackPressed();
            exitQuestionariesDialog.dismiss();

        });
        exitQuestionariesDialog.tv_noquestion.setOnClickListener(view -> exitQuestionariesDialog.dismiss());


        exitQuestionariesDialog.show();

    }

    /**
     * Handler for the back arrow; it always goes through the confirmation dialog.
     */
    @OnClick
    public void clickBack() {
        exitBackquestionaries();
    }

    /**
     * Steps back one question, or asks to leave when already on question 1. setQuestionDataData
     * rewrites tv_currentquestion first, so the later reads see the new number: from question 3 it
     * draws question 2 and then checks responce[1].
     */
    @OnClick
    public void previousButton() {
        if (Integer.parseInt(tv_currentquestion.getText().toString()) > 1) {
            setQuestionDataData(mQuestionList, Integer.parseInt(tv_currentquestion.getText().toString()) - 1, mQuestionList.size());

            if (responce[Integer.parseInt(tv_currentquestion.getText().toString().trim()) - 1][0] != null) {

                // The stored id is the choice value that setQuestionDataData used as the radio
                // button id, so finding that view checks the earlier answer again, and the button
                // turns green because an answer exists.
                RadioButton rb = requireActivity().findViewById(Integer.parseInt(responce[Integer.parseInt(tv_currentquestion.getText().toString().trim()) - 1][1]));
                rb.setChecked(true);
                btnStart.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
            }
        } else {
            exitBackquestionaries();

        }
    }

    /**
     * Sends the whole mQuestionList, carrying the checked flags set by the radio listeners,
     * together with the user id as a GraphQL mutation that asks for depression, anxiety and stress
     * results. Only a reply with a body and data moves on to the result screen; any other reply,
     * and any failure, just hides the loader.
     */
    private void hitApitoSavetheQuestions() {
        if (getBaseActivity() != null)
            getBaseActivity().showLoading();
        BaseRequest<QuestionSubmitRequest> request = new BaseRequest<>("addQuestionnaireSinglife",
                new QuestionSubmitRequest(mQuestionList, Utils.getUserId()),
                "mutation addQuestionnaireSinglife($result: [listQuestionInput]!,$user_id: Int!){\n addQuestionnaireSinglife(result:$result, \nuser_id: $user_id){\n result {\n id\n depression{\n score\n background_image\n image\n remarks\n type\n }\n anxiety{\n score\n remarks\n background_image\n image\n type\n }\n stress{\n score\n remarks\n background_image\n image\n type\n }\n }\n error{\n code,\n msg\n }\n }\n }"
        );

        APIController.builderV1().submitQuestionData(Utils.getToken(), request).enqueue(new Callback<BaseResponse<QuestionSubmitResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<QuestionSubmitResponse>> call, Response<BaseResponse<QuestionSubmitResponse>> response) {
                // The callback can arrive after the fragment has lost its activity, so the loader
                // is touched only when getBaseActivity is non-null.
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                if (response.body() != null && response.body().getData() != null)
                    selfAssessmentResultNavigation(response.body().getData().getAddQuestionnaireSinglife());


            }

            @Override
            public void onFailure(Call<BaseResponse<QuestionSubmitResponse>> call, Throwable t) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();


            }
        });


    }

    /**
     * Hands the submit result to the result screen as a Serializable under the key
     * Assessment_Result, and replaces whatever fills frContainer with that screen.
     */
    public void selfAssessmentResultNavigation(QuestionSubmitResponse.AddQuestionnaireSinglife addQuestionnaireSinglife) {
        YourSelfAssessmentResultFragment selfAssessmentResultFragment = new YourSelfAssessmentResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Assessment_Result", addQuestionnaireSinglife);
        selfAssessmentResultFragment.setArguments(bundle);
        requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, selfAssessmentResultFragment).commit();
    }

    /**
     * Loads the questionnaire with a GraphQL request and sets the screen up on question 1. The
     * success path needs both the wrapper and its questionnaire object. A reply carrying an error
     * object shows that error's text; anything else, including a network failure, shows the
     * generic retry message.
     */
    private void fetchAppointmentList() {
        if (getBaseActivity() != null)
            getBaseActivity().showLoading();
        BaseRequest<showUserQuestionListingRequest> request = new BaseRequest<>("getQuestionnairesSinglife",
                new showUserQuestionListingRequest(),
                "mutation getQuestionnairesSinglife{\n" +
                        "                getQuestionnairesSinglife{\n" +
                        "                    questions {\n" +
                        "                        includeOther\n" +
                        "                        optional\n" +
                        "                        _id\n" +
                        "                        title\n" +
                        "                        category\n" +
                        "                        type\n" +
                        "                        subtype\n" +
                        "                        input\n" +
                        "                        choices {\n" +
                        "                            checked\n" +
                        "                            isOther\n" +
                        "                            _id\n" +
                        "                            input\n" +
                        "                            title\n" +
                        "                            value\n" +
                        "                        }\n" +
                        "                    }\n" +
                        "                    error{\n" +
                        "                        code,\n" +
                        "                        msg\n" +
                        "                    }\n" +
                        "                }\n" +
                        "            }"
        );

        APIController.builderV1().showQuestionListingToUser(Utils.getToken(), request).enqueue(new Callback<BaseResponse<QuestionListingResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<QuestionListingResponse>> call, Response<BaseResponse<QuestionListingResponse>> response) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                if (response.body() != null && response.body().getData() != null && response.body().getData().getGetQuestionnairesSinglife() != null && response.body().getData().getQuestionnairesSinglife != null) {

                    response.body().getData().getQuestionnairesSinglife.getQuestions().size();
                    // Clearing before adding stops a repeated load from appending a second copy of
                    // the questions.
                    mQuestionList.clear();
                    mQuestionList.addAll(response.body().getData().getQuestionnairesSinglife.getQuestions());
                    // Requires at least one question in the reply, because drawing question 1
                    // reads index 0.
                    setQuestionDataData(mQuestionList, 1, mQuestionList.size());
                    questionCount = mQuestionList.size();
                    // One row of text and id per question; every row stays null until that
                    // question is answered.
                    responce = new String[questionCount][2];

                } else if (response.body() != null && response.body().getData() != null && response.body().getData().getQuestionnairesSinglife != null && response.body().getData().getQuestionnairesSinglife.getError() != null) {
                    showDialogNotification(response.body().getData().getQuestionnairesSinglife.getError().toString());
                } else {
                    showDialogNotification("Can’t process your request now. Please try again!");
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<QuestionListingResponse>> call, Throwable t) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });


    }

    /**
     * Replaces the shown question with question number (counting from 1) out of size. It removes
     * the old RadioGroup, updates the counter, the total and the progress bar, then adds one radio
     * button per choice. Each button's id is the choice value and its tag is the choice _id, so
     * choice values must differ within a question for a stored id to find its button again. The
     * start button goes gray on every draw and turns green only after a pick.
     */
    private void setQuestionDataData(ArrayList<QuestionListingResponse.GetQuestionnairesSinglife.Question> mQuestionList, Integer number, Integer size) {
        if (hourButtonLayout != null) {
            hourButtonLayout.removeAllViews();
        }
        radioGroup = new RadioGroup(requireContext());
        LinearLayout.LayoutParams params_param_accept = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        tv_currentquestion.setText(String.valueOf(number));
        tv_totalquestion.setText(" of " + size);
        progressBar.setProgress(number);
        progressBar.setMax(size);
        hourButtonLayout = requireActivity().findViewById(R.id.radio_group);
        hourButtonLayout.addView(radioGroup, params_param_accept);


        // The index is parsed back from tv_currentquestion, which was just set to number, so it
        // equals number - 1; the title set inside the loop is the same on every pass.
        for (int i = 0; i < mQuestionList.get(Integer.parseInt(tv_currentquestion.getText().toString()) - 1).getChoices().size(); i++) {
            tv_questiontittle.setText(mQuestionList.get(Integer.parseInt(tv_currentquestion.getText().toString()) - 1).title);

            RadioButton radioButton = new RadioButton(requireContext());
            radioButton.setText(mQuestionList.get(Integer.parseInt(tv_currentquestion.getText().toString()) - 1).getChoices().get(i).title);
            radioButton.setTag(mQuestionList.get(Integer.parseInt(tv_currentquestion.getText().toString()) - 1).getChoices().get(i)._id);
            radioButton.setId(mQuestionList.get(Integer.parseInt(tv_currentquestion.getText().toString()) - 1).getChoices().get(i).value);

            // The height of 124 and the margins of 22 are given to the layout params as raw pixel
            // values.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 124);
            layoutParams.setMargins(22, 22, 22, 22);
            layoutParams.gravity = Gravity.START;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Right-to-left direction puts the radio circle at the far end of each row;
                // setLayoutDirection exists only from API 17, which is the reason for the version
                // check.
                radioButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
            radioButton.setPadding(48, 0, 58, 0);

            radioButton.setBackground(getResources().getDrawable(R.drawable.check_box_filter));

            radioGroup.addView(radioButton, layoutParams);
            btnStart.setBackground(getResources().getDrawable(R.drawable.bg_gray_corner_4));
            // Records the answer for the question on screen: the text and id go into responce,
            // then every choice's checked flag is cleared and only the choice at this button's
            // position is set, so each answered question has one checked choice.
            radioButton.setOnClickListener(view -> {

                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    // no radio buttons are checked
                    Toast.makeText(requireContext(), "Please select your option ", Toast.LENGTH_LONG).show();
                } else {
                    btnStart.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));


                    responce[Integer.parseInt(tv_currentquestion.getText().toString()) - 1][0] = String.valueOf(radioButton.getText());

                    responce[Integer.parseInt(tv_currentquestion.getText().toString()) - 1][1] = String.valueOf(radioButton.getId());

                    for (int j = 0; j < mQuestionList.get(Integer.parseInt(tv_currentquestion.getText().toString()) - 1).getChoices().size(); j++) {
                        mQuestionList.get(Integer.parseInt(tv_currentquestion.getText().toString()) - 1).getChoices().get(j).setChecked(false);
                    }
                    // indexOfChild matches the choice index because the buttons were added to the
                    // group in choice order.
                    mQuestionList.get(Integer.parseInt(tv_currentquestion.getText().toString()) - 1).getChoices().get(radioGroup.indexOfChild(radioButton)).setChecked(true);

                }

            });
        }

    }

    @Override
    public void onClick(View view) {

        setRadioButton();

    }

    /**
     * Starts the question load and routes the main button to onClick, which checks for a selection
     * and then advances or submits.
     */
    @Override
    public void setListener() {
        fetchAppointmentList();
        btnStart.setOnClickListener(this);

    }

    /**
     * Requires a checked button in the current group. On the last question it submits; otherwise
     * it draws the next question and, if that question was answered before, checks its stored
     * radio id again. For example, from question 2 of 5 it draws question 3 and looks at
     * responce[2].
     */
    private void setRadioButton() {
        if (radioGroup == null || radioGroup.getCheckedRadioButtonId() == -1) {
            Toast.makeText(requireContext(), "Please select your option ", Toast.LENGTH_LONG).show();
        } else {

            if (Integer.parseInt(tv_currentquestion.getText().toString()) == mQuestionList.size()) {

                Toast.makeText(requireContext(), "Submit Question", Toast.LENGTH_SHORT).show();
                hitApitoSavetheQuestions();
            } else {
                setQuestionDataData(mQuestionList, Integer.parseInt(tv_currentquestion.getText().toString()) + 1, mQuestionList.size());

                if (responce[Integer.parseInt(tv_currentquestion.getText().toString().trim()) - 1][0] != null) {

                    RadioButton rb = requireActivity().findViewById(Integer.parseInt(responce[Integer.parseInt(tv_currentquestion.getText().toString().trim()) - 1][1]));
                    rb.setChecked(true);
                    btnStart.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                }

            }
        }
    }
}
