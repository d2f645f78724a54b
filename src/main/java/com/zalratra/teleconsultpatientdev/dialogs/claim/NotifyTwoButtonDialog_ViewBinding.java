/*
 * Routes taps on the two-button dialog's proceed and cancel views to clickProceed and clickCancel
 * through debouncing listeners. Each view is kept here so that unbind can remove its listener. No
 * dialog field is written, so unbind only detaches the listeners and forgets the target.
 */
package com.zalratra.teleconsultpatientdev.dialogs.claim;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class NotifyTwoButtonDialog_ViewBinding implements Unbinder {
    private NotifyTwoButtonDialog target;

    private View viewTvBtnProceed;

    private View viewTvBtnCancel;

    public NotifyTwoButtonDialog_ViewBinding(NotifyTwoButtonDialog target, View source) {
        this.target = target;

        View view;
        // If either id is missing from the layout, binding throws with a message that names the
        // handler the view was meant for.
        view = Utils.findRequiredView(source, R.id.tv_btn_proceed, "method 'clickProceed'");
        viewTvBtnProceed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickProceed();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'clickCancel'");
        viewTvBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCancel();
            }
        });
    }

    @Override
    public void unbind() {
        NotifyTwoButtonDialog target = this.target;
        // A second unbind finds target already null and throws instead of detaching twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewTvBtnProceed.setOnClickListener(null);
        viewTvBtnProceed = null;
        viewTvBtnCancel.setOnClickListener(null);
        viewTvBtnCancel = null;
    }
}
