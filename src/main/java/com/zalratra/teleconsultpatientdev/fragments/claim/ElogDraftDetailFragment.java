/*
 * Shows a saved eLog draft as read-only fields and lets the user submit, edit or delete it.
 * setListener parses the draft's JSON with Gson into an InputCreateElog, fills the labels, builds
 * question rows in containerQuestion and queues a download for each attached document URL.
 * Submitting runs a server check first, then local validation in checkData, then a createELOG
 * GraphQL mutation through Retrofit. A successful submit also deletes the draft. The
 * isSubmitDraftSuccess flag is shared between the submit and delete callbacks so that only one
 * success dialog appears, and that dialog's button posts a MessageEventClaim on EventBus before
 * going back.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.claim.DraftActivity;
import com.zalratra.teleconsultpatientdev.activities.claim.MessageEventClaim;
import com.zalratra.teleconsultpatientdev.activities.preview_file.PreviewFileActivity;
import com.zalratra.teleconsultpatientdev.adapters.claim.DocumentAttachmentAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.claim.NotifyOneButtonDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.claim.Attachments;
import com.zalratra.teleconsultpatientdev.models.claim.CheckEnableSubmitElogRequest;
import com.zalratra.teleconsultpatientdev.models.claim.CheckEnableSubmitElogResponse;
import com.zalratra.teleconsultpatientdev.models.claim.Choice;
import com.zalratra.teleconsultpatientdev.models.claim.CreateElogRequest;
import com.zalratra.teleconsultpatientdev.models.claim.CreateElogResponse;
import com.zalratra.teleconsultpatientdev.models.claim.DeleteDraftRequest;
import com.zalratra.teleconsultpatientdev.models.claim.DeleteDraftResponse;
import com.zalratra.teleconsultpatientdev.models.claim.DraftDetail;
import com.zalratra.teleconsultpatientdev.models.claim.GetLogTypeResponse;
import com.zalratra.teleconsultpatientdev.models.claim.InputCreateElog;
import com.zalratra.teleconsultpatientdev.models.claim.Question;
import com.zalratra.teleconsultpatientdev.models.claim.Questionnaire;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.networks.FileDownloadService;
import com.zalratra.teleconsultpatientdev.networks.ServiceGenerator;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.ViewIdGenerator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the attachment adapter's listener. Only onclickAttachmentDraft does anything; the choose
 * and remove callbacks are empty, which matches the add and delete buttons being hidden on every
 * item in setListener.
 */
