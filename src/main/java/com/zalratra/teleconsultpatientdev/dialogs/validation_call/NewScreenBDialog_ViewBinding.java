/*
 * Assigns the OK button of a NewScreenBDialog from the inflated view and nulls it again on unbind.
 */
package com.zalratra.teleconsultpatientdev.dialogs.validation_call;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class NewScreenBDialog_ViewBinding implements Unbinder {
    private NewScreenBDialog target;

    public NewScreenBDialog_ViewBinding(NewScreenBDialog target, View source) {
        this.target = target;

        // Throws IllegalStateException naming 'btnOk' if the id is missing or the view is not a
        // CustomTextviewFonts.
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", CustomTextviewFonts.class);
    }

    @Override
    public void unbind() {
        NewScreenBDialog target = this.target;
        // unbind works once only: target is cleared before the field, so a repeat call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOk = null;
    }
}
