/*
 * Binds the category title and root layout of a HealthContentsAdapter row into its holder, and
 * releases them again in unbind, which may be called only once.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class HealthContentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthContentsAdapter.ViewHolder target;

  @UiThread
  public HealthContentsAdapter$ViewHolder_ViewBinding(HealthContentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException when either id is missing from the layout or holds another view
    // type.
    target.tv_categorytitle = Utils.findRequiredViewAsType(source, R.id.tv_categorytitle, "field 'tv_categorytitle'", CustomTextviewFonts.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthContentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_categorytitle = null;
    target.ll_root = null;
  }
}
