/*
 * Runs a conditional questionnaire for a marketplace item. It loads the questions for the item's
 * questionnaire uuid, lists them by section in a RecyclerView, shows or hides questions as answers
 * change, then submits the answers and books the item's session. Answer changes arrive as
 * ChoiceEventBus events while the fragment is started; each one updates the shared Conditions
 * flags, recomputes which questions are visible and re-checks whether Next may be enabled. The
 * contents list is handed to SurveyAdapter once and afterwards refilled in place rather than
 * replaced. setMarket must be called before retrieveData or before Next is tapped.
 */
package com.zalratra.teleconsultpatientdev.fragments.healthscreening;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.healthscreening.HealthScreeningActivity;
import com.zalratra.teleconsultpatientdev.adapters.healthscreening.SurveyAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.healthscreening.BookEventDialog;
import com.zalratra.teleconsultpatientdev.dialogs.healthscreening.RequestSubmitSuccessDialog;
import com.zalratra.teleconsultpatientdev.models.eventbus.ChoiceEventBus;
import com.zalratra.teleconsultpatientdev.models.healthscreening.AnswerEventQuestionRequest;
import com.zalratra.teleconsultpatientdev.models.healthscreening.AnswerEventQuestionResponse;
import com.zalratra.teleconsultpatientdev.models.healthscreening.BookEventRequest;
import com.zalratra.teleconsultpatientdev.models.healthscreening.BookEventResponse;
import com.zalratra.teleconsultpatientdev.models.healthscreening.Choices;
import com.zalratra.teleconsultpatientdev.models.healthscreening.Conditions;
import com.zalratra.teleconsultpatientdev.models.healthscreening.Content;
import com.zalratra.teleconsultpatientdev.models.healthscreening.GetEvenQuestionRequest;
import com.zalratra.teleconsultpatientdev.models.healthscreening.GetEventQuestionResponse;
import com.zalratra.teleconsultpatientdev.models.healthscreening.Question;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.MarketPlace;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyJourneyGraphicFragment extends BaseFragment {
    /**
     * These view fields are filled from the inflated layout by
     * MyJourneyGraphicFragment_ViewBinding.
     */
    @BindView(R.id.rcvSurvey)
    RecyclerView rcvSurvey;
    @BindView(R.id.btnNext)
    CustomTextviewFonts btnNext;
    @BindView(R.id.viewGroup)
    ViewGroup viewGroup;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * This is the section list given to SurveyAdapter in setListener. showFullData clears and
     * refills this same instance, so the field must not be reassigned.
     */
    private List<Content> contents = new ArrayList<>();
    private SurveyAdapter surveyAdapter;
    /**
     * Set through setMarket. It supplies the questionnaire uuid, its own uuid and the session id
     * used by all three API calls, so it must be set before retrieveData runs.
     */
    private MarketPlace marketPlace;
    /**
     * Flat list of every Conditions object from every question. It stays null until saveToHashMap
     * runs, and checkCondition iterates it, so it must be filled before any choice event is
     * handled.
     */
    private List<Conditions> conditionsList = null;

    public MyJourneyGraphicFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means choice events are received only while
        // the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Delivered on the main thread, which the adapter notifications and btnNext changes need.
     * Visibility is updated first and Next is evaluated second, because checkAnswerQuestion skips
     * hidden questions and so depends on the new flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChoiceEventBus event) {
        checkCondition(event);
        checkAnswerQuestion();
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_myjourney_graphic;
    }

    /**
     * Builds a list, not a map. ArrayList.addAll stores the same Conditions references the
     * questions return, so setCheck through conditionsList marks the objects each question's
     * conditions refer to. Calling it again replaces the list.
     */
    public void saveToHashMap(List<Content> contents) {
        conditionsList = new ArrayList<>();
        for (Content c : contents) {
            for (Question question : c.getQuestions()) {
                conditionsList.addAll(question.getConditions());
            }
        }
    }

    /**
     * Replays each choice that arrives already checked from the server as if the user had just
     * picked it, so conditional questions start with the right visibility. Next is evaluated once
     * at the end instead of once per choice.
     */
    public void checkConditionBegin() {
        for (Content c : contents) {
            for (Question question : c.getQuestions()) {
                if (question.getChoices() != null) {
                    for (Choices choices : question.getChoices()) {
                        if (choices.isChecked()) {
                            ChoiceEventBus bus = new ChoiceEventBus(question.getId(), choices.getValue(), question.getType());
                            checkCondition(bus);
                        }
                    }
                }
            }
        }
        checkAnswerQuestion();
    }

    /**
     * Works in two passes. First, each condition that refers to the event's question id is marked
     * met when its value equals the chosen value and unmet otherwise; conditions on other
     * questions keep their flags. Second, a question with conditions is shown only when all of
     * them are met. Example: a question with conditions {q1, 2} and {q3, 4} shows after events
     * q1=2 and q3=4, and a later q1=5 hides it again.
     */
    public void checkCondition(ChoiceEventBus event) {
        for (Conditions conditions : conditionsList) {
            if (conditions.getId().equals(event.getQuestionId())) {
                if (conditions.getValue() == event.getValue()) {
                    conditions.setCheck(true);
                } else {
                    conditions.setCheck(false);
                }
            }
        }
        // i counts Content sections, not questions. It rises once per section after that section's
        // questions, so the adapter position notified is the section's index.
        int i = 0;
        for (Content content : contents) {
            for (Question question : content.getQuestions()) {
                //check conditions
                if (question.getConditions().size() > 0) {
                    // Starts true and turns false at the first unmet condition, staying false
                    // afterwards, so the result is the AND of all condition flags.
                    boolean isCheck = true;
                    for (Conditions conditions : question.getConditions()) {
                        if (isCheck && conditions.getCheck()) {
                            continue;
                        } else {
                            isCheck = false;
                        }
                    }
                    // Work happens only when visibility changes, so repeated events with the same
                    // outcome cause no redraw.
                    if (question.isCheck() != isCheck) {
                        // Hiding a question unchecks all its choices, so an answer given while it
                        // was visible no longer counts once it is hidden.
                        if (!isCheck && question.getChoices() != null) {
                            for (Choices choices : question.getChoices()) {
                                choices.setChecked(false);
                            }
                        }
                        question.setCheck(isCheck);
                        // Copied into an effectively final local so the Runnable can capture the
                        // current section index.
                        int position = i;
                        // Posted 100 ms later on the RecyclerView's queue. During showFullData,
                        // this therefore runs after the notifyDataSetChanged that follows
                        // checkConditionBegin.
                        rcvSurvey.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                surveyAdapter.notifyItemChanged(position);
                            }
                        }, 100);
                    }
                }
            }
            i++;
        }

    }

    /**
     * Enables Next only when each required question that is shown (it has no conditions, or all of
     * them are met) has an answer; optional and hidden questions are ignored. Types "single" and
     * "multiple" need at least one checked choice, and other types need input that is not blank
     * after trimming. Example: a required text question with input "  " disables Next and returns
     * at once. With no questions, Next is enabled.
     */
    public void checkAnswerQuestion() {
        for (Content c : contents) {
            for (Question qt : c.getQuestions()) {
                if (qt.getConditions().size() == 0 || qt.isCheck()) {
                    if (!qt.getOptional()) {
                        boolean isHaveChecked = false;
                        // For these two types the choices list is iterated directly, so it must be
                        // non-null.
                        if (qt.getType().equals("single") || qt.getType().equals("multiple")) {
                            for (Choices ch : qt.getChoices()) {
                                if (ch.isChecked()) {
                                    isHaveChecked = true;
                                }
                            }
                        } else {
                            // trim is called on getInput directly, so non-choice questions must
                            // carry a non-null input.
                            isHaveChecked = !TextUtils.isEmpty(qt.getInput().trim());
                        }
                        if (!isHaveChecked) {
                            btnNext.setEnabled(false);
                            return;
                        }
                    }
                }

            }
        }
        btnNext.setEnabled(true);
        return;
    }

    @Override
    public void setListener() {
        // Next starts disabled until checkAnswerQuestion finds every required shown question
        // answered.
        btnNext.setEnabled(false);
        rcvSurvey.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the contents field itself, which is why showFullData refills that
        // list in place.
        surveyAdapter = new SurveyAdapter(getActivity(), contents);
        rcvSurvey.setAdapter(surveyAdapter);


        // The scroll view takes focus ahead of its children and requests it on every touch, so a
        // focused input inside the list loses focus when the user touches elsewhere. Returning
        // false leaves the touch to normal handling, such as scrolling.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
    }

    @Override
    public void retrieveData() {
        // Reads marketPlace, so setMarket must have been called first.
        callApiGetEvent(marketPlace.getQuestionaire_uuid());
    }

    public void setMarket(MarketPlace marketPlace) {
        this.marketPlace = marketPlace;
    }

    @OnClick({R.id.btnNext})
    public void onViewClicked(View view) {
        // btnNext is the only view bound to this handler, and it submits the current answers.
        switch (view.getId()) {
            case R.id.btnNext:
                callApiAnswerQuestion();
                break;
        }
    }

    public void callApiGetEvent(String uuid) {
        // Loading is shown here and hidden by showFullData on success, by the error branch, or by
        // onFailure.
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        // GraphQL query for getEventQuestion by uuid. It requests sections, their questions with
        // choices and conditions, and an error object, which are the fields the Content, Question,
        // Choices and Conditions models are read from.
        BaseRequest baseRequest = new BaseRequest("getEventQuestion", new GetEvenQuestionRequest(uuid), "query getEventQuestion($uuid: String!) {\n  getEventQuestion(uuid: $uuid) {\ncontent{\n      description\n      section_title\n      questions{\n      id\noptional\ntitle\ntype\ninput\nchoices{\nchecked\ntitle\nvalue\n}\n    conditions{\nid\nvalue\n}\n}\n    }\n    error{\n    code\n  msg}\n  }\n}\n");
        APIController.builderV1().callGetEvent(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<GetEventQuestionResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetEventQuestionResponse>> call, Response<BaseResponse<GetEventQuestionResponse>> response) {
                // Each level of the body is null-checked, and any missing level is handled as an
                // error with the common error message.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getGetEventQuestionDataResponse() != null) {
                    List<Content> contents = response.body().getData().getGetEventQuestionDataResponse().getContent();
                    // conditionsList is built before showFullData because showFullData runs
                    // checkConditionBegin, which reads it.
                    saveToHashMap(contents);
                    btnNext.setVisibility(View.VISIBLE);
                    showFullData(contents);
                } else {
                    showDialogNotification(getActivity().getResources().getString(R.string.error_common));
                    if (getBaseActivity() != null) {
                        getBaseActivity().hideLoading();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetEventQuestionResponse>> call, Throwable t) {
                // A network failure only hides the loading indicator. No message is shown and
                // btnNext is not made visible.
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
            }
        });
    }

    private void showFullData(List<Content> contents) {
        // Loading is hidden one second after the data is handed over, not when the list finishes
        // drawing.
        rcvSurvey.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
            }
        }, 1000);
        // The list is refilled in place so the adapter keeps the list it was given.
        this.contents.clear();
        this.contents.addAll(contents);
        // Visibility is computed before the full refresh so the first draw already reflects
        // pre-checked answers.
        checkConditionBegin();
        surveyAdapter.notifyDataSetChanged();
    }


    public void callApiAnswerQuestion() {
        // Sends the questionnaire uuid, the marketplace item's uuid and the whole contents list
        // with its current choices and inputs.
        BaseRequest baseRequest = new BaseRequest("answerEventQuestion", new AnswerEventQuestionRequest(marketPlace.getQuestionaire_uuid(), marketPlace.getUuid(), contents), "mutation answerEventQuestion($input: inputAnswerQuestion){ \n answerEventQuestion(input: $input) {\nanswer\nerror{\ncode\n  msg}\n  }\n}\n");
        APIController.builderV1().callAnswerQuestion(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<AnswerEventQuestionResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AnswerEventQuestionResponse>> call, Response<BaseResponse<AnswerEventQuestionResponse>> response) {
                // On success the user is asked to confirm booking. Cancel only dismisses the
                // dialog, so the answer call has succeeded but no booking call is made.
                if (response.body() != null && response.body().getData() != null && response.body().getData().answerEventQuestionDataResponse() != null) {
                    BookEventDialog dialog = new BookEventDialog(getActivity());
                    dialog.btnCancel.setOnClickListener(v -> dialog.dismiss());
                    dialog.btnOk.setOnClickListener(v -> {
                        dialog.dismiss();
                        // marketPlace.getSessions() is passed as the single session id string.
                        callApiBookEvent(marketPlace.getSessions());
                    });
                    dialog.show();
                } else {
                    showDialogNotification(getResources().getString(R.string.error_common));
                }
            }

            // Failure shows nothing; the user can tap Next again.
            @Override
            public void onFailure(Call<BaseResponse<AnswerEventQuestionResponse>> call, Throwable t) {

            }
        });


    }

    public void callApiBookEvent(String session_id) {
        // GraphQL mutation bookEventMyJourney for one session id, requesting a book field and an
        // error object.
        BaseRequest baseRequest = new BaseRequest("bookEventMyJourney", new BookEventRequest(session_id), "mutation bookEventMyJourney($session_id: String!) {\n  bookEventMyJourney(session_id: $session_id) {\nbook\nerror{\n    code\n  msg}\n  }\n}\n");
        APIController.builderV1().callBookEvent(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<BookEventResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<BookEventResponse>> call, Response<BaseResponse<BookEventResponse>> response) {
                if (response.body() != null && response.body().getData() != null && response.body().getData().getBookEventDataResponse() != null) {
                    RequestSubmitSuccessDialog requestSubmitSuccessDialog = new RequestSubmitSuccessDialog(getActivity());
                    // The dialog's return action casts the host activity to
                    // HealthScreeningActivity, so this fragment must be hosted by that activity.
                    requestSubmitSuccessDialog.textView.setText("Return to Healthscreening");
                    requestSubmitSuccessDialog.txtTitle.setText("Your booking has been completed!");
                    requestSubmitSuccessDialog.setOnDialogActionListener(new RequestSubmitSuccessDialog.OnDialogActionListener() {
                        @Override
                        public void returnToMarket() {
                            requestSubmitSuccessDialog.dismiss();
                            ((HealthScreeningActivity) getActivity()).showMarketPlace();
                        }
                    });
                    requestSubmitSuccessDialog.show();
                } else {
                    showDialogNotification(getResources().getString(R.string.error_common));
                }
            }

            // A failed booking call shows nothing and leaves the user on this screen.
            @Override
            public void onFailure(Call<BaseResponse<BookEventResponse>> call, Throwable t) {

            }
        });
    }


}
