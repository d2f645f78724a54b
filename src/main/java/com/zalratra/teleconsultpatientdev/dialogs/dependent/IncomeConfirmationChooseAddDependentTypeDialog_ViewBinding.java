/*
 * Connects IncomeConfirmationChooseAddDependentTypeDialog to its inflated layout. The constructor
 * looks up the two info TextViews and the two containers by id and stores them in the dialog's
 * fields, then routes clicks on btnProceed and btnBack to onViewClicked. unbind undoes this by
 * clearing those fields and click listeners. Each lookup is required, so a layout that lacks one
 * of these ids, or has the wrong view type, fails in the constructor, and the quoted description
 * names the field or method involved.
 */
package com.zalratra.teleconsultpatientdev.dialogs.dependent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.ConstraintLayout;

import com.zalratra.teleconsultpatient.R;

public class IncomeConfirmationChooseAddDependentTypeDialog_ViewBinding implements Unbinder {
    private IncomeConfirmationChooseAddDependentTypeDialog target;

    /**
     * Kept so that unbind can detach the click listeners set on these buttons.
     */
    private View btnProceedView;
    private View btnBackView;

    public IncomeConfirmationChooseAddDependentTypeDialog_ViewBinding(IncomeConfirmationChooseAddDependentTypeDialog target, View source) {
        this.target = target;

        View view;
        target.tvInfoIndependent = Utils.findRequiredViewAsType(source, R.id.tvInfoIndependent, "field 'tvInfoIndependent'", TextView.class);
        target.tvInfoTagged = Utils.findRequiredViewAsType(source, R.id.tvInfoTagged, "field 'tvInfoTagged'", TextView.class);
        target.clContainerIndependent = Utils.findRequiredViewAsType(source, R.id.clContainerIndependent, "field 'clContainerIndependent'", ConstraintLayout.class);
        target.clContainerTagged = Utils.findRequiredViewAsType(source, R.id.clContainerTagged, "field 'clContainerTagged'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onViewClicked'");
        btnProceedView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        IncomeConfirmationChooseAddDependentTypeDialog target = this.target;
        // A second call throws, because the first call set target to null on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInfoIndependent = null;
        target.tvInfoTagged = null;
        target.clContainerIndependent = null;
        target.clContainerTagged = null;

        btnProceedView.setOnClickListener(null);
        btnProceedView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
