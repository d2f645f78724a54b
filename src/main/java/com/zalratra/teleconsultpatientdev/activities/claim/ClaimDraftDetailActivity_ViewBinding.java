/*
 * Connects the views of a claim draft detail screen to fields of a ClaimDraftDetailActivity,
 * routes four button taps to its methods, and later undoes all of it. The constructor must run
 * after the activity's layout exists under source, because every lookup is required and fails when
 * an id is missing. It sets sixty text views and one RecyclerView directly on the target, then
 * attaches click listeners to four buttons whose views it keeps in its own fields. unbind() is the
 * single teardown step and may run only once: it clears the target's fields and detaches each
 * listener.
 */
package com.zalratra.teleconsultpatientdev.activities.claim;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

/**
 * Implements Unbinder so the owner can release every binding through one unbind() call.
 */
public class ClaimDraftDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here as its marker that the
   * bindings are already cleared.
   */
  private ClaimDraftDetailActivity target;

  /**
   * This and the next three fields are the clickable views; the target has no field for them, so
   * they are kept here only so that unbind() can detach their listeners.
   */
  private View viewBack;

  private View viewSubmitDraft;

  private View viewEditDraft;

  private View viewDeleteDraft;

  /**
   * Looks up each view under source by id and assigns it straight into the target's fields, so
   * those fields must be reachable from this package. Each string argument only names the field or
   * method in the exception thrown when the id is absent or the view has another type. A layout
   * that lacks any of these ids makes construction fail rather than leave a field null.
   */
  public ClaimDraftDetailActivity_ViewBinding(final ClaimDraftDetailActivity target, View source) {
    this.target = target;

    // Reused for each of the four click-bound views in turn; after each lookup it is copied into a
    // dedicated field before being overwritten.
    View view;
    // Each view is checked against the type its target field expects, so a view of another class
    // under the same id fails here instead of at first use.
    target.btnPatient = Utils.findRequiredViewAsType(source, R.id.btn_out_patient, "field 'btnPatient'", CustomTextviewFonts.class);
    target.btnInPatient = Utils.findRequiredViewAsType(source, R.id.btn_in_patient, "field 'btnInPatient'", CustomTextviewFonts.class);
    target.btnAccidentYes = Utils.findRequiredViewAsType(source, R.id.btn_accident_yes, "field 'btnAccidentYes'", CustomTextviewFonts.class);
    target.btnAccidentNo = Utils.findRequiredViewAsType(source, R.id.btn_accident_no, "field 'btnAccidentNo'", CustomTextviewFonts.class);
    target.btnReimbursementYes = Utils.findRequiredViewAsType(source, R.id.btn_reimbursement_yes, "field 'btnReimbursementYes'", CustomTextviewFonts.class);
    target.btnReimbursementNo = Utils.findRequiredViewAsType(source, R.id.btn_reimbursement_no, "field 'btnReimbursementNo'", CustomTextviewFonts.class);
    target.edClaimant = Utils.findRequiredViewAsType(source, R.id.ed_claimant, "field 'edClaimant'", CustomTextviewFonts.class);
    target.edVisitDate = Utils.findRequiredViewAsType(source, R.id.ed_visit_date, "field 'edVisitDate'", CustomTextviewFonts.class);
    target.edTypeVisit = Utils.findRequiredViewAsType(source, R.id.ed_type_visit, "field 'edTypeVisit'", CustomTextviewFonts.class);
    target.edClinicProvider = Utils.findRequiredViewAsType(source, R.id.ed_clinic_provider, "field 'edClinicProvider'", CustomTextviewFonts.class);
    target.edDiagnosisMedical = Utils.findRequiredViewAsType(source, R.id.ed_diagnosis_medical, "field 'edDiagnosisMedical'", CustomTextviewFonts.class);
    target.edAmount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'edAmount'", CustomTextviewFonts.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", CustomTextviewFonts.class);
    target.tvNameOtherInsurer = Utils.findRequiredViewAsType(source, R.id.tv_name_other_insurer, "field 'tvNameOtherInsurer'", CustomTextviewFonts.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", CustomTextviewFonts.class);
    target.tvTypeClaim = Utils.findRequiredViewAsType(source, R.id.tv_type_claim, "field 'tvTypeClaim'", CustomTextviewFonts.class);
    target.tvClaimant = Utils.findRequiredViewAsType(source, R.id.tv_claimant, "field 'tvClaimant'", CustomTextviewFonts.class);
    target.tvVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_visit_date, "field 'tvVisitDate'", CustomTextviewFonts.class);
    target.tvTypeVisit = Utils.findRequiredViewAsType(source, R.id.tv_type_visit, "field 'tvTypeVisit'", CustomTextviewFonts.class);
    target.tvClinicProvider = Utils.findRequiredViewAsType(source, R.id.tv_clinic_provider, "field 'tvClinicProvider'", CustomTextviewFonts.class);
    target.tvDiagnosisMedical = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis_medical, "field 'tvDiagnosisMedical'", CustomTextviewFonts.class);
    target.tvReceiptInvoice = Utils.findRequiredViewAsType(source, R.id.tv_receipt_invoice, "field 'tvReceiptInvoice'", CustomTextviewFonts.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", CustomTextviewFonts.class);
    target.tvTraumaTreatment = Utils.findRequiredViewAsType(source, R.id.tv_trauma_treatment, "field 'tvTraumaTreatment'", CustomTextviewFonts.class);
    target.tvReimbursementMedicalBill = Utils.findRequiredViewAsType(source, R.id.tv_reimbursement_medical_bill, "field 'tvReimbursementMedicalBill'", CustomTextviewFonts.class);
    target.tvDateTimeAccident = Utils.findRequiredViewAsType(source, R.id.tv_date_time_accident, "field 'tvDateTimeAccident'", CustomTextviewFonts.class);
    target.tvPlaceAccident = Utils.findRequiredViewAsType(source, R.id.tv_place_accident, "field 'tvPlaceAccident'", CustomTextviewFonts.class);
    target.tvWorkRelated = Utils.findRequiredViewAsType(source, R.id.tv_work_related, "field 'tvWorkRelated'", CustomTextviewFonts.class);
    target.tvAccidentDetail = Utils.findRequiredViewAsType(source, R.id.tv_accident_detail, "field 'tvAccidentDetail'", CustomTextviewFonts.class);
    target.tvExpensesClaim = Utils.findRequiredViewAsType(source, R.id.tv_expenses_claim, "field 'tvExpensesClaim'", CustomTextviewFonts.class);
    target.edTimeAccident = Utils.findRequiredViewAsType(source, R.id.ed_time_accident, "field 'edTimeAccident'", CustomTextviewFonts.class);
    target.edPlaceAccident = Utils.findRequiredViewAsType(source, R.id.ed_place_accident, "field 'edPlaceAccident'", CustomTextviewFonts.class);
    target.edAccidentDetail = Utils.findRequiredViewAsType(source, R.id.ed_accident_detail, "field 'edAccidentDetail'", CustomTextviewFonts.class);
    target.edNameOtherInsurer = Utils.findRequiredViewAsType(source, R.id.ed_name_other_insurer, "field 'edNameOtherInsurer'", CustomTextviewFonts.class);
    target.edCurrency = Utils.findRequiredViewAsType(source, R.id.ed_currency, "field 'edCurrency'", CustomTextviewFonts.class);
    target.btnWorkRelatedNo = Utils.findRequiredViewAsType(source, R.id.btn_work_related_no, "field 'btnWorkRelatedNo'", CustomTextviewFonts.class);
    target.btnWorkRelatedYes = Utils.findRequiredViewAsType(source, R.id.btn_work_related_yes, "field 'btnWorkRelatedYes'", CustomTextviewFonts.class);
    target.btnExpensesClaimNo = Utils.findRequiredViewAsType(source, R.id.btn_expenses_claim_no, "field 'btnExpensesClaimNo'", CustomTextviewFonts.class);
    target.btnExpensesClaimYes = Utils.findRequiredViewAsType(source, R.id.btn_expenses_claim_yes, "field 'btnExpensesClaimYes'", CustomTextviewFonts.class);
    target.edDateOfAdmission = Utils.findRequiredViewAsType(source, R.id.ed_date_of_admission, "field 'edDateOfAdmission'", CustomTextviewFonts.class);
    target.tvDateOfAdmission = Utils.findRequiredViewAsType(source, R.id.tv_date_of_admission, "field 'tvDateOfAdmission'", CustomTextviewFonts.class);
    target.tvDateOfDischarge = Utils.findRequiredViewAsType(source, R.id.tv_date_of_discharge, "field 'tvDateOfDischarge'", CustomTextviewFonts.class);
    target.edDateOfDischarge = Utils.findRequiredViewAsType(source, R.id.ed_date_of_discharge, "field 'edDateOfDischarge'", CustomTextviewFonts.class);
    target.tvReasonTreatment = Utils.findRequiredViewAsType(source, R.id.tv_reason_treatment, "field 'tvReasonTreatment'", CustomTextviewFonts.class);
    target.edReasonTreatment = Utils.findRequiredViewAsType(source, R.id.ed_reason_treatment, "field 'edReasonTreatment'", CustomTextviewFonts.class);
    target.tvNameOperation = Utils.findRequiredViewAsType(source, R.id.tv_name_operation, "field 'tvNameOperation'", CustomTextviewFonts.class);
    target.edNameOperation = Utils.findRequiredViewAsType(source, R.id.ed_name_operation, "field 'edNameOperation'", CustomTextviewFonts.class);
    target.tvDymptoms = Utils.findRequiredViewAsType(source, R.id.tv_symptoms, "field 'tvDymptoms'", CustomTextviewFonts.class);
    target.edSymptoms = Utils.findRequiredViewAsType(source, R.id.ed_symptoms, "field 'edSymptoms'", CustomTextviewFonts.class);
    target.tvDateSymptoms = Utils.findRequiredViewAsType(source, R.id.tv_date_symptoms, "field 'tvDateSymptoms'", CustomTextviewFonts.class);
    target.edDateSymptoms = Utils.findRequiredViewAsType(source, R.id.ed_date_symptoms, "field 'edDateSymptoms'", CustomTextviewFonts.class);
    target.tvBankBranchName = Utils.findRequiredViewAsType(source, R.id.tv_bank_branch_name, "field 'tvBankBranchName'", CustomTextviewFonts.class);
    target.tvBankAccNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_acc_number, "field 'tvBankAccNumber'", CustomTextviewFonts.class);
    target.edBankAccNumber = Utils.findRequiredViewAsType(source, R.id.ed_bank_acc_number, "field 'edBankAccNumber'", CustomTextviewFonts.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", CustomTextviewFonts.class);
    target.edBankName = Utils.findRequiredViewAsType(source, R.id.ed_bank_name, "field 'edBankName'", CustomTextviewFonts.class);
    target.edBankBranchName = Utils.findRequiredViewAsType(source, R.id.ed_bank_branch_name, "field 'edBankBranchName'", CustomTextviewFonts.class);
    target.edReceiptInvoice = Utils.findRequiredViewAsType(source, R.id.ed_receipt_invoice, "field 'edReceiptInvoice'", CustomTextviewFonts.class);
    target.tvTitlePatient = Utils.findRequiredViewAsType(source, R.id.tv_title_patient, "field 'tvTitlePatient'", CustomTextviewFonts.class);
    target.edPaymentMadeBy = Utils.findRequiredViewAsType(source, R.id.ed_payment_made_by, "field 'edPaymentMadeBy'", CustomTextviewFonts.class);
    // The attachment list is the only binding typed as a RecyclerView; setting its adapter and
    // layout manager is left to the activity.
    target.rvFileAttachment = Utils.findRequiredViewAsType(source, R.id.recyclerview_file_attachment, "field 'rvFileAttachment'", RecyclerView.class);
    // Click bindings look the view up without a type check because only setOnClickListener is
    // needed on it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    viewBack = view;
    // The debouncing listener drops a tap that arrives right after another handled tap, so a quick
    // double tap calls back() once. The anonymous class captures the final target parameter, not
    // this.target, so it would keep calling the activity after unbind() if the listener were not
    // removed there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Same pattern for btn_submit: submitDraft() on the activity runs once per debounced tap.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitDraft'");
    viewSubmitDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitDraft();
      }
    });
    // Edit and delete follow the same lookup, store and listen sequence.
    view = Utils.findRequiredView(source, R.id.btn_edit_draft, "method 'editDraft'");
    viewEditDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editDraft();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_draft, "method 'deleteDraft'");
    viewDeleteDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteDraft();
      }
    });
  }

  /**
   * Releases the binding; a second call throws IllegalStateException because the target field is
   * already null after the first.
   */
  @Override
  public void unbind() {
    // Reads the target into a local so the field can be cleared before any other work, making a
    // repeat call fail at the check below.
    ClaimDraftDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the activity from holding these views after teardown; any
    // activity code that reads them afterwards sees null.
    target.btnPatient = null;
    target.btnInPatient = null;
    target.btnAccidentYes = null;
    target.btnAccidentNo = null;
    target.btnReimbursementYes = null;
    target.btnReimbursementNo = null;
    target.edClaimant = null;
    target.edVisitDate = null;
    target.edTypeVisit = null;
    target.edClinicProvider = null;
    target.edDiagnosisMedical = null;
    target.edAmount = null;
    target.edRemark = null;
    target.tvNameOtherInsurer = null;
    target.tvRemark = null;
    target.tvTypeClaim = null;
    target.tvClaimant = null;
    target.tvVisitDate = null;
    target.tvTypeVisit = null;
    target.tvClinicProvider = null;
    target.tvDiagnosisMedical = null;
    target.tvReceiptInvoice = null;
    target.tvAmount = null;
    target.tvTraumaTreatment = null;
    target.tvReimbursementMedicalBill = null;
    target.tvDateTimeAccident = null;
    target.tvPlaceAccident = null;
    target.tvWorkRelated = null;
    target.tvAccidentDetail = null;
    target.tvExpensesClaim = null;
    target.edTimeAccident = null;
    target.edPlaceAccident = null;
    target.edAccidentDetail = null;
    target.edNameOtherInsurer = null;
    target.edCurrency = null;
    target.btnWorkRelatedNo = null;
    target.btnWorkRelatedYes = null;
    target.btnExpensesClaimNo = null;
    target.btnExpensesClaimYes = null;
    target.edDateOfAdmission = null;
    target.tvDateOfAdmission = null;
    target.tvDateOfDischarge = null;
    target.edDateOfDischarge = null;
    target.tvReasonTreatment = null;
    target.edReasonTreatment = null;
    target.tvNameOperation = null;
    target.edNameOperation = null;
    target.tvDymptoms = null;
    target.edSymptoms = null;
    target.tvDateSymptoms = null;
    target.edDateSymptoms = null;
    target.tvBankBranchName = null;
    target.tvBankAccNumber = null;
    target.edBankAccNumber = null;
    target.tvBankName = null;
    target.edBankName = null;
    target.edBankBranchName = null;
    target.edReceiptInvoice = null;
    target.tvTitlePatient = null;
    target.edPaymentMadeBy = null;
    target.rvFileAttachment = null;

    // Removing each listener matters because the listeners capture the activity, and views still
    // referenced elsewhere would keep it reachable. The listener is removed before the field is
    // cleared, since that field is the only reference this object keeps to the view.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmitDraft.setOnClickListener(null);
    viewSubmitDraft = null;
    viewEditDraft.setOnClickListener(null);
    viewEditDraft = null;
    viewDeleteDraft.setOnClickListener(null);
    viewDeleteDraft = null;
  }
}
