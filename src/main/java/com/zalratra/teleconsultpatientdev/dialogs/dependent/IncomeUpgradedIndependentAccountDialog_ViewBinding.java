/*
 * Finds the add-dependants and return buttons and gives each a debouncing listener that calls the
 * dialog's onViewClicked with the tapped view. The dialog has no bound view fields, so unbind()
 * only detaches the listeners and drops the stored views.
 */
package com.zalratra.teleconsultpatientdev.dialogs.dependent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

/**
 * Wires both buttons to one onViewClicked handler, which tells them apart by view id.
 */
public class IncomeUpgradedIndependentAccountDialog_ViewBinding implements Unbinder {
    /**
     * Null once unbind() has run, which makes a second unbind() throw.
     */
    private IncomeUpgradedIndependentAccountDialog target;

    private View btnAddDependantsView;
    private View btnReturnView;

    public IncomeUpgradedIndependentAccountDialog_ViewBinding(IncomeUpgradedIndependentAccountDialog target, View source) {
        this.target = target;

        View view;
        // Both ids are required, and the lookup throws if either is missing from the layout.
        view = Utils.findRequiredView(source, R.id.btnAddDependants, "method 'onViewClicked'");
        btnAddDependantsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnReturn, "method 'onViewClicked'");
        btnReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing each listener drops the anonymous class's captured reference to the dialog.
        btnAddDependantsView.setOnClickListener(null);
        btnAddDependantsView = null;
        btnReturnView.setOnClickListener(null);
        btnReturnView = null;
    }
}
