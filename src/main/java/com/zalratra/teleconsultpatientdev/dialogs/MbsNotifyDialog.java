/*
 * A translucent notice whose title and body the caller fills through the public txtTitle and
 * txtContent fields. btnSubmit closes it, and the window copies the host activity's flags.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class MbsNotifyDialog extends BaseDialog {
    @BindView(R.id.txtTitle)
    public CustomTextviewFonts txtTitle;
    @BindView(R.id.txtContent)
    public CustomTextviewFonts txtContent;

    public MbsNotifyDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_mbs_notify;
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // The cast requires an Activity context; copying the flags keeps settings such as
        // fullscreen when the dialog opens.
        WindowManager.LayoutParams params = ((Activity) context).getWindow()
                .getAttributes();
        int flag = params.flags;
        window.setFlags(flag, flag);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @OnClick
    public void onViewClicked(View view) {
        // MbsNotifyDialog_ViewBinding wires only btnSubmit, which dismisses; any other id falls
        // through the switch and does nothing.
        switch (view.getId()) {
            case R.id.btnSubmit:
                dismiss();
                break;
        }
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }
}
