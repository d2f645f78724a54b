/*
 * View binding for the demo fragment: the constructor looks up the `img_doctor` view in `source`
 * as a `RoundedImageView`, and `unbind` throws `IllegalStateException` reporting that bindings are
 * already cleared.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalratra.teleconsultpatient.R;

public class BookDoctorAppointmentFragmentDemo_ViewBinding implements Unbinder {
    public BookDoctorAppointmentFragmentDemo_ViewBinding(BookDoctorAppointmentFragmentDemo target, View source) {
        RoundedImageView doctorImage = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", RoundedImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
