/*
 * Connects the add-payment fragment to its inflated layout. The constructor finds each view by id,
 * casts it to its field type, and assigns it to the matching field of the fragment. Lookups of
 * required views fail when the id is absent or the view has the wrong type. Submit, skip and back
 * get debouncing click listeners that all forward to onViewClicked. Those three views are kept
 * here so their listeners can be removed later. unbind clears every fragment field and listener
 * and drops the fragment reference, so a second call throws.
 */
package com.zalratra.teleconsultpatientdev.fragments.payment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class AddPaymentFragment_ViewBinding implements Unbinder {
  private AddPaymentFragment target;

  private View btnSubmitView;
  private View btnSkipView;
  private View btnBackView;

  @UiThread
  public AddPaymentFragment_ViewBinding(final AddPaymentFragment target, View source) {
    this.target = target;

    target.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.edtCardNumber, "field 'edtCardNumber'", CustomEditTextFonts.class);
    target.imgCreditCard = Utils.findRequiredViewAsType(source, R.id.imgCreditCard, "field 'imgCreditCard'", ImageView.class);
    target.edtNameOnCard = Utils.findRequiredViewAsType(source, R.id.edtNameOnCard, "field 'edtNameOnCard'", CustomEditTextFonts.class);
    target.spMonth = Utils.findRequiredViewAsType(source, R.id.spMonth, "field 'spMonth'", Spinner.class);
    target.spYear = Utils.findRequiredViewAsType(source, R.id.spYear, "field 'spYear'", Spinner.class);
    target.edtCVC = Utils.findRequiredViewAsType(source, R.id.edtCVC, "field 'edtCVC'", CustomEditTextFonts.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", CustomTextviewFonts.class);
    // Kept so unbind can detach this listener after the fragment's field has been cleared.
    btnSubmitView = view;
    // The debouncing listener ignores rapid repeat taps before forwarding the click; all three
    // buttons share the fragment's one click handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSkip, "field 'btnSkip' and method 'onViewClicked'");
    target.btnSkip = Utils.castView(view, R.id.btnSkip, "field 'btnSkip'", CustomTextviewFonts.class);
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtDBS = Utils.findRequiredViewAsType(source, R.id.txtDBS, "field 'txtDBS'", CustomTextviewFonts.class);
    target.cbCheckDefault = Utils.findRequiredViewAsType(source, R.id.cbCheckDefault, "field 'cbCheckDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddPaymentFragment target = this.target;
    // The target is nulled on the first unbind, so a second call is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCardNumber = null;
    target.imgCreditCard = null;
    target.edtNameOnCard = null;
    target.spMonth = null;
    target.spYear = null;
    target.edtCVC = null;
    target.btnSubmit = null;
    target.btnSkip = null;
    target.txtDBS = null;
    target.cbCheckDefault = null;
    target.btnBack = null;

    // Listeners are removed so these views stop calling into the fragment after unbinding.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
