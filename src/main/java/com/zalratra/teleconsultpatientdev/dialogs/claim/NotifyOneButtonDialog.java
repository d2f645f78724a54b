/*
 * Shows a translucent message dialog with one button. Callers fill the optional title, the message
 * and the button label through the setters, and an optional listener hears the button press. The
 * title starts hidden and becomes visible only when setTitle gets non-empty text. The button's
 * click reaches clickOk through NotifyOneButtonDialog_ViewBinding.
 */
package com.zalratra.teleconsultpatientdev.dialogs.claim;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class NotifyOneButtonDialog extends BaseDialog {

    @BindView(R.id.tv_title) CustomTextviewFonts tv_title;
    private OnDialogListener dialogListener;

    public NotifyOneButtonDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        // tv_title must already be bound when the super constructor returns, or this line throws.
        // Hiding it here keeps the title absent unless setTitle is called.
        tv_title.setVisibility(View.GONE);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_notify_one_button;
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        int flags = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(flags, flags);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    public void setTitle(String title) {
        // Null or empty text returns early and leaves the title as it was; for example,
        // setTitle("") after setTitle("A") still shows "A".
        if (TextUtils.isEmpty(title)) return;

        ((TextView) findViewById(R.id.tv_title)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.tv_content)).setText(message);
    }

    public void setButtonText(String message) {
        ((TextView) findViewById(R.id.tv_btn)).setText(message);
    }

    @OnClick
    public void clickOk() {
        dismiss();

        // The dialog is dismissed first. With no listener set, the tap only closes it.
        if (dialogListener != null) dialogListener.onClickButton();
    }

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface OnDialogListener {
        void onClickButton();
    }
}
