/*
 * Dialog that shows a title, a body text and an ok view on a translucent untitled theme; title and
 * body are bound by id through the matching binder, while txtOk is looked up by hand in foundView
 * and left for callers to wire.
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

public class IncomingCallbackDialog extends BaseDialog {
    public IncomingCallbackDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @BindView(R.id.textView84)
    public CustomTextviewFonts txtTitle;
    @BindView(R.id.textView86)
    public CustomTextviewFonts txtContent;

    public CustomTextviewFonts txtOk;

    @Override
    public void notFoundView() {
    }

    @Override
    public void foundView() {
        // txtOk has no binding annotation, so this lookup is its only assignment; it is null
        // before foundView runs, and the cast fails if that id holds a view of another type.
        txtOk = (CustomTextviewFonts) findViewById(R.id.txtOk);

    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_incoming_callback;
    }

    @Override
    public void setHeader(Context context) {
        // Bits set on the host activity's window are copied because mask and value are equal, then
        // outside-touch watching is added; context must be an Activity.
        Window window = getWindow();
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        int flags = lp.flags;
        window.setFlags(flags, flags);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }
}
