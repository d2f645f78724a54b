/*
 * Connects IntroFragment's pager, indicator image and two buttons to an inflated layout, and
 * undoes that in unbind. The constructor assigns the view fields and routes both button clicks to
 * onViewClicked through debouncing listeners, which drop rapid repeat clicks. It keeps the button
 * views so unbind can detach their listeners later.
 */
package com.zalratra.teleconsultpatientdev.fragments.splash;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class IntroFragment_ViewBinding implements Unbinder {
  private IntroFragment target;

  /**
   * Holds the Skip button so unbind can remove its click listener.
   */
  private View view7f0a0101;

  private View view7f0a00d3;

  public IntroFragment_ViewBinding(final IntroFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the constructor throw instead of leaving the
    // field null.
    target.vpSplash = Utils.findRequiredViewAsType(source, R.id.vpSplash, "field 'vpSplash'", ViewPager.class);
    target.imgIndicator = Utils.findRequiredViewAsType(source, R.id.imgIndicator, "field 'imgIndicator'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSkip, "method 'onViewClicked'");
    view7f0a0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    view7f0a00d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    IntroFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpSplash = null;
    target.imgIndicator = null;

    // Detaching the listeners drops their references to the fragment.
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
  }
}
