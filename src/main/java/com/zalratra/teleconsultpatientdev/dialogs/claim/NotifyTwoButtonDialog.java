/*
 * Shows a translucent message dialog with proceed and cancel buttons. Callers set the message and
 * both labels after construction, and an optional listener hears the choice. Taps reach
 * clickProceed and clickCancel through NotifyTwoButtonDialog_ViewBinding, and both close the
 * dialog before calling back.
 */
package com.zalratra.teleconsultpatientdev.dialogs.claim;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class NotifyTwoButtonDialog extends BaseDialog {

    private OnDialogListener dialogListener;

    public NotifyTwoButtonDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_notify_two_button;
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // The cast assumes the dialog was built with an Activity context; any other Context throws
        // ClassCastException here.
        int flags = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(flags, flags);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    /**
     * Each setter looks its view up by id on every call instead of keeping a field. The setters
     * therefore only work once the dialog's layout is set, since findViewById returns null before
     * that.
     */
    public void setMessage(String message) {
        ((TextView) findViewById(R.id.tv_content)).setText(message);
    }

    public void setButtonProceedText(String message) {
        ((TextView) findViewById(R.id.tv_btn_proceed)).setText(message);
    }

    public void setButtonCancelText(String message) {
        ((TextView) findViewById(R.id.tv_btn_cancel)).setText(message);
    }

    @OnClick
    public void clickProceed() {
        dismiss();

        // The listener runs with the dialog already dismissing. With no listener set, the tap just
        // closes it.
        if (dialogListener != null) dialogListener.onClickProceed();
    }

    @OnClick
    public void clickCancel() {
        dismiss();

        if (dialogListener != null) dialogListener.onClickCancel();
    }

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface OnDialogListener {
        void onClickProceed();
        void onClickCancel();
    }
}
