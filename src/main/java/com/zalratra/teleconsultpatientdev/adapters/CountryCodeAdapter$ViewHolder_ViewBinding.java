/*
 * Connects a CountryCodeAdapter.ViewHolder to the country-name and calling-code TextViews of its
 * row, and nulls both fields again on unbind, which works only once.
 */
package com.zalratra.teleconsultpatientdev.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class CountryCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountryCodeAdapter.ViewHolder target;

  public CountryCodeAdapter$ViewHolder_ViewBinding(CountryCodeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist as TextViews in whichever row layout the holder wraps, or the lookup
    // throws.
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txtCountry'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
  }

  @Override
  public void unbind() {
    CountryCodeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCountry = null;
    target.txtCode = null;
  }
}
