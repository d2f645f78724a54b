/*
 * Fills SubmitPrescriptionDialog's confirm, title and do-it-later fields by resource id.
 * Do-it-later clicks, together with the clicked view, go to onViewClicked through a debounced
 * listener. Confirm gets only its field here, and its listener is set in the dialog's foundView.
 * unbind clears the fields and the listener, and can run only once.
 */
package com.zalratra.teleconsultpatientdev.dialogs.notifications;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class SubmitPrescriptionDialog_ViewBinding implements Unbinder {
    private SubmitPrescriptionDialog target;

    /**
     * Holds the do-it-later view so unbind can remove its listener.
     */
    private View view7f0a00b0;

    public SubmitPrescriptionDialog_ViewBinding(SubmitPrescriptionDialog target, View source) {
        this.target = target;

        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", CustomTextviewFonts.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextviewFonts.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnDoItLater, "field 'btnDoItLater' and method 'onViewClicked'");
        target.btnDoItLater = Utils.castView(view, R.id.btnDoItLater, "field 'btnDoItLater'", CustomTextviewFonts.class);
        view7f0a00b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SubmitPrescriptionDialog target = this.target;
        // Throws on a second call because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnConfirm = null;
        target.txtTitle = null;
        target.btnDoItLater = null;

        view7f0a00b0.setOnClickListener(null);
        view7f0a00b0 = null;
    }
}
