/*
 * Fills the list and title fields of a SelectInformationFragment from its inflated layout and
 * clears them on unbind. It uses the same two ids as the country code screen.
 */
package com.zalratra.teleconsultpatientdev.fragments.informationdetails;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class SelectInformationFragment_ViewBinding implements Unbinder {
  private SelectInformationFragment target;

  public SelectInformationFragment_ViewBinding(SelectInformationFragment target, View source) {
    this.target = target;

    target.rcvSelectInformation = Utils.findRequiredViewAsType(source, R.id.rcvSelectInformation, "field 'rcvSelectInformation'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectInformationFragment target = this.target;
    // Bindings can be cleared only once; a second unbind sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSelectInformation = null;
    target.txtTitle = null;
  }
}
