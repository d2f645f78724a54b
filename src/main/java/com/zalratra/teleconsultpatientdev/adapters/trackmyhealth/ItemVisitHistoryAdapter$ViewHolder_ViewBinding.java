/*
 * Connects the visit-history row holder's six TextView fields to the views with matching ids
 * inside the row view, and later drops them. The constructor fills the fields and unbind clears
 * them along with the target, so a binding can be unbound only once.
 */
package com.zalratra.teleconsultpatientdev.adapters.trackmyhealth;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ItemVisitHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemVisitHistoryAdapter.ViewHolder target;

  @UiThread
  public ItemVisitHistoryAdapter$ViewHolder_ViewBinding(ItemVisitHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view is
    // not a TextView.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    // The patient-name field is bound to txt_des, and the type field on the next line to
    // txt_status.
    target.txtPatientName = Utils.findRequiredViewAsType(source, R.id.txt_des, "field 'txtPatientName'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtType'", TextView.class);
    target.txtCost = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'txtCost'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemVisitHistoryAdapter.ViewHolder target = this.target;
    // A repeated unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtPatientName = null;
    target.txtType = null;
    target.txtCost = null;
    target.txtDate = null;
    target.txtTime = null;
  }
}
