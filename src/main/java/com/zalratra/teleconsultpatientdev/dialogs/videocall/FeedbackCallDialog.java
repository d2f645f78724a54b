/*
 * A translucent feedback dialog with no title bar and a single OK button that closes it.
 * FeedbackCallDialog_ViewBinding both stores btnOk and routes its clicks to onClickOk, so
 * foundView needs no listener or setup. setHeader copies the host activity's window flags and adds
 * outside-touch watching.
 */
package com.zalratra.teleconsultpatientdev.dialogs.videocall;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class FeedbackCallDialog extends BaseDialog {

    @BindView(R.id.btnOk)
    public CustomTextviewFonts btnOk;

    public FeedbackCallDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setHeader(Context context) {
        // Throws ClassCastException unless context is an Activity; the dialog window gains every
        // flag set on the activity window.
        Window window = getWindow();
        int WM_attributeFlags = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(WM_attributeFlags, WM_attributeFlags);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_feedback;
    }

    /**
     * The id of btnOk is given here. The binding attaches this to btnOk and debounces repeat clicks.
     */
    @OnClick(R.id.btnOk)
    void onClickOk() {
        // Only closes the dialog; no result is reported to the caller.
        dismiss();
    }
}
