/*
 * Routes taps on the dialog's btnProceed and btnCancel views to its single onViewClicked handler,
 * and detaches them on unbind.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class OneTimeMedicalHistoryDialog_ViewBinding implements Unbinder {
    private OneTimeMedicalHistoryDialog target;

    private View btnProceedView;
    private View btnCancelView;

    public OneTimeMedicalHistoryDialog_ViewBinding(OneTimeMedicalHistoryDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no btnProceed view; the quoted text names the handler in the
        // message.
        view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onViewClicked'");
        btnProceedView = view;
        // The debouncing listener ignores further clicks until a posted re-enable runs, so a quick
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view through so onViewClicked can tell the two buttons apart
                // by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btnProceedView.setOnClickListener(null);
        btnProceedView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
