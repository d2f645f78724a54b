/*
 * Fills SymptomCategoryAdapter.ViewHolder's txtCategory from R.id.txt and img from R.id.img, and
 * nulls both on unbind. Both lookups are required, so a missing view fails the bind at once.
 */
package com.zalratra.teleconsultpatientdev.adapters.teleconsult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class SymptomCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SymptomCategoryAdapter.ViewHolder target;

  public SymptomCategoryAdapter$ViewHolder_ViewBinding(SymptomCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txtCategory'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    SymptomCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated unbind throws instead of running
    // again.
    this.target = null;

    target.txtCategory = null;
    target.img = null;
  }
}
