/*
 * Binds the SupportActivity layout to the activity: it fills the rlTab field and hooks three
 * clickable views to the activity's two onViewClicked overloads. The back button calls the
 * no-argument version, while the EAP and chat-support rows pass their view so the activity can
 * switch on its id. Each clickable view is stored here so unbind can detach its listener. unbind
 * releases the activity reference first and throws if it is called twice.
 */
package com.zalratra.teleconsultpatientdev.activities.support;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class SupportActivity_ViewBinding implements Unbinder {
    private SupportActivity target;

    /**
     * These fields exist only so unbind can reach the views and clear their listeners.
     */
    private View view7f0a0088;
    private View view7f0a04c8;
    private View view7f0a04b9;

    public SupportActivity_ViewBinding(final SupportActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if rlTab is missing or is not a RelativeLayout.
        target.rlTab = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTab'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        view7f0a0088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the overload that takes no view, because the back action does not depend
                // on which view was clicked.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.lnlEAP, "method 'onViewClicked'");
        view7f0a04c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view, which the activity's switch uses to choose between EAP
                // and chat support.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnlChatSupport, "method 'onViewClicked'");
        view7f0a04b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SupportActivity target = this.target;
        // Guards against a second unbind; after the first call target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTab = null;

        // Removing listeners stops the views from keeping the activity alive through the anonymous
        // classes.
        view7f0a0088.setOnClickListener(null);
        view7f0a0088 = null;
        view7f0a04c8.setOnClickListener(null);
        view7f0a04c8 = null;
        view7f0a04b9.setOnClickListener(null);
        view7f0a04b9 = null;
    }
}
