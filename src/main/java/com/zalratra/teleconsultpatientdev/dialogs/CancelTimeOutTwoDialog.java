/*
 * Yes/no prompt on a translucent theme with no title bar, built from the
 * dialog_noitice_cancel_time_out_two_method layout. It has no click handling of its own.
 * CancelTimeOutTwoDialog_ViewBinding fills the public btnYes and btnNo, and callers then attach
 * their handlers to them.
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

public class CancelTimeOutTwoDialog extends BaseDialog {


    public CancelTimeOutTwoDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    /**
     * Null until CancelTimeOutTwoDialog_ViewBinding sets it, and null again after unbind.
     */
    @BindView(R.id.btnYes)
    public CustomTextviewFonts btnYes;

    @BindView(R.id.btnNo)
    public CustomTextviewFonts btnNo;

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // The context must be an Activity. The host's set bits are copied in without clearing
        // anything, and then the outside-touch flag is added.
        int addFlags = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(addFlags, addFlags);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_noitice_cancel_time_out_two_method;
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }
}
