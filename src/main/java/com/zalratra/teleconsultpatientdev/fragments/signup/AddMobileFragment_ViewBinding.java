/*
 * Connects AddMobileFragment to its inflated layout. Each required view is found by id, cast to
 * the field's type and stored on the fragment. Four views get click listeners that all forward to
 * onViewClicked. Those four clickable views are also kept in fields here, so unbind can detach
 * their listeners. unbind clears the fragment's fields and the listeners, and it can succeed only
 * once.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

/**
 * Binding happens entirely in the constructor. Each instance is meant to be paired with exactly
 * one unbind call.
 */
public class AddMobileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to detect a second call.
   */
  private AddMobileFragment target;

  private View view7f0a00f9;

  private View view7f0a00ea;

  private View view7f0a0101;

  private View view7f0a0088;

  public AddMobileFragment_ViewBinding(final AddMobileFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is missing from the source view. The
    // description string names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.btnSelectAreaCode, "field 'btnSelectAreaCode' and method 'onViewClicked'");
    target.btnSelectAreaCode = Utils.castView(view, R.id.btnSelectAreaCode, "field 'btnSelectAreaCode'", CustomTextviewFonts.class);
    view7f0a00f9 = view;
    // A DebouncingOnClickListener ignores further clicks that arrive right after one it has just
    // handled, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", CustomEditTextFonts.class);
    view = Utils.findRequiredView(source, R.id.btnRequest, "field 'btnRequest' and method 'onViewClicked'");
    target.btnRequest = Utils.castView(view, R.id.btnRequest, "field 'btnRequest'", CustomTextviewFonts.class);
    view7f0a00ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSkip, "field 'btnSkip' and method 'onViewClicked'");
    target.btnSkip = Utils.castView(view, R.id.btnSkip, "field 'btnSkip'", CustomTextviewFonts.class);
    view7f0a0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lnlMobile = Utils.findRequiredViewAsType(source, R.id.lnlMobile, "field 'lnlMobile'", LinearLayout.class);
    target.lnlEmail = Utils.findRequiredViewAsType(source, R.id.lnlEmail, "field 'lnlEmail'", LinearLayout.class);
    target.titleSend = Utils.findRequiredViewAsType(source, R.id.titleSend, "field 'titleSend'", CustomTextviewFonts.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", CustomEditTextFonts.class);
    // btnBack has a listener but no field on the fragment, so this holder field is the only
    // reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    view7f0a0088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddMobileFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSelectAreaCode = null;
    target.edtPhoneNumber = null;
    target.btnRequest = null;
    target.btnSkip = null;
    target.lnlMobile = null;
    target.lnlEmail = null;
    target.titleSend = null;
    target.edtEmail = null;

    // Removing the listeners breaks the link from each view back to the fragment through the
    // anonymous listener classes.
    view7f0a00f9.setOnClickListener(null);
    view7f0a00f9 = null;
    view7f0a00ea.setOnClickListener(null);
    view7f0a00ea = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
  }
}
