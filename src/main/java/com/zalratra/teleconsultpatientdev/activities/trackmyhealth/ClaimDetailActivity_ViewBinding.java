/*
 * Connects a ClaimDetailActivity to the views in its layout and to two button handlers. The
 * constructor looks up each required view by id under the source view and checks its type. It
 * stores the view in the matching field of the activity, then attaches debounced click listeners
 * so that btnStartClaim calls onViewClicked and btnBack calls onViewClickedBack. unbind reverses
 * this by nulling every view field and detaching both listeners, so the activity stops holding its
 * views. The constructor must finish before the activity reads any of these fields, and unbind
 * works once per instance, because a second call throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.activities.trackmyhealth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

/**
 * Implements ButterKnife's Unbinder, so the caller that creates this binding keeps it and calls
 * unbind when the activity's views should be released.
 */
public class ClaimDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null and uses that null as its marker
   * that bindings were already cleared.
   */
  private ClaimDetailActivity target;

  /**
   * Keeps the btnStartClaim view found in the constructor so unbind can later remove its click
   * listener; without this reference the listener could not be detached.
   */
  private View view7f0a0103;

  /**
   * Keeps the btnBack view for the same reason, so unbind can remove the listener set on it.
   */
  private View view7f0a0088;

  /**
   * Each lookup searches under source, and a missing id or a view of the wrong class throws at
   * once, with the quoted field or method text in the message. A layout that lacks any of these
   * ids therefore fails here rather than later when the field is used.
   */
  public ClaimDetailActivity_ViewBinding(final ClaimDetailActivity target, View source) {
    this.target = target;

    // Scratch local reused for the two clickable views; each is also saved into its own field
    // before the next lookup overwrites it.
    View view;
    // Most text fields require the layout element to be a CustomTextviewFonts or a subclass,
    // because findRequiredViewAsType casts to the class given as its last argument.
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", CustomTextviewFonts.class);
    target.txtSubmission1 = Utils.findRequiredViewAsType(source, R.id.txtSubmission1, "field 'txtSubmission1'", CustomTextviewFonts.class);
    target.txtTransactionDate = Utils.findRequiredViewAsType(source, R.id.txtTransactionDate, "field 'txtTransactionDate'", CustomTextviewFonts.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txtRemark, "field 'txtRemark'", CustomTextviewFonts.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", CustomTextviewFonts.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", CustomTextviewFonts.class);
    target.txtNric = Utils.findRequiredViewAsType(source, R.id.txtNric, "field 'txtNric'", CustomTextviewFonts.class);
    target.txtTransaction = Utils.findRequiredViewAsType(source, R.id.txtTransaction, "field 'txtTransaction'", CustomTextviewFonts.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", CustomTextviewFonts.class);
    target.txtBenefit = Utils.findRequiredViewAsType(source, R.id.txtBenefit, "field 'txtBenefit'", CustomTextviewFonts.class);
    target.txtFirstDiagnosis = Utils.findRequiredViewAsType(source, R.id.txtFirstDiagnosis, "field 'txtFirstDiagnosis'", CustomTextviewFonts.class);
    target.txtVisitDate = Utils.findRequiredViewAsType(source, R.id.txtVisitDate, "field 'txtVisitDate'", CustomTextviewFonts.class);
    target.txtProviderName = Utils.findRequiredViewAsType(source, R.id.txtProviderName, "field 'txtProviderName'", CustomTextviewFonts.class);
    target.txtSubmission = Utils.findRequiredViewAsType(source, R.id.txtSubmission, "field 'txtSubmission'", CustomTextviewFonts.class);
    target.txtHospital = Utils.findRequiredViewAsType(source, R.id.txtHospital, "field 'txtHospital'", CustomTextviewFonts.class);
    target.txtAdmission = Utils.findRequiredViewAsType(source, R.id.txtAdmission, "field 'txtAdmission'", CustomTextviewFonts.class);
    target.txtDischarge = Utils.findRequiredViewAsType(source, R.id.txtDischarge, "field 'txtDischarge'", CustomTextviewFonts.class);
    target.txtSecondDiagnosis = Utils.findRequiredViewAsType(source, R.id.txtSecondDiagnosis, "field 'txtSecondDiagnosis'", CustomTextviewFonts.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", CustomTextviewFonts.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", CustomTextviewFonts.class);
    target.rcvDocuments = Utils.findRequiredViewAsType(source, R.id.rcvDocuments, "field 'rcvDocuments'", RecyclerView.class);
    target.lnlOutPatient = Utils.findRequiredViewAsType(source, R.id.lnlOutPatient, "field 'lnlOutPatient'", LinearLayout.class);
    target.lnlInPatient = Utils.findRequiredViewAsType(source, R.id.lnlInPatient, "field 'lnlInPatient'", LinearLayout.class);
    target.lnlTransactionDate = Utils.findRequiredViewAsType(source, R.id.lnlTransactionDate, "field 'lnlTransactionDate'", LinearLayout.class);
    target.txtNamePN = Utils.findRequiredViewAsType(source, R.id.txtNamePN, "field 'txtNamePN'", CustomTextviewFonts.class);
    target.txtNricPN = Utils.findRequiredViewAsType(source, R.id.txtNricPN, "field 'txtNricPN'", CustomTextviewFonts.class);
    target.txtTransactionPN = Utils.findRequiredViewAsType(source, R.id.txtTransactionPN, "field 'txtTransactionPN'", CustomTextviewFonts.class);
    // Several ids here are snake case while the fields are camel case; the quoted text names the
    // field, so an error message points to the field, not to the id.
    target.txtAmountTitlePN = Utils.findRequiredViewAsType(source, R.id.txt_amount_title_pn, "field 'txtAmountTitlePN'", CustomTextviewFonts.class);
    target.txtAmountPN = Utils.findRequiredViewAsType(source, R.id.txtAmountPN, "field 'txtAmountPN'", CustomTextviewFonts.class);
    target.txtConsultationFeePN = Utils.findRequiredViewAsType(source, R.id.txt_consultation_fee_pn, "field 'txtConsultationFeePN'", CustomTextviewFonts.class);
    target.txtTotalMedicationPN = Utils.findRequiredViewAsType(source, R.id.txt_total_medication_pn, "field 'txtTotalMedicationPN'", CustomTextviewFonts.class);
    target.txtTotalInvestigationPN = Utils.findRequiredViewAsType(source, R.id.txt_total_investigation_pn, "field 'txtTotalInvestigationPN'", CustomTextviewFonts.class);
    target.txtGstPN = Utils.findRequiredViewAsType(source, R.id.txt_gst_pn, "field 'txtGstPN'", CustomTextviewFonts.class);
    target.txtIncurredAmountPN = Utils.findRequiredViewAsType(source, R.id.txt_incurred_amount_pn, "field 'txtIncurredAmountPN'", CustomTextviewFonts.class);
    target.txtMessageShowPricePN = Utils.findRequiredViewAsType(source, R.id.txt_message_show_price_pn, "field 'txtMessageShowPricePN'", CustomTextviewFonts.class);
    target.txtClaimableAmountPN = Utils.findRequiredViewAsType(source, R.id.txtClaimableAmountPN, "field 'txtClaimableAmountPN'", CustomTextviewFonts.class);
    target.txtFirstDiagnosisPN = Utils.findRequiredViewAsType(source, R.id.txtFirstDiagnosisPN, "field 'txtFirstDiagnosisPN'", CustomTextviewFonts.class);
    target.txtVisitDatePN = Utils.findRequiredViewAsType(source, R.id.txtVisitDatePN, "field 'txtVisitDatePN'", CustomTextviewFonts.class);
    target.txtProviderNamePN = Utils.findRequiredViewAsType(source, R.id.txtProviderNamePN, "field 'txtProviderNamePN'", CustomTextviewFonts.class);
    target.txtRemarkPN = Utils.findRequiredViewAsType(source, R.id.txtRemarkPN, "field 'txtRemarkPN'", CustomTextviewFonts.class);
    target.lnlClaimDetailPN = Utils.findRequiredViewAsType(source, R.id.lnlClaimDetailPN, "field 'lnlClaimDetailPN'", LinearLayout.class);
    target.lnlClaimDetailPN2 = Utils.findRequiredViewAsType(source, R.id.lnlClaimDetailPN2, "field 'lnlClaimDetailPN2'", LinearLayout.class);
    target.titleStatus = Utils.findRequiredViewAsType(source, R.id.titleStatus, "field 'titleStatus'", CustomTextviewFonts.class);
    target.txtSubRemark = Utils.findRequiredViewAsType(source, R.id.txtSubRemark, "field 'txtSubRemark'", CustomTextviewFonts.class);
    target.txtSubRemark1 = Utils.findRequiredViewAsType(source, R.id.txtSubRemark1, "field 'txtSubRemark1'", CustomTextviewFonts.class);
    target.lnlStatus = Utils.findRequiredViewAsType(source, R.id.lnlStatus, "field 'lnlStatus'", LinearLayout.class);
    target.lnlClaimant = Utils.findRequiredViewAsType(source, R.id.lnlClaimant, "field 'lnlClaimant'", LinearLayout.class);
    target.lnlClaimantPN = Utils.findRequiredViewAsType(source, R.id.lnlClaimantPN, "field 'lnlClaimantPN'", LinearLayout.class);
    target.lnlClaimDetail = Utils.findRequiredViewAsType(source, R.id.lnlClaimDetail, "field 'lnlClaimDetail'", LinearLayout.class);
    target.lnlClaimDetail2 = Utils.findRequiredViewAsType(source, R.id.lnlClaimDetail2, "field 'lnlClaimDetail2'", LinearLayout.class);
    target.lnlApprovalClaimAmount = Utils.findRequiredViewAsType(source, R.id.lnlApprovalClaimAmount, "field 'lnlApprovalClaimAmount'", LinearLayout.class);
    // These ten fields are bound with findRequiredView, which checks only that the id exists and
    // does not check the view's class, so any View subclass in the layout is accepted.
    target.view10 = Utils.findRequiredView(source, R.id.view10, "field 'view10'");
    target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
    target.viewPN = Utils.findRequiredView(source, R.id.viewPN, "field 'viewPN'");
    target.viewPN1 = Utils.findRequiredView(source, R.id.viewPN1, "field 'viewPN1'");
    target.vPN1 = Utils.findRequiredView(source, R.id.v_pn_1, "field 'vPN1'");
    target.vPN2 = Utils.findRequiredView(source, R.id.v_pn_2, "field 'vPN2'");
    target.vPN3 = Utils.findRequiredView(source, R.id.v_pn_3, "field 'vPN3'");
    target.vPN4 = Utils.findRequiredView(source, R.id.v_pn_4, "field 'vPN4'");
    target.vPN5 = Utils.findRequiredView(source, R.id.v_pn_5, "field 'vPN5'");
    target.vPN6 = Utils.findRequiredView(source, R.id.v_pn_6, "field 'vPN6'");
    // The remaining LinearLayout bindings follow the same rule: the id must exist and the element
    // must be a LinearLayout or a subclass.
    target.lnlInAmountPN = Utils.findRequiredViewAsType(source, R.id.lnlInAmountPN, "field 'lnlInAmountPN'", LinearLayout.class);
    target.lnlPricePN = Utils.findRequiredViewAsType(source, R.id.lnl_price_pn, "field 'lnlPricePN'", LinearLayout.class);
    target.lnlConsultationFeePN = Utils.findRequiredViewAsType(source, R.id.lnl_consultation_fee_pn, "field 'lnlConsultationFeePN'", LinearLayout.class);
    target.lnlTotalMedicationPN = Utils.findRequiredViewAsType(source, R.id.lnl_total_medication_pn, "field 'lnlTotalMedicationPN'", LinearLayout.class);
    target.lnlTotalInvestigationPN = Utils.findRequiredViewAsType(source, R.id.lnl_total_investigation_pn, "field 'lnlTotalInvestigationPN'", LinearLayout.class);
    target.lnlGstPN = Utils.findRequiredViewAsType(source, R.id.lnl_gst_pn, "field 'lnlGstPN'", LinearLayout.class);
    target.lnlIncurredAmountPN = Utils.findRequiredViewAsType(source, R.id.lnl_inccured_amount_pn, "field 'lnlIncurredAmountPN'", LinearLayout.class);
    target.lnlClaimablePN = Utils.findRequiredViewAsType(source, R.id.lnlClaimablePN, "field 'lnlClaimablePN'", LinearLayout.class);
    target.lnlMessageShowPricePN = Utils.findRequiredViewAsType(source, R.id.lnl_message_show_price_pn, "field 'lnlMessageShowPricePN'", LinearLayout.class);
    // These three accept any TextView, which is looser than the CustomTextviewFonts fields above,
    // since CustomTextviewFonts elements would also pass a TextView check.
    target.txtClaimableAmount = Utils.findRequiredViewAsType(source, R.id.txtClaimableAmount, "field 'txtClaimableAmount'", TextView.class);
    target.txtSubmittedAmount = Utils.findRequiredViewAsType(source, R.id.txtSubmittedAmount, "field 'txtSubmittedAmount'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // The arrow must be an ImageView or a subclass for the cast check to pass.
    target.ivArrowBottom = Utils.findRequiredViewAsType(source, R.id.iv_arrow_bottom, "field 'ivArrowBottom'", ImageView.class);
    // The message says method rather than field because this view is looked up only to receive a
    // click listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btnStartClaim, "method 'onViewClicked'");
    view7f0a0103 = view;
    // DebouncingOnClickListener, from ButterKnife, ignores further clicks on any debounced view
    // until the main thread re-enables it, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the final constructor parameter, not the field, so the call still reaches the
        // activity after unbind nulls this.target; unbind removes this listener so that cannot
        // happen through a click.
        target.onViewClicked();
      }
    });
    // Same pattern for the back button, with its view saved in view7f0a0088 so unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClickedBack'");
    view7f0a0088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClickedBack();
      }
    });
  }

  /**
   * Releases everything the constructor attached, so the activity no longer references its views
   * once this returns.
   */
  @Override
  public void unbind() {
    // Copies the field into a local before the null check so the field can be cleared first while
    // the local is still used for the field resets below.
    ClaimDetailActivity target = this.target;
    // A second call, or any call after a previous unbind, finds target null and throws instead of
    // clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any activity code that reads one of these fields gets null, so
    // unbind must not run before such code is finished.
    target.txtStatus = null;
    target.txtSubmission1 = null;
    target.txtTransactionDate = null;
    target.txtRemark = null;
    target.txtCompany = null;
    target.txtName = null;
    target.txtNric = null;
    target.txtTransaction = null;
    target.txtAmount = null;
    target.txtBenefit = null;
    target.txtFirstDiagnosis = null;
    target.txtVisitDate = null;
    target.txtProviderName = null;
    target.txtSubmission = null;
    target.txtHospital = null;
    target.txtAdmission = null;
    target.txtDischarge = null;
    target.txtSecondDiagnosis = null;
    target.txtDescription = null;
    target.txtDate = null;
    target.rcvDocuments = null;
    target.lnlOutPatient = null;
    target.lnlInPatient = null;
    target.lnlTransactionDate = null;
    target.txtNamePN = null;
    target.txtNricPN = null;
    target.txtTransactionPN = null;
    target.txtAmountTitlePN = null;
    target.txtAmountPN = null;
    target.txtConsultationFeePN = null;
    target.txtTotalMedicationPN = null;
    target.txtTotalInvestigationPN = null;
    target.txtGstPN = null;
    target.txtIncurredAmountPN = null;
    target.txtMessageShowPricePN = null;
    target.txtClaimableAmountPN = null;
    target.txtFirstDiagnosisPN = null;
    target.txtVisitDatePN = null;
    target.txtProviderNamePN = null;
    target.txtRemarkPN = null;
    target.lnlClaimDetailPN = null;
    target.lnlClaimDetailPN2 = null;
    target.titleStatus = null;
    target.txtSubRemark = null;
    target.txtSubRemark1 = null;
    target.lnlStatus = null;
    target.lnlClaimant = null;
    target.lnlClaimantPN = null;
    target.lnlClaimDetail = null;
    target.lnlClaimDetail2 = null;
    target.lnlApprovalClaimAmount = null;
    target.view10 = null;
    target.view11 = null;
    target.viewPN = null;
    target.viewPN1 = null;
    target.vPN1 = null;
    target.vPN2 = null;
    target.vPN3 = null;
    target.vPN4 = null;
    target.vPN5 = null;
    target.vPN6 = null;
    target.lnlInAmountPN = null;
    target.lnlPricePN = null;
    target.lnlConsultationFeePN = null;
    target.lnlTotalMedicationPN = null;
    target.lnlTotalInvestigationPN = null;
    target.lnlGstPN = null;
    target.lnlIncurredAmountPN = null;
    target.lnlClaimablePN = null;
    target.lnlMessageShowPricePN = null;
    target.txtClaimableAmount = null;
    target.txtSubmittedAmount = null;
    target.txtTitle = null;
    target.ivArrowBottom = null;

    // Dereferences the saved views without a null check; this relies on the constructor having
    // completed, which sets both fields before anything else can call unbind.
    view7f0a0103.setOnClickListener(null);
    view7f0a0103 = null;
    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
  }
}
