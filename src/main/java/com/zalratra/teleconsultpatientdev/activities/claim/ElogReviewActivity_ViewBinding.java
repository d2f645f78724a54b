/*
 * Binds an ElogReviewActivity's fields to views found under a source view and wires click handlers
 * for the edit and back controls. The constructor does every lookup at once, so the layout holding
 * these ids must already be in place, and a missing or wrongly typed view fails there rather than
 * later. unbind reverses the constructor's work: it clears each field it set, detaches both
 * listeners and drops the target. It may run only once per binding.
 */
package com.zalratra.teleconsultpatientdev.activities.claim;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ElogReviewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private ElogReviewActivity target;

  /**
   * Kept so unbind can detach the edit click listener.
   */
  private View view7f0a02a4;

  /**
   * Kept so unbind can detach the back click listener.
   */
  private View view7f0a011d;

  /**
   * The target parameter is final so the anonymous listeners below can call its methods.
   */
  public ElogReviewActivity_ViewBinding(final ElogReviewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.tvDocTutorial = Utils.findRequiredViewAsType(source, R.id.tv_doc_tutorial, "field 'tvDocTutorial'", CustomTextviewFonts.class);
    target.containerQuestion = Utils.findRequiredViewAsType(source, R.id.container_question, "field 'containerQuestion'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", CustomTextviewFonts.class);
    target.tvLogType = Utils.findRequiredViewAsType(source, R.id.tv_log_type, "field 'tvLogType'", CustomTextviewFonts.class);
    target.spLogType = Utils.findRequiredViewAsType(source, R.id.sp_log_type, "field 'spLogType'", CustomTextviewFonts.class);
    target.spEmail = Utils.findRequiredViewAsType(source, R.id.sp_email, "field 'spEmail'", CustomTextviewFonts.class);
    target.spHospital = Utils.findRequiredViewAsType(source, R.id.sp_hospital, "field 'spHospital'", CustomTextviewFonts.class);
    target.spSelectPatient = Utils.findRequiredViewAsType(source, R.id.sp_select_patient, "field 'spSelectPatient'", CustomTextviewFonts.class);
    target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'tvEmployeeName'", CustomTextviewFonts.class);
    target.spEmployeeName = Utils.findRequiredViewAsType(source, R.id.sp_employee_name, "field 'spEmployeeName'", CustomTextviewFonts.class);
    target.tvDateJoinedHire = Utils.findRequiredViewAsType(source, R.id.tv_date_joined_hire, "field 'tvDateJoinedHire'", CustomTextviewFonts.class);
    target.spDateJoinedHire = Utils.findRequiredViewAsType(source, R.id.sp_date_joined_hire, "field 'spDateJoinedHire'", CustomTextviewFonts.class);
    target.spDescriptionSymptoms = Utils.findRequiredViewAsType(source, R.id.sp_description_symptoms, "field 'spDescriptionSymptoms'", CustomTextviewFonts.class);
    target.spDescriptionSymptomsStart = Utils.findRequiredViewAsType(source, R.id.sp_description_symptoms_start, "field 'spDescriptionSymptomsStart'", CustomTextviewFonts.class);
    target.spDateAdmission = Utils.findRequiredViewAsType(source, R.id.sp_date_admission, "field 'spDateAdmission'", CustomTextviewFonts.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", CustomTextviewFonts.class);
    target.spRemarks = Utils.findRequiredViewAsType(source, R.id.sp_remarks, "field 'spRemarks'", CustomTextviewFonts.class);
    target.spReasonTreatment = Utils.findRequiredViewAsType(source, R.id.sp_reason_treatment, "field 'spReasonTreatment'", CustomTextviewFonts.class);
    // Looked up untyped first because this one view backs both the editElog field and its click
    // handler, and the message names both for the error case.
    view = Utils.findRequiredView(source, R.id.edit_elog, "field 'editElog' and method 'editElog'");
    // The cast checks that the view is a CustomTextviewFonts before it is stored.
    target.editElog = Utils.castView(view, R.id.edit_elog, "field 'editElog'", CustomTextviewFonts.class);
    view7f0a02a4 = view;
    // The debouncing listener drops further clicks until it re-enables, so a quick double tap does
    // not call editElog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.editElog();
      }
    });
    target.tvDocuments = Utils.findRequiredViewAsType(source, R.id.tv_documents, "field 'tvDocuments'", CustomTextviewFonts.class);
    target.rvDocuments = Utils.findRequiredViewAsType(source, R.id.rv_documents, "field 'rvDocuments'", RecyclerView.class);
    target.tvFiles = Utils.findRequiredViewAsType(source, R.id.tv_files, "field 'tvFiles'", CustomTextviewFonts.class);
    target.rvFiles = Utils.findRequiredViewAsType(source, R.id.rv_files, "field 'rvFiles'", RecyclerView.class);
    target.tvApproximateCostOfProcedure = Utils.findRequiredViewAsType(source, R.id.tv_approximate_cost_of_procedure, "field 'tvApproximateCostOfProcedure'", CustomTextviewFonts.class);
    target.spApproximateCostOfProcedure = Utils.findRequiredViewAsType(source, R.id.sp_approximate_cost_of_procedure, "field 'spApproximateCostOfProcedure'", CustomTextviewFonts.class);
    // The back button has no field; it is looked up only to attach onClickBack.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view7f0a011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ElogReviewActivity target = this.target;
    // A second unbind fails here instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referring to the activity.
    this.target = null;

    // Nulling each bound field releases the views even if the activity object lives on.
    target.tvDocTutorial = null;
    target.containerQuestion = null;
    target.tvStatus = null;
    target.tvLogType = null;
    target.spLogType = null;
    target.spEmail = null;
    target.spHospital = null;
    target.spSelectPatient = null;
    target.tvEmployeeName = null;
    target.spEmployeeName = null;
    target.tvDateJoinedHire = null;
    target.spDateJoinedHire = null;
    target.spDescriptionSymptoms = null;
    target.spDescriptionSymptomsStart = null;
    target.spDateAdmission = null;
    target.tvRemarks = null;
    target.spRemarks = null;
    target.spReasonTreatment = null;
    target.editElog = null;
    target.tvDocuments = null;
    target.rvDocuments = null;
    target.tvFiles = null;
    target.rvFiles = null;
    target.tvApproximateCostOfProcedure = null;
    target.spApproximateCostOfProcedure = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    view7f0a02a4.setOnClickListener(null);
    view7f0a02a4 = null;
    view7f0a011d.setOnClickListener(null);
    view7f0a011d = null;
  }
}
