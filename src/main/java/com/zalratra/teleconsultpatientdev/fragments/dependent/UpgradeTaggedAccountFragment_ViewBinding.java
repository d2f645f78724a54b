/*
 * Binds UpgradeTaggedAccountFragment's eight display views and its three tappable views, two
 * option containers and a Proceed button, to the layout, and releases them on unbind. All three
 * tappable views forward to the single onViewClicked, which tells them apart by id. Views are
 * looked up once in the constructor, and unbind nulls the fragment's fields and detaches the
 * listeners. A second unbind throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class UpgradeTaggedAccountFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null value marks the bindings as cleared.
   */
  private UpgradeTaggedAccountFragment target;

  /**
   * Tappable views are held here only so unbind can remove their listeners.
   */
  private View clContainerBecomeMain;

  private View clContainerBecomeIndependent;

  private View btnProceed;

  public UpgradeTaggedAccountFragment_ViewBinding(final UpgradeTaggedAccountFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or the type differs, so changeFlowType
    // never meets an unbound text or icon view.
    target.tvInfoBecomeIndependent = Utils.findRequiredViewAsType(source, R.id.tvInfoBecomeIndependent, "field 'tvInfoBecomeIndependent'", TextView.class);
    target.tvInfoBecomeIndependent2 = Utils.findRequiredViewAsType(source, R.id.tvInfoBecomeIndependent2, "field 'tvInfoBecomeIndependent2'", TextView.class);
    target.tvInfoBecomeIndependent3 = Utils.findRequiredViewAsType(source, R.id.tvInfoBecomeIndependent3, "field 'tvInfoBecomeIndependent3'", TextView.class);
    target.ivCheckBecomeIndependent = Utils.findRequiredViewAsType(source, R.id.ivCheckBecomeIndependent, "field 'ivCheckBecomeIndependent'", ImageView.class);
    target.ivCheckBecomeMain = Utils.findRequiredViewAsType(source, R.id.ivCheckBecomeMain, "field 'ivCheckBecomeMain'", ImageView.class);
    target.tvInfoBecomeMain = Utils.findRequiredViewAsType(source, R.id.tvInfoBecomeMain, "field 'tvInfoBecomeMain'", TextView.class);
    target.tvInfoBecomeMain2 = Utils.findRequiredViewAsType(source, R.id.tvInfoBecomeMain2, "field 'tvInfoBecomeMain2'", TextView.class);
    target.tvInfoBecomeMain3 = Utils.findRequiredViewAsType(source, R.id.tvInfoBecomeMain3, "field 'tvInfoBecomeMain3'", TextView.class);
    // The whole option container is the tap target, not just its check icon.
    view = Utils.findRequiredView(source, R.id.clContainerBecomeMain, "method 'onViewClicked'");
    clContainerBecomeMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clContainerBecomeIndependent, "method 'onViewClicked'");
    clContainerBecomeIndependent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onViewClicked'");
    btnProceed = view;
    // Debouncing ignores rapid repeat taps, so a double tap on Proceed does not report or validate
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeTaggedAccountFragment target = this.target;
    // Stops a second unbind before it touches the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any changeFlowType call on the fragment would throw NullPointerException on
    // these fields.
    target.tvInfoBecomeIndependent = null;
    target.tvInfoBecomeIndependent2 = null;
    target.tvInfoBecomeIndependent3 = null;
    target.ivCheckBecomeIndependent = null;
    target.ivCheckBecomeMain = null;
    target.tvInfoBecomeMain = null;
    target.tvInfoBecomeMain2 = null;
    target.tvInfoBecomeMain3 = null;

    // Detaching the listeners lets the views stop referencing the fragment through the anonymous
    // classes.
    clContainerBecomeMain.setOnClickListener(null);
    clContainerBecomeMain = null;
    clContainerBecomeIndependent.setOnClickListener(null);
    clContainerBecomeIndependent = null;
    btnProceed.setOnClickListener(null);
    btnProceed = null;
  }
}
