/*
 * Fills ScheduleNotifyDialog's title, content, action and cancel fields from the source view by
 * resource id. Action clicks go to onClickAction through a debounced listener. Cancel gets only
 * its field here, and the dialog sets its click handling itself. unbind clears the fields and the
 * one listener, and throws if it is repeated.
 */
package com.zalratra.teleconsultpatientdev.dialogs.notifications;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ScheduleNotifyDialog_ViewBinding implements Unbinder {
    private ScheduleNotifyDialog target;

    /**
     * Kept only so unbind can detach the action view's listener.
     */
    private View view7f0a0116;

    public ScheduleNotifyDialog_ViewBinding(ScheduleNotifyDialog target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextviewFonts.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", CustomTextviewFonts.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onClickAction'");
        target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", TextView.class);
        view7f0a0116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction();
            }
        });
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        ScheduleNotifyDialog target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtContent = null;
        target.btnAction = null;
        target.btnCancel = null;

        // Clearing the listener releases the action view's reference to the dialog.
        view7f0a0116.setOnClickListener(null);
        view7f0a0116 = null;
    }
}
