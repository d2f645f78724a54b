/*
 * Binds the two view fields of MyDependentAdapter.DependentVH from an inflated row, and nulls them
 * again on unbind.
 */
package com.zalratra.teleconsultpatientdev.adapters.informationdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class MyDependentAdapter$DependentVH_ViewBinding implements Unbinder {
  private MyDependentAdapter.DependentVH target;

  public MyDependentAdapter$DependentVH_ViewBinding(MyDependentAdapter.DependentVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is missing or has the wrong view type,
    // naming the field in its message.
    target.tvDependent = Utils.findRequiredViewAsType(source, R.id.tv_dependent, "field 'tvDependent'", TextView.class);
    target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btn_remove, "field 'btnRemove'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDependentAdapter.DependentVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so a second unbind call throws instead
    // of running twice.
    this.target = null;

    target.tvDependent = null;
    target.btnRemove = null;
  }
}
