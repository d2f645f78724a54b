/*
 * Looks up each view the visit-history detail screen uses from a source view and stores it in a
 * field of the target activity, then wires three clickable views to the activity's single
 * onViewClicked handler. The constructor does every lookup at once, so a layout that lacks one of
 * these ids, or holds a view of another type there, fails while binding instead of later. The
 * three clickable views are also kept on this object so that unbind can detach their listeners.
 * unbind may run only once; afterwards the target's view fields are null and a second call throws.
 */
package com.zalratra.teleconsultpatientdev.activities.trackmyhealth;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

/**
 * Holds the activity and the clickable views between construction and unbind, so that tearing down
 * the bindings needs no second lookup in the layout.
 */
public class VisitHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Its null state marks the bindings as already
   * released.
   */
  private VisitHistoryDetailActivity target;

  /**
   * These are kept only so unbind can remove the listeners set in the constructor. The
   * chat-support and back views have no field on the activity, so this object holds their only
   * reference.
   */
  private View viewProofOfPayment, viewChatSupport, viewBack;

  /**
   * Every assignment below writes straight into the activity's fields. Those fields must therefore
   * be reachable from this package and must match the listed types. A lookup that misses throws an
   * IllegalStateException whose message includes the quoted description, such as "field 'rlTab'".
   */
  public VisitHistoryDetailActivity_ViewBinding(final VisitHistoryDetailActivity target, View source) {
    this.target = target;

    // Holds the raw view for the proof-of-payment button, which needs both a typed field and a
    // click listener from one lookup.
    View view;
    // findRequiredViewAsType both finds the id under source and checks that the view is of the
    // given class. A null or wrongly typed result stops binding instead of leaving the field
    // unset.
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTab'", RelativeLayout.class);
    target.textView112 = Utils.findRequiredViewAsType(source, R.id.textView112, "field 'textView112'", CustomTextviewFonts.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", CustomTextviewFonts.class);
    target.titleInformation = Utils.findRequiredViewAsType(source, R.id.titleInformation, "field 'titleInformation'", CustomTextviewFonts.class);
    target.titleDate = Utils.findRequiredViewAsType(source, R.id.titleDate, "field 'titleDate'", CustomTextviewFonts.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", CustomTextviewFonts.class);
    target.titleVisitType = Utils.findRequiredViewAsType(source, R.id.titleVisitType, "field 'titleVisitType'", CustomTextviewFonts.class);
    target.txtVisitType = Utils.findRequiredViewAsType(source, R.id.txtVisitType, "field 'txtVisitType'", CustomTextviewFonts.class);
    target.titlePaymentMode = Utils.findRequiredViewAsType(source, R.id.titlePaymentMode, "field 'titlePaymentMode'", CustomTextviewFonts.class);
    target.txtPaymentMode = Utils.findRequiredViewAsType(source, R.id.txtPaymentMode, "field 'txtPaymentMode'", CustomTextviewFonts.class);
    target.titleStripCharge = Utils.findRequiredViewAsType(source, R.id.titleStripCharge, "field 'titleStripCharge'", CustomTextviewFonts.class);
    target.txtStripCharge = Utils.findRequiredViewAsType(source, R.id.txtStripCharge, "field 'txtStripCharge'", CustomTextviewFonts.class);
    target.csl1 = Utils.findRequiredViewAsType(source, R.id.csl1, "field 'csl1'", ConstraintLayout.class);
    target.titlePatient = Utils.findRequiredViewAsType(source, R.id.titlePatient, "field 'titlePatient'", CustomTextviewFonts.class);
    target.titlePatientName = Utils.findRequiredViewAsType(source, R.id.titlePatientName, "field 'titlePatientName'", CustomTextviewFonts.class);
    target.txtPatientName = Utils.findRequiredViewAsType(source, R.id.txtPatientName, "field 'txtPatientName'", CustomTextviewFonts.class);
    target.titlePatientNric = Utils.findRequiredViewAsType(source, R.id.titlePatientNric, "field 'titlePatientNric'", CustomTextviewFonts.class);
    target.txtPatientNric = Utils.findRequiredViewAsType(source, R.id.txtPatientNric, "field 'txtPatientNric'", CustomTextviewFonts.class);
    target.csl2 = Utils.findRequiredViewAsType(source, R.id.csl2, "field 'csl2'", ConstraintLayout.class);
    target.titleProvider = Utils.findRequiredViewAsType(source, R.id.titleProvider, "field 'titleProvider'", CustomTextviewFonts.class);
    target.titleProviderName = Utils.findRequiredViewAsType(source, R.id.titleProviderName, "field 'titleProviderName'", CustomTextviewFonts.class);
    target.txtProviderName = Utils.findRequiredViewAsType(source, R.id.txtProviderName, "field 'txtProviderName'", CustomTextviewFonts.class);
    target.titleProviderAddress = Utils.findRequiredViewAsType(source, R.id.titleProviderAddress, "field 'titleProviderAddress'", CustomTextviewFonts.class);
    target.txtProviderAddress = Utils.findRequiredViewAsType(source, R.id.txtProviderAddress, "field 'txtProviderAddress'", CustomTextviewFonts.class);
    target.titleProviderGstNo = Utils.findRequiredViewAsType(source, R.id.titleProviderGstNo, "field 'titleProviderGstNo'", CustomTextviewFonts.class);
    target.txtProviderGstNo = Utils.findRequiredViewAsType(source, R.id.txtProviderGstNo, "field 'txtProviderGstNo'", CustomTextviewFonts.class);
    target.csl3 = Utils.findRequiredViewAsType(source, R.id.csl3, "field 'csl3'", ConstraintLayout.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", CustomTextviewFonts.class);
    target.titleGst = Utils.findRequiredViewAsType(source, R.id.titleGst, "field 'titleGst'", CustomTextviewFonts.class);
    target.txtGst = Utils.findRequiredViewAsType(source, R.id.txtGst, "field 'txtGst'", CustomTextviewFonts.class);
    target.rl7 = Utils.findRequiredViewAsType(source, R.id.rl7, "field 'rl7'", RelativeLayout.class);
    target.titleGstAmount = Utils.findRequiredViewAsType(source, R.id.titleGstAmount, "field 'titleGstAmount'", CustomTextviewFonts.class);
    target.txtGstAmount = Utils.findRequiredViewAsType(source, R.id.txtGstAmount, "field 'txtGstAmount'", CustomTextviewFonts.class);
    target.rl8 = Utils.findRequiredViewAsType(source, R.id.rl8, "field 'rl8'", RelativeLayout.class);
    target.titleTotalGst = Utils.findRequiredViewAsType(source, R.id.titleTotalGst, "field 'titleTotalGst'", CustomTextviewFonts.class);
    target.txtTotalGst = Utils.findRequiredViewAsType(source, R.id.txtTotalGst, "field 'txtTotalGst'", CustomTextviewFonts.class);
    target.rl9 = Utils.findRequiredViewAsType(source, R.id.rl9, "field 'rl9'", RelativeLayout.class);
    target.csl4 = Utils.findRequiredViewAsType(source, R.id.csl4, "field 'csl4'", ConstraintLayout.class);
    // The fully qualified R is the same class as the imported one, so this id resolves the same
    // way as the others.
    target.title = Utils.findRequiredViewAsType(source, com.zalratra.teleconsultpatient.R.id.title, "field 'title'", CustomTextviewFonts.class);
    target.txtConsult = Utils.findRequiredViewAsType(source, R.id.txtConsult, "field 'txtConsult'", CustomTextviewFonts.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.titleDrug = Utils.findRequiredViewAsType(source, R.id.titleDrug, "field 'titleDrug'", CustomTextviewFonts.class);
    target.txtDrug = Utils.findRequiredViewAsType(source, R.id.txtDrug, "field 'txtDrug'", CustomTextviewFonts.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    // The list view is only bound here. Its adapter and layout manager are left to the activity.
    target.rcvDrug = Utils.findRequiredViewAsType(source, R.id.rcvDrug, "field 'rcvDrug'", RecyclerView.class);
    target.titlePres = Utils.findRequiredViewAsType(source, R.id.titlePres, "field 'titlePres'", CustomTextviewFonts.class);
    target.txtPrescription = Utils.findRequiredViewAsType(source, R.id.txtPrescription, "field 'txtPrescription'", CustomTextviewFonts.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    target.titleProcedure = Utils.findRequiredViewAsType(source, R.id.titleProcedure, "field 'titleProcedure'", CustomTextviewFonts.class);
    target.txtProcedure = Utils.findRequiredViewAsType(source, R.id.txtProcedure, "field 'txtProcedure'", CustomTextviewFonts.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    target.titleXray = Utils.findRequiredViewAsType(source, R.id.titleXray, "field 'titleXray'", CustomTextviewFonts.class);
    target.txtXray = Utils.findRequiredViewAsType(source, R.id.txtXray, "field 'txtXray'", CustomTextviewFonts.class);
    target.txtLab = Utils.findRequiredViewAsType(source, R.id.txtLab, "field 'txtLab'", CustomTextviewFonts.class);
    target.rl5 = Utils.findRequiredViewAsType(source, R.id.rl5, "field 'rl5'", RelativeLayout.class);
    target.titleTotal = Utils.findRequiredViewAsType(source, R.id.titleTotal, "field 'titleTotal'", CustomTextviewFonts.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", CustomTextviewFonts.class);
    // The description names both the field and the method because this one view feeds both. A
    // missing id reports both uses in the error.
    view = Utils.findRequiredView(source, R.id.btnProofOfPayment, "field 'btnProofOfPayment' and method 'onViewClicked'");
    // castView checks the type of the view already found instead of searching again. The shared
    // local can then be reused for the listener and the stored reference.
    target.btnProofOfPayment = Utils.castView(view, R.id.btnProofOfPayment, "field 'btnProofOfPayment'", CustomTextviewFonts.class);
    // Stored before the listener is attached, so unbind always has a view whose listener it can
    // clear.
    viewProofOfPayment = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches onViewClicked once. All three buttons pass the clicked view, and the activity
    // must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rl6 = Utils.findRequiredViewAsType(source, R.id.rl6, "field 'rl6'", RelativeLayout.class);
    target.csl5 = Utils.findRequiredViewAsType(source, R.id.csl5, "field 'csl5'", ConstraintLayout.class);
    // The layout id txt_loading and the field name txtLoading differ. The lookup uses only the id,
    // and the description quotes the field for error messages.
    target.txtLoading = Utils.findRequiredViewAsType(source, R.id.txt_loading, "field 'txtLoading'", CustomTextviewFonts.class);
    // Found only as a plain View with no type check, since nothing on the activity stores it. The
    // listener is its only use.
    viewChatSupport = Utils.findRequiredView(source, R.id.btnChatSupport, "method 'onViewClicked'");
    viewChatSupport.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back button follows the same pattern as chat support. It is tied to this object alone
    // and shares onViewClicked with the other buttons.
    viewBack = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Releases every reference that binding placed on the activity so the views can be collected
   * with it. It is meant to pair with one constructor call.
   */
  @Override
  public void unbind() {
    // The field is copied to a local first so it can be cleared before the loop of assignments. A
    // second unbind then sees null even if the first fails partway.
    VisitHistoryDetailActivity target = this.target;
    // Calling unbind twice is treated as a usage error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor assigned is nulled here, so a field added to the constructor must
    // be added to this list too or it will keep its view.
    target.rlTab = null;
    target.textView112 = null;
    target.txtType = null;
    target.titleInformation = null;
    target.titleDate = null;
    target.txtDate = null;
    target.titleVisitType = null;
    target.txtVisitType = null;
    target.titlePaymentMode = null;
    target.txtPaymentMode = null;
    target.titleStripCharge = null;
    target.txtStripCharge = null;
    target.csl1 = null;
    target.titlePatient = null;
    target.titlePatientName = null;
    target.txtPatientName = null;
    target.titlePatientNric = null;
    target.txtPatientNric = null;
    target.csl2 = null;
    target.titleProvider = null;
    target.titleProviderName = null;
    target.txtProviderName = null;
    target.titleProviderAddress = null;
    target.txtProviderAddress = null;
    target.titleProviderGstNo = null;
    target.txtProviderGstNo = null;
    target.csl3 = null;
    target.title1 = null;
    target.titleGst = null;
    target.txtGst = null;
    target.rl7 = null;
    target.titleGstAmount = null;
    target.txtGstAmount = null;
    target.rl8 = null;
    target.titleTotalGst = null;
    target.txtTotalGst = null;
    target.rl9 = null;
    target.csl4 = null;
    target.title = null;
    target.txtConsult = null;
    target.rl1 = null;
    target.titleDrug = null;
    target.txtDrug = null;
    target.rl2 = null;
    target.rcvDrug = null;
    target.titlePres = null;
    target.txtPrescription = null;
    target.rl3 = null;
    target.titleProcedure = null;
    target.txtProcedure = null;
    target.rl4 = null;
    target.titleXray = null;
    target.txtXray = null;
    target.txtLab = null;
    target.rl5 = null;
    target.titleTotal = null;
    target.txtTotal = null;
    target.btnProofOfPayment = null;
    target.rl6 = null;
    target.csl5 = null;
    target.txtLoading = null;

    // The anonymous listeners capture the activity. Removing them stops these views from keeping
    // it reachable once the bindings are gone. This order assumes the constructor completed, since
    // these fields are only set at its end.
    viewProofOfPayment.setOnClickListener(null);
    viewProofOfPayment = null;
    viewChatSupport.setOnClickListener(null);
    viewChatSupport = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
