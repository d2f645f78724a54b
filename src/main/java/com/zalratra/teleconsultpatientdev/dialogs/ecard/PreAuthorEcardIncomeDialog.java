/*
 * Reuses PreAuthorEcardDialog's buttons and listener, but swaps in the dialog_pre_ecard_income
 * layout and builds the warning text from a string resource.
 */
package com.zalratra.teleconsultpatientdev.dialogs.ecard;

import android.content.Context;

import com.zalratra.teleconsultpatient.R;

public class PreAuthorEcardIncomeDialog extends PreAuthorEcardDialog {

    public PreAuthorEcardIncomeDialog(Context context) {
        super(context);
    }

    @Override
    public void setDeepCodePriceContent(float price) {
        String textPrice = String.format("%.2f", price);
        // The same two-decimal price is passed as both format arguments of
        // pre_author_ecard_income.
        String note = String.format(mContext.getString(R.string.pre_author_ecard_income), textPrice, textPrice);
        txtFeeWarning.setText(note);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_pre_ecard_income;
    }
}
