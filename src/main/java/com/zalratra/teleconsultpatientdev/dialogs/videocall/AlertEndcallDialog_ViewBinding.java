/*
 * Attaches debounced click listeners to the btnNo and btnYes views of an AlertEndcallDialog
 * layout, forwarding them to clickNo and clickYes. It keeps both views so unbind can detach them;
 * it assigns no dialog fields, only listeners.
 */
package com.zalratra.teleconsultpatientdev.dialogs.videocall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class AlertEndcallDialog_ViewBinding implements Unbinder {
    private AlertEndcallDialog target;

    /**
     * Held only so unbind can remove the listener, since the dialog has no field for this view.
     */
    private View viewBtnNo;

    private View viewBtnYes;

    public AlertEndcallDialog_ViewBinding(final AlertEndcallDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException mentioning the quoted method if btnNo is
        // absent from source.
        view = Utils.findRequiredView(source, R.id.btnNo, "method 'clickNo'");
        viewBtnNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickNo();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnYes, "method 'clickYes'");
        viewBtnYes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickYes();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw before it reaches the view fields,
        // which are null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners stops later taps from calling into a dialog that has been
        // unbound.
        viewBtnNo.setOnClickListener(null);
        viewBtnNo = null;
        viewBtnYes.setOnClickListener(null);
        viewBtnYes = null;
    }
}
