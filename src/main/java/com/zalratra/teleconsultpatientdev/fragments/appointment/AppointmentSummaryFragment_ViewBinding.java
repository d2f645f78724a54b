/*
 * Binds an AppointmentSummaryFragment to the views of its inflated layout. The constructor looks
 * up each required view by resource id and stores it in a field of the fragment. It also attaches
 * debounced click listeners to four buttons, and each listener forwards to a fragment method. The
 * button views are also kept in this class so that unbind can detach their listeners later. unbind
 * works once after construction: it nulls every fragment field the constructor set and clears the
 * listeners, and a second call throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can release every binding through one unbind
 * call.
 */
public class AppointmentSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It is set in the constructor and cleared by unbind, which
   * uses null here to mean the bindings are already released.
   */
  private AppointmentSummaryFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the same view object it was set
   * on.
   */
  private View btnClearView;

  private View btnPromoView;

  private View btnNextView;

  private View btnBackView;

  /**
   * If an id is missing from source, the findRequired lookups throw instead of leaving a field
   * null. The quoted description strings name the field or method in that error message.
   */
  public AppointmentSummaryFragment_ViewBinding(final AppointmentSummaryFragment target,
      View source) {
    this.target = target;

    // Temporary reused for each button lookup, because each button needs both its typed fragment
    // field and a stored view for its listener.
    View view;
    target.tv_doctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tv_doctor'", CustomTextviewFonts.class);
    target.tv_doctor_profession = Utils.findRequiredViewAsType(source, R.id.tv_doctor_profession, "field 'tv_doctor_profession'", CustomTextviewFonts.class);
    target.tv_sched_date = Utils.findRequiredViewAsType(source, R.id.tv_sched_date, "field 'tv_sched_date'", CustomTextviewFonts.class);
    target.tv_sched_time = Utils.findRequiredViewAsType(source, R.id.tv_sched_time, "field 'tv_sched_time'", CustomTextviewFonts.class);
    target.tv_consultation_type = Utils.findRequiredViewAsType(source, R.id.tv_consultation_type, "field 'tv_consultation_type'", CustomTextviewFonts.class);
    target.tv_amount_val = Utils.findRequiredViewAsType(source, R.id.tv_amount_val, "field 'tv_amount_val'", CustomTextviewFonts.class);
    target.tv_subtotal_val = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_val, "field 'tv_subtotal_val'", CustomTextviewFonts.class);
    target.tv_surcharge_val = Utils.findRequiredViewAsType(source, R.id.tv_surcharge_val, "field 'tv_surcharge_val'", CustomTextviewFonts.class);
    target.tv_total_ex_gst_val = Utils.findRequiredViewAsType(source, R.id.tv_total_ex_gst_val, "field 'tv_total_ex_gst_val'", CustomTextviewFonts.class);
    target.tr_discount = Utils.findRequiredViewAsType(source, R.id.tr_discount, "field 'tr_discount'", TableRow.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", CustomTextviewFonts.class);
    target.tv_discount_val = Utils.findRequiredViewAsType(source, R.id.tv_discount_val, "field 'tv_discount_val'", CustomTextviewFonts.class);
    target.tr_total_after_discount = Utils.findRequiredViewAsType(source, R.id.tr_total_after_discount, "field 'tr_total_after_discount'", TableRow.class);
    target.tv_total_after_discount = Utils.findRequiredViewAsType(source, R.id.tv_total_after_discount, "field 'tv_total_after_discount'", CustomTextviewFonts.class);
    target.tv_total_after_discount_val = Utils.findRequiredViewAsType(source, R.id.tv_total_after_discount_val, "field 'tv_total_after_discount_val'", CustomTextviewFonts.class);
    target.tv_gst = Utils.findRequiredViewAsType(source, R.id.tv_gst, "field 'tv_gst'", CustomTextviewFonts.class);
    target.tv_gst_val = Utils.findRequiredViewAsType(source, R.id.tv_gst_val, "field 'tv_gst_val'", CustomTextviewFonts.class);
    target.tv_total_in_gst_val = Utils.findRequiredViewAsType(source, R.id.tv_total_in_gst_val, "field 'tv_total_in_gst_val'", CustomTextviewFonts.class);
    target.tv_payable_val = Utils.findRequiredViewAsType(source, R.id.tv_payable_val, "field 'tv_payable_val'", CustomTextviewFonts.class);
    target.tv_corporate = Utils.findRequiredViewAsType(source, R.id.tv_corporate, "field 'tv_corporate'", CustomTextviewFonts.class);
    target.tv_corporate_val = Utils.findRequiredViewAsType(source, R.id.tv_corporate_val, "field 'tv_corporate_val'", CustomTextviewFonts.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", CustomTextviewFonts.class);
    // Bound as a plain View, so no type check is applied to this one.
    target.line_corporate = Utils.findRequiredView(source, R.id.line_corporate, "field 'line_corporate'");
    // The button is fetched as a plain View first, so one object serves both the typed field and
    // the listener registration. castView throws if the view is not a CustomTextviewFonts.
    view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'onClearClicked'");
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", CustomTextviewFonts.class);
    btnClearView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick. The anonymous
    // class captures the final target parameter, so it keeps a reference to the fragment until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
    // The id is btn_promo while the field is btnPromo; the description strings only label the
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_promo, "field 'btnPromo' and method 'onViewClicked'");
    target.btnPromo = Utils.castView(view, R.id.btn_promo, "field 'btnPromo'", CustomTextviewFonts.class);
    btnPromoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.groupUsedCode = Utils.findRequiredViewAsType(source, R.id.group_used_code, "field 'groupUsedCode'", Group.class);
    target.txtUsedCode = Utils.findRequiredViewAsType(source, R.id.txt_used_code, "field 'txtUsedCode'", TextView.class);
    target.clPromoCode = Utils.findRequiredViewAsType(source, R.id.cl_promo_code, "field 'clPromoCode'", ConstraintLayout.class);
    // Next and Back have no fragment field, so their views are held only in this class for later
    // listener removal.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onNext'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local so the field can be cleared first while the fragment's fields are
    // still reachable.
    AppointmentSummaryFragment target = this.target;
    // A null target means unbind already ran, so repeated calls fail fast instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_doctor = null;
    target.tv_doctor_profession = null;
    target.tv_sched_date = null;
    target.tv_sched_time = null;
    target.tv_consultation_type = null;
    target.tv_amount_val = null;
    target.tv_subtotal_val = null;
    target.tv_surcharge_val = null;
    target.tv_total_ex_gst_val = null;
    target.tr_discount = null;
    target.tv_discount = null;
    target.tv_discount_val = null;
    target.tr_total_after_discount = null;
    target.tv_total_after_discount = null;
    target.tv_total_after_discount_val = null;
    target.tv_gst = null;
    target.tv_gst_val = null;
    target.tv_total_in_gst_val = null;
    target.tv_payable_val = null;
    target.tv_corporate = null;
    target.tv_corporate_val = null;
    target.tv_remarks = null;
    target.line_corporate = null;
    target.btnClear = null;
    target.btnPromo = null;
    target.groupUsedCode = null;
    target.txtUsedCode = null;
    target.clPromoCode = null;

    // Detaching the listeners drops their captured references to the fragment. Nulling the stored
    // views releases the views held by this class.
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnPromoView.setOnClickListener(null);
    btnPromoView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
