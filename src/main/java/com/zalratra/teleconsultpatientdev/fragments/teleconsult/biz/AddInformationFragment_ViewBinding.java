/*
 * Connects AddInformationFragment to its inflated layout. The constructor looks up each view by id
 * in the source view and stores it in the fragment's matching field. It also routes clicks on the
 * birthday text, the Next button, both gender options and the date button to the fragment's
 * onViewClicked. unbind undoes all of this and may run only once, after which the fragment's view
 * fields are null.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.biz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class AddInformationFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; unbind sets this to null to mark the bindings as
     * cleared.
     */
    private AddInformationFragment target;

    /**
     * Each clickable view is kept here so unbind can still remove its listener after the
     * fragment's field has been cleared.
     */
    private View txtBirthdayView;
    private View btnNextView;
    private View btnSelectMaleView;
    private View btnSelectFemaleView;
    private View btnDateView;

    public AddInformationFragment_ViewBinding(AddInformationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent from the layout,
        // and castView fails if the view is not a CustomTextviewFonts. Either way, a layout
        // mismatch surfaces at bind time rather than at first use.
        target.txtBirthday = Utils.castView(view = Utils.findRequiredView(source, R.id.txtBirthday, "field 'txtBirthday' and method 'onViewClicked'"), R.id.txtBirthday, "field 'txtBirthday'", CustomTextviewFonts.class);
        txtBirthdayView = view;
        // DebouncingOnClickListener ignores a click that arrives immediately after another, so a
        // quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", CustomEditTextFonts.class);
        target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", CustomEditTextFonts.class);
        target.edtRelation = Utils.findRequiredViewAsType(source, R.id.edtRelation, "field 'edtRelation'", CustomEditTextFonts.class);
        target.btnNext = Utils.castView(view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'"), R.id.btnNext, "field 'btnNext'", CustomTextviewFonts.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgMale = Utils.findRequiredViewAsType(source, R.id.imgMale, "field 'imgMale'", ImageView.class);
        target.imgFemale = Utils.findRequiredViewAsType(source, R.id.imgFemale, "field 'imgFemale'", ImageView.class);
        target.txtMale = Utils.findRequiredViewAsType(source, R.id.txtMale, "field 'txtMale'", CustomTextviewFonts.class);
        target.txtFemale = Utils.findRequiredViewAsType(source, R.id.txtFemale, "field 'txtFemale'", CustomTextviewFonts.class);
        target.btnSelectMale = Utils.castView(view = Utils.findRequiredView(source, R.id.btnSelectMale, "field 'btnSelectMale' and method 'onViewClicked'"), R.id.btnSelectMale, "field 'btnSelectMale'", LinearLayout.class);
        btnSelectMaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnSelectFemale = Utils.castView(view = Utils.findRequiredView(source, R.id.btnSelectFemale, "field 'btnSelectFemale' and method 'onViewClicked'"), R.id.btnSelectFemale, "field 'btnSelectFemale'", LinearLayout.class);
        btnSelectFemaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // btnDate has no field in the fragment; it is looked up only so it can receive click
        // events.
        btnDateView = Utils.findRequiredView(source, R.id.btnDate, "method 'onViewClicked'");
        btnDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        AddInformationFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment drop its references to a view hierarchy that is
        // being torn down.
        target.txtBirthday = null;
        target.edtFirstName = null;
        target.edtLastName = null;
        target.edtRelation = null;
        target.btnNext = null;
        target.imgMale = null;
        target.imgFemale = null;
        target.txtMale = null;
        target.txtFemale = null;
        target.btnSelectMale = null;
        target.btnSelectFemale = null;

        // Removing the listeners stops the anonymous click handlers, which capture target, from
        // calling into the fragment after unbinding.
        txtBirthdayView.setOnClickListener(null);
        txtBirthdayView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        btnSelectMaleView.setOnClickListener(null);
        btnSelectMaleView = null;
        btnSelectFemaleView.setOnClickListener(null);
        btnSelectFemaleView = null;

        btnDateView.setOnClickListener(null);
        btnDateView = null;
    }
}
