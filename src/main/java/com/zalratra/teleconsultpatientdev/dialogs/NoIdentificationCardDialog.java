/*
 * A translucent prompt that the back key cannot close. foundView fills its texts from one of two
 * string sets, chosen by Account.isIncome50(). txt_action and txtClose each tell the
 * OnActionListener and then dismiss the dialog. setHeader copies the host activity's window flags.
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

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.models.Account;

public class NoIdentificationCardDialog extends BaseDialog {
    @BindView(R.id.txtClose)
    CustomTextviewFonts txtClose;
    private OnActionListener onActionListener;
    @BindView(R.id.txt_action)
    public CustomTextviewFonts txtAction;
    @BindView(R.id.txt_main)
    public TextView txtMain;
    @BindView(R.id.txt_sub)
    public TextView txtSub;

    public NoIdentificationCardDialog(Context context, OnActionListener onActionListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.onActionListener = onActionListener;
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // Requires an Activity context; setFlags(flag, flag) only turns on the flags the activity
        // window has.
        WindowManager.LayoutParams params = ((Activity) context).getWindow()
                .getAttributes();
        int flag = params.flags;
        window.setFlags(flag, flag);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }


    @Override
    public int getViewResource() {
        return R.layout.dialog_warning_confirm;
    }

    @Override
    public void foundView() {
        SpannableString ss = new SpannableString("Close");
        // The span from 0 to 5 covers all five letters of "Close", so the whole word is
        // underlined.
        ss.setSpan(new UnderlineSpan(), 0, 5, 0);
        txtClose.setText(ss);
        // True selects the add-ID-card texts and false the fulfilled-personal-details texts, so
        // the same layout serves both cases.
        if (Account.isIncome50()){
            txtAction.setText(R.string.add_id_card);
            txtMain.setText(R.string.no_id_card_main_text);
            txtSub.setText(R.string.no_id_card_sub_text);
        }
        else {
            txtAction.setText(R.string.fulfilled_personal_details_btn_text);
            txtMain.setText(R.string.fulfilled_personal_details_title);
            txtSub.setText(R.string.fulfilled_personal_details_subtitle);
        }
    }

    @OnClick
    void onClickAction() {
        onActionListener.onClickAction();
        dismiss();
    }

    @OnClick
    void onClickClose() {
        onActionListener.onCancelAction();
        dismiss();
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void onBackPressed() {
    }

    public interface OnActionListener {
        void onClickAction();

        void onCancelAction();
    }
}
