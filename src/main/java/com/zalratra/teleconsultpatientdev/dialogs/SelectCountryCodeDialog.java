package com.zalratra.teleconsultpatientdev.dialogs;

import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.models.ItemCountryCode;

public class SelectCountryCodeDialog extends BaseDialog {
    /**
     * Passes a null context and theme 0 up to BaseDialog; only subclasses or this package can call
     * it.
     */
    protected SelectCountryCodeDialog() {
        super(null,0);
    }

    public interface OnSelectCountryListener {
        void onSelected(ItemCountryCode code);
    }
}
