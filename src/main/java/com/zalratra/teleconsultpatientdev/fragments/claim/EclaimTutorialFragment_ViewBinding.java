/*
 * Connects an EclaimTutorialFragment to its inflated layout with ButterKnife. The constructor
 * finds the tutorial text view and the next button, and a debounced click on that button calls the
 * fragment's nextFragment. unbind may run only once; it clears the fragment's field and detaches
 * the listener.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class EclaimTutorialFragment_ViewBinding implements Unbinder {
  private EclaimTutorialFragment target;

  private View viewBtnNext;

  /**
   * Both lookups throw if the layout lacks the id or the view has a different type.
   */
  public EclaimTutorialFragment_ViewBinding(final EclaimTutorialFragment target, View source) {
    this.target = target;

    View view;
    target.tvTutorial = Utils.findRequiredViewAsType(source, R.id.tv_tutorial, "field 'tvTutorial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'nextFragment'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextFragment();
      }
    });
  }

  @Override
  public void unbind() {
    EclaimTutorialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTutorial = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
