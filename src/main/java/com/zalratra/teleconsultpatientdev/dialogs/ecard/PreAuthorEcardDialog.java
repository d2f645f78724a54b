/*
 * Shows a translucent confirmation dialog whose txt_fee_warning text states a pre-authorization
 * amount set through setDeepCodePriceContent. Agree calls the listener's onClickAgree and then
 * dismisses; disagree only dismisses. The listener must be set before Agree is tapped, since it is
 * called without a null check.
 */
package com.zalratra.teleconsultpatientdev.dialogs.ecard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class PreAuthorEcardDialog extends BaseDialog {
    private OnActionListener onActionListener;
    @BindView(R.id.txt_fee_warning)
    TextView txtFeeWarning;

    public PreAuthorEcardDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setHeader(Context context) {
        getWindow().setFlags(((Activity) context).getWindow().getAttributes().flags, ((Activity) context).getWindow().getAttributes().flags);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH); // receive touches outside the dialog
    }


    public void setOnAlertDialogListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_pre_ecard;
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView() {

    }

    /**
     * Both buttons share this handler; the view id picks the case, and any other id does nothing.
     */
    @OnClick({R.id.btnAgree, R.id.btnDisAgree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAgree:
                onActionListener.onClickAgree();
                dismiss();
                break;
            case R.id.btnDisAgree:
                dismiss();
                break;
        }
    }

    /**
     * Must run after the views are bound, because it writes to txtFeeWarning.
     */
    public void setDeepCodePriceContent(float price) {

        // The price is shown with two decimals, so 12.5f appears as 12.50, using the default
        // locale's decimal separator.
        String note = "Upon activating this eCard, a Pre-authorization of $"
                + String.format("%.2f", price)
                + " will be made to your payment card." +
                "\n\nThis pre-authorised charged will be refunded after 7 days.\n" +
                "\n" +
                "Should the pre-authorisation payment fail, you will not be able to use your eCard at the clinics.";
        txtFeeWarning.setText(note);
    }

    public interface OnActionListener {
        void onClickAgree();
    }

}
