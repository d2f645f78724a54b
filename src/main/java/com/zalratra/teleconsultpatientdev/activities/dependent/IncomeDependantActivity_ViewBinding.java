/*
 * Connects the activity to its layout by looking up viewGroup and the three buttons in the source
 * view, and it sends each button's clicks to onViewClicked through a debouncing listener. The view
 * lookups are required lookups, so a missing ID fails while binding. unbind undoes all of it
 * exactly once, clearing the activity field and detaching the listeners, and a second call throws.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class IncomeDependantActivity_ViewBinding implements Unbinder {
    private IncomeDependantActivity target;

    private View btnBenefitView;
    private View btnDependantView;
    private View btnBackView;

    public IncomeDependantActivity_ViewBinding(final IncomeDependantActivity target, View source) {
        this.target = target;

        View view;
        // The string argument names the field in the error raised when the view is missing or has
        // the wrong type.
        target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.btnBenefit, "method 'onViewClicked'");
        btnBenefitView = view;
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

        view = Utils.findRequiredView(source, R.id.btnDependant, "method 'onViewClicked'");
        btnDependantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        IncomeDependantActivity target = this.target;
        // The target being set to null marks the bindings as cleared, which is why a repeat call
        // is refused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewGroup = null;

        // Removing the listeners drops their references to the activity, and the views are then
        // released.
        btnBenefitView.setOnClickListener(null);
        btnBenefitView = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;

        btnDependantView.setOnClickListener(null);
        btnDependantView = null;

    }
}
