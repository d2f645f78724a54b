/*
 * Wires CartActivity to its layout with Butter Knife. The constructor looks up the title and tab
 * views, stores them in the activity's fields, and routes btn_back clicks to onViewClicked through
 * a debouncing listener; unbind undoes all of this.
 */
package com.zalratra.teleconsultpatientdev.activities.marketplace;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  private View viewBtnBack;

  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextviewFonts.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTab'", ConstraintLayout.class);
    // The back button view is kept so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rlTab = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
