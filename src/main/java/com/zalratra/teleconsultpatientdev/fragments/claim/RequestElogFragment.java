/*
 * Drives a form that creates, drafts or updates an eLog request, and keeps the entered values in
 * the shared InputCreateElog field inputElog. setListener reads a mode number from the hosting
 * DraftActivity. Mode 1 starts an empty input, mode 2 restores a saved draft from its JSON, and
 * mode 3 loads an existing eLog and disables most of its inputs. It then starts the server calls
 * that fill the log type, employee, diagnosis, hospital, questionnaire and attachment views, while
 * picker dialogs write their choices into inputElog. Saving a draft or submitting first uploads
 * newly picked files one at a time, collecting their links in linkAttachment, and then sends
 * saveDraft, createELOG or updateELOG.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.claim.DraftActivity;
import com.zalratra.teleconsultpatientdev.activities.preview_file.PreviewFileActivity;
import com.zalratra.teleconsultpatientdev.adapters.claim.DocumentAttachmentAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.claim.ChooseAttachmentDialog;
import com.zalratra.teleconsultpatientdev.dialogs.claim.NotifyOneButtonDialog;
import com.zalratra.teleconsultpatientdev.dialogs.claim.RecyclerViewDialog;
import com.zalratra.teleconsultpatientdev.dialogs.claim.RecyclerViewSearchDialog;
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
import com.zalratra.teleconsultpatientdev.models.claim.ElogDetail;
import com.zalratra.teleconsultpatientdev.models.claim.ElogHospital;
import com.zalratra.teleconsultpatientdev.models.claim.GenerateFileUrlRequest;
import com.zalratra.teleconsultpatientdev.models.claim.GenerateFileUrlResponse;
import com.zalratra.teleconsultpatientdev.models.claim.GetElogHospitalRequest;
import com.zalratra.teleconsultpatientdev.models.claim.GetElogHospitalResponse;
import com.zalratra.teleconsultpatientdev.models.claim.GetLogTypeRequest;
import com.zalratra.teleconsultpatientdev.models.claim.GetLogTypeResponse;
import com.zalratra.teleconsultpatientdev.models.claim.GetWilliamDataByIdentificationRequest;
import com.zalratra.teleconsultpatientdev.models.claim.GetWilliamDataByIdentificationResponse;
import com.zalratra.teleconsultpatientdev.models.claim.InputCreateElog;
import com.zalratra.teleconsultpatientdev.models.claim.InputSaveDraft;
import com.zalratra.teleconsultpatientdev.models.claim.OperationType;
import com.zalratra.teleconsultpatientdev.models.claim.OutpatientClaimOptionsRequest;
import com.zalratra.teleconsultpatientdev.models.claim.OutpatientClaimOptionsResponse;
import com.zalratra.teleconsultpatientdev.models.claim.Question;
import com.zalratra.teleconsultpatientdev.models.claim.Questionnaire;
import com.zalratra.teleconsultpatientdev.models.claim.QuestionnaireRequest;
import com.zalratra.teleconsultpatientdev.models.claim.QuestionnaireResponse;
import com.zalratra.teleconsultpatientdev.models.claim.SaveDraftRequest;
import com.zalratra.teleconsultpatientdev.models.claim.SaveDraftResponse;
import com.zalratra.teleconsultpatientdev.models.claim.UpdateDetail;
import com.zalratra.teleconsultpatientdev.models.claim.UpdateElogRequest;
import com.zalratra.teleconsultpatientdev.models.claim.UpdateElogResponse;
import com.zalratra.teleconsultpatientdev.models.claim.UploadFileResponse;
import com.zalratra.teleconsultpatientdev.models.ecard.Dependent;
import com.zalratra.teleconsultpatientdev.models.ip.IpAddressResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.networks.FileDownloadService;
import com.zalratra.teleconsultpatientdev.networks.ServiceGenerator;
import com.zalratra.teleconsultpatientdev.utils.FileUtils;
import com.zalratra.teleconsultpatientdev.utils.Log;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.ViewIdGenerator;
import com.zalratra.teleconsultpatientdev.utils.takephotoutils.TakePhotoCallback;
import com.zalratra.teleconsultpatientdev.utils.takephotoutils.TakePhotoUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form fragment for one eLog request. It implements the attachment adapter's click listener, so
 * both attachment lists call back into removeDocument and onclickAttachmentDraft here.
 */
public class RequestElogFragment extends BaseFragment implements DocumentAttachmentAdapter.OnclickListener {
    /**
     * ButterKnife-bound views. The sp-prefixed views show or take the field values, and the
     * tv-prefixed views are their labels, several of which get a red asterisk in setListener to
     * mark them as required.
     */
    @BindView(R.id.sp_log_type)
    CustomTextviewFonts spLogType;
    @BindView(R.id.sp_employee_name)
    CustomTextviewFonts spEmployeeName;
    @BindView(R.id.sp_date_joined_hire)
    CustomTextviewFonts spDateJoinedHire;
    @BindView(R.id.sp_select_patient)
    CustomTextviewFonts spSelectPatient;
    @BindView(R.id.sp_email)
    CustomEditTextFonts spEmail;
    @BindView(R.id.sp_hospital)
    CustomTextviewFonts spHospital;
    @BindView(R.id.sp_reason_treatment)
    CustomEditTextFonts spReasonTreatment;
    @BindView(R.id.sp_description_symptoms)
    CustomEditTextFonts spDescriptionSymptoms;
    @BindView(R.id.sp_date_admission)
    CustomTextviewFonts spDateAdmission;
    @BindView(R.id.sp_description_symptoms_start)
    CustomTextviewFonts spDescriptionSymptomsStart;
    @BindView(R.id.sp_remarks)
    CustomTextviewFonts spRemarks;
    @BindView(R.id.sp_approximate_cost_of_procedure)
    CustomEditTextFonts spApproximateCostOfProcedure;
    @BindView(R.id.tv_log_type)
    CustomTextviewFonts tvLogType;
    @BindView(R.id.tv_employee_name)
    CustomTextviewFonts tvEmployeeName;
    @BindView(R.id.tv_date_joined_hire)
    CustomTextviewFonts tvDateJoinedHire;
    @BindView(R.id.tv_email)
    CustomTextviewFonts tvEmail;
    @BindView(R.id.tv_hospital)
    CustomTextviewFonts tvHospital;
    @BindView(R.id.tv_date_admission)
    CustomTextviewFonts tvDateAdmission;
    @BindView(R.id.tv_reason_treatment)
    CustomTextviewFonts tvReasonTreatment;
    @BindView(R.id.tv_documents)
    CustomTextviewFonts tvDocuments;
    @BindView(R.id.tv_doc_tutorial)
    CustomTextviewFonts tvDocTutorial;
    @BindView(R.id.btn_upload_document)
    CustomTextviewFonts btnUploadDocuments;
    @BindView(R.id.tv_status)
    CustomTextviewFonts tvStatus;
    @BindView(R.id.tv_remarks)
    CustomTextviewFonts tvRemarks;
    @BindView(R.id.btn_save_draft)
    CustomTextviewFonts btnSaveDraft;
    @BindView(R.id.iv_dropdown_spinner)
    ImageView ivDropdownSpinner;
    @BindView(R.id.iv_logtype_dropdown)
    ImageView ivLogTypeDropdown;
    @BindView(R.id.iv_reason_treatment)
    ImageView ivReasonTreatment;
    @BindView(R.id.container_question)
    LinearLayout containerQuestion;
    @BindView(R.id.tv_approximate_cost_of_procedure)
    CustomTextviewFonts tvApproximateCostOfProcedure;
    @BindView(R.id.tv_files)
    CustomTextviewFonts tvFiles;
    @BindView(R.id.tv_date_of_discharge)
    CustomTextviewFonts tvDateOfDischarge;
    @BindView(R.id.recyclerview_file_attachment)
    RecyclerView rvFileAttachment;
    @BindView(R.id.recyclerview_file_admin_attachment)
    RecyclerView rvFileAdminAttachment;
    @BindView(R.id.nestedscrollview)
    NestedScrollView mNestedScrollView;

    /**
     * Created at the end of setListener. onActivityResult and onRequestPermissionsResult forward
     * to it, so photo capture depends on setListener having run first.
     */
    private TakePhotoUtils takePhotoUtils;

    /**
     * Used both as the storage-permission request code and as the request code of the PDF and
     * image pickers; onActivityResult tells picker results from photo results by this value.
     */
    private int READ_EXTERNAL_REQUEST_CODE = 110;

    /**
     * Adapter for the user's own attachments (attachmentList). fileAdminAdapter below shows the
     * files of an eLog being edited.
     */
    private DocumentAttachmentAdapter documentAdapter;
    private DocumentAttachmentAdapter fileAdminAdapter;
    /**
     * One entry per rendered yes/no choice row, rebuilt by createViewForQuestion; checkData
     * refuses to continue while any of them has neither button selected.
     */
    private List<QuestionItem> questionItems = new ArrayList<>();
    /**
     * The single model object that pickers, text fields and validation write into; it is
     * serialized for drafts and sent as the create or update input.
     */
    private InputCreateElog inputElog;
    /**
     * Server links of uploaded documents, in attachment order. Draft links are seeded first and
     * callApiUploadAttachment appends each new upload; an upload failure clears the list.
     */
    private List<String> linkAttachment = new ArrayList<>();

    /**
     * Documents shown in the user's attachment list. Draft documents, which already have URLs, sit
     * at the front and newly picked ones follow, so uploads start at index attachmentDraft.size().
     */
    private List<DocumentItem> attachmentList = new CopyOnWriteArrayList<>();
    /**
     * Files attached to an edited eLog. Placeholders are added in bindDataToInputElog, and
     * downloadFile replaces the one at its index once the file arrives.
     */
    private List<DocumentItem> attachmentAdminList = new CopyOnWriteArrayList<>();

    /**
     * Documents already uploaded with a draft, set through setAttachmentDraft. Their count is the
     * starting upload index in saveDraft and submit, so they are not uploaded again.
     */
    private List<DocumentItem> attachmentDraft = new CopyOnWriteArrayList<>();
    private List<GetLogTypeResponse.LogTypeDetail> logTypeList = new ArrayList<>();

    /**
     * Number of days an EAAE admission date may lie in the past, read from the cached account in
     * setListener.
     */
    private int maxAEDays = 0;
    /**
     * maxAEDays in milliseconds, derived in setListener. For 7 days it is 7 * 86,400,000 =
     * 604,800,000, the distance chooseDateAdmission subtracts from now for EAAE.
     */
    private int maxAEMillis = 0;
    public Account account = Account.getCache();
    /**
     * Last error message returned by the server. Success paths reset it to an empty string, and
     * the onFailure handlers show whatever it holds at that moment.
     */
    private String showMsgError = "";
    /**
     * True only in mode 2. After a successful save it causes the old draft to be deleted, and
     * after a submit it picks the dialog that finishes with the saveDraft marker.
     */
    private boolean isEditDraft;

