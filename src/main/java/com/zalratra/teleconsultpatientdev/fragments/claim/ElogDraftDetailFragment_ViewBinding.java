/*
 * Connects an ElogDraftDetailFragment to its layout with ButterKnife. The constructor fills
 * fifteen view fields on the fragment: a question container, a document RecyclerView and text
 * views for the draft's values. It also puts debounced click listeners on four buttons that call
 * the fragment's back, submit, edit-draft and delete-draft methods. The button views are kept here
 * so that unbind can detach their listeners. unbind runs once, nulls every field it set, and
 * throws if called again.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ElogDraftDetailFragment_ViewBinding implements Unbinder {
  private ElogDraftDetailFragment target;

  /**
   * The button views are held only so unbind can remove their listeners, and the fragment gets no
   * field for them.
   */
  private View viewBtnBack;

  private View viewBtnSubmit;

  private View viewBtnEditDraft;

  private View viewBtnDeleteDraft;

  /**
   * target is final so the anonymous listeners can capture it, and each listener calls into that
   * fragment until unbind removes it. source must contain every listed id with a matching view
   * type, or the lookup throws. Fields assigned before the failing lookup stay set.
   */
  public ElogDraftDetailFragment_ViewBinding(final ElogDraftDetailFragment target, View source) {
    this.target = target;

    // view is reused for each button, so it is copied into that button's field before the next
    // lookup overwrites it.
    View view;
    target.tvDocTutorial = Utils.findRequiredViewAsType(source, R.id.tv_doc_tutorial, "field 'tvDocTutorial'", CustomTextviewFonts.class);
    target.containerQuestion = Utils.findRequiredViewAsType(source, R.id.container_question, "field 'containerQuestion'", LinearLayout.class);
    target.sp_log_type = Utils.findRequiredViewAsType(source, R.id.sp_log_type, "field 'sp_log_type'", CustomTextviewFonts.class);
    target.sp_employee_name = Utils.findRequiredViewAsType(source, R.id.sp_employee_name, "field 'sp_employee_name'", CustomTextviewFonts.class);
    target.sp_date_joined_hire = Utils.findRequiredViewAsType(source, R.id.sp_date_joined_hire, "field 'sp_date_joined_hire'", CustomTextviewFonts.class);
    target.spEmail = Utils.findRequiredViewAsType(source, R.id.sp_email, "field 'spEmail'", CustomTextviewFonts.class);
    target.spHospital = Utils.findRequiredViewAsType(source, R.id.sp_hospital, "field 'spHospital'", CustomTextviewFonts.class);
    target.spSelectPatient = Utils.findRequiredViewAsType(source, R.id.sp_select_patient, "field 'spSelectPatient'", CustomTextviewFonts.class);
    target.spDescriptionSymptoms = Utils.findRequiredViewAsType(source, R.id.sp_description_symptoms, "field 'spDescriptionSymptoms'", CustomTextviewFonts.class);
    target.spDescriptionSymptomsStart = Utils.findRequiredViewAsType(source, R.id.sp_description_symptoms_start, "field 'spDescriptionSymptomsStart'", CustomTextviewFonts.class);
    target.spDateAdmission = Utils.findRequiredViewAsType(source, R.id.sp_date_admission, "field 'spDateAdmission'", CustomTextviewFonts.class);
    target.spReasonTreatment = Utils.findRequiredViewAsType(source, R.id.sp_reason_treatment, "field 'spReasonTreatment'", CustomTextviewFonts.class);
    target.rvDocuments = Utils.findRequiredViewAsType(source, R.id.rv_documents, "field 'rvDocuments'", RecyclerView.class);
    target.tvApproximateCostOfProcedure = Utils.findRequiredViewAsType(source, R.id.tv_approximate_cost_of_procedure, "field 'tvApproximateCostOfProcedure'", CustomTextviewFonts.class);
    target.spApproximateCostOfProcedure = Utils.findRequiredViewAsType(source, R.id.sp_approximate_cost_of_procedure, "field 'spApproximateCostOfProcedure'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    viewBtnBack = view;
    // A DebouncingOnClickListener ignores further clicks on any debounced view until the main
    // thread runs its next queued task, so a fast double tap calls onClickBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmitBtn'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmitBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_draft, "method 'editDraft'");
    viewBtnEditDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editDraft();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_draft, "method 'deleteDraft'");
    viewBtnDeleteDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteDraft();
      }
    });
  }

  @Override
  public void unbind() {
    ElogDraftDetailFragment target = this.target;
    // Copying target to a local before nulling the field lets the lines below still reach the
    // fragment. A repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDocTutorial = null;
    target.containerQuestion = null;
    target.sp_log_type = null;
    target.sp_employee_name = null;
    target.sp_date_joined_hire = null;
    target.spEmail = null;
    target.spHospital = null;
    target.spSelectPatient = null;
    target.spDescriptionSymptoms = null;
    target.spDescriptionSymptomsStart = null;
    target.spDateAdmission = null;
    target.spReasonTreatment = null;
    target.rvDocuments = null;
    target.tvApproximateCostOfProcedure = null;
    target.spApproximateCostOfProcedure = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so these buttons
    // no longer call into it after unbind.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnEditDraft.setOnClickListener(null);
    viewBtnEditDraft = null;
    viewBtnDeleteDraft.setOnClickListener(null);
    viewBtnDeleteDraft = null;
  }
}
