/*
 * Connects a ClinicDetailFragment to its layout. The constructor looks up fifteen views by id,
 * each required to exist with the stated type, and assigns them to the fragment's fields. The back
 * button is looked up only for its click, which calls onClickBack. unbind can run once: it drops
 * the target, nulls every bound field and detaches the back listener.
 */
package com.zalratra.teleconsultpatientdev.fragments.cliniclocator;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ClinicDetailFragment_ViewBinding implements Unbinder {
  private ClinicDetailFragment target;

  /**
   * The back button has no field on the fragment, so this reference is the only handle for
   * removing its listener.
   */
  private View btnBackView;

  public ClinicDetailFragment_ViewBinding(final ClinicDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so the layout and these fields must stay in step.
    target.ivClinic = Utils.findRequiredViewAsType(source, R.id.iv_clinic, "field 'ivClinic'", ImageView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", CustomTextviewFonts.class);
    target.tvClinic = Utils.findRequiredViewAsType(source, R.id.tv_clinic, "field 'tvClinic'", CustomTextviewFonts.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvClinicArea = Utils.findRequiredViewAsType(source, R.id.tv_clinic_area, "field 'tvClinicArea'", CustomTextviewFonts.class);
    target.tvClinicAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address, "field 'tvClinicAddress'", CustomTextviewFonts.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", CustomTextviewFonts.class);
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", CustomTextviewFonts.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", CustomTextviewFonts.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", CustomTextviewFonts.class);
    target.groupRating = Utils.findRequiredViewAsType(source, R.id.group_rating, "field 'groupRating'", Group.class);
    target.tvFirstRating = Utils.findRequiredViewAsType(source, R.id.tv_first_rating, "field 'tvFirstRating'", TextView.class);
    target.txtContact = Utils.findRequiredViewAsType(source, R.id.txtContact, "field 'txtContact'", TextView.class);
    target.imgContact = Utils.findRequiredViewAsType(source, R.id.imgContact, "field 'imgContact'", ImageView.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
    // Looked up only for its click handler; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // Taps in quick succession are filtered out before onClickBack runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ClinicDetailFragment target = this.target;
    // Reading target and then clearing it makes a second unbind throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClinic = null;
    target.tvStar = null;
    target.tvClinic = null;
    target.ratingBar = null;
    target.tvClinicArea = null;
    target.tvClinicAddress = null;
    target.tvDoctorName = null;
    target.tvOperation = null;
    target.tvType = null;
    target.tvReview = null;
    target.groupRating = null;
    target.tvFirstRating = null;
    target.txtContact = null;
    target.imgContact = null;
    target.iv_location = null;

    // Removing the listener drops the anonymous class's reference to the captured fragment.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
