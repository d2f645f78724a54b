/*
 * Binding for DetailDoctorSpecialtyDialog. The constructor looks up the required img_doctor view
 * as an ImageView, and unbind throws IllegalStateException on every call.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class DetailDoctorSpecialtyDialog_ViewBinding implements Unbinder {

    public DetailDoctorSpecialtyDialog_ViewBinding(DetailDoctorSpecialtyDialog target, View source) {
        // Throws IllegalStateException if the layout has no img_doctor view or that view is not an
        // ImageView.
        ImageView imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", ImageView.class);
        // The dialog has no imgDoctor field to receive the bound view
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
