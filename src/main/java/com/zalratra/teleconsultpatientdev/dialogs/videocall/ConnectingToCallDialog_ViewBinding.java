/*
 * Looks up the cancel button, the two text views and the circular doctor image of a
 * ConnectingToCallDialog, stores them in its public fields, and clears all four on unbind.
 */
package com.zalratra.teleconsultpatientdev.dialogs.videocall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConnectingToCallDialog_ViewBinding implements Unbinder {
    private ConnectingToCallDialog target;

    public ConnectingToCallDialog_ViewBinding(ConnectingToCallDialog target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming its field if the id is missing or the
        // view has another class, so the layout must hold all four views with these types.
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", CustomTextviewFonts.class);
        target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txtDoctorName, "field 'txtDoctorName'", CustomTextviewFonts.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", CustomTextviewFonts.class);
        target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.imgDoctor, "field 'imgDoctor'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is nulled, so the fields can still be cleared while
        // any repeat unbind throws.
        ConnectingToCallDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCancel = null;
        target.txtDoctorName = null;
        target.txtContent = null;
        target.imgDoctor = null;
    }
}
