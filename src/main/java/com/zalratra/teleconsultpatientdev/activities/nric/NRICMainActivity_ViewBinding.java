/*
 * Connects the activity's back and chat-support views to onBack and onClickChatSp through
 * debouncing click listeners, which drop rapid repeat taps; unbind removes both listeners and
 * drops the references.
 */
package com.zalratra.teleconsultpatientdev.activities.nric;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class NRICMainActivity_ViewBinding implements Unbinder {
  private NRICMainActivity target;

  private View btnBackView;

  private View btnChatSupportView;

  public NRICMainActivity_ViewBinding(final NRICMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks btnBack, and the description text names the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source,R.id.btnChatSupport,"method 'onClickChatSp'");
    btnChatSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChatSp();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;

    btnChatSupportView.setOnClickListener(null);
    btnChatSupportView = null;
  }
}
