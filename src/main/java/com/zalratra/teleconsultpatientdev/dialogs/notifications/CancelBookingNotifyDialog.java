/*
 * Confirmation dialog with yes and no buttons on a translucent theme without a title bar; it
 * attaches no handlers itself, so callers wire btnYes and btnNo through the public fields.
 */
package com.zalratra.teleconsultpatientdev.dialogs.notifications;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class CancelBookingNotifyDialog extends BaseDialog {

    @BindView(R.id.btnYes)
    public CustomTextviewFonts btnYes;
    @BindView(R.id.btnNo)
    public CustomTextviewFonts btnNo;

    public CancelBookingNotifyDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }


    @Override
    public void notFoundView() {
    }

    @Override
    public void foundView() {
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_cancel_booking_notify_method;
    }

    /**
     * Copies every flag that is set on the host activity's window onto this dialog's window, then
     * adds outside-touch watching; context must be an Activity or the cast throws.
     */
    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        int flags = lp.flags;
        window.setFlags(flags, flags);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }
}
