/*
 * Looks up the RecyclerView with id rcv_country_code in the inflated layout and fails with the
 * field name in the message if it is missing. It keeps no reference to it, and unbind throws
 * IllegalStateException on every call.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class SelectCountryCodeDialog_ViewBinding implements Unbinder {
  public SelectCountryCodeDialog_ViewBinding(SelectCountryCodeDialog target, View source) {
    RecyclerView rcvCountryCode = Utils.findRequiredViewAsType(source, R.id.rcv_country_code, "field 'rcvCountryCode'", RecyclerView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
