/*
 * Connects VerifyMobileFragment to its layout: each bound field is looked up by id in the source
 * view and cast to its declared type. The back, confirm and resend views get ButterKnife click
 * listeners that all forward to onViewClicked. Those three views are kept so that unbind can
 * detach their listeners, and unbind also nulls every bound field.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class VerifyMobileFragment_ViewBinding implements Unbinder {
    private VerifyMobileFragment target;

    private View viewResendCode;
    private View viewConfirm;
    private View viewBack;

    /**
     * The required-view lookups throw when an id is absent or has the wrong type, so the layout
     * must contain all ten ids used here.
     */
    public VerifyMobileFragment_ViewBinding(final VerifyMobileFragment target, View source) {
        this.target = target;

        View view;
        target.edtCodeOne = Utils.findRequiredViewAsType(source, R.id.edtCodeOne, "field 'edtCodeOne'", CustomEditTextFonts.class);
        target.edtCodeTwo = Utils.findRequiredViewAsType(source, R.id.edtCodeTwo, "field 'edtCodeTwo'", CustomEditTextFonts.class);
        target.edtCodeThree = Utils.findRequiredViewAsType(source, R.id.edtCodeThree, "field 'edtCodeThree'", CustomEditTextFonts.class);
        target.edtCodeFour = Utils.findRequiredViewAsType(source, R.id.edtCodeFour, "field 'edtCodeFour'", CustomEditTextFonts.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", CustomEditTextFonts.class);
        // btnResendCode is both a field and a click target, so the view is found once and then
        // cast; btnConfirm and btnBack are click targets only and get no field.
        view = Utils.findRequiredView(source, R.id.btnResendCode, "field 'btnResendCode' and method 'onViewClicked'");
        target.btnResendCode = Utils.castView(view, R.id.btnResendCode, "field 'btnResendCode'", CustomTextviewFonts.class);
        viewResendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txtPhoneNumber, "field 'txtPhoneNumber'", CustomTextviewFonts.class);
        target.titleSend = Utils.findRequiredViewAsType(source, R.id.titleSend, "field 'titleSend'", CustomTextviewFonts.class);
        view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Valid only once: after the first call the target is null, so a second call throws. The kept
     * views let the listeners be removed without reading the fragment's fields, which are already
     * nulled by then.
     */
    @Override
    public void unbind() {
        VerifyMobileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtCodeOne = null;
        target.edtCodeTwo = null;
        target.edtCodeThree = null;
        target.edtCodeFour = null;
        target.edtCode = null;
        target.btnResendCode = null;
        target.txtPhoneNumber = null;
        target.titleSend = null;

        viewResendCode.setOnClickListener(null);
        viewResendCode = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
