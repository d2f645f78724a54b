/*
 * Binds tvInfo and sends clicks on btnYes and btnNo to VerifyInviteFragment.onViewClick, which
 * tells the two apart by view id. Both button views are kept so unbind can detach their listeners.
 * A missing id makes the constructor throw, and a second unbind throws because target is already
 * null.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class VerifyInviteFragment_ViewBinding implements Unbinder {
  private VerifyInviteFragment target;

  private View btnYesView;

  private View btnNoView;

  public VerifyInviteFragment_ViewBinding(final VerifyInviteFragment target, View source) {
    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnYes, "method 'onViewClick'");
    btnYesView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap triggers only one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNo, "method 'onViewClick'");
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyInviteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the fragment.
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
  }
}
