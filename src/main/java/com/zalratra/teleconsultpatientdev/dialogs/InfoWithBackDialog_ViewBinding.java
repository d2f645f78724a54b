/*
 * Connects InfoWithBackDialog to its layout. tvInfo and ivIcon are looked up and assigned, and
 * btnBack gets a debouncing click listener that calls onViewClicked. unbind clears both fields and
 * removes that listener.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class InfoWithBackDialog_ViewBinding implements Unbinder {
  private InfoWithBackDialog target;

  /**
   * Holds the btnBack view so unbind can remove its click listener.
   */
  private View view7f0a0088;

  public InfoWithBackDialog_ViewBinding(final InfoWithBackDialog target, View source) {
    this.target = target;

    View view;
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    view7f0a0088 = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfoWithBackDialog target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.ivIcon = null;

    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
  }
}
