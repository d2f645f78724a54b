/*
 * Connects CancelAppointmentDialog to its layout by filling the et_remarks field and attaching
 * debounced click listeners, so btnNo calls onClickNo and btnYes calls onClickYes. The two button
 * views are held only so unbind can remove their listeners. unbind clears the dialog field and the
 * listeners and may run only once.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.teleconsultpatient.R;

public class CancelAppointmentDialog_ViewBinding implements Unbinder {
    private CancelAppointmentDialog target;

    private View view7f0a00d4;
    private View view7f0a0111;

    public CancelAppointmentDialog_ViewBinding(final CancelAppointmentDialog target, View source) {
        this.target = target;

        View view;
        target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", CustomEditTextFonts.class);
        // The buttons have no dialog field, so each is looked up as a plain View and used only for
        // its listener.
        view = Utils.findRequiredView(source, R.id.btnNo, "method 'onClickNo'");
        view7f0a00d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNo();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnYes, "method 'onClickYes'");
        view7f0a0111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickYes();
            }
        });
    }

    @Override
    public void unbind() {
        CancelAppointmentDialog target = this.target;
        // Throws on a second call because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_remarks = null;

        // Detaching the listeners drops the reference to the dialog that each one captured.
        view7f0a00d4.setOnClickListener(null);
        view7f0a00d4 = null;
        view7f0a0111.setOnClickListener(null);
        view7f0a0111 = null;
    }
}
