/*
 * Shows a translucent, title-less dialog asking whether to remove an identity card, and routes its
 * two taps to a caller-supplied callback. foundView expects txtYes to be bound already and
 * underlines its label. clickYes and clickNo only forward to onYes and onNo, leaving dismissal to
 * the callback.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class NoticeRemoveIdCardDialog extends BaseDialog {
    @BindView(R.id.txt_yes)
    TextView txtYes;
    /**
     * Set this before either tap, because both click methods call it without a null check.
     */
    private OnDeleteCallBack onDeleteCallBack;


    public NoticeRemoveIdCardDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_notice_remove_id_card_method;
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        final int flag = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(flag, flag);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView() {
        String strYes = "Yes, remove";
        SpannableString spanYes = new SpannableString(strYes);
        // The underline spans the whole label: indices 0 to 11 for the 11-character text, so every
        // character is underlined.
        spanYes.setSpan(new UnderlineSpan(), 0, strYes.length(), 0);
        // Passing the spannable keeps the underline; passing the plain string would drop it.
        txtYes.setText(spanYes);
    }



    @OnClick
    public void clickNo() {
        onDeleteCallBack.onNo();
    }

    @OnClick
    public void clickYes() {
        onDeleteCallBack.onYes();
    }

    public void setOnDeleteCallBack(OnDeleteCallBack onDeleteCallBack) {
        this.onDeleteCallBack = onDeleteCallBack;
    }

    public interface OnDeleteCallBack {
        void onNo();

        void onYes();
    }
}
