/*
 * Connects AppointmentDetailsActivity's view fields and back handler to views found in a given
 * root view. The constructor looks up each required view by id, checks its type and stores it,
 * then attaches a debouncing click listener on btn_back that calls back(). unbind reverses this by
 * nulling the fields and the listener, and it may run once only.
 */
package com.zalratra.teleconsultpatientdev.activities.trackmyhealth;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class AppointmentDetailsActivity_ViewBinding implements Unbinder {

    private AppointmentDetailsActivity target;

    /**
     * The back view is kept so that unbind can remove its click listener.
     */
    private View btnBackView;

    public AppointmentDetailsActivity_ViewBinding(AppointmentDetailsActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The
        // quoted description names the field in that error.
        target.txtName = Utils.findRequiredViewAsType(view, R.id.txt_clinic_name, "field 'txtName'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(view, R.id.txt_address, "field 'txtAddress'", TextView.class);
        target.txtDes = Utils.findRequiredViewAsType(view, R.id.txt_visit_purpose, "field 'txtDes'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(view, R.id.txt_date, "field 'txtDate'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(view, R.id.txt_time, "field 'txtTime'", TextView.class);
        target.txtPhoneNumber = Utils.findRequiredViewAsType(view, R.id.txt_contact_details, "field 'txtPhoneNumber'", TextView.class);
        target.groupClinic = Utils.findRequiredViewAsType(view, R.id.group_clinic, "field 'groupClinic'", Group.class);
        target.txtContent = Utils.findRequiredViewAsType(view, R.id.txtContent, "field 'txtContent'", CustomTextviewFonts.class);

        btnBackView = Utils.findRequiredView(view, R.id.btn_back, "method 'back'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeat taps, so one press calls
        // back() once.
        btnBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        AppointmentDetailsActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields, so a second unbind call hits the check above and
        // throws.
        this.target = null;

        target.txtName = null;
        target.txtAddress = null;
        target.txtDes = null;
        target.txtDate = null;
        target.txtTime = null;
        target.txtPhoneNumber = null;
        target.groupClinic = null;
        target.txtContent = null;

        // Removing the listener drops the anonymous class's captured reference to the activity.
        this.btnBackView.setOnClickListener(null);
        this.btnBackView = null;
    }
}
