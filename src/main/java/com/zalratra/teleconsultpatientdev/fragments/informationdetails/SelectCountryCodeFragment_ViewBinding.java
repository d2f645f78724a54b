/*
 * Looks up the list and title views of a SelectCountryCodeFragment in its inflated layout and
 * stores them in the fragment. unbind clears both fields and may be called only once.
 */
package com.zalratra.teleconsultpatientdev.fragments.informationdetails;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class SelectCountryCodeFragment_ViewBinding implements Unbinder {
  private SelectCountryCodeFragment target;

  public SelectCountryCodeFragment_ViewBinding(SelectCountryCodeFragment target, View source) {
    this.target = target;

    target.rcvSelectInformation = Utils.findRequiredViewAsType(source, R.id.rcvSelectInformation, "field 'rcvSelectInformation'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCountryCodeFragment target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSelectInformation = null;
    target.txtTitle = null;
  }
}