public class ElogDraftDetailFragment extends BaseFragment implements
        DocumentAttachmentAdapter.OnclickListener {

    @BindView(R.id.sp_log_type)
    CustomTextviewFonts sp_log_type;
    @BindView(R.id.sp_employee_name)
    CustomTextviewFonts sp_employee_name;
    @BindView(R.id.sp_date_joined_hire)
    CustomTextviewFonts sp_date_joined_hire;
    @BindView(R.id.sp_select_patient)
    CustomTextviewFonts spSelectPatient;
    @BindView(R.id.sp_email)
    CustomTextviewFonts spEmail;
    @BindView(R.id.sp_hospital)
    CustomTextviewFonts spHospital;
    @BindView(R.id.sp_reason_treatment)
    CustomTextviewFonts spReasonTreatment;
    @BindView(R.id.sp_description_symptoms)
    CustomTextviewFonts spDescriptionSymptoms;
    @BindView(R.id.tv_approximate_cost_of_procedure)
    CustomTextviewFonts tvApproximateCostOfProcedure;
    @BindView(R.id.sp_approximate_cost_of_procedure)
    CustomTextviewFonts spApproximateCostOfProcedure;
    @BindView(R.id.sp_date_admission)
    CustomTextviewFonts spDateAdmission;
    @BindView(R.id.sp_description_symptoms_start)
    CustomTextviewFonts spDescriptionSymptomsStart;
    @BindView(R.id.container_question)
    LinearLayout containerQuestion;
    @BindView(R.id.rv_documents)
    RecyclerView rvDocuments;
    @BindView(R.id.tv_doc_tutorial)
    CustomTextviewFonts tvDocTutorial;

    /**
     * Must be supplied through setDraftDetail before setListener runs. Its JSON payload, stored
     * NRIC and id are read later for display, submit and delete.
     */
    private DraftDetail draft;
    /**
     * Backs the adapter. Each item's index is captured by its download callback, so items must not
     * be reordered or removed while downloads are pending.
     */
    private List<DocumentItem> attachmentFiles;
    private DocumentAttachmentAdapter adapter;
    /**
     * Parsed from the draft JSON. checkData and submit write into it in place before it is sent.
     */
    private InputCreateElog inputElog;
    /**
     * Holds one entry per choice row built by createQuestionItem. It is cleared whenever the
     * questions are rebuilt.
     */
    private List<QuestionItem> questionItems = new ArrayList<>();
    /**
     * getRequireAttachment sets this from the log type. submit blocks sending when it is not
     * optional and the draft has no documents.
     */
    private Attachments requireAttachment = new Attachments(false, true);
    /**
     * Comes from the host DraftActivity and is used only to turn the stored log type value into
     * its display name.
     */
    private List<GetLogTypeResponse.LogTypeDetail> logTypeList = new ArrayList<>();
    /**
     * Set before the delete that follows a successful submit, so the delete callback does not show
     * its own success dialog on top of the submit one.
     */
    private boolean isSubmitDraftSuccess;

    public ElogDraftDetailFragment() {

    }

    /**
     * Call this before the view is set up, since setListener reads the field once and does not
     * reload it.
     */
    public void setDraftDetail(DraftDetail draft) {
        this.draft = draft;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_elog_draft_detail;
    }

    /**
     * Nothing to fetch here, because all data comes from the draft passed in through
     * setDraftDetail.
     */
    @Override
    public void retrieveData() {
    }

    @Override
    public void setListener() {
        // The list and adapter are created before the null check, so the RecyclerView always has
        // an adapter even when the fragment is about to leave.
        attachmentFiles = new ArrayList<>();
        adapter = new DocumentAttachmentAdapter(getContext(), attachmentFiles, this);
        rvDocuments.setNestedScrollingEnabled(false);
        rvDocuments.setHasFixedSize(true);
        LinearLayoutManager eLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvDocuments.setLayoutManager(eLinearLayoutManager);
        rvDocuments.setAdapter(adapter);
        // Without a draft there is nothing to parse. The no-data dialog's button posts the claim
        // event and goes back, and returning here keeps inputElog from being used while null.
        if (draft == null) {
            showNotifyBeforFinish(getString(R.string.no_data), false);
            return;
        }
        // The cast requires the host activity to be a DraftActivity; any other host throws
        // ClassCastException here.
        logTypeList = ((DraftActivity) getActivity()).getLogTypeList();
        Gson gson = new Gson();
        inputElog = gson.fromJson(draft.getDataDraft(), InputCreateElog.class);
        // Labels are bound before attachments are added, so the attachment requirement is already
        // decided when the list fills.
        bindData();
        //add attachments and start downloading them
        if (inputElog.getDocuments() != null && !inputElog.getDocuments().isEmpty()) {
            for (String url : inputElog.getDocuments()) {
                // Each item starts with a size of "0 KB". The text is replaced once its download
                // finishes, and the item is left unchanged if the download never starts.
                DocumentItem attachmentFile = new DocumentItem(getAttachmentName(url), "0 KB");
                attachmentFile.setShowBtnAdd(false);
                attachmentFile.setShowBtnDelete(false);
                attachmentFile.setUrl(url);
                attachmentFiles.add(attachmentFile);
                // The index just appended is passed along, so for example the third URL gets
                // position 2, and its callback updates that slot.
                downloadFile(url, attachmentFiles.size() - 1);
            }
            // A single full refresh after the loop covers all the appended items. Later size
            // changes use per-item updates.
            adapter.notifyDataSetChanged();
        } else {
            // The list is hidden when the draft carries no documents.
            rvDocuments.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the text after the last slash, so "a/b/report.pdf" gives "report.pdf". A string with
     * no slash comes back whole, because lastIndexOf returns -1 and -1 + 1 is 0.
     */
    private String getAttachmentName(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    private void bindData() {
        // Only the entry whose value equals the stored type sets the label and the cost
        // visibility. If nothing matches, both stay as the layout defines them.
        for (GetLogTypeResponse.LogTypeDetail logTypeDetail : logTypeList) {
            if (logTypeDetail.getValue().equals(inputElog.getLOG_type())) {
                sp_log_type.setText(logTypeDetail.getName());
                // Only the "PAOS" type shows the approximate cost row. checkData later requires
                // that cost for this type.
                if (logTypeDetail.getValue().equals("PAOS")) {
                    tvApproximateCostOfProcedure.setVisibility(View.VISIBLE);
                    spApproximateCostOfProcedure.setVisibility(View.VISIBLE);
                    spApproximateCostOfProcedure.setText(inputElog.getApproxCost());
                } else {
                    tvApproximateCostOfProcedure.setVisibility(View.GONE);
                    spApproximateCostOfProcedure.setVisibility(View.GONE);
                }
            }
        }
        sp_employee_name.setText(inputElog.getEmployeeName());
        sp_date_joined_hire.setText(inputElog.getPolicyEffectiveDate());
        // The patient name is shown only when the draft has an NRIC; otherwise the label keeps its
        // layout text.
        if (inputElog.getNric() != null && !inputElog.getNric().isEmpty()) {
            spSelectPatient.setText(inputElog.getPatientName());
        }
        spEmail.setText(inputElog.getEmail());
        spHospital.setText(inputElog.getHospital());
        spReasonTreatment.setText(inputElog.getDiagnosis());
        spDescriptionSymptoms.setText(inputElog.getDescriptionOfSymptoms());
        // Converts the stored yyyy-MM-dd date to day, short month name and four-digit year. On a
        // parse failure the error is only logged and the label is left untouched.
        if (inputElog.getDateFrom() != null) {
            try {
                //Date from backend
                Date date1 = new SimpleDateFormat("yyyy-MM-dd").parse(inputElog.getDateFrom());
                // Fixing the locale to English keeps month names in English whatever the device
                // language is.
                SimpleDateFormat outFormat = new SimpleDateFormat("d MMM yyyy", new Locale("en", "EN"));
                String date3 = outFormat.format(date1);
                spDateAdmission.setText(date3);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (inputElog.getDateTheSymptomsStarted() != null) {
            try {
                //Date from backend
                Date date1 = new SimpleDateFormat("yyyy-MM-dd").parse(inputElog.getDateTheSymptomsStarted());
                SimpleDateFormat outFormat = new SimpleDateFormat("d MMM yyyy", new Locale("en", "EN"));
                String date3 = outFormat.format(date1);
                spDescriptionSymptomsStart.setText(date3);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Question views are rebuilt from the stored questionnaire, then the attachment
        // requirement is worked out from the log type.
        createViewForQuestion(inputElog.getQuestionnaire());
        getRequireAttachment();
    }

    /**
     * Decides whether documents are mandatory. "PAOS" makes them shown and required, and any other
     * non-null type makes them hidden and optional. With no type, an empty employee-name label
     * makes them shown and required; otherwise the earlier values are kept.
     */
    private void getRequireAttachment() {
        if (inputElog.getLOG_type() != null) {
            if (inputElog.getLOG_type().equals("PAOS")) {
                requireAttachment.setDisplay(true);
                requireAttachment.setOptional(false);
            } else {
                requireAttachment.setDisplay(false);
                requireAttachment.setOptional(true);
            }
        } else {
            if (sp_employee_name.getText().toString().isEmpty()) {
                requireAttachment.setDisplay(true);
                requireAttachment.setOptional(false);
            }
        }
    }

    /**
     * Click back
     */
    @OnClick(R.id.header_layout)
    public void onClickBack() {
        // Tapping the header defers to the activity's own back handling, if the fragment is still
        // attached.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * The submit button never sends directly. submit runs only from the callback of the enable
     * check.
     */
    @OnClick(R.id.btn_submit)
    public void onClickSubmitBtn() {
        //Check whether submitting is enabled
        callApiCheckEnableSubmitElog();
    }

    /**
     * Sends a checkEnableSubmitElog mutation with an empty input. A server error shows its
     * message, and a temporary disable shows the server's message. Only a clear answer leads to
     * submit. A missing body, data or response in any part gives the generic error, as does a
     * network failure.
     */
    private void callApiCheckEnableSubmitElog() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        BaseRequest<CheckEnableSubmitElogRequest> request = new BaseRequest<>(
                "checkEnableSubmitElog",
                new CheckEnableSubmitElogRequest(),
                "mutation checkEnableSubmitElog {\ncheckEnableSubmitElog {\n   is_temp_disable_elog\n   elog_disable_message\n   error {\n       code\n       msg\n   }\n}\n}");
        APIController
                .builderV1()
                .checkEnableSubmitElog(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<CheckEnableSubmitElogResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<CheckEnableSubmitElogResponse>> call, Response<BaseResponse<CheckEnableSubmitElogResponse>> response) {
                        // Loading is hidden before any branch, so every outcome, including submit
                        // showing its own loading, starts from a cleared state.
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                        }
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                            if (response.body().getData().getDataResponse().getError() != null) {
                                showDialogNotification(response.body().getData().getDataResponse().getError().getMsg());
                            } else {
                                CheckEnableSubmitElogResponse.DataResponse dataResponse = response.body().getData().getDataResponse();
                                if (dataResponse.getIs_temp_disable_elog()) {
                                    getBaseActivity().showNotifyWithOneButton(dataResponse.getElog_disable_message());
                                } else {
                                    //Submit
                                    submit();
                                }
                            }
                        } else {
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<CheckEnableSubmitElogResponse>> call, Throwable t) {
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                        }
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * Validation runs first because checkData also fills inputElog. The attachment rule is checked
     * next, and the NRIC is replaced only right before sending, so a failed check leaves the
     * stored NRIC unchanged.
     */
    public void submit() {
        if (!checkData()) {
            return;
        }
        //show dialog if not upload any document
        if (!requireAttachment.isOptional() && (inputElog.getDocuments() == null || inputElog.getDocuments().isEmpty())) {
            showNotify(getString(R.string.no_document_upload_elog));
            return;
        }
        //Encrypt NRIC
        inputElog.setNric(Utils.encryptString(draft.getNric(), getContext()));
        //Call API submit eLog
        callApiSubmitElog();
    }

    /**
     * Returns false silently when no account is cached. Otherwise it checks log type, patient
     * name, email label, hospital, admission date and diagnosis in that order, and only the first
     * missing one is reported. It writes into inputElog as it goes, so a failed run can still
     * leave the email set.
     */
    private boolean checkData() {
        if(Account.getCache() == null){
            return false;
        }
        if (inputElog.getLOG_type() == null) {
            showNotify(getString(R.string.request_log_type));
            return false;
        } else if (inputElog.getPatientName() == null || inputElog.getPatientName().equals("")) {
            showNotify(getString(R.string.request_patient_name));
            return false;
        } else if (spEmail.getText().toString().equals("")) {
            showNotify(getString(R.string.request_email));
            return false;
        } else {
            inputElog.setEmail(spEmail.getText().toString());
        }
        if (inputElog.getHospital() == null || inputElog.getHospital().equals("")) {
            showNotify(getString(R.string.request_hospital));
            return false;
        } else if (inputElog.getDateFrom() == null || inputElog.getDateFrom().equals("")) {
            showNotify(getString(R.string.request_admission_date));
            return false;
        } else if (inputElog.getDiagnosis() == null || inputElog.getDiagnosis().equals("")) {
            showNotify(getString(R.string.request_reason_treatment));
            return false;
        }
        // From here on the request is filled from the labels and the cached account. Every case
        // below returns true only after these fields are set.
        inputElog.setDescriptionOfSymptoms(spDescriptionSymptoms.getText().toString());
        inputElog.setDateOfBirth(Account.getCache().getBirthday());
        inputElog.setCreatedby(Account.getCache().getEmail());
        inputElog.setPolicyNo("G0006176_30494967");
        inputElog.setGender(Account.getCache().getGender());
        inputElog.setApproxCost(spApproximateCostOfProcedure.getText().toString());
        // A missing or empty questionnaire counts as valid and returns at once, so the PAOS cost
        // check below is reached only when a questionnaire exists.
        if (inputElog.getQuestionnaire() == null || inputElog.getQuestionnaire().isEmpty()) {
            return true;
        }
        for (Questionnaire questionnaire : inputElog.getQuestionnaire()) {
            List<Question> questions = questionnaire.getQuestions();
            if (questions == null || questions.isEmpty()) {
                continue;
            }
            for (Question question : questions) {
                List<Choice> choices = question.getChoices();
                if (choices == null || choices.isEmpty()) {
                    // A question without choices gets an empty list, so it is sent as an empty
                    // list rather than null. Such questions need no answer.
                    question.setChoices(new ArrayList<>());
                    continue;
                }
                for (Choice questionChoice : choices) {
                    // Every choice needs a non-null answer. The first unanswered one stops
                    // validation with a single message.
                    if (questionChoice.isChecked() == null) {
                        showNotify(getString(R.string.request_question));
                        return false;
                    }
                }
            }
        }
        if (inputElog.getLOG_type() != null) {
            // The cost was just copied from its label. For "PAOS" an empty label fails here, after
            // the questionnaire passes.
            if (inputElog.getLOG_type().equals("PAOS") && (inputElog.getApproxCost() == null
                            || inputElog.getApproxCost().equals(""))) {
                showNotify(getString(R.string.request_procedure_cost));
                return false;
            }
        }
        return true;
    }

    @OnClick(R.id.btn_right)
    public void editDraft() {
        // Hands the draft and the current attachment items, including any downloaded bodies, to
        // the host's edit screen. Nothing happens unless the host is a DraftActivity.
        if (getActivity() instanceof DraftActivity) {
            ((DraftActivity) getActivity()).showEditDraft(draft, attachmentFiles);
        }
    }

    @OnClick(R.id.tv_delete_draft)
    public void deleteDraft() {
        // The draft is deleted only after confirmation. Ok sends the delete request, and Cancel
        // just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Notification");
        builder.setMessage("Are you sure want to delete this draft?");

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                callApiDeleteDraft(draft.getId());
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Wraps the validated inputElog in a createELOG mutation. On success it sets the flag, deletes
     * the draft and shows the server's success message. On failure the message comes from the
     * create error first, then the create msg, then a fixed fallback. With no create block, the
     * top-level error message or the fallback is used.
     */
    private void callApiSubmitElog() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        CreateElogRequest createElogRequest = new CreateElogRequest(inputElog);
        BaseRequest<CreateElogRequest> request = new BaseRequest<>(
                "createELOG",
                createElogRequest,
                "mutation createELOG($input: input_create_elog!) {\n  createELOG(input: $input){\n    create {\n      error\n      success\n      success_message\n      eLoG_id\n      msg\n    }\n    error {\n      code\n      msg\n    }\n  }\n}");
        APIController
                .builderV1()
                .createElog(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<CreateElogResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<CreateElogResponse>> call, Response<BaseResponse<CreateElogResponse>> response) {
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                        }
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                            CreateElogResponse.DataResponse dataResponse = response.body().getData().getDataResponse();
                            if (dataResponse.getCreate() != null) {
                                //Handle Submit draft
                                if (dataResponse.getCreate().isSuccess()) {
                                    // The flag is set before the delete request is queued, so its
                                    // callback can only run after the flag is true and will skip
                                    // the delete-success dialog.
                                    isSubmitDraftSuccess = true;
                                    //Delete draft after submit draft success
                                    callApiDeleteDraft(draft.getId());
                                    //Show success
                                    showNotifyBeforFinish(dataResponse.getCreate().getSuccessMessage(), true);
                                } else {
                                    if (dataResponse.getCreate().getError() != null && !dataResponse.getCreate().getError().isEmpty()) {
                                        showNotify(dataResponse.getCreate().getError());
                                    } else if (dataResponse.getCreate().getMsg() != null && !dataResponse.getCreate().getMsg().isEmpty()) {
                                        showNotify(dataResponse.getCreate().getMsg());
                                    } else {
                                        showNotify(getString(R.string.submit_draft_fail));
                                    }
                                }
                            } else {
                                ErrorResponse error = dataResponse.getError();
                                if (error != null) {
                                    showNotify(error.getMsg());
                                } else {
                                    showNotify(getString(R.string.submit_draft_fail));
                                }
                            }
                        } else {
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<CreateElogResponse>> call, Throwable t) {
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                        }
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * Shows a message whose button does nothing more, so the user stays on this screen to correct
     * the input.
     */
    private void showNotify(String error) {
        NotifyOneButtonDialog dialog = new NotifyOneButtonDialog(getActivity());
        dialog.setMessage(error);
        dialog.setButtonText(getString(R.string.ok));
        dialog.setDialogListener(new NotifyOneButtonDialog.OnDialogListener() {
            @Override
            public void onClickButton() {
            }
        });
        dialog.show();
    }

    /**
     * Used for the no-data case, a successful submit and a successful delete. Pressing the button
     * posts MessageEventClaim(false) so listeners can refresh, then triggers the activity's back
     * handling.
     */
    private void showNotifyBeforFinish(String error, boolean backAfterSuccess) {
        NotifyOneButtonDialog dialog = new NotifyOneButtonDialog(getActivity());
        dialog.setMessage(error);
        dialog.setButtonText(getString(R.string.ok));
        dialog.setDialogListener(new NotifyOneButtonDialog.OnDialogListener() {
            @Override
            public void onClickButton() {
                //Post claim event, then go back
                EventBus.getDefault().post(new MessageEventClaim(false));
                getActivity().onBackPressed();
            }
        });
        dialog.show();
    }

    /**
     * Sends the deleteDraft mutation for the given id. When the draft is removed, a success dialog
     * that leaves the screen appears only if this is not the delete following a submit. A refusal
     * shows the server message or a fallback, and a network failure shows the delete-failed
     * message even after a submit.
     */
    private void callApiDeleteDraft(int draftId) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        BaseRequest<DeleteDraftRequest> request = new BaseRequest<>(
                "deleteDraft",
                new DeleteDraftRequest(draftId),
                "mutation deleteDraft($draftId: Int!) {\n deleteDraft(draftId: $draftId){\n    remove\n    error {\n      code\n      msg\n    }\n  }\n}");
        APIController
                .builderV1()
                .deleteDraft(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<DeleteDraftResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<DeleteDraftResponse>> call, Response<BaseResponse<DeleteDraftResponse>> response) {
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                        }
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                            DeleteDraftResponse.DataResponse dataResponse = response.body().getData().getDataResponse();
                            if (dataResponse.isRemove()) {
                                if (!isSubmitDraftSuccess) {
                                    showNotifyBeforFinish(getString(R.string.delete_draft_success), true);
                                }
                            } else {
                                ErrorResponse error = dataResponse.getError();
                                if (error != null) {
                                    showNotify(error.getMsg());
                                } else {
                                    showNotify(getString(R.string.delete_draft_fail));
                                }
                            }
                        } else {
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<DeleteDraftResponse>> call, Throwable t) {
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                        }
                        showNotify(getString(R.string.delete_draft_fail));
                    }
                });
    }

    @Override
    public void onclickAttachmentDraft(DocumentItem documentItem) {
        // Opens the preview screen with the tapped item and a fixed preview type of "type_elog".
        Intent intent = new Intent(getBaseActivity(), PreviewFileActivity.class);
        intent.putExtra("uri_file", documentItem);
        intent.putExtra("preview_type", "type_elog");
        startActivity(intent);
    }

    @Override
    public void chooseDocuments(View v) {
        
    }

    @Override
    public void removeDocument(int pos) {
        
    }

    /**
     * Downloads the file at url and updates the attachment at pos with its body and size.
     */
    public void downloadFile(String url, int pos){
        int index = url.indexOf("/", 8);
        if (index < 1) {
            return;
        }
        String fileName = url.substring(url.lastIndexOf("/"));
        String baseUrl = url.substring(0, index + 1);
        String downUrl = url.substring(index + 1);
        ServiceGenerator.create(FileDownloadService.class, baseUrl)
                .downloadFileWithDynamicUrlSync(downUrl)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // The position captured when the download was queued selects the item
                            // to update, so the list order must still match at this point.
                            DocumentItem documentItem = attachmentFiles.get(pos);
                            documentItem.setBody(response.body());
                            // Integer division rounds down, so 1536 bytes show as "1 KB". An
                            // unknown length of -1 shows as "0 KB", because -1 / 1024 is 0 in
                            // Java.
                            documentItem.setFileSize(response.body().contentLength() / 1024 + " KB");
                            adapter.notifyItemChanged(pos);
                        } else {
                            showDialogNotification(getString(R.string.download_file_fail));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * For each question it adds a title view, then one row per choice, all appended to
     * containerQuestion in order. The item list is cleared first, but views already in the
     * container are not removed.
     */
    private void createViewForQuestion(List<Questionnaire> questions) {
        questionItems.clear();
        if (questions == null || questions.isEmpty()) {
            return;
        }
        for (Questionnaire questionnaire : questions) {
            for (Question question : questionnaire.getQuestions()) {
                //populate data choices
                createQuestionTitle(question);
                List<Choice> choices = question.getChoices();
                if (choices != null && !choices.isEmpty()) {
                    for (Choice choice : choices) {
                        createQuestionItem(choice);
                    }
                }
            }
        }
    }

    /**
     * Custom views
     */
    class QuestionTitle {
        private CustomTextviewFonts tvTitle;
        private CheckBox checkBox;

        public QuestionTitle(View v) {
            containerQuestion.addView(v);
            tvTitle = v.findViewById(R.id.tv_title);
            checkBox = v.findViewById(R.id.checkbox);
            // The checkbox is disabled because the draft is only displayed here and is edited on a
            // different screen.
            checkBox.setEnabled(false);
        }

        public void bindData(Question question) {
            if (question == null) {
                return;
            }
            tvTitle.setText(question.getTitle());
            //Check for type = single
            if (question.getType() != null) {
                // Only "single" questions show a checkbox, ticked from the stored value. Any other
                // type, or no type, hides it.
                if (question.getType().equals("single")) {
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(question.getChecked());
                } else {//Type = sub
                    checkBox.setVisibility(View.GONE);
                }
            } else {//Type = null
                checkBox.setVisibility(View.GONE);
            }
        }
    }

    private void createQuestionTitle(Question question) {
        // The view is inflated without a parent, so layout params are set explicitly. It is given
        // full width and a 20-pixel bottom gap, and a fresh id keeps sibling views distinct.
        View childView = getLayoutInflater().inflate(R.layout.item_elog_question_title, null);
        int newId = ViewIdGenerator.generateViewId();
        childView.setId(newId);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 20);
        childView.setLayoutParams(layoutParams);
        QuestionTitle QuestionTitle = new QuestionTitle(childView);
        QuestionTitle.bindData(question);
    }

    /**
     * Read-only row for one choice. Like the title, it adds itself to the container when
     * constructed.
     */
    class QuestionItem {
        private CustomTextviewFonts tvQuestionTitle;
        private CustomTextviewFonts btnYes;
        private CustomTextviewFonts btnNo;

        QuestionItem(View v) {
            containerQuestion.addView(v);
            int newId = v.getId();
            tvQuestionTitle = v.findViewById(R.id.tv_question_title);
            btnYes = v.findViewById(R.id.btn_yes);
            btnNo = v.findViewById(R.id.btn_no);
        }

        void bindData(Choice choice) {
            tvQuestionTitle.setText(choice.getTitle());
            // An unanswered choice hides its title and both buttons, so only answered choices are
            // visible.
            if (choice.isChecked() == null) {
                tvQuestionTitle.setVisibility(View.GONE);
                btnYes.setVisibility(View.GONE);
                btnNo.setVisibility(View.GONE);
            } else {
                clickButton(choice.isChecked());
            }
        }

        /**
         * The stored answer is shown on the yes button alone: it is marked selected and its text
         * reads yes or no to match. The no button is not changed.
         */
        void clickButton(Boolean isYesClick) {

            btnYes.setSelected(true);
            if (isYesClick) {
                btnYes.setText(getString(R.string.yes));
            } else {
                btnYes.setText(getString(R.string.str_no));
            }
        }
    }

    private void createQuestionItem(Choice choice) {
        // Built the same way as the title views, then kept in questionItems in creation order.
        View childView = getLayoutInflater().inflate(R.layout.item_elog_draft_question, null);
        int newId = ViewIdGenerator.generateViewId();
        childView.setId(newId);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 20);
        childView.setLayoutParams(layoutParams);
        QuestionItem QuestionItem = new QuestionItem(childView);
        QuestionItem.bindData(choice);
        questionItems.add(QuestionItem);
    }

}
