/*
 * Declares a BaseDialog subclass built with a null context and theme 0, whose view hooks and
 * header setup do nothing and whose layout resource id is 0.
 */
package com.zalratra.teleconsultpatientdev.dialogs.recordsummary;

import android.content.Context;

import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class MedicalCertificateDialog extends BaseDialog {

    protected MedicalCertificateDialog() {
        super(null, 0);
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setHeader(Context context) {

    }

    @Override
    public int getViewResource() {
        return 0;
    }
}
