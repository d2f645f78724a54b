/*
 * Binds CategoryListAdapter.ViewHolder's title view and root layout from a row view, and clears
 * both again on unbind. Both lookups are required, so a row layout lacking either id fails when
 * the binding is built. unbind may run only once: a second call throws IllegalStateException
 * because target is already null.
 */
package com.zalratra.teleconsultpatientdev.adapters.tele_consult_result;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class CategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryListAdapter.ViewHolder target;

  public CategoryListAdapter$ViewHolder_ViewBinding(CategoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_categorytitle = Utils.findRequiredViewAsType(source, R.id.tv_categorytitle, "field 'tv_categorytitle'", CustomTextviewFonts.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_categorytitle = null;
    target.ll_root = null;
  }
}
