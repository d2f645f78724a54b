/*
 * The clicked view is passed through unchanged, so onViewClicked can switch on its id. The two
 * button views are stored only for unbind(). Binding must finish before the dialog's setName is
 * called, because setName writes tvInfo.
 */
package com.zalratra.teleconsultpatientdev.dialogs.dependent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

/**
 * Binds tvInfo and the Yes/No handlers by id. Each id is required, so a layout without one fails
 * when binding.
 */
public class IncomeConfirmationTaggedDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which is how a second unbind() is detected.
     */
    private IncomeConfirmationTaggedDialog target;

    private View btnYesView;
    private View btnNoView;

    public IncomeConfirmationTaggedDialog_ViewBinding(IncomeConfirmationTaggedDialog target, View source) {
        this.target = target;

        View view;
        // Binding throws unless the layout's tvInfo is a TextView.
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnYes, "method 'onViewClicked'");
        btnYesView = view;
        // Rapid repeat taps are suppressed, so one quick double tap cannot report onConfirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNo, "method 'onViewClicked'");
        btnNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * This may run only once, and a second call throws. Clearing the listeners drops the buttons'
     * references to the dialog.
     */
    @Override
    public void unbind() {
        IncomeConfirmationTaggedDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, setName on the dialog would hit a null tvInfo.
        target.tvInfo = null;

        btnYesView.setOnClickListener(null);
        btnYesView = null;
        btnNoView.setOnClickListener(null);
        btnNoView = null;
    }
}
