/*
 * Binds DialogSuccessNotification's two view fields to views found by id under the given root, and
 * nulls them again on unbind.
 */
package com.zalratra.teleconsultpatientdev.bases;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class DialogSuccessNotification_ViewBinding implements Unbinder {
    private DialogSuccessNotification target;

    public DialogSuccessNotification_ViewBinding(DialogSuccessNotification target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given type.
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
        target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rlBackground, "field 'rlBackground'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DialogSuccessNotification target = this.target;
        // Because target is nulled here, unbind works only once, and a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtContent = null;
        target.rlBackground = null;
    }
}
