/*
 * Shows a read-only review of one claim and lets the user delete it or open it for editing.
 * setListener reads the claim summary from the starting intent, lays out the outpatient or
 * inpatient fields for its type and requests that claim's detail, while foundView fills the header
 * from the same summary. A detail response is bound into the form, which then fetches the bank
 * account, and the attachment list is fetched next; each attachment is downloaded and written to
 * app storage before the edit button is enabled. A finished delete, or a refresh result from the
 * edit screen, returns RESULT_OK with a "refresh" flag and closes this screen. Each yes/no answer
 * is shown as text on its Yes button, with the No button hidden.
 */
package com.zalratra.teleconsultpatientdev.activities.claim;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.preview_file.PreviewFileActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.DownLoadAsyncTask;
import com.zalratra.teleconsultpatientdev.adapters.claim.ClaimIneligibleAdapter;
import com.zalratra.teleconsultpatientdev.adapters.claim.DocumentAttachmentReviewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.healthscreening.NoticeRemovePurchaseDialog;
import com.zalratra.teleconsultpatientdev.fragments.claim.DocumentItem;
import com.zalratra.teleconsultpatientdev.models.bank.AccountDetail;
import com.zalratra.teleconsultpatientdev.models.bank.DetailAccountBankRequest;
import com.zalratra.teleconsultpatientdev.models.bank.DetailAccountBankResponse;
import com.zalratra.teleconsultpatientdev.models.claim.AttachmentClaim;
import com.zalratra.teleconsultpatientdev.models.claim.AttachmentClaimResponse;
import com.zalratra.teleconsultpatientdev.models.claim.BasisAndService;
import com.zalratra.teleconsultpatientdev.models.claim.DeleteInPatientClaimRequest;
import com.zalratra.teleconsultpatientdev.models.claim.DeleteInPatientClaimResponse;
import com.zalratra.teleconsultpatientdev.models.claim.DeleteOutPatientClaimRequest;
import com.zalratra.teleconsultpatientdev.models.claim.DeleteOutPatientClaimResponse;
import com.zalratra.teleconsultpatientdev.models.claim.InPatientDetail;
import com.zalratra.teleconsultpatientdev.models.claim.InpatientDetailsRequest;
import com.zalratra.teleconsultpatientdev.models.claim.InpatientDetailsResponse;
import com.zalratra.teleconsultpatientdev.models.claim.OutPatientDetailRequest;
import com.zalratra.teleconsultpatientdev.models.claim.OutPatientDetailResponse;
import com.zalratra.teleconsultpatientdev.models.claim.ProviderType;
import com.zalratra.teleconsultpatientdev.models.claim.Record;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the review adapter's click listener so that taps on attachment rows come back here
 * and open a preview.
 */
public class ReviewEclaimActivity extends BaseActivity implements DocumentAttachmentReviewAdapter.OnclickListener {
    // Claim types as returned by Record.getType()
    private static final int PANEL_CLINIC = 1;
    private static final int INPATIENT = 2;
    private static final int OUTPATIENT = 3;

    @BindView(R.id.tv_title_patient)
    CustomTextviewFonts tvTitlePatient, tvRemark, tvTypeClaim, edClaimant, tvClaimant, tvExpensesClaim, edSubmissionDate,
            tvDateOfDischarge, edDateSymptoms, tvDateSymptoms, tvDymptoms, edSymptoms, tv_sub_date, edSubDate, tvNameOperation, edNameOperation, tvReasonTreatment, edReasonTreatment,
            tvDateOfAdmission, tvPlaceAccident, tvBankBranchName, tvBankAccNumber, edDateOfAdmission, edDateOfDischarge, edTransactionDate, tv_submission_date, ed_claim_remark,
    tvTransactionDate, edRemark;

    @BindView(R.id.tv_documents)
    CustomTextviewFonts tvDocuments, edBankName, edBankBranchName, edBankAccNumber,tv_submited,

    btnDeleteClaim,
    btnInPatient, btnPatient,

    btnAccidentYes, tvTraumaTreatment, tvDateTimeAccident, edTimeAccident, edPlaceAccident, btnAccidentNo,

    btnWorkRelatedYes,
    tvWorkRelated,
    edAccidentDetail,
    tvAccidentDetail,
    btnWorkRelatedNo,
    tvReimbursementMedicalBill, btnReimbursementYes, btnExpensesClaimYes, btnReimbursementNo, btnExpensesClaimNo,
            tvTypeVisit, edTypeVisit, tvVisitDate, edVisitDate, tvClinicProvider, edClinicProvider, tvReceiptInvoice, edReceiptInvoice, tvAmount, edAmount, tvBankName;

    @BindView(R.id.rv_documents)
    RecyclerView rvDocuments;

    @BindView(R.id.edit_claim)
    CustomTextviewFonts tvDiagnosisMedical, edDiagnosisMedical, edCurrency, tvNameOtherInsurer, edNameOtherInsurer, edPaymentMadeBy,
            editClaim;

    /**
     * Created in setListener and shared by reference with the adapter. Download callbacks index it
     * by the position each row had when it was added, and the edit screen receives it as a
     * parcelable list.
     */
    private List<AttachmentClaim> attachmentList;
    private DocumentAttachmentReviewAdapter adapter;
    /**
     * Read from the starting intent and only passed on to the edit screen.
     */
    private boolean isPending = false;
    private int flagCountGetViewAttachment = 0;
    /**
     * Number of attachments written to disk so far; when it equals maxSize, the edit button is
     * enabled.
     */
    private int currentSize = 0;
    /**
     * Number of entries in the latest attachment list response. It is left at zero when the list
     * is empty, in which case the edit button is enabled straight away instead.
     */
    private int maxSize = 0;
    /**
     * Claim summary from the "record_claim" extra. Its type picks the layout, the detail request
     * and the delete call.
     */
    private Record record;
    @BindView(R.id.txtAdditionalEobNotes)
    CustomTextviewFonts txtIncurredAmount, titleClaimableAmount, txtClaimableAmount, titleAdditionalEobNotes, txtAdditionalEobNotes;
    @BindView(R.id.view5)
    View view5;
    /**
     * Null until the inpatient detail response arrives. The delete and edit actions for inpatient
     * claims read it, so they depend on that response having been bound.
     */
    private InPatientDetail inpatient;
    /**
     * Null until the outpatient detail response arrives. The outpatient delete and edit paths read
     * it.
     */
    private OutPatientDetailResponse.DataResponse outpatient;
    /**
     * Rebuilt by each bind method from the items with a non-zero ineligible amount.
     */
    private ClaimIneligibleAdapter claimIneligibleAdapter;
    @BindView(R.id.rv_claim_ineligible)
    RecyclerView rvClaimIneligible;

    /**
     * Creates a bare intent. The caller must add a "record_claim" parcelable, because setListener
     * dereferences it without a null check.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ReviewEclaimActivity.class);
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_review_eclaim;
    }

    /**
     * Needs record to have been set by setListener already, because the first data line reads it.
     * The edit button starts disabled and is enabled only once the attachments are settled.
     */
    @Override
    public void foundView(View view) {
        editClaim.setEnabled(false);

        tvTitlePatient.setText(record.getDisplayName());
        // Html.fromHtml with a mode flag exists only from API 24, so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvRemark.setText(Html.fromHtml(getString(R.string.remark), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvRemark.setText(Html.fromHtml(getString(R.string.remark)));
        }
        // Sets the type label again from the same summary, so the header stays correct even for
        // types that setListener does not load.
        switch (record.getType()) {
            case PANEL_CLINIC:
                btnPatient.setText(getString(R.string.panel_visit));
                break;
            case OUTPATIENT:
                btnPatient.setText(getString(R.string.out_patient_claim));
                break;
            case INPATIENT:
                btnPatient.setText(getString(R.string.in_patient_claim));
                break;
            default:
                btnPatient.setText(getString(R.string.unknown));
        }

