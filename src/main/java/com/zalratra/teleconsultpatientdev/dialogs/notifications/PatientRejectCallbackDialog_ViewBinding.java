/*
 * Attaches PatientRejectCallbackDialog's OK, title and content views by resource id and sends OK
 * clicks to onViewClicked through a debounced listener. unbind reverses this and throws if it is
 * called twice.
 */
package com.zalratra.teleconsultpatientdev.dialogs.notifications;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class PatientRejectCallbackDialog_ViewBinding implements Unbinder {
    private PatientRejectCallbackDialog target;

    /**
     * Holds the OK view so unbind can clear its listener.
     */
    private View view7f0a0924;

    public PatientRejectCallbackDialog_ViewBinding(PatientRejectCallbackDialog target, View source) {
        this.target = target;

        View view;
        // A missing view, or one that is not a CustomTextviewFonts, throws IllegalStateException
        // naming the field.
        view = Utils.findRequiredView(source, R.id.txtOk, "field 'txtOk' and method 'onViewClicked'");
        target.txtOk = Utils.castView(view, R.id.txtOk, "field 'txtOk'", CustomTextviewFonts.class);
        view7f0a0924 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.textView84, "field 'txtTitle'", CustomTextviewFonts.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.textView86, "field 'txtContent'", CustomTextviewFonts.class);
    }

    @Override
    public void unbind() {
        PatientRejectCallbackDialog target = this.target;
        // A null target means the bindings were already cleared, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtOk = null;
        target.txtTitle = null;
        target.txtContent = null;

        // Dropping the listener stops the OK view from keeping the dialog reachable after
        // unbinding.
        view7f0a0924.setOnClickListener(null);
        view7f0a0924 = null;
    }
}
