/*
 * Binds the views of a BookDoctorAppointmentFragment layout onto the fragment's fields and wires
 * three click targets to its onNext, cancelButton and onClick methods. The constructor runs once,
 * with the inflated root as source. Each lookup throws IllegalStateException if the id is missing
 * or the view has the wrong type, so the layout must contain every listed id. The three clickable
 * views are kept in fields only so unbind can detach their listeners later. unbind may run at most
 * once, and afterwards the fragment's bound fields are null.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

import datepicker.datepickerblockday.DatePickerBlockDayView;

public class BookDoctorAppointmentFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private BookDoctorAppointmentFragment target;

    private View view7f0a0141;
    private View view7f0a0782;
    private View view7f0a011d;

    public BookDoctorAppointmentFragment_ViewBinding(final BookDoctorAppointmentFragment target, View source) {
        this.target = target;

        View view;
        target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", RoundedImageView.class);
        target.imgFavorite = Utils.findRequiredViewAsType(source, R.id.img_favorite, "field 'imgFavorite'", ImageView.class);
        target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txtDoctorName'", CustomTextviewFonts.class);
        target.txtDoctorSpecialty = Utils.findRequiredViewAsType(source, R.id.txt_doctor_specialty_title, "field 'txtDoctorSpecialty'", CustomTextviewFonts.class);
        target.txtHospital = Utils.findRequiredViewAsType(source, R.id.txtHospital, "field 'txtHospital'", CustomTextviewFonts.class);
        target.fmSeparator = Utils.findRequiredViewAsType(source, R.id.fm_seperator, "field 'fmSeparator'", FrameLayout.class);
        target.cldTime = Utils.findRequiredViewAsType(source, R.id.cldTime, "field 'cldTime'", DatePickerBlockDayView.class);
        target.tvNotAvailable = Utils.findRequiredViewAsType(source, R.id.tv_not_available, "field 'tvNotAvailable'", CustomTextviewFonts.class);
        target.rcvHour = Utils.findRequiredViewAsType(source, R.id.rcvHour, "field 'rcvHour'", RecyclerView.class);
        // btn_next needs both a field and a listener, so it is fetched once as a plain View, cast
        // for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNext'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", CustomTextviewFonts.class);
        view7f0a0141 = view;
        // The debouncing listener ignores a click that arrives before it re-enables itself, so a
        // quick double tap calls onNext once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNext();
            }
        });
        target.linEditCancel = Utils.findRequiredViewAsType(source, R.id.lin_edit_cancel, "field 'linEditCancel'", LinearLayout.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", CustomTextviewFonts.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", CustomTextviewFonts.class);
        target.tv_consultation_type_val = Utils.findRequiredViewAsType(source, R.id.tv_consultation_type_val, "field 'tv_consultation_type_val'", CustomTextviewFonts.class);
        // The cancel link and the back button are bound only for clicks, and the fragment keeps no
        // field for them.
        view = Utils.findRequiredView(source, R.id.tvCancelforapp, "method 'cancelButton'");
        view7f0a0782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view7f0a011d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        BookDoctorAppointmentFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgDoctor = null;
        target.imgFavorite = null;
        target.txtDoctorName = null;
        target.txtDoctorSpecialty = null;
        target.txtHospital = null;
        target.fmSeparator = null;
        target.cldTime = null;
        target.tvNotAvailable = null;
        target.rcvHour = null;
        target.btnNext = null;
        target.linEditCancel = null;
        target.btnEdit = null;
        target.btnCancel = null;
        target.tv_consultation_type_val = null;

        // The anonymous listeners capture the final target, so removing them stops the views from
        // keeping the fragment reachable after unbinding.
        view7f0a0141.setOnClickListener(null);
        view7f0a0141 = null;
        view7f0a0782.setOnClickListener(null);
        view7f0a0782 = null;
        view7f0a011d.setOnClickListener(null);
        view7f0a011d = null;
    }
}
