/*
 * Wires MyClaimsActivity to its inflated layout. The constructor looks up each view by id in the
 * source view and casts it into the activity's fields. It attaches click listeners that forward to
 * the activity's chooseDate, submitEclaim, draft and onClickBack methods. The clickable views are
 * also held here so that unbind can later detach their listeners. unbind must run after the
 * constructor and only once, and it clears both the activity fields and these local references.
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

public class MyClaimsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private MyClaimsActivity target;

  /**
   * These five views are kept apart from the activity fields because the back button has no
   * activity field, and unbind needs each one to remove its listener.
   */
  private View btnStartTime;

  private View btnEndTime;

  private View btnSubmitEclaim;

  private View btnDraft;

  private View btnBack;

  public MyClaimsActivity_ViewBinding(MyClaimsActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    View view;
    // The start and end buttons share chooseDate and pass the tapped view, so the activity can
    // tell which date is being chosen from the view it receives. The description string names the
    // field and method in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_start_time, "field 'btnStartTime' and method 'chooseDate'");
    target.btnStartTime = Utils.castView(view, R.id.btn_start_time, "field 'btnStartTime'", CustomTextviewFonts.class);
    btnStartTime = view;
    // DebouncingOnClickListener ignores taps that follow too closely after one already handled, so
    // a double tap does not run chooseDate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseDate(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_time, "field 'btnEndTime' and method 'chooseDate'");
    target.btnEndTime = Utils.castView(view, R.id.btn_end_time, "field 'btnEndTime'", CustomTextviewFonts.class);
    btnEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseDate(clicked);
      }
    });
    target.btnAllClaimants = Utils.findRequiredViewAsType(source, R.id.btn_all_claimants, "field 'btnAllClaimants'", Spinner.class);
    target.ivDropdownSpinner = Utils.findRequiredViewAsType(source, R.id.iv_dropdown_spinner, "field 'ivDropdownSpinner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_eclaim, "field 'btnSubmitEclaim' and method 'submitEclaim'");
    target.btnSubmitEclaim = Utils.castView(view, R.id.btn_submit_eclaim, "field 'btnSubmitEclaim'", CustomTextviewFonts.class);
    btnSubmitEclaim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitEclaim();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_draft, "field 'btnDraft' and method 'draft'");
    target.btnDraft = Utils.castView(view, R.id.btn_draft, "field 'btnDraft'", CustomTextviewFonts.class);
    btnDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.draft();
      }
    });
    // The back view only gets a listener and no activity field, so only the local btnBack keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    MyClaimsActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tablayout = null;
    target.btnStartTime = null;
    target.btnEndTime = null;
    target.btnAllClaimants = null;
    target.ivDropdownSpinner = null;
    target.btnSubmitEclaim = null;
    target.btnDraft = null;

    // Removing each listener drops the anonymous listener's hold on the activity, so these views
    // no longer keep it reachable.
    btnStartTime.setOnClickListener(null);
    btnStartTime = null;
    btnEndTime.setOnClickListener(null);
    btnEndTime = null;
    btnSubmitEclaim.setOnClickListener(null);
    btnSubmitEclaim = null;
    btnDraft.setOnClickListener(null);
    btnDraft = null;
    btnBack.setOnClickListener(null);
    btnBack = null;
  }
}
