/*
 * Binder for CheckPaymentCardDialog. The constructor looks up the required views in source and
 * wires txtClose through a DebouncingOnClickListener, and unbind reverses each step once.
 */
package com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

/**
 * Fills txtGoTo and sends clicks on txtClose to onClickClose.
 */
public class CheckPaymentCardDialog_ViewBinding implements Unbinder {
    private CheckPaymentCardDialog target;

    private View viewTxtClose;

    public CheckPaymentCardDialog_ViewBinding(final CheckPaymentCardDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description if the id is missing or the
        // view has another type, so a layout without txtGoTo fails at bind time rather than on
        // first use.
        target.txtGoTo = Utils.findRequiredViewAsType(source, R.id.txtGoTo, "field 'txtGoTo'", CustomTextviewFonts.class);
        view = Utils.findRequiredView(source, R.id.txtClose, "method 'onClickClose'");
        viewTxtClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClose();
            }
        });
    }

    @Override
    public void unbind() {
        CheckPaymentCardDialog target = this.target;
        // The target is nulled on the first unbind, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtGoTo = null;

        // Dropping the listener releases the click handler's reference to the dialog.
        viewTxtClose.setOnClickListener(null);
        viewTxtClose = null;
    }
}
