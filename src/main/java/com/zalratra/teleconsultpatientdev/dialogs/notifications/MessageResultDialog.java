/*
 * Result message dialog holding title, content, notification name, date, time, clinic name and a
 * view-result button, plus back and chat images, all bound by id and public so callers set the
 * text and attach click handlers; the dialog wires no handlers itself.
 */
package com.zalratra.teleconsultpatientdev.dialogs.notifications;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class MessageResultDialog extends BaseDialog {

    @BindView(R.id.txtTitle)
    public CustomTextviewFonts txtTitle;
    @BindView(R.id.txtContent)
    public CustomTextviewFonts txtContent;
    @BindView(R.id.btnBack)
    public ImageView btnBack;
    /**
     * The field name differs from its id: btnChat is bound to the btnChatSupport view.
     */
    @BindView(R.id.btnChatSupport)
    public ImageView btnChat;
    @BindView(R.id.txtNameNotify)
    public CustomTextviewFonts txtNameNotify;

    @BindView(R.id.txtDate)
    public CustomTextviewFonts txtDate;

    @BindView(R.id.txtTime)
    public CustomTextviewFonts txtTime;
    @BindView(R.id.txtNameClinic)
    public CustomTextviewFonts txtNameClinic;
    @BindView(R.id.btnViewResult)
    public CustomTextviewFonts btnViewResult;

    public MessageResultDialog(Context context) {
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
        return R.layout.dialog_message_result;
    }

    @Override
    public void setHeader(Context context) {
        // Bits set on the host activity's window are copied because the mask equals the value,
        // bits that are clear there are left as they are, and outside-touch watching is added;
        // context must be an Activity.
        Window window = getWindow();
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        int flags = lp.flags;
        window.setFlags(flags, flags);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }
}
