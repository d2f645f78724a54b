/*
 * Declares a dialog subclass whose only constructor passes a null context and theme 0 to
 * BaseDialog.
 */
package com.zalratra.teleconsultpatientdev.dialogs.healthscreening;

import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class BreakdownDialog extends BaseDialog {

    protected BreakdownDialog() {
        super(null,0);
    }
}
