/*
 * Binds btnOk of a FeedbackCallDialog from the inflated view and gives it a debounced listener
 * that calls onClickOk, then undoes both on unbind.
 */
package com.zalratra.teleconsultpatientdev.dialogs.videocall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class FeedbackCallDialog_ViewBinding implements Unbinder {
    private FeedbackCallDialog target;

    private View viewBtnOk;

    public FeedbackCallDialog_ViewBinding(final FeedbackCallDialog target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the method, so the description names both and a
        // missing id is reported against each. castView then checks that the view is a
        // CustomTextviewFonts.
        view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClickOk'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", CustomTextviewFonts.class);
        // Kept apart from target.btnOk because unbind nulls that field but still needs the view to
        // remove its listener.
        viewBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickOk();
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackCallDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOk = null;

        // Removing the listener stops a later tap from dismissing a dialog that is already
        // unbound.
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
    }
}
