/*
 * Binds the info text to AnonymousInteractDeepLinkFragment.tvInfo and makes the close button call
 * the fragment's no-argument onViewClicked(). The button is kept here so that unbind() can remove
 * its listener and clear the field, and unbind() may run only once.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class AnonymousInteractDeepLinkFragment_ViewBinding implements Unbinder {
  private AnonymousInteractDeepLinkFragment target;

  private View btnCloseView;

  @UiThread
  public AnonymousInteractDeepLinkFragment_ViewBinding(final AnonymousInteractDeepLinkFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    // The close button is looked up only to attach the click, because the fragment has no field
    // for it and this binding holds the only reference.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnonymousInteractDeepLinkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
