/*
 * Attaches a debounced click listener to btnOK that calls the dialog's onClick, and removes that
 * listener in unbind. No fields are bound, so unbind only clears target and the listener view. A
 * second unbind throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class CancelAppointmentSuccessDialog_ViewBinding implements Unbinder {
    private CancelAppointmentSuccessDialog target;

    private View view7f0a00d9;

    public CancelAppointmentSuccessDialog_ViewBinding(final CancelAppointmentSuccessDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnOK, "method 'onClick'");
        view7f0a00d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is checked and cleared directly, with no local copy, because there are no
        // target fields to clear afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0a00d9.setOnClickListener(null);
        view7f0a00d9 = null;
    }
}
