/*
 * Declares a translucent, title-less yes/no dialog with a message line. Its three text views are
 * bound by NoticeRemovePurchaseDialog_ViewBinding, and setHeader copies the host activity's window
 * flags. The caller sets the message text and attaches handlers to the Yes and No labels, since
 * foundView adds none.
 */
package com.zalratra.teleconsultpatientdev.dialogs.healthscreening;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class NoticeRemovePurchaseDialog extends BaseDialog {
    /**
     * Message text is set by the caller after the views are bound.
     */
    @BindView(R.id.txt_message)
    public CustomTextviewFonts txtMessage;

    @BindView(R.id.btnYes)
    public CustomTextviewFonts btnYes;
    @BindView(R.id.btnNo)
    public CustomTextviewFonts btnNo;

    public NoticeRemovePurchaseDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // The cast requires the context to be an Activity, or ClassCastException is thrown.
        int flagFullScreen = ((Activity) context).getWindow().getAttributes().flags; // copy the host activity's window flags
        window.setFlags(flagFullScreen, flagFullScreen);
        // Adds only this flag bit and keeps the copied ones, because the mask equals the flag.
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void foundView() {

    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_noitice_remove_purchase_method;
    }

    @Override
    public void notFoundView() {

    }
}
