/*
 * Binds DocumentAdapter.ViewHolder's name text and receipt layout from a row view, and clears both
 * on unbind. The lookups are required, so a row missing txt_namedocuemnt or ll_documentReciept
 * fails when the binding is built. A second unbind throws IllegalStateException because target has
 * already been set to null.
 */
package com.zalratra.teleconsultpatientdev.adapters.tele_consult_result;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class DocumentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DocumentAdapter.ViewHolder target;

  public DocumentAdapter$ViewHolder_ViewBinding(DocumentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_namedocuemnt, "field 'txtName'", TextView.class);
    target.ll_documentReciept = Utils.findRequiredViewAsType(source, R.id.ll_documentReciept, "field 'll_documentReciept'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DocumentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.ll_documentReciept = null;
  }
}
