/*
 * A translucent yes/no dialog with no title bar that passes taps on its two buttons to an
 * OnClickListener the caller supplies. getViewResource names the layout.
 * NewScreenADialog_ViewBinding fills the two button fields, and foundView attaches a click handler
 * to each. The caller must register a listener through setOnClickListener before either button is
 * tapped.
 */
package com.zalratra.teleconsultpatientdev.dialogs.validation_call;

import android.content.Context;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class NewScreenADialog extends BaseDialog {
    @BindView(R.id.btnNo)
    CustomTextviewFonts btnNo;
    @BindView(R.id.btnYes)
    CustomTextviewFonts btnYes;
    private OnClickListener onClickListener;

    public NewScreenADialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void foundView() {
        // Each lambda reads onClickListener when the tap arrives, not when it is attached, so the
        // listener may be set after this runs; a tap while it is still null throws
        // NullPointerException.
        btnNo.setOnClickListener(view -> onClickListener.onNo());
        btnYes.setOnClickListener(view -> onClickListener.onYes());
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
        void onYes();

        void onNo();
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_new_screen_a;
    }
}
