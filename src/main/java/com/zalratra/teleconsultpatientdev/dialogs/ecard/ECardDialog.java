/*
 * Builds and shows a configurable fragment dialog with two lines of text, an action button, a
 * close link, an optional checkbox and an image. Builder stores each option in the arguments
 * bundle under a fixed key, and setUp reads the same keys back after the views are bound, so the
 * two key lists must stay in step. Taps on the action button and the close link go to the
 * OnActionListener, which decides what happens next; this class calls no dismiss itself.
 */
package com.zalratra.teleconsultpatientdev.dialogs.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CheckBoxFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialogFragment;

public class ECardDialog extends BaseDialogFragment {

    @BindView(R.id.text1)
    CustomTextviewFonts textView1;
    @BindView(R.id.text2)
    CustomTextviewFonts textView2;
    @BindView(R.id.checkbox)
    CheckBoxFonts checkbox;
    @BindView(R.id.btnDone)
    CustomTextviewFonts btnDone;
    @BindView(R.id.txtClose)
    CustomTextviewFonts txtClose;
    @BindView(R.id.imageView)
    ImageView imageView;

    private OnActionListener onActionListener;

    @Override
    public int getViewResource() {
        return R.layout.dialog_popup_ecard;
    }

    @Override
    protected void setUp(View view) {
        Bundle bundle = getArguments();

        // With no arguments, for example when the dialog is made without the Builder, the layout's
        // own texts and defaults stay as they are.
        if (null == bundle) {
            return;
        }

        btnDone.setText(bundle.getString("txt_action"));

        textView1.setText(bundle.getString("text1"));

        textView2.setText(bundle.getString("text2"));

        // INVISIBLE keeps the checkbox's space in the layout, unlike GONE, which is used for the
        // close link below.
        if (bundle.getBoolean("check")) {
            checkbox.setVisibility(View.INVISIBLE);
            checkbox.setClickable(false);
        }

        if (bundle.getBoolean("close")) {
            txtClose.setVisibility(View.GONE);
        }

        // Only the value 1 changes anything: 1 gives the red rounded background, while 0 or any
        // other number leaves the layout's default.
        if (bundle.getInt("button") != 0) {
            if (bundle.getInt("button") == 1) {
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_red_corner));
            }
        }

        // Same scheme: only 1 swaps in the success icon.
        if (bundle.getInt("notice") != 0) {
            if (bundle.getInt("notice") == 1) {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_ecard_success));
            }
        }

    }

    /**
     * Reports the checkbox state even when "check" hid it; a tap made before a listener is set is
     * ignored.
     */
    @OnClick(R.id.btnDone)
    public void onBtnDoneClicked() {
        if (null != onActionListener) {
            onActionListener.onClickDone(checkbox.isChecked());
        }
    }

    @OnClick(R.id.txtClose)
    public void onTxtCloseClicked() {
        if (null != onActionListener) {
            onActionListener.onClickClose();
        }
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    @Override
    protected void notFoundView() {

    }

    public interface OnActionListener {
        void onClickDone(boolean isCheckBoxChecked);

        void onClickClose();
    }

    /**
     * Unset fields keep Java defaults: null strings, type 0 and false flags. The 0 and false
     * values leave the layout unchanged, while the strings go to setText as they are.
     */
    public static class Builder {
        private String text1;
        private String text2;
        private String textAction;
        private int typeButton;
        private int typeDialog;
        private boolean hideCheckBox;
        private boolean hideClose;

        public Builder setText1(String text1) {
            this.text1 = text1;
            return this;
        }

        public Builder setText2(String text2) {
            this.text2 = text2;
            return this;
        }

        public Builder setTextAction(String textAction) {
            this.textAction = textAction;
            return this;
        }

        public Builder setHideCheckBox(boolean hideCheckBox) {
            this.hideCheckBox = hideCheckBox;
            return this;
        }

        public Builder setHideClose(boolean hideClose) {
            this.hideClose = hideClose;
            return this;
        }

        public Builder setTypeButton(int typeButton) {
            this.typeButton = typeButton;
            return this;
        }

        public Builder setNoticeType(int typeDialog) {
            this.typeDialog = typeDialog;
            return this;
        }

        /**
         * Each call makes a new dialog with its own bundle, so one Builder can be reused.
         */
        public ECardDialog build() {
            ECardDialog eCardDialog = new ECardDialog();
            Bundle bundle = new Bundle();
            bundle.putString("text1", text1);
            bundle.putString("text2", text2);
            bundle.putString("txt_action", textAction);
            bundle.putBoolean("check", hideCheckBox);
            bundle.putBoolean("close", hideClose);
            bundle.putInt("button", typeButton);
            bundle.putInt("notice", typeDialog);
            eCardDialog.setArguments(bundle);
            return eCardDialog;
        }
    }

}
