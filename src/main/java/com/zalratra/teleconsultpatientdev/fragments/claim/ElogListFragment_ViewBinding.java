/*
 * Connects ElogListFragment's RecyclerView and empty-data label from its layout with ButterKnife.
 * No listeners are attached, so unbind only nulls those two fields and throws on a second call.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ElogListFragment_ViewBinding implements Unbinder {
  private ElogListFragment target;

  public ElogListFragment_ViewBinding(ElogListFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.elog_list_container, "field 'container'", RecyclerView.class);
    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'tvEmptyData'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    ElogListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tvEmptyData = null;
  }
}
