/*
 * Binds three views of the deep-breath fragment's layout to the fragment's click handlers and one
 * view field, and undoes that binding on unbind. The constructor finds each required view by id in
 * source, stores the emergency-call view into the fragment's btnemergencycall field, and attaches
 * a debouncing listener that forwards clicks to the fragment. Each found view is kept in a field
 * so unbind can remove its listener later. unbind can succeed only once.
 */
package com.zalratra.teleconsultpatientdev.fragments.selfassessment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class TakeADeepBreathFragment_ViewBinding implements Unbinder {
  private TakeADeepBreathFragment target;

  private View viewEmergencyCall;

  private View viewGotIt;

  private View viewBackFromDeepBreath;

  @UiThread
  public TakeADeepBreathFragment_ViewBinding(final TakeADeepBreathFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the quoted description goes
    // into that exception's message.
    view = Utils.findRequiredView(source, R.id.btnemergencycall, "field 'btnemergencycall' and method 'emergecnyCall'");
    // castView throws IllegalStateException, using the description, if the view is not a
    // CustomTextviewFonts.
    target.btnemergencycall = Utils.castView(view, R.id.btnemergencycall, "field 'btnemergencycall'", CustomTextviewFonts.class);
    viewEmergencyCall = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap runs emergecnyCall once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emergecnyCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.btngotit, "method 'onBackClick'");
    viewGotIt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBackfromdeepbreadth, "method 'onBackClickGotIt'");
    viewBackFromDeepBreath = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClickGotIt();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TakeADeepBreathFragment target = this.target;
    // target is read and then nulled first, so a second unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnemergencycall = null;

    // Clearing each listener drops the anonymous class, which holds the final target reference.
    viewEmergencyCall.setOnClickListener(null);
    viewEmergencyCall = null;
    viewGotIt.setOnClickListener(null);
    viewGotIt = null;
    viewBackFromDeepBreath.setOnClickListener(null);
    viewBackFromDeepBreath = null;
  }
}
