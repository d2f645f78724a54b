/*
 * Connects EnterMobileResetFragment to its layout. It looks up the fragment's four field views and
 * attaches debounced click listeners to the area-code, request and back buttons, each forwarding
 * to onViewClicked. The three clickable views are kept here so unbind can remove their listeners.
 * unbind also clears the fragment's fields and may be called only once.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class EnterMobileResetFragment_ViewBinding implements Unbinder {
    private EnterMobileResetFragment target;

    private View view;
    private View view2;
    private View view3;

    public EnterMobileResetFragment_ViewBinding(final EnterMobileResetFragment target, View source) {
        this.target = target;

        // This field view is also the first clickable view, so one reference serves both the
        // fragment field and the listener cleanup.
        view = Utils.findRequiredView(source, R.id.btnSelectAreaCode, "field 'btnSelectAreaCode' and method 'onViewClicked'");
        target.btnSelectAreaCode = Utils.castView(view, R.id.btnSelectAreaCode, "field 'btnSelectAreaCode'", CustomTextviewFonts.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", CustomEditTextFonts.class);
        view2 = Utils.findRequiredView(source, R.id.btnRequest, "field 'btnRequest' and method 'onViewClicked'");
        target.btnRequest = Utils.castView(view2, R.id.btnRequest, "field 'btnRequest'", CustomTextviewFonts.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtUserId = Utils.findRequiredViewAsType(source, R.id.edtUserId, "field 'edtUserId'", CustomEditTextFonts.class);
        // btnBack has no fragment field, so view3 is its only reference here.
        view3 = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target before anything else makes a repeated unbind throw instead of clearing
        // twice.
        EnterMobileResetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSelectAreaCode = null;
        target.edtPhoneNumber = null;
        target.btnRequest = null;
        target.edtUserId = null;

        // Detaching the listeners ends their hold on the fragment before the view references are
        // released.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
