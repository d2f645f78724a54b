/*
 * Shows a saved claim draft read-only and lets the user submit, edit or delete it. setListener
 * reads the draft from the intent and decodes its JSON into an outpatient or inpatient input
 * object, chosen by the draft type. It then switches the matching rows on and off, fills them from
 * that object, and starts asynchronous loads: one download per attached document, the claim
 * options query, and the bank account query. Submitting needs at least one listed document and
 * sends the decoded input as an add-claim mutation; on success the draft is deleted and the
 * success screen opens. The static statusPatient and the isSubmitDraftSuccess flag carry state
 * between these steps and their callbacks.
 */
package com.zalratra.teleconsultpatientdev.activities.claim;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.preview_file.PreviewFileActivity;
import com.zalratra.teleconsultpatientdev.adapters.claim.DocumentAttachmentReviewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.claim.NotifyOneButtonDialog;
import com.zalratra.teleconsultpatientdev.fragments.claim.DocumentItem;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.bank.AccountDetail;
import com.zalratra.teleconsultpatientdev.models.bank.DetailAccountBankRequest;
import com.zalratra.teleconsultpatientdev.models.bank.DetailAccountBankResponse;
import com.zalratra.teleconsultpatientdev.models.claim.AddInpatientClaimRequest;
import com.zalratra.teleconsultpatientdev.models.claim.AddInpatientClaimResponse;
import com.zalratra.teleconsultpatientdev.models.claim.AddOutpatientClaimRequest;
import com.zalratra.teleconsultpatientdev.models.claim.AddOutpatientClaimResponse;
import com.zalratra.teleconsultpatientdev.models.claim.AttachmentClaim;
import com.zalratra.teleconsultpatientdev.models.claim.DeleteDraftRequest;
import com.zalratra.teleconsultpatientdev.models.claim.DeleteDraftResponse;
import com.zalratra.teleconsultpatientdev.models.claim.DraftDetail;
import com.zalratra.teleconsultpatientdev.models.claim.InpatientClaimDetail;
import com.zalratra.teleconsultpatientdev.models.claim.InputAddInpatientClaim;
import com.zalratra.teleconsultpatientdev.models.claim.InputAddOutpatientClaim;
import com.zalratra.teleconsultpatientdev.models.claim.OutpatientClaimOptionsRequest;
import com.zalratra.teleconsultpatientdev.models.claim.OutpatientClaimOptionsResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.networks.FileDownloadService;
import com.zalratra.teleconsultpatientdev.networks.ServiceGenerator;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClaimDraftDetailActivity extends BaseActivity
    implements DocumentAttachmentReviewAdapter.OnclickListener {

  @BindView(R.id.btnInPatient)
  CustomTextviewFonts btnInPatient;
  @BindView(R.id.btnPatient)
  CustomTextviewFonts btnPatient;
  @BindView(R.id.edClaimant)
  CustomTextviewFonts edClaimant;
  @BindView(R.id.edVisitDate)
  CustomTextviewFonts edVisitDate;
  @BindView(R.id.edTypeVisit)
  CustomTextviewFonts edTypeVisit;
  @BindView(R.id.edClinicProvider)
  CustomTextviewFonts edClinicProvider;
  @BindView(R.id.tvClinicProvider)
  CustomTextviewFonts tvClinicProvider;
  @BindView(R.id.edDiagnosisMedical)
  CustomTextviewFonts edDiagnosisMedical;
  @BindView(R.id.tvDiagnosisMedical)
  CustomTextviewFonts tvDiagnosisMedical;
  @BindView(R.id.edReceiptInvoice)
  CustomTextviewFonts edReceiptInvoice;
  @BindView(R.id.tvReceiptInvoice)
  CustomTextviewFonts tvReceiptInvoice;
  @BindView(R.id.edAmount)
  CustomTextviewFonts edAmount;
  @BindView(R.id.edCurrency)
  CustomTextviewFonts edCurrency;
  @BindView(R.id.btnAccidentYes)
  CustomTextviewFonts btnAccidentYes;
  @BindView(R.id.btnAccidentNo)
  CustomTextviewFonts btnAccidentNo;
  @BindView(R.id.btnWorkRelatedYes)
  CustomTextviewFonts btnWorkRelatedYes;
  @BindView(R.id.btnWorkRelatedNo)
  CustomTextviewFonts btnWorkRelatedNo;
  @BindView(R.id.btnReimbursementYes)
  CustomTextviewFonts btnReimbursementYes;
  @BindView(R.id.btnReimbursementNo)
  CustomTextviewFonts btnReimbursementNo;
  @BindView(R.id.tvTypeVisit)
  CustomTextviewFonts tvTypeVisit;
  @BindView(R.id.tvVisitDate)
  CustomTextviewFonts tvVisitDate;
  @BindView(R.id.edNameOperation)
  CustomTextviewFonts edNameOperation;
  @BindView(R.id.edRemark)
  CustomTextviewFonts edRemark;
  @BindView(R.id.edNameOtherInsurer)
  CustomTextviewFonts edNameOtherInsurer;
  @BindView(R.id.edReasonTreatment)
  CustomTextviewFonts edReasonTreatment;
  @BindView(R.id.edTimeAccident)
  CustomTextviewFonts edTimeAccident;
  @BindView(R.id.edPlaceAccident)
  CustomTextviewFonts edPlaceAccident;
  @BindView(R.id.edDateOfAdmission)
  CustomTextviewFonts edDateOfAdmission;
  @BindView(R.id.edDateOfDischarge)
  CustomTextviewFonts edDateOfDischarge;
  @BindView(R.id.edDateSymptoms)
  CustomTextviewFonts edDateSymptoms;
  @BindView(R.id.edSymptoms)
  CustomTextviewFonts edSymptoms;
  @BindView(R.id.edAccidentDetail)
  CustomTextviewFonts edAccidentDetail;
  @BindView(R.id.tvDymptoms)
  CustomTextviewFonts tvDymptoms;
  @BindView(R.id.tvTitlePatient)
  CustomTextviewFonts tvTitlePatient;
  @BindView(R.id.tvDateSymptoms)
  CustomTextviewFonts tvDateSymptoms;
  @BindView(R.id.tvDateOfAdmission)
  CustomTextviewFonts tvDateOfAdmission;
  @BindView(R.id.tvDateOfDischarge)
  CustomTextviewFonts tvDateOfDischarge;
  @BindView(R.id.tvDateTimeAccident)
  CustomTextviewFonts tvDateTimeAccident;
  @BindView(R.id.tvExpensesClaim)
  CustomTextviewFonts tvExpensesClaim;
  @BindView(R.id.btnExpensesClaimYes)
  CustomTextviewFonts btnExpensesClaimYes;
  @BindView(R.id.btnExpensesClaimNo)
  CustomTextviewFonts btnExpensesClaimNo;
  @BindView(R.id.tvPlaceAccident)
  CustomTextviewFonts tvPlaceAccident;
  @BindView(R.id.tvWorkRelated)
  CustomTextviewFonts tvWorkRelated;
  @BindView(R.id.tvNameOperation)
  CustomTextviewFonts tvNameOperation;
  @BindView(R.id.tvNameOtherInsurer)
  CustomTextviewFonts tvNameOtherInsurer;
  @BindView(R.id.tvAccidentDetail)
  CustomTextviewFonts tvAccidentDetail;
  @BindView(R.id.tvReasonTreatment)
  CustomTextviewFonts tvReasonTreatment;
  @BindView(R.id.tvRemark)
  CustomTextviewFonts tvRemark;
  @BindView(R.id.tvTypeClaim)
  CustomTextviewFonts tvTypeClaim;
  @BindView(R.id.tvReimbursementMedicalBill)
  CustomTextviewFonts tvReimbursementMedicalBill;
  @BindView(R.id.tvTraumaTreatment)
  CustomTextviewFonts tvTraumaTreatment;
  @BindView(R.id.tvAmount)
  CustomTextviewFonts tvAmount;
  @BindView(R.id.tvBankName)
  CustomTextviewFonts tvBankName;
  @BindView(R.id.tvBankBranchName)
  CustomTextviewFonts tvBankBranchName;
  @BindView(R.id.tvBankAccNumber)
  CustomTextviewFonts tvBankAccNumber;
  @BindView(R.id.edBankName)
  CustomTextviewFonts edBankName;
  @BindView(R.id.edBankBranchName)
  CustomTextviewFonts edBankBranchName;
  @BindView(R.id.edBankAccNumber)
  CustomTextviewFonts edBankAccNumber;
  @BindView(R.id.tvClaimant)
  CustomTextviewFonts tvClaimant;
  @BindView(R.id.rvFileAttachment)
  RecyclerView rvFileAttachment;
  @BindView(R.id.edPaymentMadeBy)
  CustomTextviewFonts edPaymentMadeBy;
  /**
   * Filled by createTypeVisit from every group of the options response; it stays null until that
   * response arrives, so findTypeOfVisitById finds nothing before then.
   */
  private List<OutpatientClaimOptionsResponse.Ol> mOlList;
  /**
   * Copied from the options response by createDiagnosis; replaced with a fresh list on each
   * response.
   */
  private List<OutpatientClaimOptionsResponse.Dl> mDlList;
  /**
   * Copied from the options response by createCurrency; replaced with a fresh list on each
   * response.
   */
  private List<OutpatientClaimOptionsResponse.Cl> mClList;
  /**
   * Decoded from the draft JSON only when the draft type is "outpatient"; it is also the input
   * sent by callApiSubmitOutpatient, so setDocByMember changes made on it go into the request.
   */
  private InputAddOutpatientClaim outpatient;
  /**
   * Decoded from the draft JSON only when the draft type is "inpatient"; it is also the input sent
   * by callApiSubmitInpatient.
   */
  private InputAddInpatientClaim inpatient;
  /**
   * Parcelable read from the "claim_draft" extra; its id, type, nric, document list and JSON body
   * drive every later step.
   */
  private DraftDetail draft;
  private String claimantName;
  /**
   * Set just before the draft is deleted after a successful submit, so the delete callback
   * finishes quietly instead of showing the delete-success dialog.
   */
  private boolean isSubmitDraftSuccess;
  private DocumentAttachmentReviewAdapter adapter;
  /**
   * Grows by one entry per finished download; the adapter is refreshed once its size reaches
   * sizeDocument.
   */
  private List<AttachmentClaim> attachmentList;
  /**
   * Number of documents listed in the draft, set before any download starts; submitDraft refuses
   * to submit while it is 0.
   */
  private int sizeDocument = 0;
  /**
   * Static: 1 for an outpatient draft, 2 for an inpatient draft, set in setListener and read by
   * submitDraft and createTypeVisit.
   */
  public static int statusPatient;

  /**
   * The intent carries no extras; the caller must add "claim_draft" and "claimant_name", because
   * setListener reads both.
   */
  public static Intent getStartIntent(Context context) {
    Intent intent = new Intent(context, ClaimDraftDetailActivity.class);
    return intent;
  }

  @Override
  public void notFoundView() {

  }

  @Override
  public void foundView(View view) {
    // Html.fromHtml(String, int) exists only from API 24 (N), so older devices fall back to the
    // one-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      tvRemark.setText(Html.fromHtml(getString(R.string.remark), Html.FROM_HTML_MODE_COMPACT));
    } else {
      tvRemark.setText(Html.fromHtml(getString(R.string.remark)));
    }

  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * Routes through onBackPressed so this click and the system back key leave the screen the same
   * way.
   */
  @OnClick
  public void back() {
    onBackPressed();
  }

  @OnClick
  public void submitDraft() {
    // The check uses the count of documents listed in the draft, not how many have finished
    // downloading.
    if (sizeDocument == 0) {
      showNotifyWithOneButton("Please upload the attachment!");
    } else {
      // statusPatient picks which decoded input is sent; if the type was neither value, nothing is
      // submitted.
      if (statusPatient == 1) {
        outpatient.setDocByMember("Y");
        // Sends the group code "GE", the fixed policy number and the draft's nric; the outpatient
        // input itself travels in the request body.
        callApiSubmitOutpatient("GE", "G0006176_30494967", draft.getNric());
      } else if (statusPatient == 2) {
        inpatient.setDocByMember("Y");
        callApiSubmitInpatient("GE", "G0006176_30494967", draft.getNric());
      }
    }
  }

  /**
   * Reopens the claim form in edit mode with type_claim 2 and the whole draft; the result comes
   * back under request code 2345.
   */
  @OnClick
  public void editDraft() {
    Intent intent = SubmitEclaimActivity.getStartIntent(this);
    intent.putExtra("type_claim", 2);
    intent.putExtra("edit_draft_claim", draft);
    startActivityForResult(intent, 2345);
  }

  /**
   * Only results for request 2345 matter; either signal from the editor passes RESULT_OK back and
   * closes this screen.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 2345) {
      if (resultCode == RESULT_OK && data != null) {
        // A RESULT_OK without the "refresh_draft_claim" flag set to true leaves this screen open.
        boolean isRefreshPage = data.getBooleanExtra("refresh_draft_claim", false);
        if (isRefreshPage) {
          setResult(RESULT_OK);
          finish();
        }
      } else if (resultCode != RESULT_CANCELED && resultCode == 1) {
        // Result code 1 is treated as a finished edit, the same as RESULT_OK with the refresh
        // flag.
        setResult(RESULT_OK);
        finish();
      }
    }
  }

  /**
   * Asks for confirmation first; only "Ok" sends the delete request, and "Cancel" just dismisses
   * the dialog.
   */
  @OnClick
  public void deleteDraft() {
    AlertDialog.Builder builder = new AlertDialog.Builder(ClaimDraftDetailActivity.this);
    builder.setTitle("Notification");
    builder.setMessage("Are you sure want to delete this draft?");
    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        // Runs with isSubmitDraftSuccess still false, so the delete callback shows the success
        // dialog and finishes only after the user taps OK.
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
   * Drives the whole screen. It reads the extras, prepares the attachment list, starts the
   * downloads, then takes the outpatient or inpatient branch by draft type to set statusPatient,
   * arrange the rows, decode the draft and bind it.
   */
  @Override
  public void setListener() {
    Intent intent = getIntent();
    // Both extras are read without null checks; later calls dereference draft directly.
    draft = intent.getParcelableExtra("claim_draft");
    claimantName = intent.getStringExtra("claimant_name");
    new ArrayList<>();
    btnPatient.setSelected(true);
    tvTitlePatient.setText(claimantName);
    // Must run before loadDocument, because finished downloads add to attachmentList and refresh
    // the adapter that this creates.
    setUpListDocument();
    loadDocument(draft.getDocuments());
    // Only "outpatient" and "inpatient" get a layout and data; any other type just shows the
    // unknown label, and no input object is decoded.
    switch (draft.getType()) {
      case "outpatient":
        // Set before outpatientDefaulUI and the options call, because createTypeVisit reads it
        // when the options arrive.
        statusPatient = 1;
        btnPatient.setText(getString(R.string.out_patient_claim));
        edClaimant.setText(claimantName);
        outpatientDefaulUI();
        outpatientNextStepView();
        // Gson maps the stored JSON string onto InputAddOutpatientClaim; fields missing from the
        // JSON stay null.
        outpatient = new Gson().fromJson(draft.getDataDraft(), InputAddOutpatientClaim.class);
        try {
          if (outpatient.getVisitDate() != null) {
            // Reorders the visit date for the API: day 05 and month 03 of a year become that year
            // followed by "0305".
            Date c = new SimpleDateFormat("dd/MM/yyyy").parse(outpatient.getVisitDate());
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
            String formattedDate = df.format(c);
            // The options request is asynchronous, so its response arrives after
            // bindDataOutpatient has run; the callback repeats the type-of-visit lookup for that
            // reason.
            callApiOutpatientClaimOptions("GE", "G0006176_30494967", draft.getNric(),
                formattedDate);
          }
          // Inside the try, so a visit date that fails to parse jumps to the catch and leaves the
          // outpatient fields unbound.
          bindDataOutpatient();
        } catch (ParseException e) {
          e.printStackTrace();
        }
        break;
      case "inpatient":
        statusPatient = 2;
        btnPatient.setText(getString(R.string.in_patient_claim));
        edClaimant.setText(claimantName);
        inpatientDefaulUI();
        // Decoded after inpatientDefaulUI has set the inpatient layout; bindDataInpatient then
        // hides rows whose answers are missing.
        inpatient = new Gson().fromJson(draft.getDataDraft(), InputAddInpatientClaim.class);
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        // Inpatient drafts have no visit date, so today's date in yyyyMMdd form is sent for the
        // options query.
        String formattedDate = df.format(new Date());
        callApiOutpatientClaimOptions("GE", "G0006176_30494967", draft.getNric(), formattedDate);
        bindDataInpatient();
        break;
      default:
        btnPatient.setText(getString(R.string.unknown));
        break;
    }
  }

  /**
   * Builds the vertical attachment list. The adapter gets the same list object that downloads
   * later append to, and it is refreshed when the last download lands.
   */
  public void setUpListDocument() {
    attachmentList = new ArrayList<>();
    rvFileAttachment.setNestedScrollingEnabled(false);
    // Nested scrolling is off and the size fixed, so the list scrolls with the page rather than on
    // its own.
    rvFileAttachment.setHasFixedSize(true);
    LinearLayoutManager llm = new LinearLayoutManager(ClaimDraftDetailActivity.this);
    llm.setOrientation(LinearLayoutManager.VERTICAL);
    rvFileAttachment.setLayoutManager(llm);
    // The third argument false is passed through to the adapter; this screen also registers itself
    // as the click listener for previews.
    adapter = new DocumentAttachmentReviewAdapter(ClaimDraftDetailActivity.this, this, false);
    adapter.setClaimList(attachmentList);
    rvFileAttachment.setAdapter(adapter);

  }

  /**
   * Records the expected count first, then starts one asynchronous download per URL; the downloads
   * can finish in any order.
   */
  public void loadDocument(List<String> documents) {
    sizeDocument = documents.size();
    for (String item : documents) {
      downloadFile(item);
    }

  }

  /**
   * Prepares the outpatient layout: it hides the admission, discharge, treatment, operation and
   * symptom rows and presets the accident, reimbursement and work-related answers to "no" before
   * binding overwrites them.
   */
  private void outpatientDefaulUI() {
    tvVisitDate.setVisibility(View.VISIBLE);
    edVisitDate.setVisibility(View.VISIBLE);
    edDateOfAdmission.setVisibility(View.GONE);
    tvDateOfAdmission.setVisibility(View.GONE);
    tvDateOfDischarge.setVisibility(View.GONE);
    edDateOfDischarge.setVisibility(View.GONE);
    tvReasonTreatment.setVisibility(View.GONE);
    edReasonTreatment.setVisibility(View.GONE);
    tvNameOperation.setVisibility(View.GONE);
    edNameOperation.setVisibility(View.GONE);
    tvDymptoms.setVisibility(View.GONE);
    edSymptoms.setVisibility(View.GONE);
    tvDateSymptoms.setVisibility(View.GONE);
    edDateSymptoms.setVisibility(View.GONE);
    // Each yes/no pair is shown as one chip. The Yes button is selected and carries the answer
    // text, while the No button is hidden; the helper called next applies that pattern.
    btnAccidentNo.setSelected(true);
    accidentNo();
    btnReimbursementNo.setSelected(true);
    reimbursementNo();
    btnWorkRelatedNo.setSelected(true);
    workRelatedNo();
    // Same API 24 split as in foundView, so the remark label keeps its HTML formatting on every
    // version.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      tvRemark.setText(Html.fromHtml(getString(R.string.remark), Html.FROM_HTML_MODE_COMPACT));
    } else {
      tvRemark.setText(Html.fromHtml(getString(R.string.remark)));
    }
  }

  /**
   * Shows the outpatient-only rows (type of visit, clinic, diagnosis, receipt) together with the
   * amount, answer chips, remark and bank rows, and relabels the provider row as clinic.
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
    edCurrency.setVisibility(View.VISIBLE);
    tvTraumaTreatment.setVisibility(View.VISIBLE);
    btnAccidentYes.setVisibility(View.VISIBLE);
    // The No buttons stay INVISIBLE rather than GONE, so they keep their space next to the answer
    // chip.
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

  /**
   * Shows "yes" on the work-related chip and reveals the expenses question with No preselected;
   * bindData overrides that when the draft holds an answer.
   */
  public void workRelatedYes() {
    btnWorkRelatedYes.setSelected(true);
    btnWorkRelatedYes.setText(getString(R.string.yes));
    btnWorkRelatedNo.setVisibility(View.INVISIBLE);
    tvExpensesClaim.setVisibility(View.VISIBLE);
    btnExpensesClaimNo.setVisibility(View.VISIBLE);
    btnExpensesClaimYes.setVisibility(View.VISIBLE);
    // Preselection only; clickExpensesClaimYes or clickExpensesClaimNo later moves the answer onto
    // the Yes chip.
    btnExpensesClaimNo.setSelected(true);
  }

  /**
   * Shows "no" on the work-related chip (its Yes button, following the single-chip pattern) and
   * removes the dependent expenses question entirely.
   */
  public void workRelatedNo() {
    btnWorkRelatedYes.setSelected(true);
    btnWorkRelatedNo.setText(getString(R.string.str_no));
    btnWorkRelatedNo.setVisibility(View.INVISIBLE);
    tvExpensesClaim.setVisibility(View.GONE);
    btnExpensesClaimNo.setVisibility(View.GONE);
    btnExpensesClaimYes.setVisibility(View.GONE);
  }

  /**
   * Shows "yes" as the expenses answer on the Yes chip and hides the No button.
   */
  public void clickExpensesClaimYes() {
    btnExpensesClaimYes.setSelected(true);
    btnExpensesClaimYes.setText(getString(R.string.yes));
    btnExpensesClaimNo.setVisibility(View.INVISIBLE);
  }

  /**
   * Shows "no" as the expenses answer, also on the Yes chip, matching the single-chip pattern.
   */
  public void clickExpensesClaimNo() {
    btnExpensesClaimYes.setSelected(true);
    btnExpensesClaimYes.setText(getString(R.string.str_no));
    btnExpensesClaimNo.setVisibility(View.INVISIBLE);
  }

  /**
   * Shows "yes" and reveals the other-insurer name row, which bindData fills next.
   */
  public void reimbursementYes() {
    btnReimbursementYes.setSelected(true);
    btnReimbursementYes.setText(getString(R.string.yes));
    btnReimbursementNo.setVisibility(View.INVISIBLE);
    tvNameOtherInsurer.setVisibility(View.VISIBLE);
    edNameOtherInsurer.setVisibility(View.VISIBLE);
  }

  /**
   * Shows "no" on the reimbursement chip and removes the other-insurer name row.
   */
  public void reimbursementNo() {
    btnReimbursementYes.setSelected(true);
    btnReimbursementYes.setText(getString(R.string.str_no));
    btnReimbursementNo.setVisibility(View.INVISIBLE);
    tvNameOtherInsurer.setVisibility(View.GONE);
    edNameOtherInsurer.setVisibility(View.GONE);
  }

  /**
   * Shows "yes" and reveals the accident rows plus the work-related question, which only belongs
   * to accident claims.
   */
  public void accidentYes() {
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

  /**
   * Shows "no" and hides all accident rows, including the work-related question and its buttons.
   */
  public void accidentNo() {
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

  /**
   * Prepares the inpatient layout: it hides the visit date, visit type, diagnosis and receipt
   * rows, relabels the provider row as hospital, shows the admission, discharge, treatment,
   * operation and symptom rows, and presets the accident answer to "no".
   */
  private void inpatientDefaulUI() {
    tvVisitDate.setVisibility(View.GONE);
    edVisitDate.setVisibility(View.GONE);
    tvTypeVisit.setVisibility(View.GONE);
    edTypeVisit.setVisibility(View.GONE);
    tvClinicProvider.setVisibility(View.VISIBLE);
    tvClinicProvider.setText(getString(R.string.hospital));
    edClinicProvider.setVisibility(View.VISIBLE);
    edDateOfAdmission.setVisibility(View.VISIBLE);
    tvDateOfAdmission.setVisibility(View.VISIBLE);
    tvDateOfDischarge.setVisibility(View.VISIBLE);
    edDateOfDischarge.setVisibility(View.VISIBLE);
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
    edCurrency.setVisibility(View.VISIBLE);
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
    // accidentNo also hides the work-related rows, so they reappear only if the draft says the
    // claim is accident related.
    btnAccidentNo.setSelected(true);
    accidentNo();
  }

  /**
   * Fills the inpatient rows from the decoded draft. Each yes/no answer has four cases: null or an
   * unknown value hides the question, while "Y" and "N" show that answer on the Yes chip. Bank
   * details are fetched only for a bank payment.
   */
  private void bindDataInpatient() {
    edClinicProvider.setText(inpatient.getProviderName());
    edDateOfAdmission.setText(inpatient.getAdmissionDate());
    edDateOfDischarge.setText(inpatient.getDischargeDate());
    edReasonTreatment.setText(inpatient.getReasonForTreatment());
    edNameOperation.setText(inpatient.getNameOfOperation());
    edSymptoms.setText(inpatient.getSymptoms());
    edDateSymptoms.setText(inpatient.getSymptomsStartDate());
    // Formats the amount with two decimals in the default locale, for example 120.5 shows as
    // "120.50".
    edAmount.setText(String.format("%.2f", inpatient.getAmount()));
    edCurrency.setText(inpatient.getCurrency());
    // No stored answer hides the whole trauma question; accidentNo still runs so the dependent
    // accident rows are hidden too.
    if (inpatient.getAccidentRelated() == null) {
      tvTraumaTreatment.setVisibility(View.GONE);
      btnAccidentYes.setVisibility(View.GONE);
      btnAccidentNo.setVisibility(View.GONE);
      accidentNo();
    } else {
      // Matching is exact and case-sensitive; a value such as "y" falls to default and the
      // question is hidden.
      switch (inpatient.getAccidentRelated()) {
        case "Y":
          btnAccidentYes.setText(getString(R.string.yes));
          accidentYes();
          // An empty or null accident time leaves the row's existing text in place.
          if (inpatient.getAccidentDateTime() != null && !inpatient.getAccidentDateTime()
              .equals("")) {
            edTimeAccident.setText(inpatient.getAccidentDateTime());
          }
          edPlaceAccident.setText(inpatient.getPlaceOfAccident());
          break;
        case "N":
          btnAccidentYes.setText(getString(R.string.str_no));
          accidentNo();
          break;
        // An unknown value is handled like a missing one: the question row and both buttons are
        // hidden.
        default:
          btnAccidentYes.setVisibility(View.GONE);
          btnAccidentNo.setVisibility(View.GONE);
          tvTraumaTreatment.setVisibility(View.GONE);
          accidentNo();
          break;
      }
    }
    // Reapplied after the switch so the answer chip stays highlighted whichever branch ran.
    btnAccidentYes.setSelected(true);

    // Evaluated after the accident block; if accident was "N" or missing, this row's visibility
    // may change again here.
    if (inpatient.getWorkRelated() == null) {
      tvWorkRelated.setVisibility(View.GONE);
      btnWorkRelatedYes.setVisibility(View.GONE);
      btnWorkRelatedNo.setVisibility(View.GONE);
      workRelatedNo();
    } else {
      switch (inpatient.getWorkRelated()) {
        case "Y":
          btnWorkRelatedYes.setText(getString(R.string.yes));
          workRelatedYes();
          // With no stored company-claimable answer, the expenses question keeps the No
          // preselection from workRelatedYes.
          if (inpatient == null || inpatient.getAccidentClaimableFromCompany() == null) {
            // With no answer binding continues after the switch.
            break;
          }
          // Any value other than "Y", including "N" or an unexpected value, is shown as "no".
          if (inpatient.getAccidentClaimableFromCompany().equals("Y")) {
            clickExpensesClaimYes();
          } else {
            clickExpensesClaimNo();
          }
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
          break;
      }
    }
    // Keeps the work-related chip highlighted after any branch.
    btnWorkRelatedYes.setSelected(true);

    // Same four-way handling as the accident question, for whether another insurer is also billed.
    if (inpatient.getClaimingFromOtherInsurer() == null) {
      tvReimbursementMedicalBill.setVisibility(View.GONE);
      btnReimbursementYes.setVisibility(View.GONE);
      btnReimbursementNo.setVisibility(View.GONE);
      reimbursementNo();
    } else {
      switch (inpatient.getClaimingFromOtherInsurer()) {
        case "Y":
          btnReimbursementYes.setText(getString(R.string.yes));
          reimbursementYes();
          edNameOtherInsurer.setText(inpatient.getClaimingFromOtherInsurerName());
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
          break;
      }
    }

    // Keeps the reimbursement chip highlighted after any branch.
    btnReimbursementYes.setSelected(true);
    edAccidentDetail.setText(inpatient.getAccidentDetails());
    // Remarks that are null or empty hide both the label and the value.
    if (inpatient.getEmpSubRemarks() != null && !inpatient.getEmpSubRemarks().isEmpty()) {
      edRemark.setText(inpatient.getEmpSubRemarks());
    } else {
      tvRemark.setVisibility(View.GONE);
      edRemark.setVisibility(View.GONE);
    }

    // paymentMethodUI sets the label and row visibility, and the bank query fills the values only
    // when the method is exactly "Bank".
    paymentMethodUI(inpatient.getPaymentMethod());
    if ("Bank".equals(inpatient.getPaymentMethod())) {
      callApiGetDetailAccountBank();
    } else {
      hideBank();
    }
  }

  /**
   * Hides the labels and values of all three bank rows.
   */
  private void hideBank() {
    tvBankName.setVisibility(View.GONE);
    tvBankBranchName.setVisibility(View.GONE);
    tvBankAccNumber.setVisibility(View.GONE);
    edBankName.setVisibility(View.GONE);
    edBankBranchName.setVisibility(View.GONE);
    edBankAccNumber.setVisibility(View.GONE);
  }

  /**
   * Shows all three bank rows; their values are filled by the bank account callback.
   */
  private void showBank() {
    tvBankName.setVisibility(View.VISIBLE);
    tvBankBranchName.setVisibility(View.VISIBLE);
    tvBankAccNumber.setVisibility(View.VISIBLE);
    edBankName.setVisibility(View.VISIBLE);
    edBankBranchName.setVisibility(View.VISIBLE);
    edBankAccNumber.setVisibility(View.VISIBLE);
  }

  /**
   * Linear search of mOlList for the first option whose id equals benefitId; it returns null when
   * the list is null or empty or nothing matches.
   */
  private OutpatientClaimOptionsResponse.Ol findTypeOfVisitById(String benefitId) {
    if (mOlList != null && !mOlList.isEmpty()) {
      for (OutpatientClaimOptionsResponse.Ol item : mOlList) {
        if (item.getId().equals(benefitId)) {
          return item;
        }
      }
    }
    return null;
  }

  /**
   * Fills the outpatient rows from the decoded draft using the same four-way handling of each
   * yes/no answer as the inpatient binder. The type-of-visit lookup here usually finds nothing,
   * because the options list has not arrived yet.
   */
  private void bindDataOutpatient() {
    edVisitDate.setText(outpatient.getVisitDate());
    OutpatientClaimOptionsResponse.Ol optionItem = findTypeOfVisitById(
        outpatient.getBenefitId());
    if (optionItem != null) {
      edTypeVisit.setText(optionItem.getN());
    }
    edClinicProvider.setText(outpatient.getProviderName());
    edDiagnosisMedical.setText(outpatient.getDiagnosisTextFromMember());
    edReceiptInvoice.setText(outpatient.getReceiptNo());
    // Two decimals in the default locale, for example 45 shows as "45.00".
    edAmount.setText(String.format("%.2f", outpatient.getAmount()));
    edCurrency.setText(outpatient.getCurrency());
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
          break;
      }
    }
    btnAccidentYes.setSelected(true);

    if (outpatient.getWorkRelated() == null) {
      tvWorkRelated.setVisibility(View.GONE);
      btnWorkRelatedYes.setVisibility(View.GONE);
      btnWorkRelatedNo.setVisibility(View.GONE);
      workRelatedNo();
    } else {
      // Matching is exact; anything other than "Y" or "N" hides the work-related question.
      switch (outpatient.getWorkRelated()) {
        case "Y":
          btnWorkRelatedYes.setText(getString(R.string.yes));
          workRelatedYes();
          // Without a company-claimable answer the switch ends here, leaving the No preselection
          // from workRelatedYes.
          if (outpatient == null || outpatient.getAccidentClaimableFromCompany() == null) {
            // With no answer binding continues after the switch.
            break;
          }
          if (outpatient.getAccidentClaimableFromCompany().equals("Y")) {
            clickExpensesClaimYes();
          } else {
            clickExpensesClaimNo();
          }
          // Rewrites the Yes chip's text from the same answer: "Y" shows yes, "N" shows no, and
          // any other value hides the expenses question.
          if (outpatient.getAccidentClaimableFromCompany() == null) {
            tvExpensesClaim.setVisibility(View.GONE);
            btnExpensesClaimYes.setVisibility(View.GONE);
            btnExpensesClaimNo.setVisibility(View.GONE);
          } else if (outpatient.getAccidentClaimableFromCompany().equals("Y")) {
            btnExpensesClaimYes.setText(getString(R.string.yes));
          } else if (outpatient.getAccidentClaimableFromCompany().equals("N")) {
            btnExpensesClaimYes.setText(getString(R.string.str_no));
          } else {
            tvExpensesClaim.setVisibility(View.GONE);
            btnExpensesClaimYes.setVisibility(View.GONE);
            btnExpensesClaimNo.setVisibility(View.GONE);
          }
          // The expenses chip is highlighted only when an answer was bound.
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
          break;
      }
    }
    // Keeps the work-related chip highlighted after any branch.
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
          break;
      }
    }

    // Keeps the reimbursement chip highlighted after any branch.
    btnReimbursementYes.setSelected(true);
    edAccidentDetail.setText(outpatient.getAccidentDetails());
    if (outpatient.getEmpSubRemarks() != null && !outpatient.getEmpSubRemarks().isEmpty()) {
      edRemark.setText(outpatient.getEmpSubRemarks());
    } else {
      tvRemark.setVisibility(View.GONE);
      edRemark.setVisibility(View.GONE);
    }

    // Sets the payment label and bank-row visibility before the bank query replies.
    paymentMethodUI(outpatient.getPaymentMethod());
    // Called for every outpatient draft; its callback reapplies paymentMethodUI, so bank rows stay
    // hidden unless the method is "Bank".
    callApiGetDetailAccountBank();
  }

  /**
   * A case-sensitive "Bank" shows the localized bank-account label and the bank rows; any other
   * value, null included, is shown as given and the bank rows are hidden.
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
   * Requests the claim options for the member and date, then fills mDlList, mOlList and mClList
   * and shows the stored type of visit once its name is known.
   */
  private void callApiOutpatientClaimOptions(String groupCode, String policyNo, String nric,
      String date) {
    // Each request shows the loading indicator and its callback hides it; several requests from
    // setListener can be in flight at once.
    showLoading();
    // BaseRequest carries the operation name, the variables object (with the nric passed through
    // Utils.encryptString) and the GraphQL query text; only the fields listed in the query come
    // back.
    BaseRequest<OutpatientClaimOptionsRequest> baseRequest = new BaseRequest<>(
        "outpatientClaimOptions",
        new OutpatientClaimOptionsRequest(groupCode, policyNo, Utils.encryptString(nric, this),
            date),
        "query outpatientClaimOptions($groupCode: String!, $policyNo: String!, $nric: String!, $date: String!) {\n"
            + "outpatientClaimOptions(groupCode: $groupCode, policyNo: $policyNo, nric: $nric, date: $date) {\n"
            + "   error{\n"
            + "       code\n"
            + "       msg\n"
            + "   }\n"
            + "   outPatientOptions{\n"
            + "      dl{\n"
            + "         c\n"
            + "         n\n"
            + "      }\n"
            + "      bl{\n"
            + "         g\n"
            + "         ol{\n"
            + "            id\n"
            + "            n\n"
            + "            sd\n"
            + "            pt\n"
            + "         }\n"
            + "      }\n"
            + "      cl{\n"
            + "         c\n"
            + "         n\n"
            + "      }\n"
            + "   }\n"
            + "}\n"
            + "}\n");
    // enqueue runs the call asynchronously; the callback fields below are read only after the
    // response arrives.
    APIController.builderV1().outpatientClaimOptions(Utils.getToken(), baseRequest)
        .enqueue(new Callback<BaseResponse<OutpatientClaimOptionsResponse>>() {
          @Override
          public void onResponse(Call<BaseResponse<OutpatientClaimOptionsResponse>> call,
              Response<BaseResponse<OutpatientClaimOptionsResponse>> response) {
            hideLoading();
            // A missing body, data or options wrapper shows the common error, and tapping OK
            // leaves the screen.
            if (response.body() == null || response.body().getData() == null
                || response.body().getData().getOutpatientClaimOptions() == null) {
              showNotifyBeforeFinish(getString(R.string.error_common));
              return;
            }
            OutpatientClaimOptionsResponse.OutPatientDetail outPatientDetail =
                response.body().getData().getOutpatientClaimOptions().getOutPatientOptions();
            // A null options object is ignored silently; the lists keep their earlier values.
            if (outPatientDetail != null) {
              createDiagnosis(outPatientDetail.getDlList());
              createTypeVisit(outPatientDetail.getBlList());
              createCurrency(outPatientDetail.getClList());
              // Repeats the lookup bindDataOutpatient tried before the list existed; outpatient is
              // null for inpatient drafts, so this is skipped there.
              if (outpatient != null) {
                OutpatientClaimOptionsResponse.Ol optionItem = findTypeOfVisitById(
                    outpatient.getBenefitId());
                if (optionItem != null) {
                  edTypeVisit.setText(optionItem.getN());
                }
              }
            }
          }

          // Network or parsing failure also ends with the error dialog that leaves the screen.
          @Override
          public void onFailure(Call<BaseResponse<OutpatientClaimOptionsResponse>> call,
              Throwable t) {
            hideLoading();
            showNotifyBeforeFinish(getString(R.string.error_common));
          }
        });
  }

  /**
   * Sends the decoded inpatient input as an addInpatientClaim mutation. On a non-empty result it
   * flags success, deletes the draft and opens the success screen; otherwise it only shows a
   * failure dialog.
   */
  private void callApiSubmitInpatient(String groupCode, String policyNo, String nricNo) {
    showLoading();
    // The same inpatient object that bindDataInpatient displayed is sent, including docByMember
    // set to "Y" by submitDraft.
    BaseRequest<AddInpatientClaimRequest> baseRequest = new BaseRequest<>("addInpatientClaim",
        new AddInpatientClaimRequest(groupCode, policyNo, Utils.encryptString(nricNo, ClaimDraftDetailActivity.this), inpatient),
        "mutation addInpatientClaim($groupCode: String!, $policyNo: String!, $nric: String!, $input: input_add_inpatient_claim !) {\n"
            + "addInpatientClaim(groupCode: $groupCode, policyNo: $policyNo, nric: $nric, input: $input) {\n"
            + "   error{\n"
            + "       code\n"
            + "       msg\n"
            + "   }\n"
            + "   inpatientClaim{\n"
            + "      transactionNo\n"
            + "      memberRecordId\n"
            + "      programName\n"
            + "   }\n"
            + "}\n"
            + "}\n");
    APIController.builderV1().addInpatientClaim(Utils.getToken(), baseRequest)
        .enqueue(new Callback<BaseResponse<AddInpatientClaimResponse>>() {
          @Override
          public void onResponse(Call<BaseResponse<AddInpatientClaimResponse>> call,
              Response<BaseResponse<AddInpatientClaimResponse>> response) {
            hideLoading();
            // Any missing level of the response counts as a failed submit and the draft is kept.
            if (response.body() == null || response.body().getData() == null
                || response.body().getData().getDataResponse() == null
                ||response.body().getData().getDataResponse().getInpatientClaim() == null) {
              showDialogNotification(getString(R.string.submit_eclaim_fail));
              return;
            }
            // An empty claim detail also counts as failure, so the draft is deleted only for a
            // real result.
            if (response.body().getData().getDataResponse().getInpatientClaim().isEmpty()) {
              showDialogNotification(getString(R.string.submit_eclaim_fail));
            } else {
              // Must be set before callApiDeleteDraft, because the delete callback reads it to
              // choose between finishing quietly and showing a dialog.
              isSubmitDraftSuccess = true;
              // The delete runs alongside the success screen; its callback then returns RESULT_OK
              // and closes this screen.
              callApiDeleteDraft(draft.getId());
              showScreenSubmitSuccess(
                  response.body().getData().getDataResponse().getInpatientClaim());
            }
          }

          @Override
          public void onFailure(Call<BaseResponse<AddInpatientClaimResponse>> call, Throwable t) {
            hideLoading();
            showDialogNotification(getString(R.string.error_submit_claim));
          }
        });
  }

  /**
   * Outpatient counterpart of callApiSubmitInpatient: same success path of flagging, deleting the
   * draft and opening the success screen, with the outpatient input and mutation.
   */
  private void callApiSubmitOutpatient(String groupCode, String policyNo, String nricNo) {
    showLoading();
    BaseRequest<AddOutpatientClaimRequest> baseRequest = new BaseRequest<>("addOutpatientClaim",
        new AddOutpatientClaimRequest(groupCode, policyNo, Utils.encryptString(nricNo, ClaimDraftDetailActivity.this),
            outpatient),
        "mutation addOutpatientClaim($groupCode: String!, $policyNo: String!, $nric: String!, $input: input_add_outpatient_claim!) {\n"
            + "addOutpatientClaim(groupCode: $groupCode, policyNo: $policyNo, nric: $nric, input: $input) {\n"
            + "   outpatientClaim {\n"
            + "      transactionNo\n"
            + "      memberRecordId\n"
            + "      programName\n"
            + "    }\n"
            + "    error {\n"
            + "      code\n"
            + "      msg\n"
            + "    }}\n"
            + "}\n");
    APIController.builderV1().addOutpatientClaim(Utils.getToken(), baseRequest)
        .enqueue(new Callback<BaseResponse<AddOutpatientClaimResponse>>() {
          @Override
          public void onResponse(Call<BaseResponse<AddOutpatientClaimResponse>> call,
              Response<BaseResponse<AddOutpatientClaimResponse>> response) {
            hideLoading();
            if (response.body() == null || response.body().getData() == null
                || response.body().getData().getDataResponse() == null
                || response.body().getData().getDataResponse().getOutpatientClaim() == null) {
              showDialogNotification(getString(R.string.submit_eclaim_fail));
              return;
            }
            // The outpatient result is read into the same detail type the inpatient path uses, so
            // showScreenSubmitSuccess serves both.
            InpatientClaimDetail inpatientClaim = response.body().getData().getDataResponse()
                .getOutpatientClaim();
            // An empty detail is treated as a failed submit and the draft is kept.
            if (inpatientClaim.isEmpty()) {
              showDialogNotification(getString(R.string.submit_eclaim_fail));
            } else {
              isSubmitDraftSuccess = true;
              callApiDeleteDraft(draft.getId());
              showScreenSubmitSuccess(inpatientClaim);
            }
          }

          @Override
          public void onFailure(Call<BaseResponse<AddOutpatientClaimResponse>> call, Throwable t) {
            hideLoading();
            showDialogNotification(getString(R.string.error_submit_claim));
          }
        });
  }

  /**
   * Opens the claim screen in mode 4 with the returned claim detail, while this activity stays
   * until the draft delete finishes it.
   */
  private void showScreenSubmitSuccess(InpatientClaimDetail outpatientClaim) {
    Intent intent = SubmitEclaimActivity.getStartIntent(ClaimDraftDetailActivity.this);
    intent.putExtra("type_claim", 4);
    intent.putExtra("submit_draft_claim_success", outpatientClaim);
    startActivity(intent);
  }

  //  Call api delete draft
  private void callApiDeleteDraft(int draftId) {
    // Deletes the draft by id and reacts according to isSubmitDraftSuccess: after a submit it
    // finishes with RESULT_OK, otherwise it confirms with a dialog first.
    showLoading();
    BaseRequest<DeleteDraftRequest> baseRequest = new BaseRequest<>("deleteDraft",
        new DeleteDraftRequest(draftId),
        "mutation deleteDraft($draftId: Int!) {\n"
            + " deleteDraft(draftId: $draftId){\n"
            + "    remove\n"
            + "    error {\n"
            + "      code\n"
            + "      msg\n"
            + "    }\n"
            + "  }\n"
            + "}");
    APIController.builderV1().deleteDraft(Utils.getToken(), baseRequest)
        .enqueue(new Callback<BaseResponse<DeleteDraftResponse>>() {
          @Override
          public void onResponse(Call<BaseResponse<DeleteDraftResponse>> call,
              Response<BaseResponse<DeleteDraftResponse>> response) {
            hideLoading();
            // A missing body, data or response is reported with the common error and the screen
            // stays open.
            if (response.body() == null || response.body().getData() == null
                || response.body().getData().getDataResponse() == null) {
              showDialogNotification(getString(R.string.error_common));
              return;
            }
            DeleteDraftResponse.DataResponse dataResponse = response.body().getData().getDataResponse();
            // remove set to true means the server deleted the draft; otherwise the server's error
            // message is shown when present.
            if (dataResponse.isRemove()) {
              // A user-initiated delete shows the success dialog, which sets RESULT_OK and
              // finishes when OK is tapped.
              if (!isSubmitDraftSuccess) {
                showNotifyBeforeFinish(getString(R.string.delete_draft_success), true);
              } else {
                setResult(RESULT_OK);
                finish();
              }
            } else {
              // Falls back to the generic delete-failure text when the server returned no error
              // object.
              ErrorResponse error = dataResponse.getError();
              if (error != null) {
                showNotify(error.getMsg());
              } else {
                showNotify(getString(R.string.delete_draft_fail));
              }
            }
          }

          // On network failure the draft stays and the screen stays open.
          @Override
          public void onFailure(Call<BaseResponse<DeleteDraftResponse>> call, Throwable t) {
            hideLoading();
            showNotify(getString(R.string.delete_draft_fail));
          }
        });
  }

  //  Call api get detail account bank
  public void callApiGetDetailAccountBank() {
    // Fetches the member's bank account and fills the bank rows; any failure or missing account
    // hides them.
    showLoading();
    BaseRequest<DetailAccountBankRequest> baseRequest = new BaseRequest<>("getDetailAccountBank",
        new DetailAccountBankRequest(), "query getDetailAccountBank {\n" +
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
    APIController.builderV1().getDetailAccountBank(Utils.getToken(), baseRequest)
        .enqueue(new Callback<BaseResponse<DetailAccountBankResponse>>() {
          @Override
          public void onResponse(Call<BaseResponse<DetailAccountBankResponse>> call,
              Response<BaseResponse<DetailAccountBankResponse>> response) {
            hideLoading();
            // If any level of the response is missing, the bank rows keep whatever state
            // paymentMethodUI left them in.
            if (response.body() != null && response.body().getData() != null
                && response.body().getData().getDataResponse() != null) {
              AccountDetail accountDetail = response.body().getData().getDataResponse().getAccount();
              if (accountDetail != null) {
                // Reapplies the payment layout, so a non-bank payment hides the rows again even
                // though the values below are still set.
                switch (draft.getType()) {
                  case "outpatient":
                    paymentMethodUI(outpatient.getPaymentMethod());
                    break;
                  case "inpatient":
                    paymentMethodUI(inpatient.getPaymentMethod());
                    break;
                }
                if (accountDetail.getBank() != null) {
                  edBankName.setText(accountDetail.getBank().getName());
                }
                if (accountDetail.getBranch() != null) {
                  edBankBranchName.setText(accountDetail.getBranch().getName());
                }
                edBankAccNumber.setText(accountDetail.getAccountNo());
              } else {
                // No account on file hides the bank rows even for a bank payment.
                hideBank();
              }
            }
          }

          // A failed request hides the bank rows instead of showing an error.
          @Override
          public void onFailure(Call<BaseResponse<DetailAccountBankResponse>> call, Throwable t) {
            hideLoading();
            hideBank();
          }
        });
  }

  /**
   * One-button dialog; tapping it returns RESULT_OK and finishes only when isFinish is true,
   * otherwise it has no effect beyond the dialog's own handling.
   */
  private void showNotifyBeforeFinish(String message, final boolean isFinish) {
    NotifyOneButtonDialog dialog = new NotifyOneButtonDialog(this);
    dialog.setMessage(message);
    dialog.setButtonText(getString(R.string.ok));
    dialog.setDialogListener(new NotifyOneButtonDialog.OnDialogListener() {
      @Override
      public void onClickButton() {
        if (isFinish) {
          setResult(RESULT_OK);
          finish();
        }
      }
    });
    dialog.show();
  }

  /**
   * One-button dialog used for fatal load errors; tapping it calls onBackPressed and then finish
   * to leave the screen.
   */
  private void showNotifyBeforeFinish(String message) {
    NotifyOneButtonDialog dialog = new NotifyOneButtonDialog(this);
    dialog.setMessage(message);
    dialog.setButtonText(getString(R.string.ok));
    dialog.setDialogListener(new NotifyOneButtonDialog.OnDialogListener() {
      @Override
      public void onClickButton() {
        onBackPressed();
        finish();
      }
    });
    dialog.show();
  }

  /**
   * One-button dialog whose listener does nothing, so the screen stays as it is.
   */
  private void showNotify(String message) {
    NotifyOneButtonDialog dialog = new NotifyOneButtonDialog(this);
    dialog.setMessage(message);
    dialog.setButtonText(getString(R.string.ok));
    dialog.setDialogListener(new NotifyOneButtonDialog.OnDialogListener() {
      @Override
      public void onClickButton() {

      }
    });
    dialog.show();
  }

  /**
   * Replaces mDlList with a copy of the given entries; a null or empty input leaves it empty but
   * non-null.
   */
  private void createDiagnosis(List<OutpatientClaimOptionsResponse.Dl> dlList) {
    mDlList = new ArrayList<>();
    if (dlList != null && !dlList.isEmpty()) {
      mDlList.addAll(dlList);
    }
  }

  /**
   * Flattens the Ol entries of every group into one new mOlList, then, for outpatient drafts, sets
   * the type-of-visit text from the entries.
   */
  private void createTypeVisit(List<OutpatientClaimOptionsResponse.Bl> blList) {
    mOlList = new ArrayList<>();
    if (blList != null && !blList.isEmpty()) {
      for (OutpatientClaimOptionsResponse.Bl optionGroup : blList) {
        List<OutpatientClaimOptionsResponse.Ol> olList = optionGroup.getOl();
        mOlList.addAll(olList);
      }
    }

    // Only case 1 (outpatient) writes the type of visit; inpatient drafts have no such row.
    switch (statusPatient) {
      case 1:
        for (OutpatientClaimOptionsResponse.Ol optionItem : mOlList) {
          if (outpatient.getBenefitId() != null && outpatient.getBenefitId()
              .equals(optionItem.getId())) {
            edTypeVisit.setText(optionItem.getN());
          } else {
            edTypeVisit.setText(null);
          }
        }
        break;
    }
  }

  /**
   * Downloads one attachment. The URL is split into a base with a trailing slash and a relative
   * path, because a Retrofit base URL must end in "/". For example, if the first slash at or after
   * index 8 is at index 19, the target is characters 0 to 19 and the source is everything from
   * index 20.
   */
  public void downloadFile(String url) {
    // The search starts at index 8, which skips the slashes of a scheme prefix of that length. No
    // slash gives -1, and the document is skipped without a request.
    int index = url.indexOf("/", 8);
    if (index < 1) {
      return;
    }
    // Taken from the last slash, so the name keeps a leading "/"; for example ".../docs/scan.pdf"
    // gives "/scan.pdf".
    final String fileName = url.substring(url.lastIndexOf("/"));
    String target = url.substring(0, index + 1);
    String source = url.substring(index + 1);

    // A new Retrofit service is built for each URL's own base.
    FileDownloadService service =
        ServiceGenerator.create(FileDownloadService.class, target);
    showLoading();
    Call<ResponseBody> call = service.downloadFileWithDynamicUrlSync(source);
    call.enqueue(
        new retrofit2.Callback<ResponseBody>() {
          @Override
          public void onResponse(Call<ResponseBody> call,
              Response<ResponseBody> response) {

            // Only 2xx responses are written to disk; other codes show a notice and that file is
            // not added.
            if (response.isSuccessful()) {
              writeResponseBodyToDisk(response.body(), fileName);
              hideLoading();
            } else {
              hideLoading();
              showDialogNotification("File couldn't be downloaded");
            }
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideLoading();
            showDialogNotification(getString(R.string.error_common));
          }
        });
  }

  /**
   * Streams the body into the app's external Downloads directory, records the file in
   * attachmentList, and refreshes the adapter once every listed document has arrived. It returns
   * true on success and false on any IOException.
   */
  public boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
    try {
      File futureStudioIconFile =
          new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + fileName);

      InputStream inputStream = null;
      OutputStream outputStream = null;

      try {
        // Copies 4096 bytes at a time, so memory use does not depend on the file size.
        byte[] fileReader = new byte[4096];

        // contentLength is -1 when the server sent no length, and that value is stored as the
        // size.
        long fileSize = body.contentLength();

        inputStream = body.byteStream();
        outputStream = new FileOutputStream(futureStudioIconFile);

        // read returns -1 at end of stream; each pass writes only the bytes actually read.
        while (true) {
          int read = inputStream.read(fileReader);

          if (read == -1) {
            break;
          }

          outputStream.write(fileReader, 0, read);
        }
        // The attachment is recorded only after the whole body was copied without an exception.
        AttachmentClaim attachmentClaim = new AttachmentClaim();
        attachmentClaim.setSize(fileSize);
        attachmentClaim.setFilePath(
            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + fileName);
        attachmentClaim.setFilename(fileName);
        attachmentList.add(attachmentClaim);
        // The adapter is refreshed once, when the last expected file lands.
        if (attachmentList.size() == sizeDocument) {
          adapter.setClaimList(attachmentList);
          adapter.notifyDataSetChanged();
        }
        outputStream.flush();

        return true;
      } catch (IOException e) {
        e.printStackTrace();
        return false;
      } finally {
        // Both streams are closed whether the copy succeeded or failed.
        if (inputStream != null) {
          inputStream.close();
        }

        if (outputStream != null) {
          outputStream.close();
        }
      }
    } catch (IOException e) {
      // Reached when getExternalFilesDir or a close call throws; the file is then not reported.
      return false;
    }
  }

  /**
   * Replaces mClList with a copy of the given entries; a null or empty input leaves it empty.
   */
  private void createCurrency(List<OutpatientClaimOptionsResponse.Cl> clList) {
    mClList = new ArrayList<>();
    if (clList != null && !clList.isEmpty()) {
      mClList.addAll(clList);
    }
  }

  /**
   * Required by the adapter's listener; this screen takes no action for DocumentItem clicks.
   */
  @Override
  public void onclickAttachment(DocumentItem item) {

  }

  /**
   * Opens the preview screen with the tapped attachment, whose path points at the downloaded copy.
   */
  @Override
  public void onclickAttachment(AttachmentClaim item) {
    Intent intent = new Intent(ClaimDraftDetailActivity.this, PreviewFileActivity.class);
    intent.putExtra("uri_file", item);
    startActivity(intent);
  }

  @Override
  public int getViewResource() {
    return R.layout.activity_claim_draft_detail;
  }
}
