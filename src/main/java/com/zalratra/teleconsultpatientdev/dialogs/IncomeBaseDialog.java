/*
 * A shared base for translucent dialogs that copy the host activity's window flags in setHeader
 * and leave the layout and view setup to subclasses.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public abstract class IncomeBaseDialog extends BaseDialog {
    public IncomeBaseDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // Requires an Activity context; setFlags(flag, flag) turns on every flag the activity
        // window has set.
        WindowManager.LayoutParams params = ((Activity) context).getWindow()
                .getAttributes();
        int flag = params.flags;
        window.setFlags(flag, flag);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

    }

    /**
     * Throws ClassCastException unless mContext is a BaseActivity.
     */
    protected BaseActivity getBaseActivity(){
        return (BaseActivity) mContext;
    }
}
