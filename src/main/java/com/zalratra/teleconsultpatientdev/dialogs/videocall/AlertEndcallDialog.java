/*
 * A translucent two-button dialog that reports taps to an OnAlertDialogListener: clickNo goes to
 * onLeftClick and clickYes to onRightClick. AlertEndcallDialog_ViewBinding wires these methods to
 * btnNo and btnYes. setHeader copies the owning activity's window flags onto the dialog window.
 */
package com.zalratra.teleconsultpatientdev.dialogs.videocall;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.dialogs.OnAlertDialogListener;

public class AlertEndcallDialog extends BaseDialog {

    public AlertEndcallDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    private OnAlertDialogListener onAlertDialogListener;

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setHeader(Context context) {
        // The context must be an Activity, or the cast throws ClassCastException. Passing the
        // flags as their own mask turns on every bit set on the activity window, such as
        // FLAG_FULLSCREEN, and leaves the dialog's other bits as they were.
        Window window = getWindow();
        int WM_attributeFlags = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(WM_attributeFlags, WM_attributeFlags);
        // Added after the copy so the dialog window also receives ACTION_OUTSIDE events for
        // touches outside it.
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @OnClick
    public void clickNo() {
        // There is no null check, so the listener must be set before a tap.
        onAlertDialogListener.onLeftClick();
    }

    @OnClick
    public void clickYes() {
        onAlertDialogListener.onRightClick();
    }

    public void setOnAlertDialogListener(OnAlertDialogListener onAlertDialogListener) {
        this.onAlertDialogListener = onAlertDialogListener;
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_endcall;
    }
}
