/*
 * Connects the back button of the inflated layout to
 * AnonymousInteractDeepLinkActivity.onViewClicked, on top of the bindings the parent
 * MainActivity_ViewBinding sets up, and undoes both in unbind.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.MainActivity_ViewBinding;

public class AnonymousInteractDeepLinkActivity_ViewBinding extends MainActivity_ViewBinding {
  private AnonymousInteractDeepLinkActivity target;

  private View btnBackView;

  public AnonymousInteractDeepLinkActivity_ViewBinding(final AnonymousInteractDeepLinkActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no btnBack, so a layout used with this activity
    // needs that id.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. This class clears its own listener before super.unbind() releases
    // the parent's bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    btnBackView.setOnClickListener(null);
    btnBackView = null;

    super.unbind();
  }
}
