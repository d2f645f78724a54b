/*
 * Wires three buttons of HelpDesk2Activity, btnBack, txtSendMail2 and txtSendMail, to one
 * onViewClicked(View) handler, so the activity tells them apart by view id. No fields of the
 * activity are assigned, so unbind only has the three listeners to remove.
 */
package com.zalratra.teleconsultpatientdev.activities.helpdesk;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class HelpDesk2Activity_ViewBinding implements Unbinder {
    private HelpDesk2Activity target;

    private View view7f0a0088;

    private View view7f0a0949;

    private View view7f0a0948;

    public HelpDesk2Activity_ViewBinding(final HelpDesk2Activity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        view7f0a0088 = view;
        // Each listener passes its own clicked view, and the debounce collapses a quick second tap
        // into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtSendMail2, "method 'onViewClicked'");
        view7f0a0949 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The lookup order makes no difference to the handler, but each id must exist in the
        // layout or binding fails here.
        view = Utils.findRequiredView(source, R.id.txtSendMail, "method 'onViewClicked'");
        view7f0a0948 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // No local copy of target is kept, because no activity fields need clearing after the
        // reference is dropped; calling unbind twice still throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0a0088.setOnClickListener(null);
        view7f0a0088 = null;
        view7f0a0949.setOnClickListener(null);
        view7f0a0949 = null;
        view7f0a0948.setOnClickListener(null);
        view7f0a0948 = null;
    }
}
