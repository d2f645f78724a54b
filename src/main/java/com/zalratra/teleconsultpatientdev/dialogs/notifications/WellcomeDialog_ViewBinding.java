/*
 * Assigns WellcomeDialog's get-start, title and content fields from the source view by resource
 * id. No listeners are attached, so unbind only checks that it has not run before and then clears
 * the three fields.
 */
package com.zalratra.teleconsultpatientdev.dialogs.notifications;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class WellcomeDialog_ViewBinding implements Unbinder {
    private WellcomeDialog target;

    public WellcomeDialog_ViewBinding(WellcomeDialog target, View source) {
        this.target = target;

        // A missing id, or a view that is not a CustomTextviewFonts, throws IllegalStateException.
        target.txtGetStart = Utils.findRequiredViewAsType(source, R.id.txtGetStart, "field 'txtGetStart'", CustomTextviewFonts.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextviewFonts.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", CustomTextviewFonts.class);
    }

    @Override
    public void unbind() {
        WellcomeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtGetStart = null;
        target.txtTitle = null;
        target.txtContent = null;
    }
}
