/*
 * Connects a ChangePasswordFragment to its inflated layout. The constructor looks up each required
 * view in source, stores it in the fragment's fields and attaches click listeners, and unbind
 * later clears all of it. The three clickable views are also kept in this object's own fields,
 * because unbind needs them to detach their listeners after the fragment's references have been
 * nulled. Construction must come first, and unbind may run only once, since a second call throws.
 */
package com.zalratra.teleconsultpatientdev.fragments.resetpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ChangePasswordFragment target;

    private View view7f0a00a7;

    private View view7f0a00fd;

    private View view7f0a00fe;

    public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is absent from
        // source or the view is not an EditText, so a layout change surfaces at bind time rather
        // than as a later null.
        target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", EditText.class);
        target.edtConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmNewPassword, "field 'edtConfirmNewPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        view7f0a00a7 = view;
        // The confirm button calls the no-argument onViewClicked, while the two eye buttons below
        // call the overload that takes the clicked view and switches on its id; the debouncing
        // listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnShowHidePassword, "field 'btnShowHidePassword' and method 'onViewClicked'");
        target.btnShowHidePassword = Utils.castView(view, R.id.btnShowHidePassword, "field 'btnShowHidePassword'", ImageView.class);
        view7f0a00fd = view;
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
        // These views have no click handlers, so they are only assigned and are not tracked for
        // unbinding.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextviewFonts.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", CustomTextviewFonts.class);
        target.cl_email = Utils.findRequiredViewAsType(source, R.id.cl_email, "field 'cl_email'", ConstraintLayout.class);
        target.edtNewEmail = Utils.findRequiredViewAsType(source, R.id.edtNewEmail, "field 'edtNewEmail'", TextInputEditText.class);
        target.password_instruction = Utils.findRequiredViewAsType(source, R.id.password_instruction, "field 'password_instruction'", CustomTextviewFonts.class);
    }

    @Override
    public void unbind() {
        ChangePasswordFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.edtNewPassword = null;
            target.edtConfirmNewPassword = null;
            target.btnConfirm = null;
            target.btnShowHidePassword = null;
            target.btnShowHideRePassword = null;
            target.tv_title = null;
            target.tv_subtitle = null;
            target.cl_email = null;
            target.edtNewEmail = null;
            target.password_instruction = null;

            // Listeners are removed through the references kept here, because the fragment's
            // fields are already null at this point; afterwards the views no longer hold callbacks
            // that reference the fragment.
            view7f0a00a7.setOnClickListener(null);
            view7f0a00a7 = null;
            view7f0a00fd.setOnClickListener(null);
            view7f0a00fd = null;
            view7f0a00fe.setOnClickListener(null);
            view7f0a00fe = null;
        }
    }
}
