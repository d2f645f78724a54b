/*
 * Yes/no confirmation dialog on a translucent untitled theme; its two buttons are public so the
 * caller attaches the handlers, and it sets none itself.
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

public class NoticeRemoveNotifyDialog extends BaseDialog {
    @BindView(R.id.btnYes)
    public CustomTextviewFonts btnYes;
    @BindView(R.id.btnNo)
    public CustomTextviewFonts btnNo;

    public NoticeRemoveNotifyDialog(Context context) {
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
        return R.layout.dialog_noitice_remove_notify_method;
    }

    @Override
    public void setHeader(Context context) {
        // Copies the flags set on the host activity's window onto this dialog's window and adds
        // outside-touch watching; a context that is not an Activity makes the cast throw.
        Window window = getWindow();
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        int flags = lp.flags;
        window.setFlags(flags, flags);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }
}
