/*
 * Binds the create-password fragment's two password fields, its confirm and show/hide buttons and
 * its instruction text from an inflated view. The confirm click goes to the no-argument
 * onViewClicked. Both eye buttons go to the View overload, which branches on the view id. unbind
 * removes the three click listeners and nulls every field it assigned.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class CreatePasswordFragment_ViewBinding implements Unbinder {
    private CreatePasswordFragment target;

    /**
     * Holds the three clickable views so that unbind can detach their listeners.
     */
    private View viewBtnConfirm;
    private View viewBtnShowHidePassword;
    private View viewBtnShowHideRePassword;

    public CreatePasswordFragment_ViewBinding(final CreatePasswordFragment target, View source) {
        this.target = target;

        View view;
        target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", EditText.class);
        target.edtConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmNewPassword, "field 'edtConfirmNewPassword'", EditText.class);
        // One lookup serves both the field assignment and the click binding, and castView checks
        // that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls the no-argument overload, which validates the passwords and submits them.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnShowHidePassword, "field 'btnShowHidePassword' and method 'onViewClicked'");
        target.btnShowHidePassword = Utils.castView(view, R.id.btnShowHidePassword, "field 'btnShowHidePassword'", ImageView.class);
        viewBtnShowHidePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both eye buttons share this overload, which tells them apart by the clicked
                // view's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnShowHideRePassword, "field 'btnShowHideRePassword' and method 'onViewClicked'");
        target.btnShowHideRePassword = Utils.castView(view, R.id.btnShowHideRePassword, "field 'btnShowHideRePassword'", ImageView.class);
        viewBtnShowHideRePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound last because it has no click handler.
        target.password_instruction = Utils.findRequiredViewAsType(source, R.id.password_instruction, "field 'password_instruction'", CustomTextviewFonts.class);
    }

    @Override
    public void unbind() {
        CreatePasswordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a repeated unbind throws rather than clearing fields twice.
        this.target = null;

        target.edtNewPassword = null;
        target.edtConfirmNewPassword = null;
        target.btnConfirm = null;
        target.btnShowHidePassword = null;
        target.btnShowHideRePassword = null;
        target.password_instruction = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the fragment.
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewBtnShowHidePassword.setOnClickListener(null);
        viewBtnShowHidePassword = null;
        viewBtnShowHideRePassword.setOnClickListener(null);
        viewBtnShowHideRePassword = null;
    }
}
