/*
 * Connects MyJourneyGraphicFragment to its inflated layout. The constructor looks up the four
 * required views by id, stores them in the fragment's fields and routes btnNext clicks to
 * onViewClicked; unbind undoes this. Unbinding may happen only once, since a second call throws.
 */
package com.zalratra.teleconsultpatientdev.fragments.healthscreening;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class MyJourneyGraphicFragment_ViewBinding implements Unbinder {
  private MyJourneyGraphicFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View btnNextView;

  @UiThread
  public MyJourneyGraphicFragment_ViewBinding(final MyJourneyGraphicFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing or the view has another type, and the
    // error message names the field.
    target.rcvSurvey = Utils.findRequiredViewAsType(source, R.id.rcvSurvey, "field 'rcvSurvey'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", CustomTextviewFonts.class);
    btnNextView = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores clicks arriving in quick
    // succession before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ViewGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJourneyGraphicFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSurvey = null;
    target.btnNext = null;
    target.viewGroup = null;
    target.scrollView = null;

    // The listener is removed so the button no longer holds a reference back to the fragment.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