        // Colors use substring matching in this order, so a status containing both "Pending" and
        // "Approved" takes the pending color. A status matching none keeps the layout's default
        // color.
        tv_submited.setText(record.getStatus());
        if(record.getStatus().contains("Submitted")){
            tv_submited.setTextColor(Color.parseColor("#2466C5"));
        }else if(record.getStatus().contains("Pending")){
            tv_submited.setTextColor(Color.parseColor("#EA9D1E"));
        }else if(record.getStatus().contains("Approved")){
            tv_submited.setTextColor(Color.parseColor("#069A60"));
        }else if(record.getStatus().contains("Rejected") || record.getStatus().contains("Closed")){
            tv_submited.setTextColor(Color.parseColor("#EA1E1E"));
        }
        // Defaults to 1 when the extra is missing. Only a value of 2 combined with a
        // pending-insurer flag of exactly "Y" replaces the label with "Pending Insurer". A null or
        // empty flag becomes "" and never matches.
        int status_claim = getIntent().getIntExtra("status_claim", 1);
        String pendingInsurer = !TextUtils.isEmpty(record.getPendingInsurer()) ? record.getPendingInsurer() : "";
        if (status_claim == 2 && pendingInsurer.equals("Y")){
            tv_submited.setText("Pending Insurer");
            tv_submited.setTextColor(Color.parseColor("#EA9D1E"));
        }
        // Unlike the color check, this needs the whole status to equal "submitted" ignoring case.
        // For example, "Submitted" shows the delete button, but "Submitted - Review" does not.
        if(record.getStatus().toLowerCase().equals("submitted")){
            btnDeleteClaim.setVisibility(View.VISIBLE);
        }

        btnPatient.setSelected(true);

        edClaimant.setText(record.getDisplayName());
        edVisitDate.setText(record.getVisitDate());
        edTypeVisit.setText(record.getReasonTreatment());

