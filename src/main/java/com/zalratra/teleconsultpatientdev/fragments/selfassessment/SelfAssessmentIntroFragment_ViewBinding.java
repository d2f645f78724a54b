/*
 * Binds the intro screen. The back image is found, cast to ImageView and stored on the fragment.
 * It and the start button get click handlers that call onClickBack and onclickStart. unbind clears
 * the field and both listeners, and throws if it runs a second time.
 */
package com.zalratra.teleconsultpatientdev.fragments.selfassessment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class SelfAssessmentIntroFragment_ViewBinding implements Unbinder {
  private SelfAssessmentIntroFragment target;

  /**
   * Held only so unbind can detach the back image's listener.
   */
  private View view7f0a008b;

  /**
   * Held only so unbind can detach the start button's listener.
   */
  private View view7f0a0102;

  public SelfAssessmentIntroFragment_ViewBinding(final SelfAssessmentIntroFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBackfromassessment, "field 'btnBackfromassessment' and method 'onClickBack'");
    target.btnBackfromassessment = Utils.castView(view, R.id.btnBackfromassessment, "field 'btnBackfromassessment'", ImageView.class);
    view7f0a008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // btnStart gets a listener but is not stored on the fragment, because the fragment has no
    // field for it.
    view = Utils.findRequiredView(source, R.id.btnStart, "method 'onclickStart'");
    view7f0a0102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickStart();
      }
    });
  }

  @Override
  public void unbind() {
    SelfAssessmentIntroFragment target = this.target;
    // Guards against a second unbind, which would otherwise meet null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackfromassessment = null;

    view7f0a008b.setOnClickListener(null);
    view7f0a008b = null;
    view7f0a0102.setOnClickListener(null);
    view7f0a0102 = null;
  }
}
