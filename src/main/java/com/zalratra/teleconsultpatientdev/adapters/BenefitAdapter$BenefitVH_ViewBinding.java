/*
 * Connects a BenefitAdapter.BenefitVH holder to its row views: the constructor looks up three
 * TextViews by id in the row and stores them in the holder's fields, and unbind sets those fields
 * back to null. Unbind works only once per binding.
 */
package com.zalratra.teleconsultpatientdev.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class BenefitAdapter$BenefitVH_ViewBinding implements Unbinder {
  private BenefitAdapter.BenefitVH target;

  public BenefitAdapter$BenefitVH_ViewBinding(BenefitAdapter.BenefitVH target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view found is not a TextView,
    // so the row passed in must contain all three.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvValid = Utils.findRequiredViewAsType(source, R.id.tv_valid, "field 'tvValid'", TextView.class);
  }

  @Override
  public void unbind() {
    BenefitAdapter.BenefitVH target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
    target.tvValid = null;
  }
}
