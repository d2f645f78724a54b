/*
 * Binder for EnterCorporateCodeDialog. The constructor assigns edtCode and txtError from source
 * and routes txtClose and txtSubmit through DebouncingOnClickListener, and unbind clears the
 * fields and listeners once.
 */
package com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

/**
 * Fills the code field and the error line, and sends clicks on txtClose and txtSubmit to their
 * handlers.
 */
public class EnterCorporateCodeDialog_ViewBinding implements Unbinder {
    private EnterCorporateCodeDialog target;

    private View viewTxtClose;

    private View viewTxtSubmit;

    public EnterCorporateCodeDialog_ViewBinding(final EnterCorporateCodeDialog target, View source) {
        this.target = target;

        View view;
        // Both fields are required: a missing id or wrong view type fails here with the quoted
        // field name, before any click can reach the handlers.
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", CustomEditTextFonts.class);
        target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", CustomTextviewFonts.class);
        view = Utils.findRequiredView(source, R.id.txtClose, "method 'onClickClose'");
        viewTxtClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtSubmit, "method 'onClickSubmit'");
        viewTxtSubmit = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself, which adds
        // to the dialog's own isRequest guard against double submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        EnterCorporateCodeDialog target = this.target;
        // The target is nulled below, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the dialog's handlers must not run, since both fields they read are null.
        target.edtCode = null;
        target.txtError = null;

        viewTxtClose.setOnClickListener(null);
        viewTxtClose = null;
        viewTxtSubmit.setOnClickListener(null);
        viewTxtSubmit = null;
    }
}
