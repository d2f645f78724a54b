/*
 * Binds EnterMobileFragment to its layout: txtCode and edtPhoneNumber are stored in the fragment,
 * and both txtCode and the reset button route clicks to onViewClicked(View), which tells them
 * apart by id. unbind clears the fields, detaches both listeners and throws if run twice.
 */
package com.zalratra.teleconsultpatientdev.fragments.resetpassword;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class EnterMobileFragment_ViewBinding implements Unbinder {
    private EnterMobileFragment target;

    private View view7f0a08d5;

    private View view7f0a00ec;

    public EnterMobileFragment_ViewBinding(final EnterMobileFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.txtCode, "field 'txtCode' and method 'onViewClicked'");
        target.txtCode = Utils.castView(view, R.id.txtCode, "field 'txtCode'", CustomTextviewFonts.class);
        view7f0a08d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", CustomEditTextFonts.class);
        // The reset button is looked up only for its click handler, so no fragment field receives
        // it; the reference kept here is what unbind uses to remove the listener.
        view = Utils.findRequiredView(source, R.id.btnReset, "method 'onViewClicked'");
        view7f0a00ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EnterMobileFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.txtCode = null;
            target.edtPhoneNumber = null;

            // Listeners are removed through the stored references because the fragment's fields
            // are already null at this point.
            view7f0a08d5.setOnClickListener(null);
            view7f0a08d5 = null;
            view7f0a00ec.setOnClickListener(null);
            view7f0a00ec = null;
        }
    }
}