    private List<Dependent> claimantList;
    private List<ElogHospital> hospitalList;
    private List<OutpatientClaimOptionsResponse.Dl> treatmentReasonList;
    private List<OperationType> operationTypeList;
    private Dependent currentDependent;
    /**
     * One Attachments instance that getRequireAttachment updates in place and attachmentView
     * reads; its state carries over between calls when no rule changes it.
     */
    private Attachments requireAttachment = new Attachments(false, true);
    /**
     * Mode read from DraftActivity in setListener: 1 for a new request, 2 for editing a draft, 3
     * for updating an existing eLog.
     */
    private int type;
    private ElogDetail elogEdit;

    private DraftDetail draft;
    /**
     * Cursor into attachmentList for the sequential upload chain; saveDraft and submit set it to
     * the number of draft documents before starting.
     */
    private int positionAttachment;
    /**
     * Views disabled in mode 3; the list is built only in that mode.
     */
    List<View> disableViewList;

    @Override
    public int getViewResource() {
        return R.layout.fragment_request_elog;
    }

    /**
     * setListener dereferences this in mode 3, so it has to be set before setListener runs.
     */
    public void setElogEdit(ElogDetail elogEdit) {
        this.elogEdit = elogEdit;
    }


    /**
     * In mode 2 setListener turns these items into links and bindDataToInputElog copies them into
     * attachmentList, so they must be set beforehand.
     */
    public void setAttachmentDraft(List<DocumentItem>  attachmentDraft) {
        this.attachmentDraft = attachmentDraft;
    }
    /**
     * setListener parses this draft's JSON in mode 2 and its id is later used to delete it, so it
     * has to be set before setListener runs.
     */
    public void setDraft(DraftDetail draft) {
        this.draft = draft;
    }
    @Override
    public void setListener() {
        addRedAsterisk(tvLogType);
        addRedAsterisk(tvDateOfDischarge);
        addRedAsterisk(tvEmail);
        addRedAsterisk(tvHospital);
        addRedAsterisk(tvDateAdmission);
        addRedAsterisk(tvReasonTreatment);

        // Fresh lists that the claimant, hospital and treatment pickers read; the hospital and
        // treatment lists are filled later by server responses.
        claimantList = new ArrayList<>();
        hospitalList = new ArrayList<>();
        treatmentReasonList = new ArrayList<>();

        // The host must be a DraftActivity; the cast fails otherwise.
        type = ((DraftActivity) getActivity()).getType();

        Log.d("type", String.valueOf(type));
        spEmail.setText(this.account.getEmail());
        maxAEDays = this.account.getMax_ae_day_elog();
        // Converts the day limit into milliseconds with int arithmetic, e.g. 7 days gives 7 * 24 *
        // 60 * 60 * 1000 = 604,800,000.
        maxAEMillis = maxAEDays * 24 * 60 * 60 * 1000;

        // Log types cached on the activity are reused; the server is asked only when that cache is
        // empty.
        if (((DraftActivity) getActivity()).getLogTypeList().isEmpty()) {
            callApiGetLogType();
        } else {
            logTypeList = ((DraftActivity) getActivity()).getLogTypeList();
            createViewLogType();
        }

        // Mode 1 starts from an empty input and lets createViewClaimant choose the patient.
        if (type == 1) {
            isEditDraft = false;
            inputElog = new InputCreateElog();
            claimantList = ((DraftActivity) getActivity()).getClaimantList();
            createViewClaimant();
        } else if (type == 2) {
            // Mode 2 seeds linkAttachment with the draft's uploaded links so they stay in the
            // document list of the next save or submit.
            for(DocumentItem item : attachmentDraft) {
                linkAttachment.add(item.getUrl());
            }
            isEditDraft = true;
            // The draft stores the whole input as JSON, so Gson rebuilds the same model and
            // bindDataToInputElog fills the views from it.
            inputElog = new Gson().fromJson(draft.getDataDraft(), InputCreateElog.class);

            bindDataToInputElog(inputElog);

            claimantList = ((DraftActivity) getActivity()).getClaimantList();
            createViewClaimant();
        }else if(type == 3){
            // Mode 3 hides and disables draft saving, builds inputElog from the existing eLog, and
            // leaves the claimant list empty.
            btnSaveDraft.setVisibility(View.INVISIBLE);
            btnSaveDraft.setEnabled(false);
            bindDataElogEdit(elogEdit);
            bindDataToInputElog(inputElog);
        }

        rvFileAttachment.setNestedScrollingEnabled(false);
        rvFileAttachment.setHasFixedSize(false);
        // The list sits inside a NestedScrollView, so nested scrolling is off and auto-measure is
        // on to let it grow with its items.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mLayoutManager.setAutoMeasureEnabled(true);
        rvFileAttachment.setLayoutManager(mLayoutManager);
        // The adapter is given attachmentList and is notified after the list changes rather than
        // receiving new lists.
        documentAdapter = new DocumentAttachmentAdapter(getContext(), attachmentList, this);
        rvFileAttachment.setAdapter(documentAdapter);
        // attachmentView inside bindDataToInputElog hides the list, so restored draft documents
        // need it made visible again here.
        if(!attachmentList.isEmpty()){
            rvFileAttachment.setVisibility(View.VISIBLE);
        }

        // The hospital list is still empty at this point, so the hospital field starts disabled
        // until callApiGetHospital fills it.
        createViewHospital();

        if (type == 1) {
            // currentDependent is set only when createViewClaimant auto-selects a patient. The
            // questionnaire is loaded only in that case.
            if (currentDependent != null) {
                callApiGetQuestionnaire(currentDependent.getIdentification());
            }
        } else {
            // Modes 2 and 3 rebuild the questionnaire stored in the input and pass true so the
            // saved yes/no answers are shown again.
            createViewForQuestion(inputElog.getQuestionnaire(), true);
        }

        // The operation types come from a local asset and are loaded once per fragment instance.
        if (operationTypeList == null) {
            callApiGetOperationType();
        }

        // The second argument is the FileProvider authority used to hand a camera app a content
        // URI for the photo file.
        takePhotoUtils = new TakePhotoUtils(getBaseActivity(), "com.zalratra.teleconsultpatient.fileprovider");


        // Claim options need the patient identification: mode 3 takes it from the edited eLog,
        // other modes only when a patient was chosen. Both calls pass the fixed group code and the
        // same policy-number literal that checkData stores in policyNo.
        if(type == 3){
            callApiOutpatientClaimOptions("GE", "G0006176_30494967", elogEdit.getPatient());
        }else if (currentDependent != null) {
            callApiOutpatientClaimOptions("GE", "G0006176_30494967", currentDependent.getIdentification());
        }
    }

    private void addRedAsterisk(CustomTextviewFonts tv) {
        // A label that already contains an asterisk is left as it is, so calling this repeatedly
        // for the same label adds only one red marker.
        if (!tv.getText().toString().contains("*")) {
            tv.setText(Html.fromHtml(tv.getText() + "<font color='#ff0000'> *</font>"));
        }
    }

    /**
     * Copies an existing eLog into a fresh input. An eLog without a log type hides the log type
     * and employee rows, and only eLogs with a log type carry over employee name, policy effective
     * date and approximate cost.
     */
    private void bindDataElogEdit(ElogDetail elog) {
        inputElog = new InputCreateElog();
        // The identification is stored encrypted, the same form autoSelectPatient and showPatient
        // write.
        inputElog.setNric(Utils.encryptString(elog.getPatient(),getContext()));
        inputElog.setPolicyNo(elog.getPolicyNo());
        if(elog.getLOG_type() == null){
            tvLogType.setVisibility(View.GONE);
            spLogType.setVisibility(View.GONE);
            tvEmployeeName.setVisibility(View.GONE);
            spEmployeeName.setVisibility(View.GONE);
            tvDateJoinedHire.setVisibility(View.GONE);
            spDateJoinedHire.setVisibility(View.GONE);
        }else{
            inputElog.setLOG_type(elog.getLOG_type());
            inputElog.setEmployeeName(elog.getEmployeeName());
            inputElog.setPolicyEffectiveDate(elog.getPolicyEffectiveDate());
            inputElog.setApproxCost(elog.getApproxCost());
        }

        inputElog.setPatientName(elog.getPatientName());
        inputElog.setEmail(elog.getEmail());
        inputElog.setDateFrom(elog.getAdmissionDate());
        inputElog.setQuestionnaire(elog.getQuestionnaire());
        inputElog.setDateOfBirth(elog.getDateOfBirth());
        inputElog.setDoctorName(elog.getDoctorName());
        inputElog.setDiagnosis(elog.getDiagnosis());
        inputElog.setDescriptionOfSymptoms(elog.getDescriptionOfSymptoms());
        inputElog.setDateTheSymptomsStarted(elog.getDateTheSymptomsStarted());
        inputElog.setCreatedby(elog.getCreatedby());
        inputElog.setHospital(elog.getHospital());
        inputElog.setDocuments(elog.getDocuments());
        inputElog.setElogId(elog.geteLoGId());
        inputElog.setNationality(elog.getNationality());
    }

