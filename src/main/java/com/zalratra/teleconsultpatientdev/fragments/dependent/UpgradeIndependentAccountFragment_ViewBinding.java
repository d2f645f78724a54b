/*
 * Wires UpgradeIndependentAccountFragment's fields and its click handler to an inflated layout,
 * and undoes that on unbind. The constructor looks up each required view by id, stores the two
 * input views on the fragment, and keeps the two buttons locally so their listeners can be removed
 * later. Both buttons forward to the same onViewClicked, which tells them apart by view id. unbind
 * may run only once, because a second call throws.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.teleconsultpatient.R;

public class UpgradeIndependentAccountFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the flag that detects a repeated
   * unbind.
   */
  private UpgradeIndependentAccountFragment target;

  private View btnSubmit;

  private View btnCancel;

  public UpgradeIndependentAccountFragment_ViewBinding(final UpgradeIndependentAccountFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view has another type; the string names
    // the field in that error message.
    target.edtAgentCode = Utils.findRequiredViewAsType(source, R.id.edtAgentCode, "field 'edtAgentCode'", CustomEditTextFonts.class);
    target.llAgentCode = Utils.findRequiredViewAsType(source, R.id.llAgentCode, "field 'llAgentCode'", LinearLayout.class);
    // The button is kept in a field only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmit = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not submit the agent
    // code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeIndependentAccountFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference already-nulled button
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAgentCode = null;
    target.llAgentCode = null;

    // Removing the listeners drops the views' hold on the anonymous classes that reference the
    // fragment.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
    btnCancel.setOnClickListener(null);
    btnCancel = null;
  }
}
