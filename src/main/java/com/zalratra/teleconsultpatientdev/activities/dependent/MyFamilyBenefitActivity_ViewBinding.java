/*
 * Connects MyFamilyBenefitActivity's layout to its fields and click handler. The constructor looks
 * up the required views, stores them in the activity's fields and attaches debounced listeners
 * that forward both buttons to onViewClicked; unbind clears those fields and listeners again.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class MyFamilyBenefitActivity_ViewBinding implements Unbinder {
  private MyFamilyBenefitActivity target;

  /**
   * Both button views are kept so that unbind can remove their listeners.
   */
  private View btnCloseView;

  private View btnBackView;

  public MyFamilyBenefitActivity_ViewBinding(final MyFamilyBenefitActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws when the id is missing or the view has the wrong type, naming the field
    // in the message.
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", CustomTextviewFonts.class);
    btnCloseView = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so one tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFamilyBenefitActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText1 = null;
    target.btnClose = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
