/*
 * Connects the claim details screen's layout views to fields and click handlers on a
 * ClaimDetailsFragment, and later disconnects them. The constructor looks up every view by its
 * layout id under the given root, checks its type, stores it on the fragment, and for 27 of them
 * installs a click listener that calls a no-argument or view-taking method on the fragment. Each
 * clickable view is also kept in a viewSource field. unbind can then null the fragment's fields
 * and remove every listener. The fragment must exist before construction, and unbind may run only
 * once per binder.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this object only to call unbind when the
 * views are no longer needed. All lookups happen eagerly in the constructor rather than on first
 * access.
 */
public class ClaimDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is non-null from construction until unbind, and
   * unbind treats null here as "already cleared" and throws.
   */
  private ClaimDetailsFragment target;

  /**
   * Each viewSource field holds one view that received a click listener, in the order the
   * constructor binds them: this one is btn_out_patient and viewSource26 is constraintLayout. They
   * exist only so unbind can call setOnClickListener(null) on exactly those views.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  private View viewSource7;

  /**
   * viewSource8 through viewSource10 hold the claimant, visit date and visit type views, which are
   * text views used as tappable pickers rather than typed inputs.
   */
  private View viewSource8;

  private View viewSource9;

  /**
   * viewSource11 is the accident time view and viewSource12 the currency view. They are bound
   * after a run of plain lookups, so the numbering follows binding order, not the layout's visual
   * order.
   */
  private View viewSource10;

  private View viewSource11;

  private View viewSource12;

  private View viewSource13;

  private View viewSource14;

  private View viewSource15;

  private View viewSource16;

  private View viewSource17;

  private View viewSource18;

  private View viewSource19;

  private View viewSource20;

  private View viewSource21;

  private View viewSource22;

  private View viewSource23;

  private View viewSource24;

  private View viewSource25;

  private View viewSource26;

  /**
   * source is the root view to search, and target receives the views. Each findRequiredView or
   * findRequiredViewAsType call throws if the id is absent under source, and castView throws if
   * the view is not of the requested class. Either way the constructor aborts and no binder is
   * returned. The anonymous listeners capture the final target parameter, not the field, so they
   * keep calling the fragment even after unbind nulls this.target, until unbind also detaches
   * them.
   */
  public ClaimDetailsFragment_ViewBinding(final ClaimDetailsFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field assignment and a listener. It
    // is overwritten by each lookup, so it is only valid until the next one.
    View view;
    // The quoted description is used only in the exception message when the lookup or cast fails,
    // naming both the fragment field and the handler method tied to this id.
    view = Utils.findRequiredView(source, R.id.btn_out_patient, "field 'btnOutPatient' and method 'clickOutPatient'");
    target.btnOutPatient = Utils.castView(view, R.id.btn_out_patient, "field 'btnOutPatient'", TextView.class);
    // Kept so unbind can detach this listener later. Without it the view would still hold a
    // listener that references the fragment.
    viewSource = view;
    // doClick is called in place of onClick. ButterKnife's DebouncingOnClickListener drops further
    // clicks until the first one has been handled, so a quick double tap calls clickOutPatient
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickOutPatient();
      }
    });
    // The in-patient button is bound like the out-patient one. The two handlers are separate
    // methods, so choosing between out-patient and in-patient is up to the fragment.
    view = Utils.findRequiredView(source, R.id.btn_in_patient, "field 'btnInPatient' and method 'clickInPatient'");
    target.btnInPatient = Utils.castView(view, R.id.btn_in_patient, "field 'btnInPatient'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickInPatient();
      }
    });
    // The accident yes and no buttons each get their own handler rather than one shared method
    // with an argument.
    view = Utils.findRequiredView(source, R.id.btn_accident_yes, "field 'btnAccidentYes' and method 'accidentYes'");
    target.btnAccidentYes = Utils.castView(view, R.id.btn_accident_yes, "field 'btnAccidentYes'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.accidentYes();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accident_no, "field 'btnAccidentNo' and method 'accidentNo'");
    target.btnAccidentNo = Utils.castView(view, R.id.btn_accident_no, "field 'btnAccidentNo'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.accidentNo();
      }
    });
    // The reimbursement yes/no pair follows the same pattern as the accident pair, stored in
    // viewSource4 and viewSource5.
    view = Utils.findRequiredView(source, R.id.btn_reimbursement_yes, "field 'btnReimbursementYes' and method 'reimbursementYes'");
    target.btnReimbursementYes = Utils.castView(view, R.id.btn_reimbursement_yes, "field 'btnReimbursementYes'", TextView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reimbursementYes();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reimbursement_no, "field 'btnReimbursementNo' and method 'reimbursementNo'");
    target.btnReimbursementNo = Utils.castView(view, R.id.btn_reimbursement_no, "field 'btnReimbursementNo'", TextView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reimbursementNo();
      }
    });
    // The next button is typed as CustomTextviewFonts, not TextView, so the layout view must be
    // that custom class or castView throws.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'nextFragment'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", CustomTextviewFonts.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.nextFragment();
      }
    });
    // Save draft has its own handler, separate from nextFragment, so the two actions never share a
    // click path here.
    view = Utils.findRequiredView(source, R.id.btn_save_draft, "field 'btnSaveDraft' and method 'saveDraft'");
    target.btnSaveDraft = Utils.castView(view, R.id.btn_save_draft, "field 'btnSaveDraft'", CustomTextviewFonts.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveDraft();
      }
    });
    // The claimant view is a CustomTextviewFonts used as a tappable field. A tap calls
    // showClaimant with no argument.
    view = Utils.findRequiredView(source, R.id.ed_claimant, "field 'edClaimant' and method 'showClaimant'");
    target.edClaimant = Utils.castView(view, R.id.ed_claimant, "field 'edClaimant'", CustomTextviewFonts.class);
    viewSource8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showClaimant();
      }
    });
    // chooseDate is the one handler that receives the clicked view. It is wired to five views:
    // edVisitDate, edDateOfAdmission, edDateOfDischarge, edDateSymptoms and edDateAccident. The
    // fragment must tell them apart from the View argument, for example by its id.
    view = Utils.findRequiredView(source, R.id.ed_visit_date, "field 'edVisitDate' and method 'chooseDate'");
    target.edVisitDate = Utils.castView(view, R.id.ed_visit_date, "field 'edVisitDate'", CustomTextviewFonts.class);
    viewSource9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.chooseDate(clickedView);
      }
    });
    // The visit type field is tappable like the claimant field and calls showTypeVisit.
    view = Utils.findRequiredView(source, R.id.ed_type_visit, "field 'edTypeVisit' and method 'showTypeVisit'");
    target.edTypeVisit = Utils.castView(view, R.id.ed_type_visit, "field 'edTypeVisit'", CustomTextviewFonts.class);
    viewSource10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showTypeVisit();
      }
    });
    // findRequiredViewAsType looks up and casts in one step and attaches no listener, so these
    // views need no viewSource field. The ed fields here are CustomEditTextFonts inputs, while the
    // tv and txtCounter fields are CustomTextviewFonts.
    target.edClinicProvider = Utils.findRequiredViewAsType(source, R.id.ed_clinic_provider, "field 'edClinicProvider'", CustomEditTextFonts.class);
    target.edDiagnosisMedical = Utils.findRequiredViewAsType(source, R.id.ed_diagnosis_medical, "field 'edDiagnosisMedical'", CustomEditTextFonts.class);
    target.edReceiptInvoice = Utils.findRequiredViewAsType(source, R.id.ed_receipt_invoice, "field 'edReceiptInvoice'", CustomEditTextFonts.class);
    // The txtCounter views are bound next to their inputs (invoice, remark, and later place of
    // accident, accident detail, other insurer and symptoms), but only as plain references.
    // Updating them is left to the fragment.
    target.txtCounterInvoice = Utils.findRequiredViewAsType(source, R.id.txt_counter_invoice, "field 'txtCounterInvoice'", CustomTextviewFonts.class);
    target.edAmount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'edAmount'", CustomEditTextFonts.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", CustomEditTextFonts.class);
    target.txtCounterRemark = Utils.findRequiredViewAsType(source, R.id.txt_counter_remark, "field 'txtCounterRemark'", CustomTextviewFonts.class);
    target.tvNameOtherInsurer = Utils.findRequiredViewAsType(source, R.id.tv_name_other_insurer, "field 'tvNameOtherInsurer'", CustomTextviewFonts.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", CustomTextviewFonts.class);
    // A long run of tv label views. None gets a listener, so unbind only nulls them and never
    // touches their click state.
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
    // The accident time field calls chooseTime with no view argument, unlike the date fields. It
    // has a single dedicated caller.
    view = Utils.findRequiredView(source, R.id.ed_time_accident, "field 'edTimeAccident' and method 'chooseTime'");
    target.edTimeAccident = Utils.castView(view, R.id.ed_time_accident, "field 'edTimeAccident'", CustomTextviewFonts.class);
    viewSource11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.chooseTime();
      }
    });
    // Place, detail and other-insurer inputs are CustomEditTextFonts, each paired with a counter
    // text view bound right after it.
    target.edPlaceAccident = Utils.findRequiredViewAsType(source, R.id.ed_place_accident, "field 'edPlaceAccident'", CustomEditTextFonts.class);
    target.txtCounterPlaceAccident = Utils.findRequiredViewAsType(source, R.id.txt_counter_place_accident, "field 'txtCounterPlaceAccident'", CustomTextviewFonts.class);
    target.edAccidentDetail = Utils.findRequiredViewAsType(source, R.id.ed_accident_detail, "field 'edAccidentDetail'", CustomEditTextFonts.class);
    target.txtCounterAccidentDetail = Utils.findRequiredViewAsType(source, R.id.txt_counter_accident_detail, "field 'txtCounterAccidentDetail'", CustomTextviewFonts.class);
    target.edNameOtherInsurer = Utils.findRequiredViewAsType(source, R.id.ed_name_other_insurer, "field 'edNameOtherInsurer'", CustomEditTextFonts.class);
    // The field is named txtCounterNameOtherInsurer, but the layout id looked up is
    // txt_counter_other_insurer. The id passed is what must exist in the layout.
    target.txtCounterNameOtherInsurer = Utils.findRequiredViewAsType(source, R.id.txt_counter_other_insurer, "field 'txtCounterNameOtherInsurer'", CustomTextviewFonts.class);
    // Currency is a tappable text field and calls showCurrency.
    view = Utils.findRequiredView(source, R.id.ed_currency, "field 'edCurrency' and method 'showCurrency'");
    target.edCurrency = Utils.castView(view, R.id.ed_currency, "field 'edCurrency'", CustomTextviewFonts.class);
    viewSource12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showCurrency();
      }
    });
    // The work-related pair is bound no-then-yes, and the expenses-claim pair below also binds no
    // first. Only the viewSource numbering depends on this order.
    view = Utils.findRequiredView(source, R.id.btn_work_related_no, "field 'btnWorkRelatedNo' and method 'workRelatedNo'");
    target.btnWorkRelatedNo = Utils.castView(view, R.id.btn_work_related_no, "field 'btnWorkRelatedNo'", CustomTextviewFonts.class);
    viewSource13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.workRelatedNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_work_related_yes, "field 'btnWorkRelatedYes' and method 'workRelatedYes'");
    target.btnWorkRelatedYes = Utils.castView(view, R.id.btn_work_related_yes, "field 'btnWorkRelatedYes'", CustomTextviewFonts.class);
    viewSource14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.workRelatedYes();
      }
    });
    // The expenses claim buttons call clickExpensesClaimNo and clickExpensesClaimYes, stored in
    // viewSource15 and viewSource16.
    view = Utils.findRequiredView(source, R.id.btn_expenses_claim_no, "field 'btnExpensesClaimNo' and method 'clickExpensesClaimNo'");
    target.btnExpensesClaimNo = Utils.castView(view, R.id.btn_expenses_claim_no, "field 'btnExpensesClaimNo'", CustomTextviewFonts.class);
    viewSource15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickExpensesClaimNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_expenses_claim_yes, "field 'btnExpensesClaimYes' and method 'clickExpensesClaimYes'");
    target.btnExpensesClaimYes = Utils.castView(view, R.id.btn_expenses_claim_yes, "field 'btnExpensesClaimYes'", CustomTextviewFonts.class);
    viewSource16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickExpensesClaimYes();
      }
    });
    // The second of the five chooseDate views. The same method receives this view as clickedView.
    view = Utils.findRequiredView(source, R.id.ed_date_of_admission, "field 'edDateOfAdmission' and method 'chooseDate'");
    target.edDateOfAdmission = Utils.castView(view, R.id.ed_date_of_admission, "field 'edDateOfAdmission'", CustomTextviewFonts.class);
    viewSource17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.chooseDate(clickedView);
      }
    });
    // The admission and discharge labels are plain lookups placed between the two date pickers.
    // That order is only lookup order, and any missing id still aborts the constructor.
    target.tvDateOfAdmission = Utils.findRequiredViewAsType(source, R.id.tv_date_of_admission, "field 'tvDateOfAdmission'", CustomTextviewFonts.class);
    target.tvDateOfDischarge = Utils.findRequiredViewAsType(source, R.id.tv_date_of_discharge, "field 'tvDateOfDischarge'", CustomTextviewFonts.class);
    // The discharge date is the third chooseDate view, stored in viewSource18.
    view = Utils.findRequiredView(source, R.id.ed_date_of_discharge, "field 'edDateOfDischarge' and method 'chooseDate'");
    target.edDateOfDischarge = Utils.castView(view, R.id.ed_date_of_discharge, "field 'edDateOfDischarge'", CustomTextviewFonts.class);
    viewSource18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.chooseDate(clickedView);
      }
    });
    // The reason, operation and symptoms inputs are plain CustomEditTextFonts lookups. Their
    // matching iv icons further down carry the click handlers instead.
    target.tvReasonTreatment = Utils.findRequiredViewAsType(source, R.id.tv_reason_treatment, "field 'tvReasonTreatment'", CustomTextviewFonts.class);
    target.edReasonTreatment = Utils.findRequiredViewAsType(source, R.id.ed_reason_treatment, "field 'edReasonTreatment'", CustomEditTextFonts.class);
    target.tvNameOperation = Utils.findRequiredViewAsType(source, R.id.tv_name_operation, "field 'tvNameOperation'", CustomTextviewFonts.class);
    target.edNameOperation = Utils.findRequiredViewAsType(source, R.id.ed_name_operation, "field 'edNameOperation'", CustomEditTextFonts.class);
    target.tvSymptoms = Utils.findRequiredViewAsType(source, R.id.tv_symptoms, "field 'tvSymptoms'", CustomTextviewFonts.class);
    target.edSymptoms = Utils.findRequiredViewAsType(source, R.id.ed_symptoms, "field 'edSymptoms'", CustomEditTextFonts.class);
    target.txtCounterSymptoms = Utils.findRequiredViewAsType(source, R.id.txt_counter_symptoms, "field 'txtCounterSymptoms'", CustomTextviewFonts.class);
    target.tvDateSymptoms = Utils.findRequiredViewAsType(source, R.id.tv_date_symptoms, "field 'tvDateSymptoms'", CustomTextviewFonts.class);
    // The symptoms date is the fourth chooseDate view.
    view = Utils.findRequiredView(source, R.id.ed_date_symptoms, "field 'edDateSymptoms' and method 'chooseDate'");
    target.edDateSymptoms = Utils.castView(view, R.id.ed_date_symptoms, "field 'edDateSymptoms'", CustomTextviewFonts.class);
    viewSource19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.chooseDate(clickedView);
      }
    });
    // Bank label and value views are all looked up as CustomTextviewFonts, including the
    // ed-prefixed bank fields, so the layout must use that class for them.
    target.tvBankBranchName = Utils.findRequiredViewAsType(source, R.id.tv_bank_branch_name, "field 'tvBankBranchName'", CustomTextviewFonts.class);
    target.tvBankAccNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_acc_number, "field 'tvBankAccNumber'", CustomTextviewFonts.class);
    target.edBankAccNumber = Utils.findRequiredViewAsType(source, R.id.ed_bank_acc_number, "field 'edBankAccNumber'", CustomTextviewFonts.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", CustomTextviewFonts.class);
    target.edBankName = Utils.findRequiredViewAsType(source, R.id.ed_bank_name, "field 'edBankName'", CustomTextviewFonts.class);
    target.edBankBranchName = Utils.findRequiredViewAsType(source, R.id.ed_bank_branch_name, "field 'edBankBranchName'", CustomTextviewFonts.class);
    // The iv views are ImageViews with handlers. A tap on the icon, not on the adjacent input,
    // calls showDiagnosisMedical, and the same holds for the next three icons.
    view = Utils.findRequiredView(source, R.id.iv_diagnosis_medical, "field 'ivDiagnosisMedical' and method 'showDiagnosisMedical'");
    target.ivDiagnosisMedical = Utils.castView(view, R.id.iv_diagnosis_medical, "field 'ivDiagnosisMedical'", ImageView.class);
    viewSource20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showDiagnosisMedical();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reason_treatment, "field 'ivReasonTreatment' and method 'showReasonTreatment'");
    target.ivReasonTreatment = Utils.castView(view, R.id.iv_reason_treatment, "field 'ivReasonTreatment'", ImageView.class);
    viewSource21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showReasonTreatment();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_name_operation, "field 'ivNameOperation' and method 'showNameOperation'");
    target.ivNameOperation = Utils.castView(view, R.id.iv_name_operation, "field 'ivNameOperation'", ImageView.class);
    viewSource22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showNameOperation();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clinic_provider, "field 'ivClinicProvider' and method 'showClinicProvider'");
    target.ivClinicProvider = Utils.castView(view, R.id.iv_clinic_provider, "field 'ivClinicProvider'", ImageView.class);
    viewSource23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showClinicProvider();
      }
    });
    // The payment-made-by label is plain, and the value view beside it is tappable and calls
    // showPaymentMadeBy.
    target.tvPaymentMadeBy = Utils.findRequiredViewAsType(source, R.id.tv_payment_made_by, "field 'tvPaymentMadeBy'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.ed_payment_made_by, "field 'edPaymentMadeBy' and method 'showPaymentMadeBy'");
    target.edPaymentMadeBy = Utils.castView(view, R.id.ed_payment_made_by, "field 'edPaymentMadeBy'", CustomTextviewFonts.class);
    viewSource24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showPaymentMadeBy();
      }
    });
    // The accident date is the fifth and last chooseDate view, stored in viewSource25.
    view = Utils.findRequiredView(source, R.id.ed_date_accident, "field 'edDateAccident' and method 'chooseDate'");
    target.edDateAccident = Utils.castView(view, R.id.ed_date_accident, "field 'edDateAccident'", CustomTextviewFonts.class);
    viewSource25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.chooseDate(clickedView);
      }
    });
    // A ConstraintLayout container is itself made clickable and calls a fragment method that is
    // also named constraintLayout, distinct from the field of the same name.
    view = Utils.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayout' and method 'constraintLayout'");
    target.constraintLayout = Utils.castView(view, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    viewSource26 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.constraintLayout();
      }
    });
    // The last lookup has no listener. Because every lookup is required, the binder only exists
    // once all ids have resolved.
    target.tvIndicateNameOfOtherPayment = Utils.findRequiredViewAsType(source, R.id.tv_indicate_name_of_other_payment, "field 'tvIndicateNameOfOtherPayment'", CustomTextviewFonts.class);
  }

  /**
   * Releases every reference this binding created, in two passes: fragment fields first, then view
   * listeners. A second call throws instead of repeating the work.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so the fragment can still be reached after this.target is
    // nulled on the next lines.
    ClaimDetailsFragment target = this.target;
    // A null target means unbind already ran, so calling it twice fails with IllegalStateException
    // and does not touch the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later unbind call hits the check above, even though
    // this one continues with the local copy.
    this.target = null;

    // Every field set in the constructor is nulled here, matching the constructor's set
    // one-for-one. Afterwards the fragment's view fields read null until a new binding is created.
    target.btnOutPatient = null;
    target.btnInPatient = null;
    target.btnAccidentYes = null;
    target.btnAccidentNo = null;
    target.btnReimbursementYes = null;
    target.btnReimbursementNo = null;
    target.btnNext = null;
    target.btnSaveDraft = null;
    target.edClaimant = null;
    target.edVisitDate = null;
    target.edTypeVisit = null;
    target.edClinicProvider = null;
    target.edDiagnosisMedical = null;
    target.edReceiptInvoice = null;
    target.txtCounterInvoice = null;
    target.edAmount = null;
    target.edRemark = null;
    target.txtCounterRemark = null;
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
    target.txtCounterPlaceAccident = null;
    target.edAccidentDetail = null;
    target.txtCounterAccidentDetail = null;
    target.edNameOtherInsurer = null;
    target.txtCounterNameOtherInsurer = null;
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
    target.tvSymptoms = null;
    target.edSymptoms = null;
    target.txtCounterSymptoms = null;
    target.tvDateSymptoms = null;
    target.edDateSymptoms = null;
    target.tvBankBranchName = null;
    target.tvBankAccNumber = null;
    target.edBankAccNumber = null;
    target.tvBankName = null;
    target.edBankName = null;
    target.edBankBranchName = null;
    target.ivDiagnosisMedical = null;
    target.ivReasonTreatment = null;
    target.ivNameOperation = null;
    target.ivClinicProvider = null;
    target.tvPaymentMadeBy = null;
    target.edPaymentMadeBy = null;
    target.edDateAccident = null;
    target.constraintLayout = null;
    target.tvIndicateNameOfOtherPayment = null;

    // Each listener is an anonymous class holding the fragment. Setting it to null stops clicks
    // from reaching the fragment and drops the view's reference to it. Each view is detached and
    // then its field is nulled, so the binder keeps no views either.
    viewSource.setOnClickListener(null);
    viewSource = null;
    // The same detach-then-null pair repeats for every viewSource field. A missing pair would
    // leave that view still calling the fragment after unbind.
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
    viewSource8.setOnClickListener(null);
    viewSource8 = null;
    viewSource9.setOnClickListener(null);
    viewSource9 = null;
    viewSource10.setOnClickListener(null);
    viewSource10 = null;
    viewSource11.setOnClickListener(null);
    viewSource11 = null;
    viewSource12.setOnClickListener(null);
    viewSource12 = null;
    viewSource13.setOnClickListener(null);
    viewSource13 = null;
    viewSource14.setOnClickListener(null);
    viewSource14 = null;
    viewSource15.setOnClickListener(null);
    viewSource15 = null;
    viewSource16.setOnClickListener(null);
    viewSource16 = null;
    // viewSource17 is a chooseDate view. Detaching it does not affect the other date fields, since
    // each has its own listener instance.
    viewSource17.setOnClickListener(null);
    viewSource17 = null;
    viewSource18.setOnClickListener(null);
    viewSource18 = null;
    viewSource19.setOnClickListener(null);
    viewSource19 = null;
    viewSource20.setOnClickListener(null);
    viewSource20 = null;
    viewSource21.setOnClickListener(null);
    viewSource21 = null;
    viewSource22.setOnClickListener(null);
    viewSource22 = null;
    viewSource23.setOnClickListener(null);
    viewSource23 = null;
    viewSource24.setOnClickListener(null);
    viewSource24 = null;
    viewSource25.setOnClickListener(null);
    viewSource25 = null;
    // The container's listener is removed last, mirroring its position as the last listener bound
    // in the constructor.
    viewSource26.setOnClickListener(null);
    viewSource26 = null;
  }
}
