/*
 * Connects GrantAccessFragment to its layout. The constructor puts rvContainer, btnGiveAccess and
 * btnReset into the fragment's fields, and sends clicks on those two buttons and on btnClose to
 * onViewClicked through debouncing listeners. unbind reverses this, and a second call throws.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class GrantAccessFragment_ViewBinding implements Unbinder {
  private GrantAccessFragment target;

  /**
   * Keeps the btnGiveAccess view only so unbind can remove its listener.
   */
  private View view7f0a00bb;

  private View view7f0a00ec;

  /**
   * btnClose has no fragment field, so this is the only reference through which unbind can remove
   * its listener.
   */
  private View view7f0a00a6;

  public GrantAccessFragment_ViewBinding(final GrantAccessFragment target, View source) {
    this.target = target;

    View view;
    // Throws if source lacks the id or the view has another type, and the quoted text names the
    // field in that error.
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rvContainer, "field 'rvContainer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnGiveAccess, "field 'btnGiveAccess' and method 'onViewClicked'");
    target.btnGiveAccess = Utils.castView(view, R.id.btnGiveAccess, "field 'btnGiveAccess'", CustomTextviewFonts.class);
    view7f0a00bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", CustomTextviewFonts.class);
    view7f0a00ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
    view7f0a00a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GrantAccessFragment target = this.target;
    // Because target is nulled next, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContainer = null;
    target.btnGiveAccess = null;
    target.btnReset = null;

    // Removing the listeners drops their captured reference to the fragment.
    view7f0a00bb.setOnClickListener(null);
    view7f0a00bb = null;
    view7f0a00ec.setOnClickListener(null);
    view7f0a00ec = null;
    view7f0a00a6.setOnClickListener(null);
    view7f0a00a6 = null;
  }
}
