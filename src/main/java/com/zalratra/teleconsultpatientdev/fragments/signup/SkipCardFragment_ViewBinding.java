/*
 * Wires the back and skip buttons of SkipCardFragment for ButterKnife. The constructor finds both
 * views in the source layout, fails if either id is absent, and attaches debouncing listeners that
 * pass the clicked view to the fragment's onViewClicked. It keeps both views so that unbind can
 * detach their listeners.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class SkipCardFragment_ViewBinding implements Unbinder {
  private SkipCardFragment target;

  private View view7f0a0088;

  private View view7f0a0101;

  public SkipCardFragment_ViewBinding(final SkipCardFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    view7f0a0088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons call the same handler, and only the view that is passed in differs.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSkip, "method 'onViewClicked'");
    view7f0a0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The first call clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
  }
}
