/*
 * Binds tvInfo and sends clicks on btnClose and btnViewFamilyTree to
 * WarningIndependentBecomeMainFragment.onViewClicked, which picks the listener call by view id.
 * The two button views are kept so unbind can remove their debouncing listeners. Each lookup
 * throws when an id is missing from the layout, and unbind throws if called a second time, since
 * the first call already cleared target.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class WarningIndependentBecomeMainFragment_ViewBinding implements Unbinder {
  private WarningIndependentBecomeMainFragment target;

  private View btnCloseView;

  private View btnViewFamilyTreeView;

  public WarningIndependentBecomeMainFragment_ViewBinding(
      final WarningIndependentBecomeMainFragment target, View source) {
    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewFamilyTree, "method 'onViewClicked'");
    btnViewFamilyTreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WarningIndependentBecomeMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the fragment.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnViewFamilyTreeView.setOnClickListener(null);
    btnViewFamilyTreeView = null;
  }
}
