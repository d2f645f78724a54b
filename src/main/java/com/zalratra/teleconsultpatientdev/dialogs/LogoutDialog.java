/*
 * A translucent logout prompt that copies the host activity's window flags and exposes btnLogout
 * and btnCancel as public fields. It sets no click handlers itself, so callers attach them.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class LogoutDialog extends BaseDialog {
    /**
     * Both buttons stay null until LogoutDialog_ViewBinding fills them.
     */
    @BindView(R.id.btnLogout)
    public CustomTextviewFonts btnLogout;
    @BindView(R.id.btnCancel)
    public CustomTextviewFonts btnCancel;

    public LogoutDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_logout;
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // Needs an Activity context; setFlags(flag, flag) only sets the bits the activity window
        // has.
        WindowManager.LayoutParams params = ((Activity) context).getWindow()
                .getAttributes();
        int flag = params.flags;
        window.setFlags(flag, flag);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void foundView() {
    }

    @Override
    public void notFoundView() {
    }


}
