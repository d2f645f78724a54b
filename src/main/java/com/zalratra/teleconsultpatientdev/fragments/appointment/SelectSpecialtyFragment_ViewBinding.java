/*
 * Connects SelectSpecialtyFragment's three view fields and its back button to views in the
 * inflated layout, and undoes that on unbind. The constructor fails if a required view is missing
 * or has the wrong type. A click on the back button goes through a debouncing listener to
 * onClicked.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class SelectSpecialtyFragment_ViewBinding implements Unbinder {
  private SelectSpecialtyFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View view7f0a0088;

  @UiThread
  public SelectSpecialtyFragment_ViewBinding(final SelectSpecialtyFragment target, View source) {
    this.target = target;

    View view;
    target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txtCancel'", CustomTextviewFonts.class);
    target.txtSpecialtyTitle = Utils.findRequiredViewAsType(source, R.id.txt_specialty_title, "field 'txtSpecialtyTitle'", CustomTextviewFonts.class);
    target.rcvSpecialties = Utils.findRequiredViewAsType(source, R.id.rcv_specialties, "field 'rcvSpecialties'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClicked'");
    view7f0a0088 = view;
    // The debouncing listener drops rapid repeat taps, so onClicked does not fire twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSpecialtyFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCancel = null;
    target.txtSpecialtyTitle = null;
    target.rcvSpecialties = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
  }
}
