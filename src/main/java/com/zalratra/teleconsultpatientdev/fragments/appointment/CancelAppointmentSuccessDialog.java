/*
 * Shows a confirmation that an appointment was cancelled, with a single OK button that forwards to
 * SuccessDialogListener.onClickOK. The listener is set through the setter after construction. It
 * must be present before OK is tapped, because onClick calls it directly.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class CancelAppointmentSuccessDialog extends BaseDialog {

    private SuccessDialogListener successDialogListener;

    public CancelAppointmentSuccessDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_cancel_appointment_success;
    }

    /**
     * Requires an Activity context, since the cast below throws ClassCastException otherwise.
     */
    @Override
    public void setHeader(Context context) {
        Window window = getWindow();

        // Reuse the host activity's window flags for the dialog window
        WindowManager.LayoutParams winParams = ((Activity) context).getWindow().getAttributes();
        int bits = winParams.flags;

        // With bits as the mask, only the host's set flags are turned on, and flags the dialog
        // already had stay as they are.
        window.setFlags(bits, bits);
        // Touches beyond the dialog are then delivered to it as ACTION_OUTSIDE events.
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView() {
    }

    public void setSuccessDialogListener(SuccessDialogListener successDialogListener) {
        this.successDialogListener = successDialogListener;
    }

    @OnClick
    public void onClick() {
        successDialogListener.onClickOK();
    }

    public interface SuccessDialogListener {
        void onClickOK();
    }
}
