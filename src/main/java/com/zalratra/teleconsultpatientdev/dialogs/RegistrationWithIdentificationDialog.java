/*
 * Shows a translucent, title-less dialog where the user types an NRIC and submits it to an
 * optional listener. Submitting blank input shows a red error line instead, and any later edit
 * hides that line again. Cancel only dismisses. Submit does not dismiss, so the listener code
 * decides when the dialog closes; showEmptyNric is public and can also be called from outside.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class RegistrationWithIdentificationDialog extends BaseDialog {


    @BindView(R.id.txt_status)
    CustomTextviewFonts txt_status;
    @BindView(R.id.txtCancel)
    CustomTextviewFonts txtCancel;
    @BindView(R.id.edt_nric)
    CustomEditTextFonts edt_nric;
    @BindView(R.id.btnSubmit)
    public CustomTextviewFonts btnSubmit;
    private OnSubmitListener slistener;

    public RegistrationWithIdentificationDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_registration_with_identification;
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

    }

    @OnTextChanged(R.id.edt_nric)
    void onTextChanged() {
        // Hides the error as soon as the text changes, so a shown error never outlives the next
        // edit.
        txt_status.setVisibility(View.GONE);
    }

    public void showEmptyNric() {
        txt_status.setVisibility(View.VISIBLE);
        txt_status.setText(R.string.nric_empty);
        // Sets opaque red in code, replacing the view's text colour each time the error is shown.
        txt_status.setTextColor(Color.parseColor("#FF0000"));
    }

    @OnClick(R.id.btnSubmit)
    void onClickSubmit() {
        String nric = edt_nric.getText().toString();
        // isEmpty is true only for null or zero length. So "" shows the error, but "   " is sent
        // to the listener unchanged.
        if (TextUtils.isEmpty(nric)) {
            showEmptyNric();
            return;
        }
        if (slistener != null) {
            slistener.onClickSubmit(nric);
        }
    }

    @OnClick(R.id.txtCancel)
    void onClickCancel() {
        dismiss();
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        slistener = listener;
    }

    public interface OnSubmitListener {
        void onClickSubmit(String nric);
    }
}
