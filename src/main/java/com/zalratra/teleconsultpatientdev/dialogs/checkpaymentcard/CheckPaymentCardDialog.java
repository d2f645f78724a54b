/*
 * Translucent, title-less BaseDialog that inflates dialog_check_payment_card and exposes txtGoTo
 * publicly so that outside code can hook onto it. Its only built-in handler is close, which
 * dismisses.
 */
package com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard;

import android.content.Context;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

/**
 * Shown when the saved card could not be charged or held. The caller attaches the handler of
 * txtGoTo (usually the card screen); close only dismisses.
 */
public class CheckPaymentCardDialog extends BaseDialog {

    /**
     * Public and filled by the binding, so it is null before the view is bound and again after
     * unbind.
     */
    @BindView(R.id.txtGoTo)
    public CustomTextviewFonts txtGoTo;

    public CheckPaymentCardDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setHeader(Context context) {

    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_check_payment_card;
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    @OnClick(R.id.txtClose)
    public void onClickClose() {
        dismiss();
    }
}
