/*
 * A BaseDialog subclass whose only constructor passes a null context and theme 0 upward.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class DetailDoctorSpecialtyDialog extends BaseDialog {

    protected DetailDoctorSpecialtyDialog() {
        super(null, 0);
    }
}
