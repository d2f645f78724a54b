/*
 * Wires the additional-detail sign-up fragment to its inflated layout. The constructor looks up
 * each required view by id, stores typed references in the fragment's fields, and attaches click
 * listeners that all forward to the fragment's onViewClicked handler. The clickable views are also
 * kept in this object's own fields so that unbind can later detach their listeners. Construction
 * must happen after the layout is inflated. unbind may be called only once, and afterwards the
 * fragment's bound view fields are null.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class AdditionalDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bindings. unbind sets it to null, and that null is also the
     * marker that the bindings were already cleared.
     */
    private AdditionalDetailFragment target;

    /**
     * Each of view2 through view11 holds one view that got a click listener here, so unbind can
     * remove that listener. Views that only need a field reference, such as edtFirstName, are not
     * kept here.
     */
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    private View view8;
    private View view9;
    private View view10;
    private View view11;

    public AdditionalDetailFragment_ViewBinding(final AdditionalDetailFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each view that is both stored in a fragment field and made
        // clickable.
        View view;
        target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", CustomEditTextFonts.class);
        target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", CustomEditTextFonts.class);
        // findRequiredView throws if the id is absent from the layout, and its message includes
        // the description string. castView then throws if the view is not a CustomTextviewFonts.
        // Either way, a layout mismatch fails here at bind time rather than later as a null or
        // cast error.
        view = Utils.findRequiredView(source, R.id.txtBirthday, "field 'txtBirthday' and method 'onViewClicked'");
        target.txtBirthday = Utils.castView(view, R.id.txtBirthday, "field 'txtBirthday'", CustomTextviewFonts.class);
        view2 = view;
        // The debouncing listener ignores a click that arrives right after another debounced
        // click, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every handler passes the clicked view, so onViewClicked has to tell the views
                // apart itself.
                target.onViewClicked(p0);
            }
        });
        target.edtCountryCode = Utils.findRequiredViewAsType(source, R.id.edtCountryCode, "field 'edtCountryCode'", CustomEditTextFonts.class);
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", CustomEditTextFonts.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", CustomEditTextFonts.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", CustomEditTextFonts.class);
        view = Utils.findRequiredView(source, R.id.btnShowHidePassword, "field 'btnShowHidePassword' and method 'onViewClicked'");
        target.btnShowHidePassword = Utils.castView(view, R.id.btnShowHidePassword, "field 'btnShowHidePassword'", ImageView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", CustomEditTextFonts.class);
        view = Utils.findRequiredView(source, R.id.btnShowHideRePassword, "field 'btnShowHideRePassword' and method 'onViewClicked'");
        target.btnShowHideRePassword = Utils.castView(view, R.id.btnShowHideRePassword, "field 'btnShowHideRePassword'", ImageView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The gender buttons are bound as LinearLayout, so the fragment can use them only as
        // containers unless it casts them.
        view = Utils.findRequiredView(source, R.id.btnSelectMale, "field 'btnSelectMale' and method 'onViewClicked'");
        target.btnSelectMale = Utils.castView(view, R.id.btnSelectMale, "field 'btnSelectMale'", LinearLayout.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSelectFemale, "field 'btnSelectFemale' and method 'onViewClicked'");
        target.btnSelectFemale = Utils.castView(view, R.id.btnSelectFemale, "field 'btnSelectFemale'", LinearLayout.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", CustomTextviewFonts.class);
        view7 = view;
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
        // btnDate is tied to two handlers. Each tap runs onViewClicked(View) first and then the
        // no-argument onViewClicked().
        view = Utils.findRequiredView(source, R.id.btnDate, "field 'btnDate', method 'onViewClicked', and method 'onViewClicked'");
        target.btnDate = Utils.castView(view, R.id.btnDate, "field 'btnDate'", ImageView.class);
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
                target.onViewClicked();
            }
        });
        target.password_instruction = Utils.findRequiredViewAsType(source, R.id.password_instruction, "field 'password_instruction'", CustomTextviewFonts.class);
        // btnBack, dropDown1 and ll_country_code are only made clickable. The fragment has no
        // field for them, so view9 to view11 are the only references kept.
        view9 = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view10 = Utils.findRequiredView(source, R.id.dropDown1, "method 'onViewClicked'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view11 = Utils.findRequiredView(source, R.id.ll_country_code, "method 'onViewClicked'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first makes a second unbind call throw
        // IllegalStateException instead of clearing again.
        AdditionalDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the views be released while the fragment itself
        // stays alive. Any later access to them then fails with a NullPointerException.
        target.edtFirstName = null;
        target.edtLastName = null;
        target.txtBirthday = null;
        target.edtCountryCode = null;
        target.edtMobile = null;
        target.edtEmail = null;
        target.edtPassword = null;
        target.btnShowHidePassword = null;
        target.edtConfirmPassword = null;
        target.btnShowHideRePassword = null;
        target.btnSelectMale = null;
        target.btnSelectFemale = null;
        target.btnNext = null;
        target.imgMale = null;
        target.imgFemale = null;
        target.txtMale = null;
        target.txtFemale = null;
        target.btnDate = null;
        target.password_instruction = null;

        // Removing each listener breaks the link from the view back to the fragment, which the
        // anonymous listener captured. The stored view is then dropped.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
        view9.setOnClickListener(null);
        view9 = null;
        view10.setOnClickListener(null);
        view10 = null;
        view11.setOnClickListener(null);
        view11 = null;
    }
}
