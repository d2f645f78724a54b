/*
 * Wires AddInformationWelcomeFragment's layout to its fields and click handler. The constructor
 * looks up each required view in the source hierarchy, stores it on the fragment, and sends clicks
 * from the action, reject and back buttons to the fragment's onViewClicked(View), which tells them
 * apart by view id. The three clickable views are also kept in this object so that unbind() can
 * detach their listeners later. unbind() must run after the constructor and only once, because a
 * second call throws.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class AddInformationWelcomeFragment_ViewBinding implements Unbinder {
  private AddInformationWelcomeFragment target;

  /**
   * This is the same view as target.btnAction, kept here so unbind() can still reach it after the
   * fragment's field has been nulled.
   */
  private View btnActionView;

  private View btnRejectView;

  /**
   * The back button has no field on the fragment, so this is the only reference that unbind() can
   * use.
   */
  private View btnBackView;

  @UiThread
  public AddInformationWelcomeFragment_ViewBinding(final AddInformationWelcomeFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source or if the view has another type, and
    // the quoted text names the field in the error.
    target.edtNRIC = Utils.findRequiredViewAsType(source, R.id.edtNRIC, "field 'edtNRIC'", CustomEditTextFonts.class);
    target.edtAgentCode = Utils.findRequiredViewAsType(source, R.id.edtAgentCode, "field 'edtAgentCode'", CustomEditTextFonts.class);
    target.llAgentCode = Utils.findRequiredViewAsType(source, R.id.llAgentCode, "field 'llAgentCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onViewClicked'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", CustomTextviewFonts.class);
    btnActionView = view;
    // The clicked view is passed on so the shared handler can switch on its id, and the debouncing
    // listener drops a click that arrives before the previous one was handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReject, "field 'btnReject' and method 'onViewClicked'");
    target.btnReject = Utils.castView(view, R.id.btnReject, "field 'btnReject'", CustomTextviewFonts.class);
    btnRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTab'", RelativeLayout.class);
    target.tvKeyNric = Utils.findRequiredViewAsType(source, R.id.tvKeyNric, "field 'tvKeyNric'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInformationWelcomeFragment target = this.target;
    // Clearing target first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNRIC = null;
    target.edtAgentCode = null;
    target.llAgentCode = null;
    target.btnAction = null;
    target.btnReject = null;
    target.rlTab = null;
    target.tvKeyNric = null;

    // Each anonymous listener captures the fragment, so removing the listeners stops these views
    // from calling into it after unbinding.
    btnActionView.setOnClickListener(null);
    btnActionView = null;
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
