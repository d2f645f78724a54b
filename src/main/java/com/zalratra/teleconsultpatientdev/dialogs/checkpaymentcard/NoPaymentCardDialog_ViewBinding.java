/*
 * Connects a NoPaymentCardDialog to its inflated layout. The constructor looks up three text views
 * by id, stores them in the dialog's fields, and routes clicks on two of them to the dialog's
 * handlers through debouncing listeners. The two clickable views are also kept here so that unbind
 * can detach their listeners later. unbind clears the dialog's fields and those listeners, and a
 * second call throws because target is already null.
 */
package com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class NoPaymentCardDialog_ViewBinding implements Unbinder {
    private NoPaymentCardDialog target;

    private View viewTxtClose;

    private View viewTxtAction;

    public NoPaymentCardDialog_ViewBinding(NoPaymentCardDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the layout lacks the id. A layout edit
        // that drops txtClose therefore fails at bind time, not later at first use.
        view = Utils.findRequiredView(source, R.id.txtClose, "field 'txtClose' and method 'onClickClose'");
        target.txtClose = Utils.castView(view, R.id.txtClose, "field 'txtClose'", CustomTextviewFonts.class);
        viewTxtClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_action, "field 'txtAction' and method 'onClickAction'");
        target.txtAction = Utils.castView(view, R.id.txt_action, "field 'txtAction'", CustomTextviewFonts.class);
        viewTxtAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAction();
            }
        });
        target.txtSub = Utils.findRequiredViewAsType(source, R.id.txt_sub, "field 'txtSub'", CustomTextviewFonts.class);
    }

    @Override
    public void unbind() {
        NoPaymentCardDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtClose = null;
        target.txtAction = null;
        target.txtSub = null;

        viewTxtClose.setOnClickListener(null);
        viewTxtClose = null;
        viewTxtAction.setOnClickListener(null);
        viewTxtAction = null;
    }
}
