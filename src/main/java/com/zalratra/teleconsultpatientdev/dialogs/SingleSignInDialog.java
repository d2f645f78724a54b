/*
 * Non-cancelable message dialog that shows a text and an optional OK button. setTxtContent sets
 * the text and decides whether OK and the view field are shown, and tapping OK dismisses the
 * dialog. setHeader copies the host activity's window flags.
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

public class SingleSignInDialog extends BaseDialog {
    @BindView(R.id.btnOk)
    public CustomTextviewFonts btnOk;

    @BindView(R.id.view)
    public View view;

    @BindView(R.id.txtContent)
    public CustomTextviewFonts txtContent;

    public SingleSignInDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        int flag = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(flag, flag);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void foundView() {
        // With cancel disabled, the back key and outside taps do not close the dialog, so the OK
        // button is the only close path defined here.
        setCancelable(false);
    }

    @Override
    public void notFoundView() {

    }

    public void setTxtContent(String str, boolean allowToDismiss) {

        // Passing false hides OK and the view together, leaving a dismiss call from code as the
        // only way to close the dialog.
        if (allowToDismiss) {
            btnOk.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            btnOk.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        txtContent.setText(str);
    }

    @OnClick(R.id.btnOk)
    void onClickOk() {
        dismiss();
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_single_signin;
    }
}
