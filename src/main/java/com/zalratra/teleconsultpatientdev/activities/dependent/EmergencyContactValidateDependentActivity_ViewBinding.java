/*
 * Binds the five views that EmergencyContactValidateDependentActivity adds on top of its parent
 * screen. The parent binding's constructor runs first and binds the inherited fields, and then
 * this one looks up the extra fields by id. unbind works in reverse, clearing the five fields and
 * then handing over to the parent's unbind.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.view.View;

import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.EmergencyContactDependentActivity_ViewBinding;

public class EmergencyContactValidateDependentActivity_ViewBinding
    extends EmergencyContactDependentActivity_ViewBinding {
  /**
   * Kept apart from the parent binding's target so that this level can detect a repeated unbind on
   * its own.
   */
  private EmergencyContactValidateDependentActivity target;

  public EmergencyContactValidateDependentActivity_ViewBinding(
      EmergencyContactValidateDependentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btnSkip, "field 'btnSkip'", CustomTextviewFonts.class);
    target.edtPostalCode = Utils.findRequiredViewAsType(source, R.id.edtPostalCode, "field 'edtPostalCode'", CustomEditTextFonts.class);
    target.edtPersonalMobile = Utils.findRequiredViewAsType(source, R.id.edtPersonalMobile, "field 'edtPersonalMobile'", CustomEditTextFonts.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", CustomEditTextFonts.class);
    target.edtUnitNumber = Utils.findRequiredViewAsType(source, R.id.edtUnitNumber, "field 'edtUnitNumber'", CustomEditTextFonts.class);
  }

  @Override
  public void unbind() {
    EmergencyContactValidateDependentActivity target = this.target;
    // A second call fails here, before super.unbind could run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSkip = null;
    target.edtPostalCode = null;
    target.edtPersonalMobile = null;
    target.edtAddress = null;
    target.edtUnitNumber = null;

    // The parent's bindings are cleared last, after this level's own fields.
    super.unbind();
  }
}
