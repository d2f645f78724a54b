/*
 * A translucent no-internet notice whose btnRetry button only dismisses it; nothing here retries a
 * request. The window copies the host activity's flags.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class NoConnectInternetDialog extends BaseDialog {
    public NoConnectInternetDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_no_connect_internet;
    }
    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // Requires an Activity context; setFlags(flag, flag) sets each flag the activity window
        // has without clearing the others.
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
    @OnClick
    public void onViewClicked(View view) {
        // btnRetry is the only view that NoConnectInternetDialog_ViewBinding wires to this method;
        // other ids do nothing.
        switch (view.getId()) {
            case R.id.btnRetry:
                dismiss();
                break;
        }
    }
}
