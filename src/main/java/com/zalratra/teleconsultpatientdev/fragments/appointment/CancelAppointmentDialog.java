/*
 * Shows a cancel-appointment confirmation dialog with a remarks field and reports the user's
 * choice through a listener. Its binding class fills et_remarks and routes the No and Yes buttons
 * to onClickNo and onClickYes. Those handlers forward to whichever listener was last set with the
 * setter.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class CancelAppointmentDialog extends BaseDialog {

    @BindView(R.id.et_remarks)
    CustomEditTextFonts et_remarks;

    /**
     * Must be set before either button is pressed, because both click handlers call it without a
     * null check.
     */
    private onCancelAppointmentDialogListener onCancelAppointmentDialogListener;

    public void setOnCancelAppointmentDialogListener(CancelAppointmentDialog.onCancelAppointmentDialogListener onCancelAppointmentDialogListener) {
        this.onCancelAppointmentDialogListener = onCancelAppointmentDialogListener;
    }

    public CancelAppointmentDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_cancel_appointment;
    }

    /**
     * The context must be an Activity, or the cast below throws ClassCastException.
     */
    @Override
    public void setHeader(Context context) {
        Window window = getWindow();

        // Reuse the host activity's window flags for the dialog window
        WindowManager.LayoutParams winParams = ((Activity) context).getWindow().getAttributes();
        int bits = winParams.flags;

        // Passing the host's flags as both value and mask turns those flags on and leaves every
        // other dialog flag unchanged.
        window.setFlags(bits, bits);
        // FLAG_WATCH_OUTSIDE_TOUCH makes the window receive an ACTION_OUTSIDE event for touches
        // outside it.
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView() {
    }

    @OnClick
    public void onClickNo() {
        onCancelAppointmentDialogListener.onNo();
    }

    @OnClick
    public void onClickYes() {
        // The remarks text is passed as typed, so an empty field gives an empty reason string.
        onCancelAppointmentDialogListener.onYes(et_remarks.getText().toString());
    }

    public interface onCancelAppointmentDialogListener {
        void onNo();
        void onYes(String reason);
    }
}
