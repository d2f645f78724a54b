/*
 * Binds MainActivity's two fields from the source view and nulls them in unbind(), which throws if
 * called a second time.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves tvActionBar null when the layout has no R.id.tvActionBar, so
    // subclasses must check it before use.
    target.tvActionBar = Utils.findOptionalViewAsType(source, R.id.tvActionBar, "field 'tvActionBar'", CustomTextviewFonts.class);
    // This view is required: layouts without R.id.viewGroup make the constructor throw.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionBar = null;
    target.viewGroup = null;
  }
}
