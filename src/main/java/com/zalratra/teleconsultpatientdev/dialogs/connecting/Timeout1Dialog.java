/*
 * Non-cancelable two-button dialog on BaseDialog. setHeader mirrors the host activity's window
 * flags, and the two buttons forward to an OnAlertDialogListener given through
 * setOnAlertDialogListener. getViewResource is the one point subclasses override to reuse the same
 * buttons over another layout.
 */
package com.zalratra.teleconsultpatientdev.dialogs.connecting;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.dialogs.OnAlertDialogListener;

/**
 * Shown 30 s after a request with no match. Left cancels the request, right resends it.
 */
public class Timeout1Dialog extends BaseDialog {

    public Timeout1Dialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        // Only the buttons close it, so the connecting screen never loses its answer.
        setCancelable(false);
    }

    @Override
    public void setHeader(Context context) {
        // context must be an Activity; its window flags are copied so the dialog keeps its state.
        int flags = ((Activity) context).getWindow().getAttributes().flags;
        getWindow().setFlags(flags, flags);
        // Outside touches are reported to the window, but with the dialog not cancelable they
        // never close it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_timeout_1;
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    @OnClick(R.id.txt_left)
    public void clickLeft() {
        // Neither button dismisses the dialog; closing is left to the listener, since back presses
        // and outside taps can't do it.
        onAlertDialogListener.onLeftClick();
    }

    @OnClick(R.id.txt_right)
    public void clickRight() {
        onAlertDialogListener.onRightClick();
    }

    /**
     * Must be set before show(), or a click throws NullPointerException.
     */
    private OnAlertDialogListener onAlertDialogListener;

    public void setOnAlertDialogListener(OnAlertDialogListener onAlertDialogListener) {
        this.onAlertDialogListener = onAlertDialogListener;
    }
}
