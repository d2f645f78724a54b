/*
 * Binds the dependent form's five EditTexts and its Done button onto an AddDependentFormFragment
 * and routes Done taps to onClickDone; unbind, callable once, nulls those fields and removes the
 * listener.
 */
package com.zalratra.teleconsultpatientdev.fragments.informationdetails;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class AddDependentFormFragment_ViewBinding implements Unbinder {
  private AddDependentFormFragment target;

  private View btnDoneBound;

  /**
   * Each lookup is required, so a missing id or a view of another type throws instead of leaving a
   * field null.
   */
  public AddDependentFormFragment_ViewBinding(final AddDependentFormFragment target, View source) {
    this.target = target;

    View view;
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtRelation = Utils.findRequiredViewAsType(source, R.id.edt_relation, "field 'edtRelation'", EditText.class);
    target.edtNric = Utils.findRequiredViewAsType(source, R.id.edt_nric, "field 'edtNric'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onClickDone'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", TextView.class);
    btnDoneBound = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled;
    // the view is not passed on because onClickDone takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone();
      }
    });
  }

  @Override
  public void unbind() {
    AddDependentFormFragment target = this.target;
    // target is cleared right after this check, so a second unbind throws here; removing the
    // listener afterwards stops the button from reaching a fragment whose views are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtEmail = null;
    target.edtRelation = null;
    target.edtNric = null;
    target.btnDone = null;

    btnDoneBound.setOnClickListener(null);
    btnDoneBound = null;
  }
}