        // Shows only the first diagnosis name. An empty list clears the field.
        List<String> diagnosisName = record.getDiagnosisName();
        if(!diagnosisName.isEmpty()) {
            edDiagnosisMedical.setText(diagnosisName.get(0));
        }else{
            edDiagnosisMedical.setText("");
        }
    }
    /**
     * Deletes an inpatient claim using the transaction number from the loaded detail, so inpatient
     * must already be set. On success it reports a refresh to the caller and closes.
     */
    public void callApiDeleteInPatientClaim() {
        showLoading();
        String programName = "GE";
        String policyNo = "G0006176_30494967";
        // The NRIC from the detail is encrypted with Utils.encryptString before it goes into the
        // request variables. The GraphQL text asks for a delete flag and an error block.
        BaseRequest<DeleteInPatientClaimRequest> request = new BaseRequest<>("deleteInpatientClaim",
                new DeleteInPatientClaimRequest(programName, policyNo, Utils.encryptString(inpatient.getNric(), this), inpatient.getTransactionNo()),
                "mutation deleteInpatientClaim($groupCode: String!,$policyNo: String!,$nric: String!,$transactionNo: String!) {\n deleteInpatientClaim(groupCode: $groupCode,policyNo: $policyNo,nric: $nric,transactionNo: $transactionNo){\n    delete\n    error {\n      code\n      msg\n    }\n  }\n}");
        APIController.builderV1().deleteInPatientClaim(Utils.getToken(), request).enqueue(new Callback<BaseResponse<DeleteInPatientClaimResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<DeleteInPatientClaimResponse>> call, Response<BaseResponse<DeleteInPatientClaimResponse>> response) {
                hideLoading();
                // Any missing level of the body counts as a generic failure. Loading has already
                // been hidden above, so both outcomes leave the screen interactive.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    // On success, "refresh" = true in the result lets the opener reload its list
                    // before this screen finishes.
                    if (response.body().getData().getDataResponse().isDelete()) {
                        Intent intent = new Intent();
                        intent.putExtra("refresh", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // When the server reports no delete and sends no error object, nothing is
                        // shown.
                        if (response.body().getData().getDataResponse().getError() != null)
                            showDialogNotification(response.body().getData().getDataResponse().getError().getMsg());
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            // Network or parse failure shows the generic error and keeps the screen open.
            @Override
            public void onFailure(Call<BaseResponse<DeleteInPatientClaimResponse>> call, Throwable t) {
                showDialogNotification(getString(R.string.error_common));
                hideLoading();
            }
        });
    }

    /**
     * The outpatient counterpart of the inpatient delete. It reads transaction number and NRIC
     * from outpatient, which must already be loaded.
     */
    public void callApiDeleteOutPatientClaim() {
        showLoading();
        String programName = "GE";
        String policyNo = "G0006176_30494967";
        BaseRequest<DeleteOutPatientClaimRequest> request = new BaseRequest<>("deleteOutPatientClaim",
                new DeleteOutPatientClaimRequest(programName, policyNo, Utils.encryptString(outpatient.getNric(), this), outpatient.getTransactionNo()),
                "query deleteOutPatientClaim($groupCode: String!,$policyNo: String!,$nric: String!,$transactionNo: String!) {\n deleteOutPatientClaim(groupCode: $groupCode,policyNo: $policyNo,nric: $nric,transactionNo: $transactionNo){\n    success\n  }\n}");
        APIController.builderV1().deleteOutPatientClaim(Utils.getToken(), request).enqueue(new Callback<BaseResponse<DeleteOutPatientClaimResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<DeleteOutPatientClaimResponse>> call, Response<BaseResponse<DeleteOutPatientClaimResponse>> response) {
                hideLoading();
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    // This request selects only a success field with no error block, so a refusal
                    // can only be reported with the generic message.
                    if (response.body().getData().getDataResponse().isDelete()) {
                        Intent intent = new Intent();
                        intent.putExtra("refresh", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        showDialogNotification(getString(R.string.error_common));
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }
            @Override
            public void onFailure(Call<BaseResponse<DeleteOutPatientClaimResponse>> call, Throwable t) {
                showDialogNotification(getString(R.string.error_common));
                hideLoading();
            }
        });
    }

    /**
     * Only defers to the default back handling. No result is set, so the caller sees a cancel.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick
    public void back() {
        onBackPressed();
    }

    /**
     * Both come from the starting intent. The edit button is shown only when at least one of them
     * is true, and both are passed on to the edit screen.
     */
    private boolean isEditDetail, isEditAttachment;

    /**
     * Asks for confirmation, then runs the delete call for the claim's type. Panel-clinic claims
     * have no delete call, so confirming only closes the dialog.
     */
    @OnClick()
    public void deleteClaim() {
        NoticeRemovePurchaseDialog noticeRemovePurchaseDialog = new NoticeRemovePurchaseDialog(this);
        noticeRemovePurchaseDialog.txtMessage.setText("Are you sure want to delete this claim?");
        noticeRemovePurchaseDialog.btnYes.setOnClickListener(view -> {
            switch (record.getType()) {
                case OUTPATIENT:
                    callApiDeleteOutPatientClaim();
                    break;
                case INPATIENT:
                    callApiDeleteInPatientClaim();
                    break;
                case PANEL_CLINIC:
                    break;
            }
            // Dismissed right after the call is queued. The response arrives later and either
            // finishes the screen or shows a dialog.
            noticeRemovePurchaseDialog.dismiss();
        });
        noticeRemovePurchaseDialog.btnNo.setOnClickListener(view -> noticeRemovePurchaseDialog.dismiss());
        noticeRemovePurchaseDialog.show();
    }


    /**
     * Opens the edit screen with the claim summary, the loaded detail and the attachment list. The
     * detail object for the claim's type must already be loaded, because its transaction number
     * and member record id are read here.
     */
    @OnClick
    public void onclickEditClaim() {


        Intent intent = SubmitEclaimActivity.getStartIntent(this);
        // The type_claim value 3 and the flags are what the edit screen receives. Their meaning
        // lives there.
        intent.putExtra("type_claim", 3);
        intent.putExtra("is_edit_claim_detail", isEditDetail);
        intent.putExtra("is_pending", isPending);
        intent.putExtra("is_edit_claim_attachment", isEditAttachment);
        intent.putExtra("record_claim_edit", record);
        switch (record.getType()) {
            case OUTPATIENT:
                intent.putExtra("transaction_no", outpatient.getTransactionNo());
                intent.putExtra("memberRecord_id", outpatient.getMemberRecordId());
                intent.putExtra("claim_edit_outpatient", outpatient);
                break;
            case INPATIENT:
                intent.putExtra("transaction_no", inpatient.getTransactionNo());
                intent.putExtra("memberRecord_id", inpatient.getMemberRecordId());
                intent.putExtra("claim_edit_inpatient", inpatient);
                break;
            // No detail is loaded for panel-clinic claims, so only the common extras are sent.
            case PANEL_CLINIC:
                break;
        }
        // The cast holds because setListener always creates attachmentList as an ArrayList.
        intent.putParcelableArrayListExtra("attachment_files", (ArrayList<? extends Parcelable>) attachmentList);
        // Request code 2313 is matched in onActivityResult to pass a refresh back up.
        startActivityForResult(intent, 2313);
    }

    /**
     * Sets up the attachment list and adapter first, so that later callbacks have a list to fill.
     * It then reads the flags and the record, and starts the detail request that drives the rest
     * of the screen.
     */
    @Override
    public void setListener() {
        attachmentList = new ArrayList<>();
        // Turns off the list's own nested scrolling, so it scrolls together with the surrounding
        // layout.
        rvDocuments.setNestedScrollingEnabled(false);
        rvDocuments.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvDocuments.setLayoutManager(linearLayoutManager);
        adapter = new DocumentAttachmentReviewAdapter(this, this, false);
        adapter.setClaimList(attachmentList);
        rvDocuments.setAdapter(adapter);


        Intent intent = getIntent();
        isEditDetail = intent.getBooleanExtra("is_edit_claim_detail", false);
        isPending = intent.getBooleanExtra("is_pending", false);
        isEditAttachment = intent.getBooleanExtra("is_edit_claim_attachment", false);
        // The edit button is visible when either edit flag is true. It stays disabled until the
        // attachments are settled.
        if (isEditDetail || isEditAttachment) {
            editClaim.setVisibility(View.VISIBLE);
        } else {
            editClaim.setVisibility(View.GONE);
        }
        // No null check: a missing "record_claim" extra makes the next line throw.
        record = intent.getParcelableExtra("record_claim");
        switch (record.getType()) {
            // Panel-clinic claims get only the label. No detail, bank or attachment call is made
            // for them, so the edit button is never enabled for them.
            case PANEL_CLINIC:
                btnPatient.setText(getString(R.string.panel_visit));
                break;
            case OUTPATIENT:
                btnPatient.setText(getString(R.string.out_patient_claim));
                // Lays out outpatient fields before the request, so the form already has its shape
                // when data arrives.
                outpatientDefaulUI();
                outpatientNextStepView();
                // The same fixed program code and policy number are used by every detail and
                // delete request in this screen.
                String programName = "GE";
                String policyNo = "G0006176_30494967";
                callApiGetOutpatientDetail(programName, policyNo, record.getNric(), record.getTransactionNo());
                break;
            case INPATIENT:
                btnPatient.setText(getString(R.string.in_patient_claim));
                inpatientDefaulUI();
                String programNae = "GE";
                String policyNo2 = "G0006176_30494967";
                // The NRIC and transaction number come from the summary. The detail response then
                // supplies the values used by later calls.
                callApiGetInpatientDetail(programNae, policyNo2, record.getNric(), record.getTransactionNo());
                break;
            default:
                btnPatient.setText(getString(R.string.unknown));

        }

    }

    /**
     * If the edit screen returns a refresh, this screen relays the same result to its own caller
     * and closes, so both screens fall back to a reloaded list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2313) {
            boolean isRefresh = data.getBooleanExtra("refresh", false);
            if (isRefresh) {
                Intent intent = new Intent();
                intent.putExtra("refresh", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Hides inpatient-only fields, shows visit and submission dates, and sets each yes/no question
     * to No.
     */
    private void outpatientDefaulUI() {
        tvVisitDate.setVisibility(View.VISIBLE);
        edVisitDate.setVisibility(View.VISIBLE);

        edSubmissionDate.setVisibility(View.VISIBLE);
        tv_submission_date.setVisibility(View.VISIBLE);

        edDateOfAdmission.setVisibility(View.GONE);
        tvDateOfAdmission.setVisibility(View.GONE);
        tvDateOfDischarge.setVisibility(View.GONE);
        edDateOfDischarge.setVisibility(View.GONE);
        edSubDate.setVisibility(View.GONE);
        tv_sub_date.setVisibility(View.GONE);
        tvReasonTreatment.setVisibility(View.GONE);
        edReasonTreatment.setVisibility(View.GONE);
        tvNameOperation.setVisibility(View.GONE);
        edNameOperation.setVisibility(View.GONE);
        tvDymptoms.setVisibility(View.GONE);
        edSymptoms.setVisibility(View.GONE);
        tvDateSymptoms.setVisibility(View.GONE);
        edDateSymptoms.setVisibility(View.GONE);

        //Set default accident
        btnAccidentNo.setSelected(true);
        accidentNo();

        //set default reimbursement
        btnReimbursementNo.setSelected(true);
        reimbursementNo();


        //set default workrelated
        btnWorkRelatedNo.setSelected(true);
        workRelatedNo();

        // Repeats the remark text setup with the same API-level split used in foundView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvRemark.setText(Html.fromHtml(getString(R.string.remark), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvRemark.setText(Html.fromHtml(getString(R.string.remark)));
        }
    }

    /**
     * Shows the outpatient detail fields and bank rows. The No buttons are set INVISIBLE rather
     * than GONE, so they keep their space and the Yes button stays in place as the answer label.
     */
    private void outpatientNextStepView() {
        tvTypeVisit.setVisibility(View.VISIBLE);
        edTypeVisit.setVisibility(View.VISIBLE);
        tvClinicProvider.setVisibility(View.VISIBLE);
        tvClinicProvider.setText(getString(R.string.clinic_provider));
        edClinicProvider.setVisibility(View.VISIBLE);
        tvDiagnosisMedical.setVisibility(View.VISIBLE);
        edDiagnosisMedical.setVisibility(View.VISIBLE);
        tvReceiptInvoice.setVisibility(View.VISIBLE);
        edReceiptInvoice.setVisibility(View.VISIBLE);
        tvAmount.setVisibility(View.VISIBLE);
        edAmount.setVisibility(View.VISIBLE);
        tvTraumaTreatment.setVisibility(View.VISIBLE);
        btnAccidentYes.setVisibility(View.VISIBLE);
        btnAccidentNo.setVisibility(View.INVISIBLE);


        tvReimbursementMedicalBill.setVisibility(View.VISIBLE);
        btnReimbursementNo.setVisibility(View.INVISIBLE);
        btnReimbursementYes.setVisibility(View.VISIBLE);

        tvRemark.setVisibility(View.VISIBLE);
        edRemark.setVisibility(View.VISIBLE);

        tvBankName.setVisibility(View.VISIBLE);
        edBankName.setVisibility(View.VISIBLE);
        tvBankBranchName.setVisibility(View.VISIBLE);
        edBankBranchName.setVisibility(View.VISIBLE);
        tvBankAccNumber.setVisibility(View.VISIBLE);
        edBankAccNumber.setVisibility(View.VISIBLE);
    }

    //region event view

    public void workRelatedYes() {
        // Shows "Yes" on the work-related Yes button. It then reveals the question about
        // company-claimable expenses and defaults that answer to No; the bind methods may
        // overwrite that text afterwards.
        btnWorkRelatedYes.setSelected(true);
        btnWorkRelatedYes.setText(getString(R.string.yes));
        btnWorkRelatedNo.setVisibility(View.INVISIBLE);

        tvExpensesClaim.setVisibility(View.VISIBLE);
        btnExpensesClaimNo.setVisibility(View.VISIBLE);
        btnExpensesClaimYes.setVisibility(View.VISIBLE);

        btnExpensesClaimNo.setSelected(true);
        clickExpensesClaimNo();
    }

    public void workRelatedNo() {
        // Shows "No" on the Yes button's partner, keeps the Yes button selected, and removes the
        // expenses question altogether.
        btnWorkRelatedYes.setSelected(true);
        btnWorkRelatedNo.setText(getString(R.string.str_no));
        btnWorkRelatedNo.setVisibility(View.INVISIBLE);

        tvExpensesClaim.setVisibility(View.GONE);
        btnExpensesClaimNo.setVisibility(View.GONE);
        btnExpensesClaimYes.setVisibility(View.GONE);

    }

    public void clickExpensesClaimNo() {
        // Writes "No" onto the expenses Yes button, which serves as the answer label, and hides
        // the No button.
        btnExpensesClaimYes.setSelected(true);
        btnExpensesClaimYes.setText(getString(R.string.str_no));
        btnExpensesClaimNo.setVisibility(View.INVISIBLE);
    }

    public void reimbursementYes() {
        // Shows "Yes" and reveals the other-insurer name fields, which the bind methods then fill.
        btnReimbursementYes.setSelected(true);
        btnReimbursementYes.setText(getString(R.string.yes));
        btnReimbursementNo.setVisibility(View.INVISIBLE);

        tvNameOtherInsurer.setVisibility(View.VISIBLE);
        edNameOtherInsurer.setVisibility(View.VISIBLE);
    }

    public void reimbursementNo() {
        // Writes "No" on the Yes button and removes the other-insurer name fields from the layout.
        btnReimbursementYes.setSelected(true);
        btnReimbursementYes.setText(getString(R.string.str_no));
        btnReimbursementNo.setVisibility(View.INVISIBLE);


        tvNameOtherInsurer.setVisibility(View.GONE);
        edNameOtherInsurer.setVisibility(View.GONE);
    }

    public void accidentYes() {
        // Shows "Yes" and reveals the accident time, place, details and work-related question. The
        // bind methods fill their values afterwards.
        btnAccidentYes.setSelected(true);
        btnAccidentYes.setText(getString(R.string.yes));
        btnAccidentNo.setVisibility(View.INVISIBLE);

        tvDateTimeAccident.setVisibility(View.VISIBLE);
        edTimeAccident.setVisibility(View.VISIBLE);
        tvPlaceAccident.setVisibility(View.VISIBLE);
        edPlaceAccident.setVisibility(View.VISIBLE);
        tvWorkRelated.setVisibility(View.VISIBLE);
        btnWorkRelatedNo.setVisibility(View.VISIBLE);
        btnWorkRelatedYes.setVisibility(View.VISIBLE);
        tvAccidentDetail.setVisibility(View.VISIBLE);
        edAccidentDetail.setVisibility(View.VISIBLE);


    }

    public void accidentNo() {
        // Writes "No" and removes every accident sub-field, including the work-related question,
        // from the layout.
        btnAccidentYes.setSelected(true);
        btnAccidentYes.setText(getString(R.string.str_no));
        btnAccidentNo.setVisibility(View.INVISIBLE);

        tvDateTimeAccident.setVisibility(View.GONE);
        edTimeAccident.setVisibility(View.GONE);
        tvPlaceAccident.setVisibility(View.GONE);
        edPlaceAccident.setVisibility(View.GONE);
        tvWorkRelated.setVisibility(View.GONE);
        btnWorkRelatedNo.setVisibility(View.GONE);
        btnWorkRelatedYes.setVisibility(View.GONE);
        tvAccidentDetail.setVisibility(View.GONE);
        edAccidentDetail.setVisibility(View.GONE);


    }

    //endregion

    private void inpatientDefaulUI() {
        // Hides outpatient-only fields, relabels the provider as a hospital, shows the admission,
        // discharge and symptom fields, and defaults the accident question to No.
        tvVisitDate.setVisibility(View.GONE);
        edVisitDate.setVisibility(View.GONE);

        edSubmissionDate.setVisibility(View.GONE);
        tv_submission_date.setVisibility(View.GONE);

        tvTypeVisit.setVisibility(View.GONE);
        edTypeVisit.setVisibility(View.GONE);
        tvClinicProvider.setVisibility(View.VISIBLE);
        tvClinicProvider.setText(getString(R.string.hospital));
        edClinicProvider.setVisibility(View.VISIBLE);

        edDateOfAdmission.setVisibility(View.VISIBLE);
        tvDateOfAdmission.setVisibility(View.VISIBLE);
        tvDateOfDischarge.setVisibility(View.VISIBLE);
        edDateOfDischarge.setVisibility(View.VISIBLE);
        edSubDate.setVisibility(View.VISIBLE);
        tv_sub_date.setVisibility(View.VISIBLE);

        tvReasonTreatment.setVisibility(View.VISIBLE);
        edReasonTreatment.setVisibility(View.VISIBLE);
        tvNameOperation.setVisibility(View.VISIBLE);
        edNameOperation.setVisibility(View.VISIBLE);
        tvDymptoms.setVisibility(View.VISIBLE);
        edSymptoms.setVisibility(View.VISIBLE);
        tvDateSymptoms.setVisibility(View.VISIBLE);
        edDateSymptoms.setVisibility(View.VISIBLE);
        tvAmount.setVisibility(View.VISIBLE);
        edAmount.setVisibility(View.VISIBLE);
        tvDiagnosisMedical.setVisibility(View.GONE);
        edDiagnosisMedical.setVisibility(View.GONE);
        tvReceiptInvoice.setVisibility(View.GONE);
        edReceiptInvoice.setVisibility(View.GONE);

        tvTraumaTreatment.setVisibility(View.VISIBLE);
        btnAccidentNo.setVisibility(View.VISIBLE);
        btnAccidentYes.setVisibility(View.VISIBLE);

        tvReimbursementMedicalBill.setVisibility(View.VISIBLE);
        tvBankName.setVisibility(View.VISIBLE);
        edBankName.setVisibility(View.VISIBLE);
        tvBankBranchName.setVisibility(View.VISIBLE);
        edBankBranchName.setVisibility(View.VISIBLE);
        tvBankAccNumber.setVisibility(View.VISIBLE);
        edBankAccNumber.setVisibility(View.VISIBLE);
        btnReimbursementNo.setVisibility(View.INVISIBLE);
        btnReimbursementYes.setVisibility(View.VISIBLE);

        tvRemark.setVisibility(View.VISIBLE);
        edRemark.setVisibility(View.VISIBLE);

        btnAccidentNo.setSelected(true);
        accidentNo();
    }

    /**
     * Copies an inpatient detail into the form, decides which optional sections appear, then
     * starts the bank account request. It is called once per successful detail response.
     */
    private void bindDataInpatient(InPatientDetail inPatientDetail) {

        ed_claim_remark.setText(inPatientDetail.getRemarks());
        edClinicProvider.setText(inPatientDetail.getProviderName());
        edDateOfAdmission.setText(inPatientDetail.getAdmissionDate());
        edDateOfDischarge.setText(inPatientDetail.getDischargeDate());
        edSubDate.setText(inPatientDetail.getSubmissionDate());
        edReasonTreatment.setText(inPatientDetail.getReasonForTreatment());
        edNameOperation.setText(inPatientDetail.getNameOfOperation());
        edSymptoms.setText(inPatientDetail.getSymptoms());
        edDateSymptoms.setText(inPatientDetail.getSymptomsStartDate());
        // Amount text: a null amount leaves the field empty. A null currency is labelled SGD,
        // "OTH" becomes "Others", and any other code is appended as it is. For example, 120.5 with
        // "USD" becomes "120.50 USD". The decimal separator follows the default locale.
        if (inPatientDetail.getOriginalAmount() == null) {
            edAmount.setText(null);
        } else if (inPatientDetail.getOriginalAmount().getCurrency() == null) {
            edAmount.setText(String.format("%.2f", inPatientDetail.getOriginalAmount().getAmount()) + " SGD");
        } else if (inPatientDetail.getOriginalAmount().getCurrency().equals("OTH")) {
            edAmount.setText(String.format("%.2f", inPatientDetail.getOriginalAmount().getAmount()) + " Others");
        } else {
            edAmount.setText(String.format("%.2f", inPatientDetail.getOriginalAmount().getAmount()) + " " + inPatientDetail.getOriginalAmount().getCurrency());
        }
        // Claimable amount and transaction date appear only when the detail status contains
        // "Approved" and the summary's pending-insurer flag is exactly "N". A null or empty flag
        // never matches.
        String pendingInsurer = !TextUtils.isEmpty(record.getPendingInsurer()) ? record.getPendingInsurer() : "";
        if (inPatientDetail.getStatus().contains("Approved") && pendingInsurer.equals("N")){

            titleClaimableAmount.setVisibility(View.VISIBLE);
            txtClaimableAmount.setVisibility(View.VISIBLE);
            tvTransactionDate.setVisibility(View.VISIBLE);
            edTransactionDate.setVisibility(View.VISIBLE);
            edTransactionDate.setText(inPatientDetail.getValueDate());
            txtClaimableAmount.setText(String.format("%.2f", inPatientDetail.getPayableAmount()) + " SGD");
        }else {
            titleClaimableAmount.setVisibility(View.GONE);
            txtClaimableAmount.setVisibility(View.GONE);
        }

        // The incurred figure comes from the claimable amount field and is always labelled SGD.
        txtIncurredAmount.setText((String.format("%.2f", inPatientDetail.getClaimableAmount()) + " SGD"));
        ArrayList<BasisAndService> basisAndServices = inPatientDetail.getBasisAndServices();
        // Only items with a non-zero ineligible amount are listed. When none remain, the divider
        // view5 is hidden instead of showing an empty list.
        ArrayList<BasisAndService> basisAndServicesSupportList = filterBasisAndServices(basisAndServices);

        if (basisAndServicesSupportList.size()>0) {
            claimIneligibleAdapter = new ClaimIneligibleAdapter(basisAndServicesSupportList);
            // View type 1 is used for inpatient service lines and 0 for outpatient provider types.
            claimIneligibleAdapter.setViewType(1);
            rvClaimIneligible.setAdapter(claimIneligibleAdapter);
            rvClaimIneligible.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.bg_gray_stroke_2);
            // Fails fast if the divider drawable resource cannot be loaded, rather than passing
            // null to setDrawable.
            Objects.requireNonNull(dividerDrawable);
            itemDecoration.setDrawable(dividerDrawable);
            rvClaimIneligible.addItemDecoration(itemDecoration);
        } else {
            view5.setVisibility(View.GONE);
        }

        // With no extra notes, both the title and the text are removed. Otherwise the title keeps
        // its layout visibility and the text is filled in.
        if (inPatientDetail.getAdditionalEobNotes() == null) {
            titleAdditionalEobNotes.setVisibility(View.GONE);
            txtAdditionalEobNotes.setVisibility(View.GONE);
        } else {

            txtAdditionalEobNotes.setText(inPatientDetail.getAdditionalEobNotes());
        }


        // A null accident answer removes the whole question. accidentNo still runs so that its
        // sub-fields are hidden.
        if (inPatientDetail.getAccidentRelated() == null) {

            tvTraumaTreatment.setVisibility(View.GONE);
            btnAccidentYes.setVisibility(View.GONE);
            btnAccidentNo.setVisibility(View.GONE);

            accidentNo();
        } else {
            // Only the exact strings "Y" and "N" are treated as answers. Any other value hides the
            // question like null does.
            switch (inPatientDetail.getAccidentRelated()) {
                case "Y":
                    btnAccidentYes.setText(getString(R.string.yes));
                    accidentYes();
                    // The accident time is set only when it is non-empty, so the field otherwise
                    // keeps its previous text.
                    if (inPatientDetail.getAccidentDateTime() != null && !inPatientDetail.getAccidentDateTime().equals("")) {
                        edTimeAccident.setText(inPatientDetail.getAccidentDateTime());
                    }
                    edPlaceAccident.setText(inPatientDetail.getPlaceOfAccident());
                    break;
                case "N":

                    btnAccidentYes.setText(getString(R.string.str_no));
                    accidentNo();
                    break;
                default:
                    btnAccidentYes.setVisibility(View.GONE);
                    btnAccidentNo.setVisibility(View.GONE);
                    tvTraumaTreatment.setVisibility(View.GONE);
                    accidentNo();

            }
        }
        // Selected whatever the answer, so the answer label keeps its selected style.
        btnAccidentYes.setSelected(true);

        // Read after the accident block. The work-related question is visible only if accidentYes
        // revealed it, and the calls below may hide it again.
        if (inPatientDetail.getWorkRelated() == null) {
            tvWorkRelated.setVisibility(View.GONE);
            btnWorkRelatedYes.setVisibility(View.GONE);
            btnWorkRelatedNo.setVisibility(View.GONE);
            workRelatedNo();
        } else {
            switch (inPatientDetail.getWorkRelated()) {
                case "Y":
                    btnWorkRelatedYes.setText(getString(R.string.yes));
                    workRelatedYes();
                    // The company-claimable answer overrides the default No text from
                    // workRelatedYes. Null or an unknown value removes the expenses question.
                    if (inPatientDetail.getAccidentClaimableFromCompany() == null) {
                        tvExpensesClaim.setVisibility(View.GONE);
                        btnExpensesClaimYes.setVisibility(View.GONE);
                        btnExpensesClaimNo.setVisibility(View.GONE);
                    } else {
                        if (inPatientDetail.getAccidentClaimableFromCompany().equals("Y"))
                            btnExpensesClaimYes.setText(getString(R.string.yes));
                        else if (inPatientDetail.getAccidentClaimableFromCompany().equals("N")) {
                            btnExpensesClaimYes.setText(getString(R.string.str_no));
                        } else {
                            tvExpensesClaim.setVisibility(View.GONE);
                            btnExpensesClaimYes.setVisibility(View.GONE);
                            btnExpensesClaimNo.setVisibility(View.GONE);
                        }
                    }
                    btnExpensesClaimYes.setSelected(true);
                    break;
                case "N":
                    btnWorkRelatedYes.setText(getString(R.string.str_no));
                    workRelatedNo();
                    break;
                default:
                    tvWorkRelated.setVisibility(View.GONE);
                    btnWorkRelatedYes.setVisibility(View.GONE);
                    btnWorkRelatedNo.setVisibility(View.GONE);
                    workRelatedNo();
            }
        }
        btnWorkRelatedYes.setSelected(true);

        // The same Y/N/other handling for claims from another insurer. Only "Y" fills and shows
        // the insurer name.
        if (inPatientDetail.getClaimingFromOtherInsurer() == null) {
            tvReimbursementMedicalBill.setVisibility(View.GONE);
            btnReimbursementYes.setVisibility(View.GONE);
            btnReimbursementNo.setVisibility(View.GONE);

            reimbursementNo();

        } else {
            switch (inPatientDetail.getClaimingFromOtherInsurer()) {
                case "Y":

                    btnReimbursementYes.setText(getString(R.string.yes));
                    reimbursementYes();
                    edNameOtherInsurer.setText(inPatientDetail.getClaimingFromOtherInsurerName());

                    break;
                case "N":
                    btnReimbursementYes.setText(getString(R.string.str_no));
                    reimbursementNo();
                    break;
                default:
                    tvReimbursementMedicalBill.setVisibility(View.GONE);
                    btnReimbursementYes.setVisibility(View.GONE);
                    btnReimbursementNo.setVisibility(View.GONE);
                    reimbursementNo();
            }
        }

        btnReimbursementYes.setSelected(true);
        // Accident details are written even when accidentNo has hidden their field.
        edAccidentDetail.setText(inPatientDetail.getAccidentDetails());

        // The remark views are made visible either way. The text is set only for a non-empty
        // value, otherwise the field keeps the layout's default text.
        if (inPatientDetail.getEmpSubRemarks() != null && !inPatientDetail.getEmpSubRemarks().equals("")) {
            edRemark.setText((inPatientDetail.getEmpSubRemarks()));
            tvRemark.setVisibility(View.VISIBLE);
            edRemark.setVisibility(View.VISIBLE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            edRemark.setVisibility(View.VISIBLE);
        }

        // Sets payment text and bank row visibility from the detail's method. The bank callback
        // may apply this again or hide the bank rows.
        paymentMethodUI(inPatientDetail.getPaymentMethod());

        // Shows loading again. Whichever callback runs hideLoading first ends the spinner started
        // by the detail request.
        callApiGetDetailAccountBank();

    }

    /**
     * Returns a new list, so the response data is left untouched. A null or empty input gives an
     * empty list. For example, ineligible amounts [0, 15, -3] keep the last two.
     */
    private ArrayList<BasisAndService> filterBasisAndServices(ArrayList<BasisAndService> basisAndServices) {
        ArrayList<BasisAndService> arrayList = new ArrayList<>();
        if (basisAndServices != null && basisAndServices.size() > 0) {
            for (BasisAndService item : basisAndServices) {
                if (item.getIneligibleAmount()!=0) {
                    arrayList.add(item);
                }

            }
        }
        return arrayList;
    }
    /**
     * Outpatient counterpart of bindDataInpatient. It fills visit and receipt fields instead of
     * hospital fields and uses the same rules for amount, approval and yes/no questions.
     */
    private void bindDataOutpatient(OutPatientDetailResponse.DataResponse outpatient) {

        ed_claim_remark.setText(outpatient.getRemarks());

        edVisitDate.setText(outpatient.getVisitDate());

        edSubmissionDate.setText(outpatient.getSubmissionDate());
        edTypeVisit.setText(outpatient.getBenefitName());
        edClinicProvider.setText(outpatient.getProviderName());
        edDiagnosisMedical.setText(outpatient.getDiagnosisTextFromMember());
        edReceiptInvoice.setText(outpatient.getReceiptNo());
        if (outpatient.getOriginalAmount() == null) {
            edAmount.setText(null);
        } else if (outpatient.getOriginalAmount().getCurrency() == null) {
            edAmount.setText(String.format("%.2f", outpatient.getOriginalAmount().getAmount()) + " SGD");
        } else if (outpatient.getOriginalAmount().getCurrency().equals("OTH")) {
            edAmount.setText(String.format("%.2f", outpatient.getOriginalAmount().getAmount()) + " Others");
        } else {
            edAmount.setText(String.format("%.2f", outpatient.getOriginalAmount().getAmount()) + " " + outpatient.getOriginalAmount().getCurrency());
        }
        String pendingInsurer = !TextUtils.isEmpty(record.getPendingInsurer()) ? record.getPendingInsurer() : "";
        if (outpatient.getStatus().contains("Approved") && pendingInsurer.equals("N")){

            titleClaimableAmount.setVisibility(View.VISIBLE);
            txtClaimableAmount.setVisibility(View.VISIBLE);
            tvTransactionDate.setVisibility(View.VISIBLE);
            edTransactionDate.setVisibility(View.VISIBLE);
            edTransactionDate.setText(outpatient.getValueDate());
            txtClaimableAmount.setText(String.format("%.2f", outpatient.getPayableAmount()) + " SGD");
        }else {
            titleClaimableAmount.setVisibility(View.GONE);
            txtClaimableAmount.setVisibility(View.GONE);
        }

        txtIncurredAmount.setText((String.format("%.2f", outpatient.getClaimableAmount()) + " SGD"));
        ArrayList<ProviderType> providerTypes = outpatient.getProviderTypes();
        ArrayList<ProviderType> providerTypesSupports = filterProviderTypes(providerTypes);


        if ((providerTypesSupports.size() > 0)) {
            claimIneligibleAdapter = new ClaimIneligibleAdapter(providerTypesSupports);
            claimIneligibleAdapter.setViewType(0);
            rvClaimIneligible.setAdapter(claimIneligibleAdapter);
            rvClaimIneligible.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.bg_gray_stroke_2);
            Objects.requireNonNull(dividerDrawable);
            itemDecoration.setDrawable(dividerDrawable);
            rvClaimIneligible.addItemDecoration(itemDecoration);
        } else {
            view5.setVisibility(View.GONE);
        }
        if (outpatient.getAdditionalEobNotes() == null) {
            titleAdditionalEobNotes.setVisibility(View.GONE);
            txtAdditionalEobNotes.setVisibility(View.GONE);
        } else {

            txtAdditionalEobNotes.setText(outpatient.getAdditionalEobNotes());
        }

        if (outpatient.getAccidentRelated() == null) {

            tvTraumaTreatment.setVisibility(View.GONE);
            btnAccidentYes.setVisibility(View.GONE);
            btnAccidentNo.setVisibility(View.GONE);

            accidentNo();
        } else {
            switch (outpatient.getAccidentRelated()) {
                case "Y":
                    btnAccidentYes.setText(getString(R.string.yes));
                    accidentYes();
                    // Unlike the inpatient path, the accident time is written even when null or
                    // empty.
                    edTimeAccident.setText(outpatient.getAccidentDateTime());
                    edPlaceAccident.setText(outpatient.getPlaceOfAccident());
                    break;
                case "N":

                    btnAccidentYes.setText(getString(R.string.str_no));
                    accidentNo();
                    break;
                default:
                    btnAccidentYes.setVisibility(View.GONE);
                    btnAccidentNo.setVisibility(View.GONE);
                    tvTraumaTreatment.setVisibility(View.GONE);
                    accidentNo();

            }
        }
        btnAccidentYes.setSelected(true);

        if (outpatient.getWorkRelated() == null) {
            tvWorkRelated.setVisibility(View.GONE);
            btnWorkRelatedYes.setVisibility(View.GONE);
            btnWorkRelatedNo.setVisibility(View.GONE);
            workRelatedNo();
        } else {
            switch (outpatient.getWorkRelated()) {
                case "Y":
                    btnWorkRelatedYes.setText(getString(R.string.yes));
                    workRelatedYes();
                    if (outpatient.getAccidentClaimableFromCompany() == null) {
                        tvExpensesClaim.setVisibility(View.GONE);
                        btnExpensesClaimYes.setVisibility(View.GONE);
                        btnExpensesClaimNo.setVisibility(View.GONE);
                    } else {
                        if (outpatient.getAccidentClaimableFromCompany().equals("Y"))
                            btnExpensesClaimYes.setText(getString(R.string.yes));
                        else if (outpatient.getAccidentClaimableFromCompany().equals("N")) {
                            btnExpensesClaimYes.setText(getString(R.string.str_no));
                        } else {
                            tvExpensesClaim.setVisibility(View.GONE);
                            btnExpensesClaimYes.setVisibility(View.GONE);
                            btnExpensesClaimNo.setVisibility(View.GONE);
                        }
                    }
                    btnExpensesClaimYes.setSelected(true);


                    break;
                case "N":
                    btnWorkRelatedYes.setText(getString(R.string.str_no));
                    workRelatedNo();
                    break;
                default:
                    tvWorkRelated.setVisibility(View.GONE);
                    btnWorkRelatedYes.setVisibility(View.GONE);
                    btnWorkRelatedNo.setVisibility(View.GONE);
                    workRelatedNo();

            }
        }
        btnWorkRelatedYes.setSelected(true);

        if (outpatient.getClaimingFromOtherInsurer() == null) {
            tvReimbursementMedicalBill.setVisibility(View.GONE);
            btnReimbursementYes.setVisibility(View.GONE);
            btnReimbursementNo.setVisibility(View.GONE);
            reimbursementNo();
        } else {
            switch (outpatient.getClaimingFromOtherInsurer()) {
                case "Y":

                    btnReimbursementYes.setText(getString(R.string.yes));
                    reimbursementYes();
                    edNameOtherInsurer.setText(outpatient.getClaimingFromOtherInsurerName());

                    break;
                case "N":
                    btnReimbursementYes.setText(getString(R.string.str_no));
                    reimbursementNo();
                    break;
                default:
                    tvReimbursementMedicalBill.setVisibility(View.GONE);
                    btnReimbursementYes.setVisibility(View.GONE);
                    btnReimbursementNo.setVisibility(View.GONE);
                    reimbursementNo();
            }
        }

        btnReimbursementYes.setSelected(true);
        edAccidentDetail.setText(outpatient.getAccidentDetails());

        if (outpatient.getEmpSubRemarks() != null && !outpatient.getEmpSubRemarks().equals("")) {
            edRemark.setText((outpatient.getEmpSubRemarks()));
            tvRemark.setVisibility(View.VISIBLE);
            edRemark.setVisibility(View.VISIBLE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            edRemark.setVisibility(View.VISIBLE);
        }

        paymentMethodUI(outpatient.getPaymentMethod());

        callApiGetDetailAccountBank();

    }

    /**
     * Same filtering rule as for inpatient services, applied to provider types: keep items whose
     * ineligible amount is non-zero, and return an empty list for null input.
     */
    private ArrayList<ProviderType> filterProviderTypes(ArrayList<ProviderType> providerTypes) {

        ArrayList<ProviderType> arrayList = new ArrayList<>();
        if (providerTypes != null && providerTypes.size() > 0) {
            for (ProviderType item: providerTypes) {
                if (item.getIneligibleAmount()!= 0) {
                    arrayList.add(item);
                }
            }
        }
        return arrayList;
    }

    /**
     * Only the exact string "Bank" shows the employee-bank label and bank rows. Any other value,
     * including null, is shown as it is and the bank rows are hidden.
     */
    private void paymentMethodUI(String paymentMethod) {
        if ("Bank".equals(paymentMethod)) {
            edPaymentMadeBy.setText(getString(R.string.employee_bank_account));
            showBank();
        } else {
            edPaymentMadeBy.setText(paymentMethod);
            hideBank();
        }
    }

    /**
     * Shows the three bank label/value pairs together; hideBank removes the same six views.
     */
    public void showBank() {
        tvBankName.setVisibility(View.VISIBLE);
        edBankName.setVisibility(View.VISIBLE);
        tvBankBranchName.setVisibility(View.VISIBLE);
        edBankBranchName.setVisibility(View.VISIBLE);
        tvBankAccNumber.setVisibility(View.VISIBLE);
        edBankAccNumber.setVisibility(View.VISIBLE);
    }

    public void hideBank() {
        tvBankName.setVisibility(View.GONE);
        edBankName.setVisibility(View.GONE);
        tvBankBranchName.setVisibility(View.GONE);
        edBankBranchName.setVisibility(View.GONE);
        tvBankAccNumber.setVisibility(View.GONE);
        edBankAccNumber.setVisibility(View.GONE);
    }

    /**
     * Requests the inpatient detail with the NRIC encrypted. On success it binds the detail and
     * then asks for that claim's attachments. Loading stays shown after binding and is hidden by a
     * later callback.
     */
    public void callApiGetInpatientDetail(String programCode, String policyNo, String nric, String transactionNo) {
        showLoading();
        BaseRequest<InpatientDetailsRequest> request = new BaseRequest<>("getInpatientDetails",
                new InpatientDetailsRequest(programCode, policyNo, Utils.encryptString(nric, this), transactionNo),
                "query getInpatientDetails($groupCode: String!, $policyNo: String!, $nric: String!,$transactionNo: String!) {\n" +
                        "getInpatientDetails(groupCode: $groupCode, policyNo: $policyNo, nric: $nric, transactionNo: $transactionNo) {\n" +
                        "   error{\n" +
                        "       code\n" +
                        "       msg\n" +
                        "   }\n" +
                        "   inpatient{" +
                        "      transactionNo\n" +
                        "      name\n" +
                        "      nric\n" +
                        "      memberRecordId\n" +
                        "      policyNo\n" +
                        "      companyName\n" +
                        "      admissionDate\n" +
                        "      dischargeDate\n" +
                        "      providerName\n" +
                        "      reasonForTreatment\n" +
                        "      nameOfOperation\n" +
                        "      symptoms\n" +
                        "      symptomsStartDate\n" +
                        "      accidentRelated\n" +
                        "      accidentDateTime\n" +
                        "      workRelated\n" +
                        "      accidentDetails\n" +
                        "      placeOfAccident\n" +
                        "      accidentClaimableFromCompany\n" +
                        "      claimingFromOtherInsurer\n" +
                        "      claimingFromOtherInsurerName\n" +
                        "      claimReferenceNo\n" +
                        "      originalAmount{\n" +
                        "      amount\n" +
                        "      currency}\n" +
                        "      claimableAmount\n" +
                        "      payableAmount\n" +
                        "      empSubRemarks\n" +
                        "      remarks\n" +
                        "      payee\n" +
                        "      paymentMethod\n" +
                        "      bankNo\n" +
                        "      branchNo\n" +
                        "      accountNo\n" +
                        "      updateBankInfo\n" +
                        "      prePostHospitalisation\n" +
                        "      submittedBy\n" +
                        "      submissionDate\n" +
                        "      status\n" +
                        "      giroStatus\n" +
                        "      valueDate\n" +
                        "      basisAndServices{\n" +
                        "          basisAndServiceName\n" +
                        "          ineligibleRemarks\n" +
                        "          ineligibleAmount\n" +
                        "      }\n" +
                        "      additionalEobNotes\n" +
                        "    }\n" +
                        "}\n" +
                        "}\n");
        APIController.builderV1().getInpatientDetails(Utils.getToken(), request).enqueue(new Callback<BaseResponse<InpatientDetailsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<InpatientDetailsResponse>> call, Response<BaseResponse<InpatientDetailsResponse>> response) {
                // The inpatient payload sits one level deeper than the outpatient one, so its
                // presence is checked too before anything is bound.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null || response.body().getData().getDataResponse().getInpatient() == null) {
                    hideLoading();
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                // Stored in the field before binding, because the bank callback, the delete call
                // and the edit call read it later.
                inpatient = response.body().getData().getDataResponse().getInpatient();
                bindDataInpatient(inpatient);

                // The attachment request uses the transaction number and member record id from the
                // detail, not from the summary.
                callApiGetListAttachment("GE", inpatient.getTransactionNo(), inpatient.getMemberRecordId());

            }

            @Override
            public void onFailure(Call<BaseResponse<InpatientDetailsResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));

            }
        });
    }

    /**
     * Requests the outpatient detail. The query lists some fields twice; the result is bound, and
     * then the attachment list is requested.
     */
    public void callApiGetOutpatientDetail(String programCode, String policyNo, String nric, String transactionNo) {
        showLoading();
        BaseRequest<OutPatientDetailRequest> request = new BaseRequest<>("getOutPatientDetail",
                new OutPatientDetailRequest(programCode, policyNo, Utils.encryptString(nric, this), transactionNo),
                "query getOutPatientDetail($groupCode: String!,$policyNo: String!,$nric: String!,$transactionNo: String!) {\n" +
                        "getOutPatientDetail(groupCode: $groupCode, policyNo: $policyNo, nric: $nric, transactionNo: $transactionNo) {\n" +
                        "      transactionNo\n" +
                        "      name\n" +
                        "      nric\n" +
                        "      memberRecordId\n" +
                        "      companyCode\n" +
                        "      companyName\n" +
                        "      receiptNo\n" +
                        "      benefitGroup\n" +
                        "      benefitId\n" +
                        "      benefitName\n" +
                        "      visitDate\n" +
                        "      diagnosisTextFromMember\n" +
                        "      diagnosisCode\n" +
                        "      diagnosisName\n" +
                        "      providerName\n" +
                        "      accidentRelated\n" +
                        "      accidentDateTime\n" +
                        "      workRelated\n" +
                        "      accidentDetails\n" +
                        "      placeOfAccident\n" +
                        "      accidentClaimableFromCompany\n" +
                        "      claimingFromOtherInsurer\n" +
                        "      claimingFromOtherInsurerName\n" +
                        "      claimReferenceNo\n" +
                        "      originalAmount{\n" +
                        "      amount\n" +
                        "      currency}\n" +
                        "      claimableAmount\n" +
                        "      payableAmount\n" +
                        "      empSubRemarks\n" +
                        "      remarks\n" +
                        "      payableAmount\n" +
                        "      empSubRemarks\n" +
                        "      remarks\n" +
                        "      payee\n" +
                        "      paymentMethod\n" +
                        "      bankNo\n" +
                        "      branchNo\n" +
                        "      accountNo\n" +
                        "      updateBankInfo\n" +
                        "      prePostHospitalisation\n" +
                        "      admissionDate\n" +
                        "      submittedBy\n" +
                        "      submissionDate\n" +
                        "      status\n" +
                        "      giroStatus\n" +
                        "      valueDate\n" +
                        "      providerTypes{\n" +
                        "          providerTypeName\n" +
                        "          ineligibleRemarks\n" +
                        "          ineligibleAmount\n" +
                        "      }\n" +
                        "      additionalEobNotes\n" +
                        "}\n" +
                        "}\n");
        APIController.builderV1().getOutPatientDetail(Utils.getToken(), request).enqueue(new Callback<BaseResponse<com.zalratra.teleconsultpatientdev.models.claim.OutPatientDetailResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<com.zalratra.teleconsultpatientdev.models.claim.OutPatientDetailResponse>> call, Response<BaseResponse<com.zalratra.teleconsultpatientdev.models.claim.OutPatientDetailResponse>> response) {
                if (response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null) {
                    hideLoading();
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                // Stored before binding, because the bank callback, delete and edit read this
                // field.
                outpatient = response.body().getData().getDataResponse();
                bindDataOutpatient(outpatient);
                callApiGetListAttachment("GE", outpatient.getTransactionNo(), outpatient.getMemberRecordId());
            }

            @Override
            public void onFailure(Call<BaseResponse<com.zalratra.teleconsultpatientdev.models.claim.OutPatientDetailResponse>> call, Throwable t) {
                hideLoading();
                t.printStackTrace();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Fetches attachment metadata, rebuilds attachmentList from it and starts one download per
     * entry. A null body only hides loading, which leaves the edit button disabled.
     */
    public void callApiGetListAttachment(String programName, String transactionNo, String recordId) {
        APIController.builderClaim().getListAttachmentClaim(programName, transactionNo, recordId).enqueue(new Callback<List<AttachmentClaimResponse>>() {
            @Override
            public void onResponse(Call<List<AttachmentClaimResponse>> call, Response<List<AttachmentClaimResponse>> response) {
                if (response.body() == null) {
                    hideLoading();
                    return;
                }
                // Cleared before refilling, so a repeated response does not duplicate rows.
                attachmentList.clear();

                // With no attachments there is nothing to wait for, so the documents section is
                // hidden and editing is enabled at once.
                if (response.body().isEmpty()) {
                    hideLoading();
                    tvDocuments.setVisibility(View.GONE);
                    rvDocuments.setVisibility(View.GONE);
                    editClaim.setEnabled(true);
                } else {
                    hideLoading();
                    tvDocuments.setVisibility(View.VISIBLE);
                    rvDocuments.setVisibility(View.VISIBLE);
                    flagCountGetViewAttachment = response.body().size();
                    // maxSize is the target that downloadFile compares against before enabling the
                    // edit button. For 3 entries, the third file written enables it.
                    maxSize = response.body().size();
                    for (int i = 0; i < response.body().size(); i++) {
                        AttachmentClaimResponse responseItem = response.body().get(i);

                        AttachmentClaim attachmentItem = new AttachmentClaim();
                        // The server's stored file name is kept as the id used to fetch content.
                        // The original file name is kept for display and for choosing an
                        // extension.
                        attachmentItem.setFileNameId(responseItem.getFilename());
                        attachmentItem.setFilename(responseItem.getOriginalFilename());
                        attachmentItem.setClick(false);
                        attachmentList.add(attachmentItem);
                        // The adapter is refreshed after each row is added, so rows appear before
                        // their content has been downloaded.
                        adapter.setClaimList(attachmentList);
                        adapter.notifyDataSetChanged();
                        // The index i becomes the row position the download callback writes into.
                        // This relies on attachmentList not being reordered while downloads are in
                        // flight.
                        callApiViewAttachment(i, attachmentItem.getFileNameId(), programName, transactionNo, recordId, getScreenSize());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<AttachmentClaimResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.get_list_attachment_fail));
            }
        });
    }

    /**
     * Loads the user's bank account. A present account re-applies the payment-method rules and
     * fills bank name, branch and account number. A missing account or a failed call hides the
     * bank rows.
     */
    public void callApiGetDetailAccountBank() {
        showLoading();
        BaseRequest<DetailAccountBankRequest> request = new BaseRequest<>("getDetailAccountBank",
                new DetailAccountBankRequest(),
                "query getDetailAccountBank {\n" +
                        "  getDetailAccountBank {\n" +
                        "    account {\n" +
                        "      id\n" +
                        "      branch {\n" +
                        "        id\n" +
                        "        name\n" +
                        "        code\n" +
                        "        bank_code\n" +
                        "      }\n" +
                        "      bank {\n" +
                        "        id\n" +
                        "        name\n" +
                        "        code\n" +
                        "        d\n" +
                        "      }\n" +
                        "      accountNo\n" +
                        "      user_email\n" +
                        "    }\n" +
                        "    error {\n" +
                        "      code\n" +
                        "      msg\n" +
                        "    }\n" +
                        "  }\n" +
                        "}");
        APIController.builderV1().getDetailAccountBank(Utils.getToken(), request).enqueue(new Callback<BaseResponse<DetailAccountBankResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<DetailAccountBankResponse>> call, Response<BaseResponse<DetailAccountBankResponse>> response) {
                hideLoading();
                // A missing body returns early and leaves the bank rows as paymentMethodUI set
                // them from the detail.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null)
                    return;
                AccountDetail accountDetail = response.body().getData().getDataResponse().getAccount();
                if (accountDetail != null) {

                    // Runs paymentMethodUI again, so bank rows stay hidden unless the claim's
                    // payment method is "Bank", even when an account exists.
                    switch (record.getType()) {
                        case PANEL_CLINIC:
                            break;
                        case OUTPATIENT:
                            paymentMethodUI(outpatient.getPaymentMethod());
                            break;
                        case INPATIENT:
                            paymentMethodUI(inpatient.getPaymentMethod());
                            break;
                    }
                    // Bank and branch names are set only when those objects are present. The
                    // account number is always written, null included.
                    if (accountDetail.getBank() != null)
                        edBankName.setText(accountDetail.getBank().getName());
                    if (accountDetail.getBranch() != null)
                        edBankBranchName.setText(accountDetail.getBranch().getName());
                    edBankAccNumber.setText(accountDetail.getAccountNo());
                } else {

                    // No account on file hides the bank rows even if the claim was paid by bank.
                    hideBank();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<DetailAccountBankResponse>> call, Throwable t) {
                hideLoading();

                hideBank();
            }
        });
    }

    private synchronized void countUploadedAttachment() {
        flagCountGetViewAttachment--;
    }

    /**
     * Downloads one attachment's content and hands the body to DownLoadAsyncTask. Its callback
     * writes the bytes to a file for the row at pos. The screenSize argument is not sent with the
     * request.
     */
    public void callApiViewAttachment(int pos, String filename, String programName, String transactionNo, String recordId, String screenSize) {
        APIController.builderClaim().viewAttachment(filename, programName, transactionNo, recordId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Counted down on every response and failure, before any early return.
                countUploadedAttachment();
                if (response.body() == null) {
                    return;
                }
                // A null body returns before this point, so that row is never marked clickable and
                // currentSize never reaches maxSize.
                AttachmentClaim attachment = attachmentList.get(pos);
                attachment.setInputStream(response.body().byteStream());

                // Only bodies with a content type are read and saved. Others leave the row unsaved
                // and not clickable.
                if (response.body().contentType() != null) {
                    DownLoadAsyncTask downLoadAsyncTask = new DownLoadAsyncTask();
                    downLoadAsyncTask.execute(response.body());
                    // When the task delivers the bytes, they are written to disk for this row's
                    // attachment.
                    downLoadAsyncTask.setOnHandleListener(bits -> downloadFile(bits, attachment));

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                countUploadedAttachment();
            }
        });
    }

    /**
     * Writes the bytes to a new file in app storage and records its path and size on the
     * attachment. It then marks the row clickable and counts it towards maxSize. Returns the path,
     * or "" when writing fails.
     */
    public String downloadFile(byte[] data, AttachmentClaim attachment) {
        String path = "";
        new StringBuilder().append("downloadFile: ").append(data.length);
        try {

            // The extension is chosen by substring match on the original name, checked in the
            // order png, jpg, jpeg. Anything else is saved as PDF, so "scan.jpeg" becomes .jpeg
            // and "report.docx" becomes .pdf.
            if (attachment.getFilename().contains("png")) {
                // Image names use the Date's toString text plus a random UUID, while the PDF name
                // below uses its millisecond value.
                path = getFilesDir().getPath() + "/" + Calendar.getInstance().getTime() + "_" + UUID.randomUUID() + ".png";
            } else if (attachment.getFilename().contains("jpg")) {
                path = getFilesDir().getPath() + "/" + Calendar.getInstance().getTime() + "_" + UUID.randomUUID() + ".jpg";
            } else if (attachment.getFilename().contains("jpeg")) {
                path = getFilesDir().getPath() + "/" + Calendar.getInstance().getTime() + "_" + UUID.randomUUID() + ".jpeg";
            } else {
                // PDF names use only the millisecond time with no UUID, so two PDFs saved in the
                // same millisecond would share a path.
                path = getFilesDir().getPath() + "/" + Calendar.getInstance().getTime().getTime() + ".pdf";
            }
            File file = new File(path);
            // Creates the file if needed; the stream below writes the bytes and closes, even if
            // the write throws.
            file.createNewFile();
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(data);
            }
            // Path and size are recorded only after a full write. An IOException skips them and
            // leaves the row not clickable.
            attachment.setFilePath(path);
            attachment.setSize(data.length);
            currentSize++;

            attachment.setClick(true);
            adapter.notifyDataSetChanged();
            // Only when every listed attachment has been written is editing enabled, after a 500
            // ms delay. For 2 attachments, the second write triggers it.
            if (currentSize == maxSize) {
                new Handler().postDelayed(() -> {
                    editClaim.setEnabled(true);
                }, 500);
            }

        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return path;
    }

    /**
     * Maps the screen-size bits of the configuration to a short code. For example, a NORMAL layout
     * gives "m", and an undefined size falls through to "xs".
     */
    private String getScreenSize() {
        String screenSize;
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            screenSize = "xl";
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            screenSize = "l";
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            screenSize = "m";
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            screenSize = "s";
        } else {
            screenSize = "xs";
        }
        return screenSize;
    }


    /**
     * Rows in this screen are AttachmentClaim items, so the DocumentItem variant of the listener
     * does nothing.
     */
    @Override
    public void onclickAttachment(DocumentItem item) {

    }

    /**
     * Opens the preview screen with the tapped attachment and the preview type "type_claim".
     */
    @Override
    public void onclickAttachment(AttachmentClaim item) {

        Intent intent = new Intent(this, PreviewFileActivity.class);
        intent.putExtra("uri_file", item);
        intent.putExtra("preview_type", "type_claim");
        startActivity(intent);
    }

    /**
     * Required by the base activity; nothing is needed here.
     */
    @Override
    public void notFoundView() {

    }
}
