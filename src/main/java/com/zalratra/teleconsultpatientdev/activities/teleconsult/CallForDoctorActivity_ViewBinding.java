/*
 * Binds CallForDoctorActivity's txtTitle field and sends back-button clicks to its no-argument
 * onViewClicked through a debouncing listener. The back button is kept here only so unbind can
 * remove its listener. unbind clears the activity reference first and throws if it is called a
 * second time.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class CallForDoctorActivity_ViewBinding implements Unbinder {
    private CallForDoctorActivity target;

    private View view7f0a0088;

    public CallForDoctorActivity_ViewBinding(final CallForDoctorActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if txtTitle is missing or not a CustomTextviewFonts.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextviewFonts.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        view7f0a0088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CallForDoctorActivity target = this.target;
        // A second unbind fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;

        // Detaching the listener drops the anonymous class that holds the activity.
        view7f0a0088.setOnClickListener(null);
        view7f0a0088 = null;
    }
}
