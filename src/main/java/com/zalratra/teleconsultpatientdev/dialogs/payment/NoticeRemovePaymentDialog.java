/*
 * Shows a translucent, untitled confirmation dialog for removing a payment method and passes the
 * user's yes or no to a registered callback. The generated binding routes the no and yes views to
 * clickNo and clickYes, so setOnDeteleCallBack must run before any click.
 */
package com.zalratra.teleconsultpatientdev.dialogs.payment;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class NoticeRemovePaymentDialog extends BaseDialog {

    private OnDeteleCallBack onDeteleCallBack;

    public NoticeRemovePaymentDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

    }

    @Override
    public void setHeader(Context context) {
        Window window = this.getWindow();
        // Copies the host Activity's window flags onto this window, so a fullscreen activity gives
        // a fullscreen dialog; the context must be an Activity or the cast throws.
        window.setFlags(((Activity) context).getWindow().getAttributes().flags, ((Activity) context).getWindow().getAttributes().flags);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }


    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_noitice_remove_payment_method;
    }

    public interface OnDeteleCallBack {
        void onYes();

        void onNo();
    }

    public void setOnDeteleCallBack(NoticeRemovePaymentDialog.OnDeteleCallBack onDeteleCallBack) {
        this.onDeteleCallBack = onDeteleCallBack;
    }

    @OnClick
    public void clickNo() {
        // Throws NullPointerException if no callback was set.
        onDeteleCallBack.onNo();
    }

    @OnClick
    public void clickYes() {
        onDeteleCallBack.onYes();
    }
}
