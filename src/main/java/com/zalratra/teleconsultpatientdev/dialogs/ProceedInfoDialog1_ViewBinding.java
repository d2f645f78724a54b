/*
 * Fills the dialog's tvHint field and routes taps on tv_proceed and tv_cancel to its onViewClicked
 * handler, and undoes both on unbind.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ProceedInfoDialog1_ViewBinding implements Unbinder {
    private ProceedInfoDialog1 target;

    private View tvProceedView;
    private View tvCancelView;

    public ProceedInfoDialog1_ViewBinding(ProceedInfoDialog1 target, View source) {
        this.target = target;

        View view;
        // Throws if tv_hint is missing or is not a TextView; the quoted text names the field in
        // the message.
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_proceed, "method 'onViewClicked'");
        tvProceedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view so onViewClicked can choose confirm or cancel by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets tvHint be cleared after this.target is nulled. A second unbind
        // throws.
        ProceedInfoDialog1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHint = null;

        // Detaching the listeners stops these views from calling back into the released dialog.
        tvProceedView.setOnClickListener(null);
        tvProceedView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
