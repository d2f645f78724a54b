/*
 * Connects the fields of RequestElogFragment to views in its layout by id, and attaches debounced
 * click listeners that call fragment methods. Some ids get both a field and a listener.
 * btn_history, btn_back and btn_submit get only a listener, so their views are kept only in the
 * ClickView fields. showLogType can be reached from both sp_log_type and iv_logtype_dropdown, and
 * showPatient from both sp_select_patient and iv_dropdown_spinner. unbind reverses all of this
 * once: it nulls every view field, detaches every listener and drops the stored views.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class RequestElogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value means the bindings have already been cleared.
   */
  private RequestElogFragment target;

  /**
   * Each ClickView field keeps a view that received a listener, so that unbind can detach it
   * later, including views with no field on the fragment.
   */
  private View spHospitalClickView;

  private View spLogTypeClickView;

  private View spSelectPatientClickView;

  private View spDescriptionSymptomsStartClickView;

  private View spDateAdmissionClickView;

  private View btnUploadDocumentClickView;

  private View ivLogTypeDropdownClickView;

  private View ivDropdownSpinnerClickView;

  private View btnSaveDraftClickView;

  private View ivReasonTreatmentClickView;

  private View btnHistoryClickView;

  private View btnBackClickView;

  private View btnSubmitClickView;

  /**
   * Every lookup is required. Its description string names the field or method it serves and
   * appears in the error raised when source lacks that id.
   */
  public RequestElogFragment_ViewBinding(final RequestElogFragment target, View source) {
    this.target = target;

    // Reused for each id that needs both a field and a listener: the view is found once as a plain
    // View, cast for the field, and then given the listener.
    View view;
    // Views with no click handler are found and cast in one step.
    target.tvDocTutorial = Utils.findRequiredViewAsType(source, R.id.tv_doc_tutorial, "field 'tvDocTutorial'", CustomTextviewFonts.class);
    target.containerQuestion = Utils.findRequiredViewAsType(source, R.id.container_question, "field 'containerQuestion'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", CustomTextviewFonts.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", CustomTextviewFonts.class);
    target.spEmail = Utils.findRequiredViewAsType(source, R.id.sp_email, "field 'spEmail'", CustomEditTextFonts.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", CustomTextviewFonts.class);
    // The description lists both the field and showHospital, because this one view supplies
    // spHospital and triggers that method.
    view = Utils.findRequiredView(source, R.id.sp_hospital, "field 'spHospital' and method 'showHospital'");
    target.spHospital = Utils.castView(view, R.id.sp_hospital, "field 'spHospital'", CustomTextviewFonts.class);
    spHospitalClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap calls showHospital only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHospital();
      }
    });
    target.tvLogType = Utils.findRequiredViewAsType(source, R.id.tv_log_type, "field 'tvLogType'", CustomTextviewFonts.class);
    // The first of two views that open the log type chooser; iv_logtype_dropdown is bound to
    // showLogType as well.
    view = Utils.findRequiredView(source, R.id.sp_log_type, "field 'spLogType' and method 'showLogType'");
    target.spLogType = Utils.castView(view, R.id.sp_log_type, "field 'spLogType'", CustomTextviewFonts.class);
    spLogTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLogType();
      }
    });
    target.tvDateOfDischarge = Utils.findRequiredViewAsType(source, R.id.tv_date_of_discharge, "field 'tvDateOfDischarge'", CustomTextviewFonts.class);
    // The first of two views wired to showPatient; iv_dropdown_spinner calls the same method.
    view = Utils.findRequiredView(source, R.id.sp_select_patient, "field 'spSelectPatient' and method 'showPatient'");
    target.spSelectPatient = Utils.castView(view, R.id.sp_select_patient, "field 'spSelectPatient'", CustomTextviewFonts.class);
    spSelectPatientClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPatient();
      }
    });
    target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'tvEmployeeName'", CustomTextviewFonts.class);
    target.spEmployeeName = Utils.findRequiredViewAsType(source, R.id.sp_employee_name, "field 'spEmployeeName'", CustomTextviewFonts.class);
    target.tvDateJoinedHire = Utils.findRequiredViewAsType(source, R.id.tv_date_joined_hire, "field 'tvDateJoinedHire'", CustomTextviewFonts.class);
    target.spDateJoinedHire = Utils.findRequiredViewAsType(source, R.id.sp_date_joined_hire, "field 'spDateJoinedHire'", CustomTextviewFonts.class);
    target.spDescriptionSymptoms = Utils.findRequiredViewAsType(source, R.id.sp_description_symptoms, "field 'spDescriptionSymptoms'", CustomEditTextFonts.class);
    // The symptom description start field is a text view that opens a date chooser rather than
    // taking typed input.
    view = Utils.findRequiredView(source, R.id.sp_description_symptoms_start, "field 'spDescriptionSymptomsStart' and method 'chooseDateDescriptionSymptoms'");
    target.spDescriptionSymptomsStart = Utils.castView(view, R.id.sp_description_symptoms_start, "field 'spDescriptionSymptomsStart'", CustomTextviewFonts.class);
    spDescriptionSymptomsStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDateDescriptionSymptoms();
      }
    });
    target.tvDateAdmission = Utils.findRequiredViewAsType(source, R.id.tv_date_admission, "field 'tvDateAdmission'", CustomTextviewFonts.class);
    // Like the symptom start date, the admission date is chosen through a fragment method and not
    // typed.
    view = Utils.findRequiredView(source, R.id.sp_date_admission, "field 'spDateAdmission' and method 'chooseDateAdmission'");
    target.spDateAdmission = Utils.castView(view, R.id.sp_date_admission, "field 'spDateAdmission'", CustomTextviewFonts.class);
    spDateAdmissionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDateAdmission();
      }
    });
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", CustomTextviewFonts.class);
    target.spRemarks = Utils.findRequiredViewAsType(source, R.id.sp_remarks, "field 'spRemarks'", CustomTextviewFonts.class);
    target.tvReasonTreatment = Utils.findRequiredViewAsType(source, R.id.tv_reason_treatment, "field 'tvReasonTreatment'", CustomTextviewFonts.class);
    target.spReasonTreatment = Utils.findRequiredViewAsType(source, R.id.sp_reason_treatment, "field 'spReasonTreatment'", CustomEditTextFonts.class);
    // The field is named btnUploadDocuments while the id and its ClickView field use the singular
    // btn_upload_document.
    view = Utils.findRequiredView(source, R.id.btn_upload_document, "field 'btnUploadDocuments' and method 'chooseDocuments'");
    target.btnUploadDocuments = Utils.castView(view, R.id.btn_upload_document, "field 'btnUploadDocuments'", CustomTextviewFonts.class);
    btnUploadDocumentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view p0; every other handler here takes no
        // arguments.
        target.chooseDocuments(p0);
      }
    });
    target.rvFileAttachment = Utils.findRequiredViewAsType(source, R.id.recyclerview_file_attachment, "field 'rvFileAttachment'", RecyclerView.class);
    // Tapping the dropdown icon behaves exactly like tapping sp_log_type, since both call
    // showLogType.
    view = Utils.findRequiredView(source, R.id.iv_logtype_dropdown, "field 'ivLogTypeDropdown' and method 'showLogType'");
    target.ivLogTypeDropdown = Utils.castView(view, R.id.iv_logtype_dropdown, "field 'ivLogTypeDropdown'", ImageView.class);
    ivLogTypeDropdownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLogType();
      }
    });
    // Tapping this icon behaves like tapping sp_select_patient, since both call showPatient.
    view = Utils.findRequiredView(source, R.id.iv_dropdown_spinner, "field 'ivDropdownSpinner' and method 'showPatient'");
    target.ivDropdownSpinner = Utils.castView(view, R.id.iv_dropdown_spinner, "field 'ivDropdownSpinner'", ImageView.class);
    ivDropdownSpinnerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPatient();
      }
    });
    // saveDraft is reached only through this view.
    view = Utils.findRequiredView(source, R.id.btn_save_draft, "field 'btnSaveDraft' and method 'saveDraft'");
    target.btnSaveDraft = Utils.castView(view, R.id.btn_save_draft, "field 'btnSaveDraft'", CustomTextviewFonts.class);
    btnSaveDraftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveDraft();
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    // The icon both fills ivReasonTreatment and opens showReasonTreatment, while the reason text
    // itself, spReasonTreatment, is bound with no listener.
    view = Utils.findRequiredView(source, R.id.iv_reason_treatment, "field 'ivReasonTreatment' and method 'showReasonTreatment'");
    target.ivReasonTreatment = Utils.castView(view, R.id.iv_reason_treatment, "field 'ivReasonTreatment'", ImageView.class);
    ivReasonTreatmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showReasonTreatment();
      }
    });
    target.tvFiles = Utils.findRequiredViewAsType(source, R.id.tv_files, "field 'tvFiles'", CustomTextviewFonts.class);
    target.rvFileAdminAttachment = Utils.findRequiredViewAsType(source, R.id.recyclerview_file_admin_attachment, "field 'rvFileAdminAttachment'", RecyclerView.class);
    target.tvDocuments = Utils.findRequiredViewAsType(source, R.id.tv_documents, "field 'tvDocuments'", CustomTextviewFonts.class);
    target.tvApproximateCostOfProcedure = Utils.findRequiredViewAsType(source, R.id.tv_approximate_cost_of_procedure, "field 'tvApproximateCostOfProcedure'", CustomTextviewFonts.class);
    target.spApproximateCostOfProcedure = Utils.findRequiredViewAsType(source, R.id.sp_approximate_cost_of_procedure, "field 'spApproximateCostOfProcedure'", CustomEditTextFonts.class);
    // No field receives this view, so the description names only the method and the view is kept
    // only in btnHistoryClickView.
    view = Utils.findRequiredView(source, R.id.btn_history, "method 'gotoElogDraftFragment'");
    btnHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoElogDraftFragment();
      }
    });
    // Also bound for its listener only; onClickBack is called through the same debouncing as every
    // other handler.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The submit button has no field either; onClickSubmitBtn is its only binding.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmitBtn'");
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmitBtn();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second call finds null and
    // throws.
    RequestElogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled, so the fragment no longer holds views
    // from this layout.
    target.tvDocTutorial = null;
    target.containerQuestion = null;
    target.tvStatus = null;
    target.tvEmail = null;
    target.spEmail = null;
    target.tvHospital = null;
    target.spHospital = null;
    target.tvLogType = null;
    target.spLogType = null;
    target.tvDateOfDischarge = null;
    target.spSelectPatient = null;
    target.tvEmployeeName = null;
    target.spEmployeeName = null;
    target.tvDateJoinedHire = null;
    target.spDateJoinedHire = null;
    target.spDescriptionSymptoms = null;
    target.spDescriptionSymptomsStart = null;
    target.tvDateAdmission = null;
    target.spDateAdmission = null;
    target.tvRemarks = null;
    target.spRemarks = null;
    target.tvReasonTreatment = null;
    target.spReasonTreatment = null;
    target.btnUploadDocuments = null;
    target.rvFileAttachment = null;
    target.ivLogTypeDropdown = null;
    target.ivDropdownSpinner = null;
    target.btnSaveDraft = null;
    target.mNestedScrollView = null;
    target.ivReasonTreatment = null;
    target.tvFiles = null;
    target.rvFileAdminAttachment = null;
    target.tvDocuments = null;
    target.tvApproximateCostOfProcedure = null;
    target.spApproximateCostOfProcedure = null;

    // Each stored view gets its listener removed before being dropped. The constructor sets all
    // thirteen, so none is null on the first unbind.
    spHospitalClickView.setOnClickListener(null);
    spHospitalClickView = null;
    spLogTypeClickView.setOnClickListener(null);
    spLogTypeClickView = null;
    spSelectPatientClickView.setOnClickListener(null);
    spSelectPatientClickView = null;
    spDescriptionSymptomsStartClickView.setOnClickListener(null);
    spDescriptionSymptomsStartClickView = null;
    spDateAdmissionClickView.setOnClickListener(null);
    spDateAdmissionClickView = null;
    btnUploadDocumentClickView.setOnClickListener(null);
    btnUploadDocumentClickView = null;
    ivLogTypeDropdownClickView.setOnClickListener(null);
    ivLogTypeDropdownClickView = null;
    ivDropdownSpinnerClickView.setOnClickListener(null);
    ivDropdownSpinnerClickView = null;
    btnSaveDraftClickView.setOnClickListener(null);
    btnSaveDraftClickView = null;
    ivReasonTreatmentClickView.setOnClickListener(null);
    ivReasonTreatmentClickView = null;
    btnHistoryClickView.setOnClickListener(null);
    btnHistoryClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
