/*
 * Connects ElogActivity's view fields and click handlers to the inflated layout. The constructor
 * looks up each view by id and stores it in the activity. It also attaches debounced click
 * listeners for the request, back and draft buttons and keeps those clicked views here. unbind
 * detaches the listeners and nulls every field, and it may run only once.
 */
package com.zalratra.teleconsultpatientdev.activities.claim;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ElogActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ElogActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View requestElogView;

  private View backView;

  private View draftView;

  public ElogActivity_ViewBinding(ElogActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field or method if the id is missing or the view
    // has the wrong type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    View view;
    // One view serves as both the btnRequestElog field and the click target for
    // onClickRequestElogBtn.
    view = Utils.findRequiredView(source, R.id.btn_request_elog, "field 'btnRequestElog' and method 'onClickRequestElogBtn'");
    target.btnRequestElog = Utils.castView(view, R.id.btn_request_elog, "field 'btnRequestElog'", CustomTextviewFonts.class);
    requestElogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRequestElogBtn();
      }
    });
    target.btnAllClaimants = Utils.findRequiredViewAsType(source, R.id.btn_all_claimants, "field 'btnAllClaimants'", Spinner.class);
    target.ivDropdownSpinner = Utils.findRequiredViewAsType(source, R.id.iv_dropdown_spinner, "field 'ivDropdownSpinner'", ImageView.class);
    // The back and draft buttons are bound only for their clicks and are not stored in activity
    // fields.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_draft, "method 'draft'");
    draftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.draft();
      }
    });
  }

  @Override
  public void unbind() {
    ElogActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tablayout = null;
    target.btnRequestElog = null;
    target.btnAllClaimants = null;
    target.ivDropdownSpinner = null;

    requestElogView.setOnClickListener(null);
    requestElogView = null;
    backView.setOnClickListener(null);
    backView = null;
    draftView.setOnClickListener(null);
    draftView = null;
  }
}
