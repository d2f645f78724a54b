/*
 * Connects ClinicBookingFragment to its inflated layout. The constructor looks up each view by id,
 * casts it to the field's type and assigns it, then puts debounced click listeners on btnQueue,
 * btnBookAppointment and btn_back, all of which call onViewClicked. A missing view or a wrong type
 * fails with a message naming the field or method. unbind clears the fields and listeners and may
 * run only once.
 */
package com.zalratra.teleconsultpatientdev.fragments.mbs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ClinicBookingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as the sign that bindings are already cleared.
   */
  private ClinicBookingFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View btnQueueView;

  private View btnBookAppointmentView;

  /**
   * btn_back has no field in the fragment, so this is the only reference through which its
   * listener can be removed.
   */
  private View btnBackView;

  public ClinicBookingFragment_ViewBinding(final ClinicBookingFragment target, View source) {
    this.target = target;

    View view;
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", RoundedImageView.class);
    target.txtNameClinic = Utils.findRequiredViewAsType(source, R.id.txtNameClinic, "field 'txtNameClinic'", CustomTextviewFonts.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.txtNameUser = Utils.findRequiredViewAsType(source, R.id.txtNameUser, "field 'txtNameUser'", CustomTextviewFonts.class);
    target.tvClinicAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address, "field 'tvClinicAddress'", CustomTextviewFonts.class);
    target.txtRoomCurrent = Utils.findRequiredViewAsType(source, R.id.txtRoomCurrent, "field 'txtRoomCurrent'", CustomTextviewFonts.class);
    target.txtAHead = Utils.findRequiredViewAsType(source, R.id.txtAHead, "field 'txtAHead'", CustomTextviewFonts.class);
    target.txtAHeadVip = Utils.findRequiredViewAsType(source, R.id.txtAHeadVip, "field 'txtAHeadVip'", CustomTextviewFonts.class);
    // The view is looked up once and serves both the field and the listener. The description names
    // both, so a failure message covers each use.
    view = Utils.findRequiredView(source, R.id.btnQueue, "field 'btnQueue' and method 'onViewClicked'");
    target.btnQueue = Utils.castView(view, R.id.btnQueue, "field 'btnQueue'", CustomTextviewFonts.class);
    btnQueueView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle3 = Utils.findRequiredViewAsType(source, R.id.txtTitle3, "field 'txtTitle3'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.btnBookAppointment, "field 'btnBookAppointment' and method 'onViewClicked'");
    target.btnBookAppointment = Utils.castView(view, R.id.btnBookAppointment, "field 'btnBookAppointment'", CustomTextviewFonts.class);
    btnBookAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtAppointmentCurrent = Utils.findRequiredViewAsType(source, R.id.txtAppointmentCurrent, "field 'txtAppointmentCurrent'", CustomTextviewFonts.class);
    target.txtDateTime = Utils.findRequiredViewAsType(source, R.id.txtDateTime, "field 'txtDateTime'", CustomTextviewFonts.class);
    target.imgEmpty1 = Utils.findRequiredViewAsType(source, R.id.imgEmpty1, "field 'imgEmpty1'", ImageView.class);
    target.imgEmpty2 = Utils.findRequiredViewAsType(source, R.id.imgEmpty2, "field 'imgEmpty2'", ImageView.class);
    target.imgEmpty3 = Utils.findRequiredViewAsType(source, R.id.imgEmpty3, "field 'imgEmpty3'", ImageView.class);
    target.imgEmpty4 = Utils.findRequiredViewAsType(source, R.id.imgEmpty4, "field 'imgEmpty4'", ImageView.class);
    // btn_back is required only for the click binding, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClinicBookingFragment target = this.target;
    // A second unbind call throws here instead of dereferencing the listener views, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.txtNameClinic = null;
    target.ratingBar = null;
    target.txtNameUser = null;
    target.tvClinicAddress = null;
    target.txtRoomCurrent = null;
    target.txtAHead = null;
    target.txtAHeadVip = null;
    target.btnQueue = null;
    target.txtTitle3 = null;
    target.btnBookAppointment = null;
    target.txtAppointmentCurrent = null;
    target.txtDateTime = null;
    target.imgEmpty1 = null;
    target.imgEmpty2 = null;
    target.imgEmpty3 = null;
    target.imgEmpty4 = null;

    // Removing the listeners stops the views from holding a reference to the fragment once it is
    // unbound.
    btnQueueView.setOnClickListener(null);
    btnQueueView = null;
    btnBookAppointmentView.setOnClickListener(null);
    btnBookAppointmentView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
