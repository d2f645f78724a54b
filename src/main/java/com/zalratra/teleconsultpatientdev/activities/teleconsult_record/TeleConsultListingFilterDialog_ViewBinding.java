/*
 * Connects TeleConsultListingFilterDialog to its inflated layout. The constructor looks up the
 * list and the close and apply views in source, stores the RecyclerView in the dialog's field, and
 * routes clicks to onClickClose and onClickApply. unbind reverses all of this.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult_record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class TeleConsultListingFilterDialog_ViewBinding implements Unbinder {
  private TeleConsultListingFilterDialog target;

  private View view7f0a041b;

  private View view7f0a011c;

  @UiThread
  public TeleConsultListingFilterDialog_ViewBinding(final TeleConsultListingFilterDialog target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a
    // mismatched layout fails here instead of later.
    target.rc_teleconsultfilters = Utils.findRequiredViewAsType(source, R.id.rc_teleconsultfilters, "field 'rc_teleconsultfilters'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_closealert, "method 'onClickClose'");
    view7f0a041b = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap reaches the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onClickApply'");
    view7f0a011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeleConsultListingFilterDialog target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_teleconsultfilters = null;

    // The click listeners are detached so the views no longer refer to the dialog.
    view7f0a041b.setOnClickListener(null);
    view7f0a041b = null;
    view7f0a011c.setOnClickListener(null);
    view7f0a011c = null;
  }
}
