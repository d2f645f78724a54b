/*
 * Shows a translucent, title-less dialog and turns its two button taps into calls on a
 * caller-supplied listener. The binding class wires the left view to clickYes and the right view
 * to clickNo. Neither click dismisses the dialog, so the listener decides when it closes.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class NoticeCancelIncomingCallDialog extends BaseDialog {
    /**
     * Set this before the dialog can be tapped, because both click methods call it without a null
     * check.
     */
    private onAlertDialogListener onAlertDialogListener;


    public NoticeCancelIncomingCallDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_noitice_cancel_incoming_call;
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        final int flag = ((Activity) context).getWindow().getAttributes().flags;
        // The mask equals the value, so exactly the bits set on the host Activity's window are
        // turned on here. A context that is not an Activity fails the cast above.
        window.setFlags(flag, flag);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView() {

    }


    @OnClick
    public void clickYes() {
        onAlertDialogListener.onYes();
    }

    @OnClick
    public void clickNo() {
        onAlertDialogListener.onNo();
    }

    public void setOnAlertDialogListener(NoticeCancelIncomingCallDialog.onAlertDialogListener onAlertDialogListener) {
        this.onAlertDialogListener = onAlertDialogListener;
    }

    public interface onAlertDialogListener {

        void onYes();

        void onNo();

    }
}
