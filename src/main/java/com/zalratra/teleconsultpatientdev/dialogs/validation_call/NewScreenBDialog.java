/*
 * A translucent single-button dialog with no title bar that passes its OK tap to an
 * OnClickListener the caller supplies. NewScreenBDialog_ViewBinding fills btnOk from the
 * dialog_new_screen_b layout, and foundView attaches the click handler. The listener set through
 * setOnClickListener is read only when the tap arrives.
 */
package com.zalratra.teleconsultpatientdev.dialogs.validation_call;

import android.content.Context;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class NewScreenBDialog extends BaseDialog {
    @BindView(R.id.btnOk)
    CustomTextviewFonts btnOk;

    private OnClickListener onClickListener;

    public NewScreenBDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void foundView() {
        // A tap before setOnClickListener has been called throws NullPointerException, since the
        // field is still null.
        btnOk.setOnClickListener(view -> onClickListener.onOk());
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setHeader(Context context) {

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onOk();
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_new_screen_b;
    }
}
