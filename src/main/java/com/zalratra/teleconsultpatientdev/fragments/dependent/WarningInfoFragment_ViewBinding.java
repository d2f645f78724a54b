/*
 * Binds the warning fragment's info text and close button from an inflated view and sends close
 * clicks to the fragment's onViewClicked. Unbinding clears those fields and the click listener.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class WarningInfoFragment_ViewBinding implements Unbinder {
    private WarningInfoFragment target;
    private View btnCloseView;

    public WarningInfoFragment_ViewBinding(final WarningInfoFragment target, View source) {
        this.target = target;

        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
        // One lookup serves both the field and the click handler, so if the view is missing the
        // error message names both.
        View view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", CustomTextviewFonts.class);
        // Kept so unbind can remove the click listener from the same view it was set on.
        btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        WarningInfoFragment target = this.target;
        // A second unbind throws, because the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInfo = null;
        target.btnClose = null;

        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }
}
