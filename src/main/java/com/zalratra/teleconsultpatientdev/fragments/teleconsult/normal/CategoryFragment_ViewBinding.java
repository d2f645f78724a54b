/*
 * Connects CategoryFragment's views and click handlers to a root view, and unbind disconnects them
 * again. The constructor looks up rcvCategory and both buttons, and each lookup fails if the view
 * is missing or has the wrong type. Both buttons call onViewClicked through debouncing listeners.
 * The button views are stored in fields only so that unbind can detach their listeners.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.normal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  private View view2131230856;

  private View view2131230791;

  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    target.rcvCategory = Utils.findRequiredViewAsType(source, R.id.rcvCategory, "field 'rcvCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnChatSupport, "method 'onViewClicked'");
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCategory = null;

    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
  }
}
