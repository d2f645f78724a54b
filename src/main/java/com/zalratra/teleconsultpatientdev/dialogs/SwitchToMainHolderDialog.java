/*
 * Its only constructor hands BaseDialog a null context and theme 0.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class SwitchToMainHolderDialog extends BaseDialog {

    protected SwitchToMainHolderDialog() {
        super(null, 0);
    }
}
