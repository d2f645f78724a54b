/*
 * Binds a GrantAccessAdapter ViewHolder's checkbox image and name text to its row, and routes
 * checkbox taps to the holder's onViewClicked. The click goes through DebouncingOnClickListener,
 * which drops rapid repeat taps. unbind nulls the fields and removes the click listener from the
 * saved checkbox view, so taps no longer reach the holder.
 */
package com.zalratra.teleconsultpatientdev.adapters.dependent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class GrantAccessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GrantAccessAdapter.ViewHolder target;

  /**
   * Kept apart from target so that unbind can still detach the listener after the holder's fields
   * are cleared.
   */
  private View btnActionView;

  public GrantAccessAdapter$ViewHolder_ViewBinding(GrantAccessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onViewClicked'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", ImageView.class);
    btnActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    GrantAccessAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAction = null;
    target.tvName = null;

    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