    @Override
    public void retrieveData() {
        // Android 7.0 (API 24) and newer take the FROM_HTML_MODE_COMPACT flag; older versions use
        // the single-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvDocTutorial.setText(Html.fromHtml(getString(R.string.log_tutorial_doc), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvDocTutorial.setText(Html.fromHtml(getString(R.string.log_tutorial_doc)));
        }
    }

    /**
     * Fetches the log type options through a GraphQL mutation sent with the user token, appends
     * them to logTypeList and refreshes the picker state.
     */
    private void callApiGetLogType() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        BaseRequest<GetLogTypeRequest> request = new BaseRequest<>("getLogType",
                new GetLogTypeRequest(),
                "mutation getLogType {\ngetLogType {\n   log_type {\n       name\n       value\n   }\n   error {\n       code\n       msg\n   }\n}\n}");
        APIController.builderV1().getLogType(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetLogTypeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetLogTypeResponse>> call, Response<BaseResponse<GetLogTypeResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // A missing body, data or log type block shows the generic error and stops here.
                if (response.body() == null
                        || response.body().getData() == null
                        || response.body().getData().getLogType() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                // A server error message is shown; its button sets an allow=false result on the
                // activity and navigates back.
                if(response.body().getData().getLogType().getError() != null){
                    showMsgError = response.body().getData().getLogType().getError().getMsg();
                    getBaseActivity().showNotifyWithOneButton(showMsgError, () -> {

                        Intent intent = new Intent();

                        intent.putExtra("allow", "false");

                        getActivity().setResult(Activity.RESULT_OK, intent);

                        getActivity().onBackPressed();

                    });
                }
                showMsgError = "";

                List<GetLogTypeResponse.LogTypeDetail> logTypeDetailList = response.body().getData().getLogType().getLog_type();
                if (logTypeDetailList != null) {
                    // Results are appended, not swapped in, to the list the picker dialog reads.
                    logTypeList.addAll(logTypeDetailList);
                    createViewLogType();
                    // In modes 2 and 3 bindDataToInputElog may run before this list arrives, so
                    // the stored log type value is turned into its display name again here.
                    if (inputElog != null) {
                        showLogType(inputElog);
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetLogTypeResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                    t.printStackTrace();
                    getBaseActivity().showNotifyWithOneButton(showMsgError, () -> {

                        Intent intent = new Intent();

                        intent.putExtra("allow", "false");

                        getActivity().setResult(Activity.RESULT_OK, intent);

                        getActivity().finish();

                    });
                }
            }
        });
    }

    /**
     * Looks up the employee name and policy effective date for a patient identification, sent
     * encrypted, and writes them into the two read-only fields. saveDraft later copies those field
     * texts into inputElog, and getRequireAttachment checks whether the employee name is empty.
     */
    private void callApiGetWilliamDataByIdentification(String identification) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        BaseRequest<GetWilliamDataByIdentificationRequest> request = new BaseRequest<>("getWilliamDataByIdentification",
                new GetWilliamDataByIdentificationRequest(Utils.encryptString(identification, getContext()))
                , "mutation getWilliamDataByIdentification($encrypted_NRIC:String) {\n   getWilliamDataByIdentification(encrypted_NRIC:$encrypted_NRIC) {\n       employeeName\n       policyEffectiveDate\n       error {\n           code\n           msg\n       }\n   }\n}");
        APIController.builderV1().getWilliamDataByIdentification(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetWilliamDataByIdentificationResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetWilliamDataByIdentificationResponse>> call, Response<BaseResponse<GetWilliamDataByIdentificationResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() == null
                        || response.body().getData() == null
                        || response.body().getData().getDataResponse() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                if(response.body().getData().getDataResponse().getError() != null){
                    showMsgError = response.body().getData().getDataResponse().getError().getMsg();
                    getBaseActivity().showNotifyWithOneButton(showMsgError, () -> {

                        Intent intent = new Intent();

                        intent.putExtra("allow", "false");

                        getActivity().setResult(Activity.RESULT_OK, intent);

                        getActivity().onBackPressed();

                    });
                }
                showMsgError = "";
                // The fields are filled straight from the response; saveDraft reads these texts
                // back into the model.
                spEmployeeName.setText(response.body().getData().getDataResponse().getEmployeeName());
                spDateJoinedHire.setText(response.body().getData().getDataResponse().getPolicyEffectiveDate());
            }

            @Override
            public void onFailure(Call<BaseResponse<GetWilliamDataByIdentificationResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                    t.printStackTrace();
                    getBaseActivity().showNotifyWithOneButton(showMsgError, () -> {

                        Intent intent = new Intent();

                        intent.putExtra("allow", "false");

                        getActivity().setResult(Activity.RESULT_OK, intent);

                        getActivity().finish();

                    });
                }
            }
        });
    }

    /**
     * Enables the log type field and its arrow only when options exist; an empty list also clears
     * the text.
     */
    private void createViewLogType() {
        if (logTypeList == null || logTypeList.isEmpty()) {
            spLogType.setText(null);
            spLogType.setEnabled(false);
            ivLogTypeDropdown.setVisibility(View.GONE);
        } else {
            spLogType.setEnabled(true);
            ivLogTypeDropdown.setVisibility(View.VISIBLE);
        }

        // An edited eLog that has no log type keeps the arrow hidden, matching the rows hidden in
        // bindDataElogEdit.
        if(elogEdit != null && elogEdit.getLOG_type() == null){
            ivLogTypeDropdown.setVisibility(View.GONE);
        }
    }

    /**
     * Queries outpatient claim options for a patient, sending the identification encrypted and an
     * empty date. A usable response triggers the hospital fetch and replaces the diagnosis list
     * with the returned dl entries, sorted by name.
     */
    private void callApiOutpatientClaimOptions(String group_code, String policy_no, String nric) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        BaseRequest<OutpatientClaimOptionsRequest> request = new BaseRequest<>("outpatientClaimOptions",
                new OutpatientClaimOptionsRequest(group_code, policy_no, Utils.encryptString(nric, this.getActivity()), ""),
                "query outpatientClaimOptions($groupCode: String!, $policyNo: String!, $nric: String!, $date: String!) {\noutpatientClaimOptions(groupCode: $groupCode, policyNo: $policyNo, nric: $nric, date: $date) {\n   error{\n       code\n       msg\n   }\n   outPatientOptions{\n      dl{\n         c\n         n\n      }\n      bl{\n         g\n         ol{\n            id\n            n\n            sd\n            pt\n         }\n      }\n      cl{\n         c\n         n\n      }\n   }\n}\n}\n");
        APIController.builderV1().outpatientClaimOptions(Utils.getToken(), request).enqueue(new Callback<BaseResponse<OutpatientClaimOptionsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<OutpatientClaimOptionsResponse>> call, Response<BaseResponse<OutpatientClaimOptionsResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() == null
                        || response.body().getData() == null
                        || response.body().getData().getOutpatientClaimOptions() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                if(response.body().getData().getOutpatientClaimOptions().getError() != null){
                    showMsgError = response.body().getData().getOutpatientClaimOptions().getError().getMsg();
                    getBaseActivity().showNotifyWithOneButton(showMsgError, () -> {

                        Intent intent = new Intent();

                        intent.putExtra("allow", "false");

                        getActivity().setResult(Activity.RESULT_OK, intent);

                        getActivity().onBackPressed();

                    });
                }
                // When the fragment is detached, the returned error message is shown and the
                // options are not applied.
                if (isDetached()) {
                    showMsgError = response.body().getData().getOutpatientClaimOptions().getError().getMsg();
                    getBaseActivity().showNotifyWithOneButton(showMsgError);
                    return;
                }
                showMsgError = "";
                OutpatientClaimOptionsResponse.OutPatientDetail outPatientDetail = response.body().getData().getOutpatientClaimOptions().getOutPatientOptions();

                if (outPatientDetail != null) {

                    // The hospital list is requested only after claim options arrive, so the
                    // hospital picker stays disabled until then.
                    callApiGetHospital();
                    // The diagnosis list is cleared before the new entries are added, unlike the
                    // hospital list, which is appended to.
                    treatmentReasonList.clear();

                    List<OutpatientClaimOptionsResponse.Dl> diagnosisList = outPatientDetail.getDlList();
                    if (diagnosisList != null && !diagnosisList.isEmpty()) {
                        treatmentReasonList.addAll(diagnosisList);
                    }

                    createViewTreatmentReason();

                }
            }

            @Override
            public void onFailure(Call<BaseResponse<OutpatientClaimOptionsResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                    t.printStackTrace();
                    getBaseActivity().showNotifyWithOneButton(showMsgError, () -> {

                        Intent intent = new Intent();

                        intent.putExtra("allow", "false");

                        getActivity().setResult(Activity.RESULT_OK, intent);

                        getActivity().finish();

                    });
                }
            }
        });
    }

    /** Shows the log type's display name for the stored value, and the approximate cost for PAOS. */
    private void showLogType(InputCreateElog input) {
        // Matches by value; a null or unknown stored value matches nothing and leaves the field
        // text unchanged.
        for (GetLogTypeResponse.LogTypeDetail item : logTypeList) {
            if (item.getValue().equals(input.getLOG_type())) {
                spLogType.setText(item.getName());


                // For PAOS the cost row is shown, marked required and prefilled from the input;
                // other types hide it.
                if(item.getValue().equals("PAOS")){
                    tvApproximateCostOfProcedure.setVisibility(View.VISIBLE);
                    addRedAsterisk(tvApproximateCostOfProcedure);
                    spApproximateCostOfProcedure.setVisibility(View.VISIBLE);
                    spApproximateCostOfProcedure.setText(input.getApproxCost());

                }else{
                  tvApproximateCostOfProcedure.setVisibility(View.GONE);
                  spApproximateCostOfProcedure.setVisibility(View.GONE);
                }



            }

        }
    }

    /**
     * Fills the views from an input taken from a draft or an edited eLog, then prepares the edited
     * eLog's files, status, remarks, the two attachment lists and, in mode 3, the disabled views.
     */
    private void bindDataToInputElog(InputCreateElog input) {
        showLogType(input);
        spEmployeeName.setText(input.getEmployeeName());
        spDateJoinedHire.setText(input.getPolicyEffectiveDate());
        // The patient name is shown only when an encrypted identification is stored with it.
        if(input.getNric() != null && !input.getNric().isEmpty()){
            spSelectPatient.setText(input.getPatientName());
        }
        spEmail.setText(input.getEmail());
        spHospital.setText(input.getHospital());
        spReasonTreatment.setText(input.getDiagnosis());
        spDescriptionSymptoms.setText(input.getDescriptionOfSymptoms());
        //parse date
        Log.d("dwqklnfwqit goes in", "it");
        // Stored dates use yyyy-MM-dd and are shown as day, short month name and year in English;
        // a value that fails to parse leaves the field empty and prints the trace.
        if (input.getDateFrom() != null) {

            try {
                Date cDate = new SimpleDateFormat("yyyy-MM-dd").parse(input.getDateFrom());
                SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy", new Locale("en", "EN"));
                if (cDate != null) {
                    String geteLogDate = sdf.format(cDate);
                    spDateAdmission.setText(geteLogDate);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (input.getDateTheSymptomsStarted() != null) {
            try {
                Date cDate = new SimpleDateFormat("yyyy-MM-dd").parse(input.getDateTheSymptomsStarted());
                SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy", new Locale("en", "EN"));
                if (cDate != null) {
                    String geteLogDate = sdf.format(cDate);
                    spDescriptionSymptomsStart.setText(geteLogDate);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Each file of an edited eLog starts as a placeholder with its stored name and "0 KB",
        // without add or delete buttons; the IP lookup then starts the chain that downloads the
        // files and fills in real names and sizes.
        if(elogEdit != null && elogEdit.getFiles() != null && !elogEdit.getFiles().isEmpty()){
            for(String item : elogEdit.getFiles()){
                DocumentItem documentItem = new DocumentItem(item, "0 KB");
                documentItem.setShowBtnAdd(false);
                documentItem.setShowBtnDelete(false);
                attachmentAdminList.add(documentItem);
            }
            callApiGetIpAddress();

        }
        // Status and remarks rows appear only for an edited eLog that has them.
        if(elogEdit != null && elogEdit.getStatus() != null){
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(elogEdit.getStatus());
        }else{
            tvStatus.setVisibility(View.GONE);
        }

        if(elogEdit != null && elogEdit.getRemarks() != null && !elogEdit.getRemarks().isEmpty()){
            tvRemarks.setVisibility(View.VISIBLE);
            spRemarks.setVisibility(View.VISIBLE);
            spRemarks.setText(elogEdit.getRemarks());

        }else{
            tvRemarks.setVisibility(View.GONE);
            spRemarks.setVisibility(View.GONE);
        }
        rvFileAdminAttachment.setNestedScrollingEnabled(false);
        rvFileAdminAttachment.setHasFixedSize(false);
        RecyclerView.LayoutManager mAdminLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mAdminLayoutManager.setAutoMeasureEnabled(true);
        rvFileAdminAttachment.setLayoutManager(mAdminLayoutManager);
        // The admin list gets its own adapter on attachmentAdminList, which downloadFile updates
        // later.
        fileAdminAdapter = new DocumentAttachmentAdapter(getContext(), attachmentAdminList, this);
        rvFileAdminAttachment.setAdapter(fileAdminAdapter);
        if(!attachmentAdminList.isEmpty()){
            tvFiles.setVisibility(View.VISIBLE);
            rvFileAttachment.setVisibility(View.VISIBLE);
        }else{
            tvFiles.setVisibility(View.GONE);
            rvFileAdminAttachment.setVisibility(View.GONE);
        }

        // attachmentList is empty when this runs from setListener, so draft documents occupy the
        // first indexes, which the upload cursor relies on.
        if(attachmentDraft != null && !attachmentDraft.isEmpty()) {
            attachmentList.addAll(attachmentDraft);
        }
        // attachmentView hides the user's document list; setListener shows it again afterwards
        // when documents were restored.
        attachmentView(getRequireAttachment());
        // Mode 3 disables every editable field and picker arrow so the eLog values cannot be
        // changed.
        if (type == 3) {
            disableViewList = new ArrayList<>();
            disableViewList.add(spLogType);
            disableViewList.add(ivLogTypeDropdown);
            disableViewList.add(spSelectPatient);
            disableViewList.add(ivDropdownSpinner);
            disableViewList.add(spEmail);
            disableViewList.add(spHospital);
            disableViewList.add(spReasonTreatment);
            disableViewList.add(ivReasonTreatment);
            disableViewList.add(spDescriptionSymptoms);
            disableViewList.add(spDescriptionSymptomsStart);
            disableViewList.add(spDateAdmission);
            disableViewList.add(spApproximateCostOfProcedure);
            for (View disableView : disableViewList) {
                disableView.setEnabled(false);
            }
        }
    }

    /**
     * Gets the device's public IP address, converts it with Utils.getIpV4FromIpV6 and asks for a
     * file URL for each file of the edited eLog, passing the file's index so the download lands in
     * the matching placeholder.
     */
    private void callApiGetIpAddress() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        APIController.builderV1().getIpAddress().enqueue(new Callback<IpAddressResponse>() {
            @Override
            public void onResponse(Call<IpAddressResponse> call, Response<IpAddressResponse> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() == null) {
                    showDialogNotification(getString(R.string.can_not_get_ip));
                    return;
                }
                String ipV6 = response.body().getIp();
                if (ipV6 != null && !ipV6.isEmpty()) {
                    // No files means the files label and list are hidden instead.
                    if(elogEdit.getFiles() != null && !elogEdit.getFiles().isEmpty()) {
                        for (int i = 0; i < elogEdit.getFiles().size(); i++) {
                            String clientIP = Utils.getIpV4FromIpV6(ipV6);
                            callApiGenerateFileUrl(elogEdit.getFiles().get(i), "G0006176_30494967", elogEdit.geteLoGId(), clientIP, i, "type_files");
                        }
                    }else{
                        tvFiles.setVisibility(View.GONE);
                        rvFileAdminAttachment.setVisibility(View.GONE);
                    }
                } else {
                    showDialogNotification(getString(R.string.can_not_get_ip));
                    rvFileAdminAttachment.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<IpAddressResponse> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification(getString(R.string.can_not_get_ip));
            }
        });
    }

    /**
     * Asks the server for a download URL of one stored file, sending file name, policy number,
     * eLog id and client IP, and hands a non-empty PDF_URL to downloadFile with the same list
     * index.
     */
    private void callApiGenerateFileUrl(String fileName, String policyNo, String eLoGId, String clientIP, int position, String typeFiles) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        BaseRequest<GenerateFileUrlRequest> request = new BaseRequest<>("generateFileURL",
                new GenerateFileUrlRequest(fileName, policyNo, eLoGId, clientIP),
                "mutation generateFileURL($filename: String, $policyNo: String, $eLoG_ID: String, $clientIP: String) {\n  generateFileURL(filename: $filename, policyNo: $policyNo, eLoG_ID: $eLoG_ID, clientIP: $clientIP) {\n    PDF_URL\n    error {\n      code\n      msg\n    }\n  }\n}");
        APIController.builderV1().generateFileUrl(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GenerateFileUrlResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GenerateFileUrlResponse>> call, Response<BaseResponse<GenerateFileUrlResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() == null
                        || response.body().getData() == null
                        || response.body().getData().getDataResponse() == null) {
                    showDialogNotification(getString(R.string.no_attachment_info));
                    return;
                }
                String memoLink = response.body().getData().getDataResponse().getFileUrl();

                if (memoLink != null && !memoLink.isEmpty()) {
                    downloadFile(memoLink, position, typeFiles);

                } else {
                    showDialogNotification(getString(R.string.no_attachment_info));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GenerateFileUrlResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification(getString(R.string.no_attachment_info));
            }
        });
    }

    private void downloadFile(String memoLink, int position, String typeFiles) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        int n = memoLink.indexOf("/", 8);
        if (n < 1) return;

        String fileName = memoLink.substring(memoLink.lastIndexOf("/"));

        String baseUrl = memoLink.substring(0, n + 1);
        String dynamicUrl = memoLink.substring(n + 1);
        // A Retrofit service is built per base URL, since each signed link may point to a
        // different host.
        FileDownloadService downloadService = ServiceGenerator.create(FileDownloadService.class, baseUrl);
        downloadService.downloadFileWithDynamicUrlSync(dynamicUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // File metadata comes from a JSON header holding the stored name and byte size; a
                // response without that header is reported as a failed download.
                if (response.isSuccessful() && response.body() != null && response.headers().get("Dropbox-Api-Result") != null) {
                    try {
                        JSONObject res = new JSONObject(response.headers().get("Dropbox-Api-Result"));

                        Log.d("jsoncheck", res.toString());

                        // Updates the placeholder at the index passed along from
                        // callApiGetIpAddress, then gives the list back to the adapter and redraws
                        // it.
                        DocumentItem item = attachmentAdminList.get(position);
                        item.setFileName(res.getString("name"));

                        // Integer division rounds down, so 1,536 bytes are shown as "1 KB" and
                        // anything under 1,024 bytes as "0 KB".
                        item.setFileSize((res.getLong("size")) / 1024 + " KB");
                        item.setBody(response.body());
                        item.setUrl(memoLink);
                        attachmentAdminList.set(position, item);
                        fileAdminAdapter.setDocumentList(attachmentAdminList);
                        fileAdminAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        Log.d("catch", e.getMessage());

                        e.printStackTrace();
                    }
                } else {
                    showDialogNotification(getString(R.string.download_file_fail));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Shows the upload button and hides the document list, the state for a form with no documents.
     */
    private void showUploadDocument() {
        if (btnUploadDocuments.getVisibility() != View.VISIBLE) {
            btnUploadDocuments.setVisibility(View.VISIBLE);
        }

        if (rvFileAttachment.getVisibility() != View.GONE) {
            rvFileAttachment.setVisibility(View.GONE);
        }
    }

    /**
     * Reverse of showUploadDocument: hides the upload button and shows the list once a document is
     * picked.
     */
    private void showDocumentSelected() {
        if (btnUploadDocuments.getVisibility() != View.GONE) {
            btnUploadDocuments.setVisibility(View.GONE);
        }

        if (rvFileAttachment.getVisibility() != View.VISIBLE) {
            rvFileAttachment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeDocument(int position) {
        attachmentList.remove(position);
        documentAdapter.notifyDataSetChanged();
        if(attachmentList.size() - attachmentDraft.size() == 0){
            if(!attachmentDraft.isEmpty()){
                btnUploadDocuments.setVisibility(View.VISIBLE);
            }else {
                showUploadDocument();
            }
        }
    }

    @Override
    public void onclickAttachmentDraft(DocumentItem documentItem) {
        Intent intent = new Intent(getBaseActivity(), PreviewFileActivity.class);
        intent.putExtra("uri_file", documentItem);
        intent.putExtra("preview_type", "type_elog");
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != READ_EXTERNAL_REQUEST_CODE || resultCode != Activity.RESULT_OK) {
            documentAdapter.notifyItemChanged(documentAdapter.getItemCount() - 1);
        }

        if (requestCode == READ_EXTERNAL_REQUEST_CODE) {
            // attachmentView hides the document list; addDocument shows it again when a file is
            // accepted.
            attachmentView(getRequireAttachment());
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            if (data == null || data.getData() == null) {
                showNotify(getString(R.string.file_not_exist));
            } else {
                if (checkFileSizeAllowLimit(data.getData())) {
                    addDocument(data.getData());
                } else {
                    showNotify(getString(R.string.image_is_large));
                }
            }
        } else {
            takePhotoUtils.onActivityResult(requestCode, resultCode, data);
        }
    }

    private boolean checkFileSizeAllowLimit(Uri data) {
        // 50 * 1024 * 1024 = 52,428,800 bytes; a file of exactly that size is still accepted.
        long sizeInBytes = FileUtils.getFileSize(getContext(), data);
        // 50 MB
        return sizeInBytes <= 52428800L;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        takePhotoUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * On Android 6.0 and newer, a missing READ_EXTERNAL_STORAGE permission is requested through
     * the activity and false is returned, so the picker does not open and the user has to choose
     * again after granting.
     */
    private boolean isReadExternalPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                getActivity().requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_REQUEST_CODE);

                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Wraps the URI in a DocumentItem, appends it after any draft documents and switches from the
     * upload button to the list.
     */
    private void addDocument(Uri uri) {
        DocumentItem documentItem = new DocumentItem(uri, getContext());
        attachmentList.add(documentItem);
        documentAdapter.notifyDataSetChanged();

        showDocumentSelected();
    }

    @Override
    @OnClick
    public void chooseDocuments(View view) {
        ChooseAttachmentDialog dialog = new ChooseAttachmentDialog(getBaseActivity());
        dialog.setDialogListener(new ChooseAttachmentDialog.OnDialogListener() {
            @Override
            public void onClickCancel() {
                // Cancelling re-enables the tapped view.
                view.setEnabled(true);
            }

            @Override
            public void onClickPdf() {
                if (!isReadExternalPermissionGranted()) return;

                //choose pdf
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                startActivityForResult(Intent.createChooser(intent, getString(R.string.upload_document)), READ_EXTERNAL_REQUEST_CODE);
            }

            @Override
            public void onClickImg() {
                if (!isReadExternalPermissionGranted()) return;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, getString(R.string.upload_document)), READ_EXTERNAL_REQUEST_CODE);
            }

            @Override
            public void onClickTakePhoto() {
                takePhotoUtils.setFromAccount(false);
                takePhotoUtils.takePhoto()
                        .resizeToMaxSide(600)
                        .toPortrait()
                        .setListener(new TakePhotoCallback() {
                            @Override
                            public void onSuccess(String filepath, int width, int height) {
                                Uri data = Uri.fromFile(new File(filepath));
                                addDocument(data);
                            }

                            @Override
                            public void onFail(String message) {
                                showNotify(message);
                            }
                        });
            }
        });
        dialog.show();
    }

    /**
     * Sets up the patient field from the claimant list. One claimant is selected automatically and
     * locked; with several, a draft restores its stored patient and other modes preselect the
     * first one; with none, the field is cleared, disabled and currentDependent stays null.
     */
    private void createViewClaimant() {
        if (claimantList == null || claimantList.isEmpty()) {
            spSelectPatient.setText(null);
            spSelectPatient.setEnabled(false);
            spEmployeeName.setText(null);
            spDateJoinedHire.setText(null);
        } else {
            if (claimantList.size() == 1) {
                ivDropdownSpinner.setVisibility(View.GONE);
                autoSelectPatient(claimantList.get(0).getFull_name(), claimantList.get(0).getIdentification());
                spSelectPatient.setEnabled(false);
            } else {
                if (type == 2) {
                    // The draft's own identification is used, so the restored patient does not
                    // need to be in the current list position.
                    if (draft.getNric() != null && !draft.getNric().isEmpty()) {
                        autoSelectPatient(inputElog.getPatientName(), draft.getNric());
                    }
                } else {
                    autoSelectPatient(claimantList.get(0).getFull_name(), claimantList.get(0).getIdentification());
                }

                spSelectPatient.setEnabled(true);
                spSelectPatient.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show, 0);
            }
        }
    }

    /**
     * Records the patient as currentDependent with the raw identification, stores the name and the
     * encrypted identification in inputElog, and starts the employee lookup; the questionnaire is
     * requested separately by the caller.
     */
    private void autoSelectPatient(String name, String nric) {
        currentDependent = new Dependent();
        currentDependent.setFull_name(name);
        currentDependent.setIdentification(nric);
        spSelectPatient.setText(name);
        inputElog.setPatientName(name);
        inputElog.setNric(Utils.encryptString(currentDependent.getIdentification(), getContext()));
        callApiGetWilliamDataByIdentification(nric);
    }

    @OnClick
    public void showLogType() {
        if (getContext() == null) {
            return;
        }
        if (logTypeList == null || logTypeList.isEmpty()) {
            return;
        }

        RecyclerViewDialog<GetLogTypeResponse.LogTypeDetail> dialog = new RecyclerViewDialog<>(getContext(), getString(R.string.select_log_type), logTypeList, (view, position) -> {
            GetLogTypeResponse.LogTypeDetail selectedItem = logTypeList.get(position);
            inputElog.setLOG_type(selectedItem.getValue());
            spLogType.setText(selectedItem.getName());
            // PAOS adds the required approximate cost row; other types hide it and clear its text
            // so a stale cost is not saved.
            if (inputElog.getLOG_type().equals("PAOS")) {
                tvApproximateCostOfProcedure.setVisibility(View.VISIBLE);
                addRedAsterisk(tvApproximateCostOfProcedure);
                spApproximateCostOfProcedure.setVisibility(View.VISIBLE);
            } else {
                tvApproximateCostOfProcedure.setVisibility(View.GONE);
                spApproximateCostOfProcedure.setVisibility(View.GONE);
                spApproximateCostOfProcedure.setText(null);
            }
            spDateAdmission.setText(null);
            inputElog.setDateFrom(null);
            attachmentView(getRequireAttachment());
        });
        dialog.show();
    }

    @OnClick
    public void showPatient() {
        if (getContext() == null) return;
        if (claimantList == null || claimantList.isEmpty()) return;

        RecyclerViewDialog<Dependent> dialog = new RecyclerViewDialog<>(getContext(), getString(R.string.patient_name), claimantList, (view, position) -> {
            if (currentDependent != null && currentDependent.equals(claimantList.get(position))) return;

            resetDataInputElog();

            currentDependent = claimantList.get(position);
            // A claimant without an identification clears the patient and employee fields instead
            // of starting any server call.
            if (currentDependent.getIdentification() != null) {
                inputElog.setPatientName(currentDependent.getFull_name());
                inputElog.setNric(Utils.encryptString(currentDependent.getIdentification(), getContext()));
                spSelectPatient.setText(currentDependent.getFull_name());
                callApiGetWilliamDataByIdentification(currentDependent.getIdentification());
                callApiGetQuestionnaire(currentDependent.getIdentification());
            } else {
                inputElog.setPatientName(null);
                inputElog.setNric(null);
                spSelectPatient.setText(null);
                spEmployeeName.setText(null);
                spDateJoinedHire.setText(null);
            }
        });
        dialog.show();
    }

    /**
     * Clears each field together with its model value, including email, attachments and links.
     * attachmentDraft gets a new empty list, so the list handed in through setAttachmentDraft is
     * not changed.
     */
    private void resetDataInputElog() {
        spLogType.setText(null);
        inputElog.setLOG_type(null);
        spEmployeeName.setText(null);
        inputElog.setEmployeeName(null);
        spDateJoinedHire.setText(null);
        inputElog.setPolicyEffectiveDate(null);
        spEmail.setText(null);
        inputElog.setEmail(null);
        spHospital.setText(null);
        inputElog.setHospital(null);
        spReasonTreatment.setText(null);
        inputElog.setDiagnosis(null);
        spDescriptionSymptoms.setText(null);
        inputElog.setDescriptionOfSymptoms(null);
        spDescriptionSymptomsStart.setText(null);
        inputElog.setDateTheSymptomsStarted(null);
        spDateAdmission.setText(null);
        inputElog.setDateFrom(null);
        attachmentList.clear();
        documentAdapter.notifyDataSetChanged();
        inputElog.setDocuments(null);
        attachmentDraft = new CopyOnWriteArrayList<>();
        linkAttachment.clear();
        spApproximateCostOfProcedure.setText(null);
        inputElog.setApproxCost(null);
    }

    /**
     * The hospital field is clickable only once hospitals have been loaded.
     */
    private void createViewHospital() {
        if (hospitalList.isEmpty()) {
            spHospital.setEnabled(false);
        } else {
            spHospital.setEnabled(true);
            spHospital.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show, 0);
        }
    }

    @OnClick
    public void showHospital() {
        if (type == 3) {
            return;
        }
        if (getContext() == null) {
            return;
        }

        if (hospitalList == null || hospitalList.isEmpty()) {
            return;
        }

        RecyclerViewSearchDialog<ElogHospital> dialog = new RecyclerViewSearchDialog<>(getContext(), getString(R.string.hospital), hospitalList, (view, position) -> {
            ElogHospital selectedItem = hospitalList.get(position);
            if (!selectedItem.getHospital().equals("")) {
                inputElog.setHospital(selectedItem.getHospital());
                spHospital.setText(selectedItem.getHospital());
            } else {
                inputElog.setHospital(null);
                spHospital.setText(null);
            }
        });
        dialog.show();
    }

    /**
     * An empty diagnosis list also clears the stored diagnosis and hides the arrow.
     */
    private void createViewTreatmentReason() {
        if (treatmentReasonList == null || treatmentReasonList.isEmpty()) {
            spReasonTreatment.setText(null);
            ivReasonTreatment.setVisibility(View.GONE);
            inputElog.setDiagnosis(null);
        } else {
            sortTreatmentReasonByeName(treatmentReasonList);
            ivReasonTreatment.setVisibility(View.VISIBLE);
        }
    }

    private void sortTreatmentReasonByeName(List<OutpatientClaimOptionsResponse.Dl> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // String.compareTo is case-sensitive, so names starting with uppercase letters sort before
        // lowercase ones.
        Collections.sort(data, (o1, o2) -> o1.getN().compareTo(o2.getN()));
    }

    @OnClick
    public void showReasonTreatment() {
        if (type == 3) {
            return;
        }
        if (getContext() == null) {
            return;
        }

        if (treatmentReasonList == null || treatmentReasonList.isEmpty()) {
            return;
        }

        RecyclerViewSearchDialog<OutpatientClaimOptionsResponse.Dl> dialog
                = new RecyclerViewSearchDialog<>(getContext(), getString(R.string.diagnosis_medical), treatmentReasonList, (view, position) -> {
            OutpatientClaimOptionsResponse.Dl selectedItem = treatmentReasonList.get(position);
            if (!selectedItem.getN().equals("")) {
                inputElog.setDiagnosis(selectedItem.getN());
                // saveDraft and checkData later overwrite the diagnosis with the trimmed text of
                // this field, so the value sent is what the field shows, including any typing.
                spReasonTreatment.setText(selectedItem.toString());
                // Moves the cursor to the end of the inserted text.
                spReasonTreatment.setSelection(spReasonTreatment.getText().length());
            } else {
                inputElog.setDiagnosis(null);
                spReasonTreatment.setText(null);
            }
        });
        dialog.show();
    }


    /**
     * Loads the hospital list and appends it to hospitalList; a server error shows a dialog that
     * sets allow=false and goes back, while a transport failure only hides the loading indicator.
     */
    private void callApiGetHospital() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        BaseRequest<GetElogHospitalRequest> request = new BaseRequest<>("getElogHospital",
                new GetElogHospitalRequest(),
                "query getElogHospital {\n  getElogHospital {\n    listHospital {\n      Hospital\n      AcceptLOG\n      Preferred\n    }\n    error {\n      code\n      msg\n    }\n  }\n}");
        APIController.builderV1().getElogHospital(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetElogHospitalResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetElogHospitalResponse>> call, Response<BaseResponse<GetElogHospitalResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() == null
                        || response.body().getData() == null
                        || response.body().getData().getDataResponse() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;

                }
                if(response.body().getData().getDataResponse().getError() != null){
                    showMsgError = response.body().getData().getDataResponse().getError().getMsg();
                    getBaseActivity().showNotifyWithOneButton(showMsgError, () -> {

                        Intent intent = new Intent();

                        intent.putExtra("allow", "false");

                        getActivity().setResult(Activity.RESULT_OK, intent);

                        getActivity().onBackPressed();

                    });
                }
                showMsgError = "";
                List<ElogHospital> responses = response.body().getData().getDataResponse().getHospitalList();
                if (responses != null && !responses.isEmpty()) {
                    hospitalList.addAll(responses);
                    createViewHospital();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetElogHospitalResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
            }
        });
    }

    /**
     * Builds the operation type list from a bundled JSON asset, sorts it with Utils, then puts a
     * "No Surgery" entry with an empty code at index 0 after sorting; a JSON error keeps whatever
     * entries were parsed before it.
     */
    private void callApiGetOperationType() {
        Gson gson = new Gson();
        OperationType type;
        operationTypeList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(Utils.loadJSONFromAsset(getActivity(), "json/OperationTypeList.json"));

            for (int i = 0; i < array.length(); i++) {
                type = gson.fromJson(array.getJSONObject(i).toString(), OperationType.class);
                operationTypeList.add(type);
            }
            Utils.sortOperationTypeListByeName(operationTypeList);
            operationTypeList.add(0, new OperationType("", "No Surgery"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick
    public void gotoElogDraftFragment() {
        if(getActivity() instanceof DraftActivity){
            ((DraftActivity) getActivity()).showDraft();
        }
    }

    @OnClick
    public void onClickBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @OnClick
    public void saveDraft() {
        if (account == null) {
            return;
        }

        inputElog.setEmployeeName(spEmployeeName.getText().toString());
        inputElog.setPolicyEffectiveDate(spDateJoinedHire.getText().toString());

        inputElog.setDiagnosis(spReasonTreatment.getText().toString().trim());
        inputElog.setApproxCost(spApproximateCostOfProcedure.getText().toString());


        if (!spEmail.getText().toString().equals("")) {
            inputElog.setEmail(spEmail.getText().toString());
        }
        if (!spDescriptionSymptoms.getText().toString().equals("")) {
            inputElog.setDescriptionOfSymptoms(spDescriptionSymptoms.getText().toString());
        }

        if(attachmentList != null && !attachmentList.isEmpty()){

            // Draft documents already have links in linkAttachment, so the cursor skips them.
            positionAttachment = attachmentDraft.size();
            uploadAttachmentDraft();

        }else{
            callApiSaveDraft("elog", inputElog.toJson(), currentDependent.getIdentification());
        }
    }

    /**
     * Saves the serialized input under the given draft type with the encrypted identification. A
     * successful save of an edited draft also deletes the old draft by id, and the result dialog
     * finishes the activity.
     */
    private void callApiSaveDraft(String type, String input, String nric) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        InputSaveDraft inputDraft = new InputSaveDraft(type, input, Utils.encryptString(nric, getContext()));

        BaseRequest<SaveDraftRequest> request = new BaseRequest<>("saveDraft",
                new SaveDraftRequest(inputDraft),
                "mutation saveDraft($input: input_saveDraft) {\n  saveDraft(input: $input){\n    save\n    error {\n      code\n      msg\n    }\n  }\n}");
        APIController.builderV1().saveDraft(Utils.getToken(), request).enqueue(new Callback<BaseResponse<SaveDraftResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SaveDraftResponse>> call, Response<BaseResponse<SaveDraftResponse>> response) {
                // Only the paths shown here hide the loading indicator; success leaves it to the
                // dialog that finishes the activity.
                if (response.body() == null
                        || response.body().getData() == null
                        || response.body().getData().getDataResponse() == null) {
                    if (getBaseActivity() != null) {
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                        }
                    }
                    showNotify(getString(R.string.save_draft_fail));
                    return;
                }
                if (response.body().getData().getDataResponse().isSave()) {
                    // An edited draft is saved as a new draft, and the old one is deleted by id
                    // once the new one is stored.
                    if (isEditDraft) {
                        callApiDeleteDraft(draft.getId());
                    }
                    showNotifyBeforeShowOtherFragment(getString(R.string.save_draft_success));

                } else {
                    showNotifyBeforeShowOtherFragment(getString(R.string.save_draft_fail));
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<SaveDraftResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    if (getBaseActivity() != null) {
                        getBaseActivity().hideLoading();
                    }
                }
                showNotify(getString(R.string.save_draft_fail));
            }
        });
    }

    @OnClick
    public void onClickSubmitBtn() {
        callApiCheckEnableSubmitElog();
    }

    /**
     * Calls checkEnableSubmitElog. A returned error is shown, a temporary disable shows the
     * server's message, and otherwise submit runs.
     */
    private void callApiCheckEnableSubmitElog() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        BaseRequest<CheckEnableSubmitElogRequest> request = new BaseRequest<>("checkEnableSubmitElog",
                new CheckEnableSubmitElogRequest(),
                "mutation checkEnableSubmitElog {\ncheckEnableSubmitElog {\n   is_temp_disable_elog\n   elog_disable_message\n   error {\n       code\n       msg\n   }\n}\n}");
        APIController.builderV1().checkEnableSubmitElog(Utils.getToken(), request).enqueue(new Callback<BaseResponse<CheckEnableSubmitElogResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CheckEnableSubmitElogResponse>> call, Response<BaseResponse<CheckEnableSubmitElogResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() == null
                        || response.body().getData() == null
                        || response.body().getData().getDataResponse() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                if(response.body().getData().getDataResponse().getError() != null){
                    showDialogNotification(response.body().getData().getDataResponse().getError().getMsg());
                    return;
                }
                CheckEnableSubmitElogResponse.DataResponse checkEnableSubmitElog = response.body().getData().getDataResponse();

                if (checkEnableSubmitElog.getIs_temp_disable_elog()) {
                    getBaseActivity().showNotifyWithOneButton(checkEnableSubmitElog.getElog_disable_message());
                } else {
                    submit();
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
     * Validates the form, checks that required documents are present, resets the links to the
     * draft ones (none in mode 3) and starts the upload chain, whose end sends the request. The
     * loading indicator stays up until the chain finishes.
     */
    public void submit() {
        if (!checkData()) {
            return;
        }

        if (!getRequireAttachment().isOptional() && attachmentList.isEmpty()) {
            showNotify(getString(R.string.no_document_upload_elog));
            return;
        }

        linkAttachment.clear();
        // Uploading resumes after the draft documents, which already have links.
        positionAttachment = attachmentDraft.size();
        if(type != 3){
            for (DocumentItem item : attachmentDraft) {
                linkAttachment.add(item.getUrl());
            }
        }
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        uploadAttachment();
    }

    /**
     * Checks the fields in form order and stops at the first problem, showing its message and
     * scrolling to that field. Along the way it copies email, diagnosis, symptoms and cost from
     * the views and fills birthday, creator email, gender and the fixed policy number from the
     * account.
     */
    private boolean checkData() {
        if (account == null) {
            return false;
        }
        // an edited eLog without a log type needs none
        if((elogEdit == null || elogEdit.getLOG_type() != null) && inputElog.getLOG_type() == null){
            showNotifyWithFocus(getString(R.string.request_log_type), spLogType);
            return false;
        }

        if (inputElog.getPatientName() == null || inputElog.getPatientName().equals("")) {
            showNotifyWithFocus(getString(R.string.request_patient_name), spSelectPatient);
            return false;
        }

        if (spEmail.getText().toString().equals("")) {
            showNotifyWithFocus(getString(R.string.request_email), spEmail);
            return false;
        }

        inputElog.setEmail(spEmail.getText().toString());

        if (inputElog.getHospital() == null || inputElog.getHospital().equals("")) {
            showNotifyWithFocus(getString(R.string.request_hospital), spHospital);
            return false;
        }

        if (inputElog.getDateFrom() == null || inputElog.getDateFrom().equals("")) {
            showNotifyWithFocus(getString(R.string.request_admission_date), spDateAdmission);
            return false;
        }

        inputElog.setDiagnosis(spReasonTreatment.getText().toString().trim());
        if (inputElog.getDiagnosis() == null || inputElog.getDiagnosis().equals("")) {
            showNotifyWithFocus(getString(R.string.request_reason_treatment), spReasonTreatment);
            return false;
        }

        inputElog.setDescriptionOfSymptoms(spDescriptionSymptoms.getText().toString());


        inputElog.setDateOfBirth(account.getBirthday());
        inputElog.setCreatedby(account.getEmail());
        inputElog.setPolicyNo("G0006176_30494967");

        inputElog.setGender(account.getGender());
        inputElog.setApproxCost(spApproximateCostOfProcedure.getText().toString());

        // Every yes/no row must have an answer before submission.
        if (questionItems != null && !questionItems.isEmpty()) {
            for (QuestionItem item : questionItems) {
                if (!item.isSelected()) {
                    showNotifyWithFocus(getString(R.string.request_question), containerQuestion);
                    return false;
                }
            }
        }

        // Questions without choices get an empty list, so the request carries an empty choices
        // array for them.
        if (inputElog.getQuestionnaire() != null) {
            List<Questionnaire> questionnaireList = inputElog.getQuestionnaire();
            for (Questionnaire questionnaire : questionnaireList) {
                List<Question> questions = questionnaire.getQuestions();
                for (Question question : questions) {
                    if (question.getChoices() == null) {
                        question.setChoices(new ArrayList<>());
                    }
                }
            }
        }

        // PAOS requires a non-empty approximate cost.
        if(inputElog.getLOG_type() != null && inputElog.getLOG_type().equals("PAOS")){
            if(inputElog.getApproxCost() == null || inputElog.getApproxCost().equals("")){
                showNotifyWithFocus(getString(R.string.request_procedure_cost), spApproximateCostOfProcedure);
                return false;
            }
        }

        return true;
    }

    @OnClick
    public void chooseDateAdmission() {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
            Date cDate = Utils.getDate(year, month, dayOfMonth);
            spDateAdmission.setText(new SimpleDateFormat("d/M/yyyy").format(cDate));
            inputElog.setDateFrom(new SimpleDateFormat("yyyy-MM-dd").format(cDate));
        }, today.get(Calendar.YEAR),
                today.get(Calendar.MONTH),
                today.get(Calendar.DATE));

        long date29Days = System.currentTimeMillis() + 2505600000L; // 1000L*60*60*24*29
        dialog.getDatePicker().setMaxDate(date29Days);

        if (inputElog.getLOG_type() != null && inputElog.getLOG_type().equals("EAAE")) {
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - maxAEMillis);
        } else {
            long date5Days = System.currentTimeMillis() + 432000000L; // 1000L*60*60*24*5
            dialog.getDatePicker().setMinDate(date5Days);
        }

        dialog.show();
    }

    @OnClick
    public void chooseDateDescriptionSymptoms() {
        Calendar today = Calendar.getInstance(Locale.ENGLISH);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
            Date cDate = Utils.getDate(year, month, dayOfMonth);
            spDescriptionSymptomsStart.setText(new SimpleDateFormat("d/M/yyyy").format(cDate));
            inputElog.setDateTheSymptomsStarted(new SimpleDateFormat("yyyy-MM-dd").format(cDate));
        }, today.get(Calendar.YEAR),
                today.get(Calendar.MONTH),
                today.get(Calendar.DATE));

        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        dialog.show();
    }

    /**
     * Sends createELOG with the whole input. On success a mode 2 draft is deleted; an edited draft
     * finishes with the saveDraft marker and a new request with refresh=true. Failure messages are
     * picked in this order: the create error, the create msg, then a generic text.
     */
    private void callApiSubmitElog() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        BaseRequest<CreateElogRequest> request = new BaseRequest<>("createELOG",
                new CreateElogRequest(inputElog),
                "mutation createELOG($input: input_create_elog!) {\n  createELOG(input: $input){\n    create {\n      error\n      success\n      success_message\n      eLoG_id\n      msg\n    }\n    error {\n      code\n      msg\n    }\n  }\n}");
        APIController.builderV1().createElog(Utils.getToken(), request).enqueue(new Callback<BaseResponse<CreateElogResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CreateElogResponse>> call, Response<BaseResponse<CreateElogResponse>> response) {
                if (getBaseActivity() != null && getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() == null
                        || response.body().getData() == null
                        || response.body().getData().getDataResponse() == null) {

                    showNotify(getString(R.string.error_common));
                    return;
                }

                CreateElogResponse.DataResponse dataRes = response.body().getData().getDataResponse();

                // A response without a create block shows the top-level error message when
                // present, otherwise the generic submit failure.
                if (dataRes.getCreate() == null) {
                    if(dataRes.getError() != null && dataRes.getError().getMsg() != null){
                        showNotify(dataRes.getError().getMsg());
                    }else{
                        showNotify(getString(R.string.submit_elog_fail));
                    }
                    return;
                }

                if (dataRes.getCreate().isSuccess()) {
                    if (type == 2) {
                        callApiDeleteDraft(draft.getId());
                    }
                    if (isEditDraft) {
                        showNotifyBeforeShowOtherFragment(dataRes.getCreate().getSuccessMessage());
                    } else {
                        showNotifyBeforeFinish(dataRes.getCreate().getSuccessMessage());
                    }

                } else {

                    if (dataRes.getCreate().getError() != null && !dataRes.getCreate().getError().isEmpty()) {
                        showNotify(dataRes.getCreate().getError());
                    } else if (dataRes.getCreate().getMsg() != null && !dataRes.getCreate().getMsg().isEmpty()) {
                        showNotify(dataRes.getCreate().getMsg());
                    } else {
                        showNotify(getString(R.string.submit_elog_fail));
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CreateElogResponse>> call, Throwable t) {
                if (getBaseActivity() != null && getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showNotify(getString(R.string.error_common));
            }
        });
    }

    /**
     * Uploads the attachment at the cursor for a draft; each successful upload calls this again
     * through callApiUploadAttachment. The cursor is increased right after the asynchronous call
     * starts, so the callback sees the next index; past the end, the links are stored and the
     * draft is saved.
     */
    private void uploadAttachmentDraft() {
        if (positionAttachment < attachmentList.size()) {
            Uri filePath = attachmentList.get(positionAttachment).getUri();
            if (filePath != null) {
                callApiUploadAttachment(filePath, "document", true);
            }
            positionAttachment++;
        } else {
            inputElog.setDocuments(linkAttachment);
            callApiSaveDraft("elog", inputElog.toJson(), currentDependent.getIdentification());
        }
    }

    /**
     * Same chain for submission. At the end the loading indicator is hidden and the request is
     * sent, but when attachments are required at least one link must exist.
     */
    private void uploadAttachment() {
        if (positionAttachment < attachmentList.size()) {
            Uri filePath = attachmentList.get(positionAttachment).getUri();
            if (filePath != null) {
                callApiUploadAttachment(filePath, "document", false);
            }
            positionAttachment++;
        } else {
            if (getBaseActivity() != null) {
                getBaseActivity().hideLoading();
            }
            if (!getRequireAttachment().isOptional()) {
                if (linkAttachment.size() > 0) {
                    submitElog();
                } else {
                    showNotify(getString(R.string.no_document_upload_elog));
                }
            } else {
                submitElog();
            }
        }
    }

    /**
     * Sets the documents only when links exist, then creates for modes 1 and 2 or updates for mode
     * 3. For an update, doctor name and nationality are blanked and remove(null) is repeated until
     * it returns false, so every null link is gone.
     */
    private void submitElog() {
        if (linkAttachment.size() > 0) {
            inputElog.setDocuments(linkAttachment);
        }
        if(type == 1){
            callApiSubmitElog();
        }else if(type == 2){
            callApiSubmitElog();
        }else if(type == 3){
            inputElog.setDoctorName("");
            inputElog.setNationality("");
            while(inputElog.getDocuments().remove(null)) {}
            callApiUpdateElog();
        }


    }

    /**
     * Uploads one file as multipart, trying FileUtils.getPathFromUri first and
     * FileUtils.getFilePath when that gives null. The first link returned is appended and the
     * chain continues; any failure clears the collected links, hides loading and stops the chain.
     */
    private void callApiUploadAttachment(Uri filePath, String type, boolean isSaveDraft) {
        String filePathString = FileUtils.getPathFromUri(getContext(), filePath);
        if (filePathString == null) {
            filePathString = FileUtils.getFilePath(getContext(), filePath);
        }
        MultipartBody.Part body = Utils.convertStringToMultipart(getContext(), filePathString, type);
        APIController.builderV1().uploadFile(Utils.getToken(), body).enqueue(new Callback<UploadFileResponse>() {
            @Override
            public void onResponse(Call<UploadFileResponse> call, Response<UploadFileResponse> response) {
                if (response.body() == null || response.body().getDataRe() == null) {
                    if (getBaseActivity() != null) {
                        getBaseActivity().hideLoading();
                    }
                    linkAttachment.clear();
                    showNotify(getString(R.string.upload_document_fail));
                    return;
                }
                UploadFileResponse body = response.body();
                if (body.isSuccess() && body.getDataRe() != null && !body.getDataRe().isEmpty()) {

                    linkAttachment.add(body.getDataRe().get(0));
                    if (isSaveDraft) {
                        uploadAttachmentDraft();
                    } else {
                        uploadAttachment();
                    }

                } else {
                    if (getBaseActivity() != null && getBaseActivity() != null) {
                        getBaseActivity().hideLoading();
                    }
                    linkAttachment.clear();
                    showNotify(getString(R.string.upload_document_fail));
                }
            }

            @Override
            public void onFailure(Call<UploadFileResponse> call, Throwable t) {
                if (getBaseActivity() != null && getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                t.printStackTrace();
                linkAttachment.clear();
                showNotify(getString(R.string.upload_document_fail));
            }
        });
    }


    /**
     * Result dialog whose button finishes the activity with fromWhere=saveDraft. It is used after
     * saving, after submitting an edited draft and when the questionnaire cannot be loaded.
     */
    private void showNotifyBeforeShowOtherFragment(String msg) {
        NotifyOneButtonDialog notifyOneButtonDialog = new NotifyOneButtonDialog(getActivity());
        notifyOneButtonDialog.setMessage(msg);
        notifyOneButtonDialog.setButtonText(getString(R.string.ok));
        notifyOneButtonDialog.setDialogListener(new NotifyOneButtonDialog.OnDialogListener() {
            @Override
            public void onClickButton() {
                Intent intent = new Intent();
                intent.putExtra("fromWhere", "saveDraft");
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        notifyOneButtonDialog.show();
    }


    /**
     * Result dialog whose button finishes the activity with refresh=true, used after creating a
     * new request or updating an eLog.
     */
    private void showNotifyBeforeFinish(String msg) {
        NotifyOneButtonDialog notifyOneButtonDialog = new NotifyOneButtonDialog(getActivity());
        notifyOneButtonDialog.setMessage(msg);
        notifyOneButtonDialog.setButtonText(getString(R.string.ok));
        notifyOneButtonDialog.setDialogListener(new NotifyOneButtonDialog.OnDialogListener() {
            @Override
            public void onClickButton() {
                if (getActivity() == null) {
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("refresh", true);
                getActivity().setResult(Activity.RESULT_OK, intent);

                getActivity().finish();
            }
        });
        notifyOneButtonDialog.show();
    }


    /**
     * Plain message dialog whose button only closes it.
     */
    private void showNotify(String msg) {
        NotifyOneButtonDialog notifyOneButtonDialog = new NotifyOneButtonDialog(getActivity());
        notifyOneButtonDialog.setMessage(msg);
        notifyOneButtonDialog.setButtonText(getString(R.string.ok));
        notifyOneButtonDialog.setDialogListener(new NotifyOneButtonDialog.OnDialogListener() {
            @Override
            public void onClickButton() {
            }
        });
        notifyOneButtonDialog.show();
    }

    /**
     * Message dialog that scrolls the form to the offending field when closed. For example, a
     * maximum scroll amount of 800 gives a half of 400, so a field whose top is at 1,500 is
     * scrolled to 1,100.
     */
    private void showNotifyWithFocus(String msg, View field) {
        NotifyOneButtonDialog notifyOneButtonDialog = new NotifyOneButtonDialog(getActivity());
        notifyOneButtonDialog.setMessage(msg);
        notifyOneButtonDialog.setButtonText(getString(R.string.ok));
        notifyOneButtonDialog.setDialogListener(new NotifyOneButtonDialog.OnDialogListener() {
            @Override
            public void onClickButton() {
                //auto scroll to error field
                int halfOfScrollView = mNestedScrollView.getMaxScrollAmount() / 2;
                int y = field.getTop() - halfOfScrollView;

                mNestedScrollView.smoothScrollTo(0, y);
            }
        });
        notifyOneButtonDialog.show();
    }

    /**
     * Loads the questionnaire for a patient, sending the encrypted identification. A missing body
     * ends the activity, a successful response replaces the question views and stores the list in
     * inputElog, and a transport failure finishes the activity through the saveDraft dialog.
     */
    private void callApiGetQuestionnaire(String nric) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        BaseRequest<QuestionnaireRequest> request = new BaseRequest<>("getQuestionnaire",
                new QuestionnaireRequest(Utils.encryptString(nric, getActivity())),
                "query getQuestionnaire($nric: String!) {\n  getQuestionnaire(nric: $nric){\n    questionnaires {\n      name\n      section_title\n      description\n      questions {\n        type\n        optional\n        error\n        id\n        title\n        conditions {\n          id\n          remark\n        }\n        choices {\n          sub {\n            title\n            type\n          }\n          value\n          title\n          checked\n        }\n        checked\n      }\n      attachments {\n        display\n        optional\n      }\n      default_eLoG\n      company_flag {\n        policyNo\n        LogF_RequireHR\n        LogNF_RequireHR\n        Default_ELOG\n        Presigned_ELOG_Limit\n        Presigned_ELOG_Limit_Count\n        Fixed_ELOG_Limit\n        Fixed_ELOG_Limit_Count\n        NonFixed_ELOG_Limit\n        NonFixed_ELOG_Limit_Count\n      }\n    }\n    error {\n      code\n      msg\n    }\n  }\n}");
        APIController.builderV1().getQuestionNaire(Utils.getToken(), request).enqueue(new Callback<BaseResponse<QuestionnaireResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<QuestionnaireResponse>> call, Response<BaseResponse<QuestionnaireResponse>> response) {
                if (getBaseActivity() != null && getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() == null
                        || response.body().getData() == null
                        || response.body().getData().getDataResponse() == null) {
                    showNotify(getString(R.string.error_common));
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    return;
                }

                // Old question views and items are dropped so a new patient's questions do not
                // stack under the previous ones.
                if (containerQuestion.getChildCount() > 0) {
                    containerQuestion.removeAllViews();
                }

                questionItems.clear();
                List<Questionnaire> dataList = response.body().getData().getDataResponse().getQuestionnaireList();
                // The list is stored even when it is null or empty, replacing the previous
                // patient's questionnaire.
                inputElog.setQuestionnaire(dataList);
                if (dataList == null || dataList.isEmpty()) {
                    containerQuestion.setVisibility(View.GONE);
                    return;
                }

                attachmentView(getRequireAttachment());

                // Passing false shows new questions unanswered instead of applying any checked
                // values from the server.
                createViewForQuestion(dataList, false);
            }

            @Override
            public void onFailure(Call<BaseResponse<QuestionnaireResponse>> call, Throwable t) {
                if (getBaseActivity() != null && getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showNotifyBeforeShowOtherFragment(getString(R.string.unable_make_request_elog));
            }
        });
    }

    /**
     * Applies the attachment rules to the shared Attachments instance. PAOS makes documents shown
     * and required; another log type hides them and also clears picked documents and the model's
     * documents; no log type with an empty employee name makes them shown and required; otherwise
     * the previous state stays.
     */
    private Attachments getRequireAttachment() {
        if (inputElog.getLOG_type() != null) {
            if (inputElog.getLOG_type().equals("PAOS")) {
                requireAttachment.setDisplay(true);
                requireAttachment.setOptional(false);
            } else {
                if(!attachmentList.isEmpty()){
                    attachmentList.clear();
                    documentAdapter.notifyDataSetChanged();
                    inputElog.setDocuments(null);
                }
                requireAttachment.setDisplay(false);
                requireAttachment.setOptional(true);
            }
        } else if (spEmployeeName.getText().toString().isEmpty()) {
            requireAttachment.setDisplay(true);
            requireAttachment.setOptional(false);
        }

        return requireAttachment;
    }

    /**
     * Shows or hides the documents label and upload button. The document list is hidden in every
     * case, so callers that want it visible show it afterwards.
     */
    private void attachmentView(Attachments attachment) {
        if (attachment.isDisplay()) {
            tvDocuments.setVisibility(View.VISIBLE);
            addRedAsterisk(tvDocuments);
            btnUploadDocuments.setVisibility(View.VISIBLE);
        } else {
            tvDocuments.setVisibility(View.GONE);
            btnUploadDocuments.setVisibility(View.GONE);
        }

        rvFileAttachment.setVisibility(View.GONE);
    }

    /**
     * Deletes a draft by id. Success is silent; a failed removal shows the server's message or a
     * generic one.
     */
    private void callApiDeleteDraft(int draftId) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        BaseRequest<DeleteDraftRequest> request = new BaseRequest<>("deleteDraft",
                new DeleteDraftRequest(draftId),
                "mutation deleteDraft($draftId: Int!) {\n deleteDraft(draftId: $draftId){\n    remove\n    error {\n      code\n      msg\n    }\n  }\n}");
        APIController.builderV1().deleteDraft(Utils.getToken(), request).enqueue(new Callback<BaseResponse<DeleteDraftResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<DeleteDraftResponse>> call, Response<BaseResponse<DeleteDraftResponse>> response) {
                if (getBaseActivity() != null && getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() == null
                        || response.body().getData() == null
                        || response.body().getData().getDataResponse() == null) {
                    showNotify(getString(R.string.error_common));
                    return;
                }

                DeleteDraftResponse.DataResponse dataRes = response.body().getData().getDataResponse();

                if (!dataRes.isRemove()) {
                    ErrorResponse error = dataRes.getError();
                    if (error != null) {
                        showNotify(error.getMsg());
                    } else {
                        showNotify(getString(R.string.delete_draft_fail));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<DeleteDraftResponse>> call, Throwable t) {
                if (getBaseActivity() != null && getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showNotify(getString(R.string.delete_draft_fail));
            }
        });
    }


    /**
     * Sends updateELOG with the input; success finishes with refresh=true, otherwise the server
     * error or a generic message is shown. It shows no loading indicator of its own.
     */
    private void callApiUpdateElog() {
        BaseRequest<UpdateElogRequest> request = new BaseRequest<>("updateELOG",
                new UpdateElogRequest(inputElog),
                "mutation updateELOG($input: input_update_elog){\n  updateELOG(input: $input){\n    update {\n      error\n      success\n    }\n    error {\n      code\n      msg\n    }\n  }\n}");
        APIController.builderV1().updateElog(Utils.getToken(), request).enqueue(new Callback<BaseResponse<UpdateElogResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<UpdateElogResponse>> call, Response<BaseResponse<UpdateElogResponse>> response) {
                if (response.body() == null
                        || response.body().getData() == null
                        || response.body().getData().getDataResponse() == null) {

                    showNotify(getString(R.string.error_common));
                    return;
                }

                UpdateDetail updateDetail = response.body().getData().getDataResponse().getUpdateDetail();
                if (updateDetail != null && updateDetail.isSuccess()) {
                    showNotifyBeforeFinish(getString(R.string.update_elog_success));

                } else {
                    ErrorResponse error = response.body().getData().getDataResponse().getError();
                    if (error != null) {
                        showNotify(error.getMsg());
                    } else {
                        showNotify(getString(R.string.update_elog_fail));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UpdateElogResponse>> call, Throwable t) {
                showNotify(getString(R.string.error_common));
            }
        });
    }

    /**
     * Rebuilds the question rows, adding a title view for each question and a yes/no row for each
     * choice. Existing views in the container are not removed here; callApiGetQuestionnaire clears
     * them before calling.
     */
    private void createViewForQuestion(List<Questionnaire> data, boolean isCheckChoices) {
        questionItems.clear();
        if (data == null || data.isEmpty()) {
            containerQuestion.setVisibility(View.GONE);
            return;
        }
        containerQuestion.setVisibility(View.VISIBLE);

        for (Questionnaire questionnaire : data) {
            List<Question> questionList = questionnaire.getQuestions();
            for (Question question : questionList) {
                createQuestionTitle(question);
                List<Choice> choiceList = question.getChoices();
                if (choiceList == null || choiceList.isEmpty()) {
                    continue;
                }

                for (Choice choice : choiceList) {
                    createQuestionItem(choice, isCheckChoices);
                }
            }
        }
    }

    private void createQuestionTitle(Question question) {
        View view = getLayoutInflater().inflate(R.layout.item_elog_question_title, null);
        // Views get generated ids because they are inflated at runtime without a parent.
        view.setId(ViewIdGenerator.generateViewId());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 20);
        view.setLayoutParams(params);

        // The QuestionTitle constructor adds the view to the container, so views appear in the
        // order they are created.
        QuestionTitle questionTitle = new QuestionTitle(view);
        questionTitle.bindData(question);
    }

    private void createQuestionItem(Choice choice, boolean isCheckChoices) {
        View view = getLayoutInflater().inflate(R.layout.item_elog_question, null);
        view.setId(ViewIdGenerator.generateViewId());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 20);
        view.setLayoutParams(params);

        // The QuestionItem constructor adds the row to the container, and the item is kept so
        // checkData can require an answer.
        QuestionItem questionItem = new QuestionItem(view);
        questionItem.bindData(choice, isCheckChoices);

        questionItems.add(questionItem);
    }


    /**
     * Title row of one question. Its checkbox is shown only for the single type and writes its
     * state into the bound Question.
     */
    class QuestionTitle {
        private CustomTextviewFonts tvTitle;
        private CheckBox checkBox;
        private Question question;

        public QuestionTitle(View view) {
            containerQuestion.addView(view);
            tvTitle = view.findViewById(R.id.tv_title);
            checkBox = view.findViewById(R.id.checkbox);
            // The listener writes to the Question assigned later by bindData.
            checkBox.setOnClickListener(v -> {
                CheckBox view1 = (CheckBox) v;
                question.setChecked(view1.isChecked());
            });
        }

        public void bindData(Question question) {
            if (question == null) return;

            this.question = question;
            tvTitle.setText(question.getTitle());
            String questionType = question.getType();
            if (questionType != null && questionType.equals("single")) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(question.getChecked());
            } else {
                checkBox.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Yes/no row for one choice. Button selection mirrors the choice's checked value: true, false,
     * or null when unanswered.
     */
    class QuestionItem implements View.OnClickListener {
        private CustomTextviewFonts tvQuestionTitle;
        private CustomTextviewFonts btnYes;
        private CustomTextviewFonts btnNo;

        private Choice choice;

        QuestionItem(View view) {
            containerQuestion.addView(view);
            tvQuestionTitle = view.findViewById(R.id.tv_question_title);
            btnYes = view.findViewById(R.id.btn_yes);
            btnNo = view.findViewById(R.id.btn_no);

            btnYes.setOnClickListener(this);
            btnNo.setOnClickListener(this);
        }

        void bindData(Choice choice, boolean isCheckChoices) {
            this.choice = choice;
            tvQuestionTitle.setText(choice.getTitle());
            addRedAsterisk(tvQuestionTitle);
            // A stored answer is shown only when it is set and the caller asked for saved answers;
            // mode 3 disables both buttons.
            if (choice.isChecked() != null && isCheckChoices) {
                clickButton(choice.isChecked());
            }
            btnNo.setEnabled(!(type == 3));
            btnYes.setEnabled(!(type == 3));
        }

        /**
         * Selects one button and deselects the other, so at most one is selected.
         */
        void clickButton(boolean isYes) {
            btnYes.setSelected(isYes);
            btnNo.setSelected(!isYes);
        }

        /**
         * True when either button is selected; checkData uses this to require an answer.
         */
        boolean isSelected() {
            return btnYes.isSelected() || btnNo.isSelected();
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_yes:
                    // Tapping the already selected button clears the answer and sets the choice
                    // back to null, which makes checkData reject the form again.
                    if (btnYes.isSelected()) {
                        btnYes.setSelected(false);
                        choice.setChecked(null);
                    } else {
                        clickButton(true);
                        choice.setChecked(true);
                    }
                    break;

                case R.id.btn_no:
                    if (btnNo.isSelected()) {
                        btnNo.setSelected(false);
                        choice.setChecked(null);
                    } else {
                        clickButton(false);
                        choice.setChecked(false);
                    }
                    break;
            }
        }
    }

}
