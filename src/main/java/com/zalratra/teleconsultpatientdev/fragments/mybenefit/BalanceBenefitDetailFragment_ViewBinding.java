/*
 * Connects the detail fragment's five text view fields to views in its inflated layout through
 * ButterKnife, and clears them again on unbind.
 */
package com.zalratra.teleconsultpatientdev.fragments.mybenefit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class BalanceBenefitDetailFragment_ViewBinding implements Unbinder {
  private BalanceBenefitDetailFragment target;

  public BalanceBenefitDetailFragment_ViewBinding(BalanceBenefitDetailFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or the view is not a
    // CustomTextviewFonts, so the layout must contain all five.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", CustomTextviewFonts.class);
    target.txtLimit = Utils.findRequiredViewAsType(source, R.id.txtLimit, "field 'txtLimit'", CustomTextviewFonts.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", CustomTextviewFonts.class);
    target.titleLimit = Utils.findRequiredViewAsType(source, R.id.titleLimit, "field 'titleLimit'", CustomTextviewFonts.class);
    target.pointLimit = Utils.findRequiredViewAsType(source, R.id.pointLimit, "field 'pointLimit'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    BalanceBenefitDetailFragment target = this.target;
    // A second unbind throws instead of running twice; target is cleared first, so every later
    // call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views after unbind; code that touches them
    // afterwards gets a NullPointerException.
    target.txtName = null;
    target.txtLimit = null;
    target.txtBalance = null;
    target.titleLimit = null;
    target.pointLimit = null;
  }
}
