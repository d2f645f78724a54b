/*
 * Attaches click listeners to SignupDearStrangerFragment's btnBack and btnBegin views, each
 * passing the clicked view to onViewClicked, which switches on its id. No fields are bound, so
 * unbind only removes the listeners and throws if called a second time.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class SignupDearStrangerFragment_ViewBinding implements Unbinder {
  private SignupDearStrangerFragment target;

  private View btnBackView;

  private View btnBeginView;

  public SignupDearStrangerFragment_ViewBinding(final SignupDearStrangerFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no btnBack view, so the layout must include both ids.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the view itself so the fragment can tell the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBegin, "method 'onViewClicked'");
    btnBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // With no bound fields to clear, target needs no local copy here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnBeginView.setOnClickListener(null);
    btnBeginView = null;
  }
}
