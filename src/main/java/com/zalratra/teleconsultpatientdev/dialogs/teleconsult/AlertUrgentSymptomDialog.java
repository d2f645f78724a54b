/*
 * Shows the dialog_urgent_symptom layout in a translucent, title-less dialog and passes its two
 * choices to an OnAlertDialogListener: yes goes to onRightClick and no goes to onLeftClick. The
 * window copies the host Activity's window flags and also watches outside touches. A listener must
 * be set through setOnAlertDialogListener before either button is tapped.
 */
package com.zalratra.teleconsultpatientdev.dialogs.teleconsult;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.dialogs.OnAlertDialogListener;

public class AlertUrgentSymptomDialog extends BaseDialog {

    @Override
    public void setHeader(Context context) {
        // Passes the host window's flags as both value and mask, so those bits are only ever
        // turned on. The context must be an Activity or the cast throws.
        getWindow().setFlags(
                ((Activity) context).getWindow().getAttributes().flags,
                ((Activity) context).getWindow().getAttributes().flags);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }


    public AlertUrgentSymptomDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_urgent_symptom;
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    @OnClick
    public void clickYes() {
        // Yes maps to the right-hand action; the companion binding attaches this handler to
        // txt_right.
        onAlertDialogListener.onRightClick();
    }

    @OnClick
    public void clickNo() {
        onAlertDialogListener.onLeftClick();
    }

    /**
     * Null until setOnAlertDialogListener is called, and both click handlers use it without a
     * check.
     */
    private OnAlertDialogListener onAlertDialogListener;

    public void setOnAlertDialogListener(OnAlertDialogListener onAlertDialogListener) {
        this.onAlertDialogListener = onAlertDialogListener;
    }
}
