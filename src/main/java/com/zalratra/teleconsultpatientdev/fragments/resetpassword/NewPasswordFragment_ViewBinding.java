/*
 * Binds NewPasswordFragment to its layout: the constructor assigns the two password fields, the
 * confirm button, both eye buttons and the instruction text. It also attaches click listeners to
 * the three buttons, each of which is kept here for unbind. unbind nulls the fragment's fields,
 * detaches the listeners and throws IllegalStateException if called again, so each binding allows
 * exactly one unbind.
 */
package com.zalratra.teleconsultpatientdev.fragments.resetpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class NewPasswordFragment_ViewBinding implements Unbinder {
    private NewPasswordFragment target;

    private View view7f0a00a7;

    private View view7f0a00fd;

    private View view7f0a00fe;

    public NewPasswordFragment_ViewBinding(final NewPasswordFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has another type, so the
        // layout must contain every one of these ids.
        target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", EditText.class);
        target.edtConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmNewPassword, "field 'edtConfirmNewPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        view7f0a00a7 = view;
        // The confirm click goes to the no-argument onViewClicked, which runs validation and
        // submission; the debouncing listener drops repeat taps that arrive before the current
        // click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnShowHidePassword, "field 'btnShowHidePassword' and method 'onViewClicked'");
        target.btnShowHidePassword = Utils.castView(view, R.id.btnShowHidePassword, "field 'btnShowHidePassword'", ImageView.class);
        view7f0a00fd = view;
        // Both eye buttons share the View overload, which switches on the clicked id to pick the
        // field to toggle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnShowHideRePassword, "field 'btnShowHideRePassword' and method 'onViewClicked'");
        target.btnShowHideRePassword = Utils.castView(view, R.id.btnShowHideRePassword, "field 'btnShowHideRePassword'", ImageView.class);
        view7f0a00fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The instruction text has no click handler, so it needs no tracking for unbind.
        target.password_instruction = Utils.findRequiredViewAsType(source, R.id.password_instruction, "field 'password_instruction'", CustomTextviewFonts.class);
    }

    @Override
    public void unbind() {
        NewPasswordFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.edtNewPassword = null;
            target.edtConfirmNewPassword = null;
            target.btnConfirm = null;
            target.btnShowHidePassword = null;
            target.btnShowHideRePassword = null;
            target.password_instruction = null;

            view7f0a00a7.setOnClickListener(null);
            view7f0a00a7 = null;
            view7f0a00fd.setOnClickListener(null);
            view7f0a00fd = null;
            view7f0a00fe.setOnClickListener(null);
            view7f0a00fe = null;
        }
    }
}
