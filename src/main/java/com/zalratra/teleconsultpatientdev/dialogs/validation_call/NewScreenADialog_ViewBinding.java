/*
 * Fills the btnNo and btnYes fields of a NewScreenADialog from an inflated view, then clears them
 * again on unbind; each step is meant to happen once, in that order.
 */
package com.zalratra.teleconsultpatientdev.dialogs.validation_call;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class NewScreenADialog_ViewBinding implements Unbinder {
    private NewScreenADialog target;

    public NewScreenADialog_ViewBinding(NewScreenADialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
        // absent from source or the view is not a CustomTextviewFonts.
        target.btnNo = Utils.findRequiredViewAsType(source, R.id.btnNo, "field 'btnNo'", CustomTextviewFonts.class);
        target.btnYes = Utils.findRequiredViewAsType(source, R.id.btnYes, "field 'btnYes'", CustomTextviewFonts.class);
    }

    @Override
    public void unbind() {
        NewScreenADialog target = this.target;
        // Because target is cleared before the fields, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnNo = null;
        target.btnYes = null;
    }
}
