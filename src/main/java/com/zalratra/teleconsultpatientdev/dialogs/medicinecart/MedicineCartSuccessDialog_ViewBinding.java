/*
 * Stores the dialog's title, message and OK views in its fields from a root view on construction,
 * and nulls them in unbind(), which works once per binding. No click listener is attached here;
 * the dialog sets the OK handler itself.
 */
package com.zalratra.teleconsultpatientdev.dialogs.medicinecart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class MedicineCartSuccessDialog_ViewBinding implements Unbinder {
    private MedicineCartSuccessDialog target;

    public MedicineCartSuccessDialog_ViewBinding(MedicineCartSuccessDialog target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if its id is missing or the view is not a
        // CustomTextviewFonts.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextviewFonts.class);
        target.textView110 = Utils.findRequiredViewAsType(source, R.id.textView110, "field 'textView110'", CustomTextviewFonts.class);
        target.txt_ok = Utils.findRequiredViewAsType(source, R.id.txt_ok, "field 'txt_ok'", CustomTextviewFonts.class);
    }

    @Override
    public void unbind() {
        MedicineCartSuccessDialog target = this.target;
        // A repeated unbind() throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.textView110 = null;
        target.txt_ok = null;
    }
}
