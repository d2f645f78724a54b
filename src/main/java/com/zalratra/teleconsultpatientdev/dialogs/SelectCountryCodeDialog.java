/*
 * Dialog built on a country-code list layout. Its only constructor is protected and passes a null
 * context and theme 0 to BaseDialog, and its header and view callbacks do nothing.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.content.Context;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.models.ItemCountryCode;

public class SelectCountryCodeDialog extends BaseDialog {
    protected SelectCountryCodeDialog() {
        super(null,0);
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_select_country_code;
    }

    @Override
    public void setHeader(Context context) {

    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    public interface OnSelectCountryListener {
        void onSelected(ItemCountryCode code);
    }
}
