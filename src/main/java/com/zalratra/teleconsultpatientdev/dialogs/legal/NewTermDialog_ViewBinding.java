/*
 * Looks up btnProceed in the given root view and stores it in the dialog on construction. unbind()
 * nulls the field and may be called only once per binding.
 */
package com.zalratra.teleconsultpatientdev.dialogs.legal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class NewTermDialog_ViewBinding implements Unbinder {
    private NewTermDialog target;

    public NewTermDialog_ViewBinding(NewTermDialog target, View source) {
        this.target = target;

        // Throws IllegalStateException if the layout lacks btnProceed or the view is not a
        // CustomTextviewFonts.
        target.btnProceed = Utils.findRequiredViewAsType(source, R.id.btnProceed, "field 'btnProceed'", CustomTextviewFonts.class);
    }

    @Override
    public void unbind() {
        NewTermDialog target = this.target;
        // Guards against a second unbind() once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnProceed = null;
    }
}
