/*
 * Connects VerifyFragment to its inflated layout. The constructor looks up the five code inputs
 * and the phone label by id and writes them into the fragment's package-visible fields. It then
 * routes clicks on the resend and reset buttons to onViewClicked. unbind reverses this, clearing
 * those fields and the button listeners, and may run only once.
 */
package com.zalratra.teleconsultpatientdev.fragments.resetpassword;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.teleconsultpatient.R;

public class VerifyFragment_ViewBinding implements Unbinder {
    private VerifyFragment target;

    private View btnResendCodeView;
    private View btnResetView;

    public VerifyFragment_ViewBinding(final VerifyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or
        // the view has a different type.
        target.edtCodeOne = Utils.findRequiredViewAsType(source, R.id.edtCodeOne, "field 'edtCodeOne'", CustomEditTextFonts.class);
        target.edtCodeTwo = Utils.findRequiredViewAsType(source, R.id.edtCodeTwo, "field 'edtCodeTwo'", CustomEditTextFonts.class);
        target.edtCodeThree = Utils.findRequiredViewAsType(source, R.id.edtCodeThree, "field 'edtCodeThree'", CustomEditTextFonts.class);
        target.edtCodeFour = Utils.findRequiredViewAsType(source, R.id.edtCodeFour, "field 'edtCodeFour'", CustomEditTextFonts.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", CustomEditTextFonts.class);
        target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txtPhoneNumber, "field 'txtPhoneNumber'", TextView.class);
        // The button views are kept in fields so unbind can detach their listeners later.
        // DebouncingOnClickListener drops a click that follows right after another one.
        btnResendCodeView = Utils.findRequiredView(source, R.id.btnResendCode, "method 'onViewClicked'");
        btnResendCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        btnResetView = Utils.findRequiredView(source, R.id.btnReset, "method 'onViewClicked'");
        btnResetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        VerifyFragment target = this.target;
        // Because target is cleared first, a second call fails here instead of touching fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtCodeOne = null;
        target.edtCodeTwo = null;
        target.edtCodeThree = null;
        target.edtCodeFour = null;
        target.edtCode = null;
        target.txtPhoneNumber = null;

        // Removing the listeners drops the anonymous classes that hold a reference to the
        // fragment.
        btnResendCodeView.setOnClickListener(null);
        btnResendCodeView = null;
        btnResetView.setOnClickListener(null);
        btnResetView = null;
    }
}
