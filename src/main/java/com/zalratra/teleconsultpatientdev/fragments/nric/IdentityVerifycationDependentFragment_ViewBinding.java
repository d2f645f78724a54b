/*
 * Connects IdentityVerifycationDependentFragment to its layout. The constructor finds the two
 * option buttons, the submit button and the back view, assigns them to the fragment's fields and
 * gives each a debouncing click listener that calls onViewClicked. That method then tells them
 * apart by view id. The wrapper and content containers are bound as fields only, with no listener.
 * unbind nulls all six fields, removes the four listeners and rejects a second call.
 */
package com.zalratra.teleconsultpatientdev.fragments.nric;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class IdentityVerifycationDependentFragment_ViewBinding implements Unbinder {
  private IdentityVerifycationDependentFragment target;

  /**
   * The four view fields below hold the clickable views independently of the fragment, so unbind
   * can still reach them to detach listeners after the fragment's fields are nulled.
   */
  private View btnSingaporeanView;

  private View btnForeignerView;

  private View btnSubmitView;

  private View btnBackView;

  @UiThread
  public IdentityVerifycationDependentFragment_ViewBinding(
      IdentityVerifycationDependentFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched once and used both for the typed field and as the click
    // source. The error message names both roles, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.btnSingaporean, "field 'btnSingaporean' and method 'onViewClicked'");
    target.btnSingaporean = Utils.castView(view, R.id.btnSingaporean, "field 'btnSingaporean'", CustomTextviewFonts.class);
    btnSingaporeanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnForeigner, "field 'btnForeigner' and method 'onViewClicked'");
    target.btnForeigner = Utils.castView(view, R.id.btnForeigner, "field 'btnForeigner'", CustomTextviewFonts.class);
    btnForeignerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", CustomTextviewFonts.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back control needs no cast because the fragment's field is a plain View, so any view
    // type works here.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = view;
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two containers take no clicks. The fragment only recolors them, so no stored view or
    // listener cleanup is needed.
    target.viewWrapper = Utils.findRequiredViewAsType(source, R.id.view_wrapper, "field 'viewWrapper'", ViewGroup.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first, so a second unbind throws instead of
    // touching nulled fields.
    IdentityVerifycationDependentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSingaporean = null;
    target.btnForeigner = null;
    target.btnSubmit = null;
    target.btnBack = null;
    target.viewWrapper = null;
    target.layoutContent = null;

    // Listeners are removed after the fields are nulled; the separately kept views make that order
    // possible.
    btnSingaporeanView.setOnClickListener(null);
    btnSingaporeanView = null;
    btnForeignerView.setOnClickListener(null);
    btnForeignerView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
