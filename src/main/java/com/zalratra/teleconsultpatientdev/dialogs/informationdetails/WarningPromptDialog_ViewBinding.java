/*
 * Wires WarningPromptDialog's views from a root view. The constructor fills btnCancel and
 * btnContinue and attaches a debounced click listener to the cancel view that forwards to
 * target.onViewClicked. unbind() later clears those fields and the listener. The target reference
 * marks whether the binding is still live, so unbind() works once per instance.
 */
package com.zalratra.teleconsultpatientdev.dialogs.informationdetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class WarningPromptDialog_ViewBinding implements Unbinder {
    private WarningPromptDialog target;

    /**
     * Keeps the cancel view so unbind() can detach its listener after target.btnCancel has been
     * cleared.
     */
    private View view7f0a009c;

    public WarningPromptDialog_ViewBinding(final WarningPromptDialog target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field and method if the layout has no view with
        // this id.
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomTextviewFonts.class);
        view7f0a009c = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-arms on the next
        // main-loop pass, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", CustomTextviewFonts.class);
    }

    @Override
    public void unbind() {
        WarningPromptDialog target = this.target;
        // A second unbind() fails here rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCancel = null;
        target.btnContinue = null;

        // Removing the listener drops the view's reference back to the dialog, which the anonymous
        // listener captured.
        view7f0a009c.setOnClickListener(null);
        view7f0a009c = null;
    }
}
