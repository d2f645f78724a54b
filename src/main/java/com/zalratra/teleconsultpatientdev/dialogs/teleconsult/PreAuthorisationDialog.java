/*
 * Asks the user to accept a pre-authorisation charge before going on. The fee text shows a price
 * set by the caller, and the Agree and Disagree buttons report to an OnAlertDialogListener as
 * onRightClick and onLeftClick. If Agree is tapped while the do-not-show box is ticked, a shared
 * preference flag is stored as false before the listener runs. The window copies the host
 * Activity's flags like the other teleconsult dialogs.
 */
package com.zalratra.teleconsultpatientdev.dialogs.teleconsult;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.dialogs.OnAlertDialogListener;
import com.zalratra.teleconsultpatientdev.utils.Utils;

public class PreAuthorisationDialog extends BaseDialog {

    @BindView(R.id.cbDoNotShowMessage)
    CheckBox cbDoNotShowMessage;
    @BindView(R.id.txt_fee_warning)
    TextView txtFeeWarning;

    public PreAuthorisationDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setHeader(Context context) {
        getWindow().setFlags(
                ((Activity) context).getWindow().getAttributes().flags,
                ((Activity) context).getWindow().getAttributes().flags);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_pre_authorisation1;
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    private OnAlertDialogListener onAlertDialogListener;
    /**
     * One handler serves both buttons and branches on the clicked view's id; any other id does
     * nothing.
     */
    @OnClick({R.id.btnAgree, R.id.btnDisAgree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAgree:
                // The preference is written before onRightClick, so it is already saved when the
                // listener acts. Ticking the box and then tapping Disagree writes nothing.
                if (cbDoNotShowMessage.isChecked()) {
                    Utils.shared().setSharedPreference("IS_SHOW_PRE_AUTHORISATION", Boolean.FALSE);
                }
                onAlertDialogListener.onRightClick();
                break;
            case R.id.btnDisAgree:
                onAlertDialogListener.onLeftClick();
                break;
        }
    }

    public void setOnAlertDialogListener(OnAlertDialogListener onAlertDialogListener) {
        this.onAlertDialogListener = onAlertDialogListener;
    }

    /**
     * Formats price to two decimals in the default locale. For example, 12.5 becomes "A $12.50 SGD
     * pre-authorisation charge will be made to your payment card." txtFeeWarning must already be
     * bound.
     */
    @SuppressLint("SetTextI18n")
    public void setDeepCodePriceContent(float price) {
        String priceStr = String.format("%.2f", price);
        txtFeeWarning.setText("A $" + priceStr + " SGD pre-authorisation charge will be made to your payment card.");
    }
}
