/*
 * Connects a ReviewEclaimActivity to the views of an already inflated layout and later disconnects
 * it. The constructor looks up each listed id under source and stores the view in a field of the
 * activity. It also attaches debounced click handlers to three views, which call onclickEditClaim,
 * deleteClaim and back on the activity. The binding keeps its own references to those three views
 * so that unbind can detach their listeners, since btn_back has no field on the activity. unbind
 * may run only once per instance; it nulls every field the constructor set and removes the three
 * listeners.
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
 * Implements Butterknife's Unbinder so the owner can release every view with one unbind call. One
 * instance covers a single bind-then-unbind cycle for one activity.
 */
public class ReviewEclaimActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. Null here means unbind has already
   * run, so any later call must fail.
   */
  private ReviewEclaimActivity target;

  /**
   * Holds the edit_claim view so unbind can remove its click listener. It is read only inside this
   * class.
   */
  private View view7f0a02a3;

  /**
   * Holds the btnDeleteClaim view for the same reason: its listener must be detached in unbind.
   */
  private View view7f0a00ad;

  /**
   * Holds the btn_back view, which the activity has no field for, so this is the only reference
   * unbind can use to clear its listener.
   */
  private View view7f0a011d;

  /**
   * Every lookup is required. If source lacks any listed id, or a found view is not of the
   * requested class, Butterknife's Utils throws IllegalStateException. Construction then stops
   * part way, and the fields assigned before that point stay set on the activity. source must be
   * the root of the inflated layout holding all these ids.
   */
  public ReviewEclaimActivity_ViewBinding(final ReviewEclaimActivity target, View source) {
    this.target = target;

    // Scratch reference reused for the three clickable views. Each needs a plain View to receive
    // the listener, and edit_claim and btnDeleteClaim also need it cast to a typed field.
    View view;
    // The quoted text only builds the exception message. For example, a missing btn_out_patient
    // produces an error that names field 'btnPatient', which tells a maintainer which activity
    // field to look at.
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
    target.ed_claim_remark = Utils.findRequiredViewAsType(source, R.id.ed_claim_remark, "field 'ed_claim_remark'", CustomTextviewFonts.class);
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
    target.tvDocuments = Utils.findRequiredViewAsType(source, R.id.tv_documents, "field 'tvDocuments'", CustomTextviewFonts.class);
    // Bound as RecyclerView, unlike the text fields around it. If the layout element at
    // rv_documents became another class, the cast check here would throw.
    target.rvDocuments = Utils.findRequiredViewAsType(source, R.id.rv_documents, "field 'rvDocuments'", RecyclerView.class);
    // Found untyped first so that one View instance serves as both the typed editClaim field and
    // the listener host kept in view7f0a02a3. The message names both the field and the handler
    // method, because either could be the reason the id is needed.
    view = Utils.findRequiredView(source, R.id.edit_claim, "field 'editClaim' and method 'onclickEditClaim'");
    target.editClaim = Utils.castView(view, R.id.edit_claim, "field 'editClaim'", CustomTextviewFonts.class);
    view7f0a02a3 = view;
    // The anonymous listener captures the constructor's final target parameter, not this.target.
    // It therefore keeps calling the activity even after unbind nulls this.target, until unbind
    // removes the listener itself. The debouncing base drops further clicks on any such listener
    // until its queued re-enable runs on the main thread, so a quick double tap runs
    // onclickEditClaim once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickEditClaim();
      }
    });
    // Same pattern as edit_claim: a typed btnDeleteClaim field plus a retained view reference, so
    // deleteClaim can be wired now and detached later.
    view = Utils.findRequiredView(source, R.id.btnDeleteClaim, "field 'btnDeleteClaim' and method 'deleteClaim'");
    target.btnDeleteClaim = Utils.castView(view, R.id.btnDeleteClaim, "field 'btnDeleteClaim'", CustomTextviewFonts.class);
    view7f0a00ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteClaim();
      }
    });
    // These lookups run after the two click handlers are attached. If one of these ids is missing,
    // the constructor throws with those listeners already on their views, and no binding instance
    // is returned to unbind them.
    target.tv_submited = Utils.findRequiredViewAsType(source, R.id.tv_submited, "field 'tv_submited'", CustomTextviewFonts.class);
    target.edPaymentMadeBy = Utils.findRequiredViewAsType(source, R.id.ed_payment_made_by, "field 'edPaymentMadeBy'", CustomTextviewFonts.class);
    target.titleClaimableAmount = Utils.findRequiredViewAsType(source, R.id.titleClaimableAmount, "field 'titleClaimableAmount'", CustomTextviewFonts.class);
    target.txtClaimableAmount = Utils.findRequiredViewAsType(source, R.id.txtClaimableAmount, "field 'txtClaimableAmount'", CustomTextviewFonts.class);
    target.txtIncurredAmount = Utils.findRequiredViewAsType(source, R.id.txtIncurredAmount, "field 'txtIncurredAmount'", CustomTextviewFonts.class);
    target.edSubDate = Utils.findRequiredViewAsType(source, R.id.ed_sub_date, "field 'edSubDate'", CustomTextviewFonts.class);
    target.tv_sub_date = Utils.findRequiredViewAsType(source, R.id.tv_sub_date, "field 'tv_sub_date'", CustomTextviewFonts.class);
    target.tvTransactionDate = Utils.findRequiredViewAsType(source, R.id.tv_transaction_date, "field 'tvTransactionDate'", CustomTextviewFonts.class);
    target.edTransactionDate = Utils.findRequiredViewAsType(source, R.id.ed_transaction_date, "field 'edTransactionDate'", CustomTextviewFonts.class);
    target.edSubmissionDate = Utils.findRequiredViewAsType(source, R.id.ed_submission_date, "field 'edSubmissionDate'", CustomTextviewFonts.class);
    target.tv_submission_date = Utils.findRequiredViewAsType(source, R.id.tv_submission_date, "field 'tv_submission_date'", CustomTextviewFonts.class);
    // The second RecyclerView, bound with the same cast check as rvDocuments.
    target.rvClaimIneligible = Utils.findRequiredViewAsType(source, R.id.rv_claim_ineligible, "field 'rvClaimIneligible'", RecyclerView.class);
    // Stored as a plain View with no cast, so any widget class at view5 is accepted; only its
    // absence makes this throw.
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.titleAdditionalEobNotes = Utils.findRequiredViewAsType(source, R.id.titleAdditionalEobNotes, "field 'titleAdditionalEobNotes'", CustomTextviewFonts.class);
    target.txtAdditionalEobNotes = Utils.findRequiredViewAsType(source, R.id.txtAdditionalEobNotes, "field 'txtAdditionalEobNotes'", CustomTextviewFonts.class);
    // Only the back method is wired here; no activity field is assigned, so the message mentions
    // the method alone.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view7f0a011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Runs back on the captured activity. Like the other two handlers, it is subject to the
        // shared debounce.
        target.back();
      }
    });
  }

  /**
   * Releases the activity's view references so the activity no longer holds views through these
   * fields.
   */
  @Override
  public void unbind() {
    // The work below uses a local copy, because this.target is cleared on the next lines.
    ReviewEclaimActivity target = this.target;
    // On a second call target is already null, so double unbinding fails loudly rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor assigned is nulled in the same order, including editClaim,
    // btnDeleteClaim and view5. A field added to the constructor needs a matching line in this
    // list, or the activity keeps that view.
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
    target.ed_claim_remark = null;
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
    target.tvDocuments = null;
    target.rvDocuments = null;
    target.editClaim = null;
    target.btnDeleteClaim = null;
    target.tv_submited = null;
    target.edPaymentMadeBy = null;
    target.titleClaimableAmount = null;
    target.txtClaimableAmount = null;
    target.txtIncurredAmount = null;
    target.edSubDate = null;
    target.tv_sub_date = null;
    target.tvTransactionDate = null;
    target.edTransactionDate = null;
    target.edSubmissionDate = null;
    target.tv_submission_date = null;
    target.rvClaimIneligible = null;
    target.view5 = null;
    target.titleAdditionalEobNotes = null;
    target.txtAdditionalEobNotes = null;

    // Listeners are removed through the binding's own references because the anonymous handlers
    // hold the activity. Detaching them means the views no longer reference it. btn_back could not
    // be reached any other way, since the activity has no field for it.
    view7f0a02a3.setOnClickListener(null);
    view7f0a02a3 = null;
    view7f0a00ad.setOnClickListener(null);
    view7f0a00ad = null;
    view7f0a011d.setOnClickListener(null);
    view7f0a011d = null;
  }
}
