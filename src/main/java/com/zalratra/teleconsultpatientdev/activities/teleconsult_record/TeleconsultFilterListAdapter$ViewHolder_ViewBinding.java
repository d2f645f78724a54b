/*
 * Fills a filter row's ViewHolder with its title text view and its CheckBox from the row layout.
 * unbind clears both fields again, and a second unbind throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult_record;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class TeleconsultFilterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeleconsultFilterListAdapter.ViewHolder target;

  @UiThread
  public TeleconsultFilterListAdapter$ViewHolder_ViewBinding(TeleconsultFilterListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view there is not of the
    // stated type.
    target.tv_filtername = Utils.findRequiredViewAsType(source, R.id.tv_filtername, "field 'tv_filtername'", CustomTextviewFonts.class);
    target.cb_checkboxfilter = Utils.findRequiredViewAsType(source, R.id.cb_checkboxfilter, "field 'cb_checkboxfilter'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeleconsultFilterListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_filtername = null;
    target.cb_checkboxfilter = null;
  }
}
