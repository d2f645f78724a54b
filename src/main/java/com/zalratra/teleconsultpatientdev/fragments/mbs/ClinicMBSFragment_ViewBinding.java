/*
 * Connects ClinicMBSFragment's thirteen view fields to their ids in the inflated layout and sends
 * taps on btnBook and btn_back to onViewClicked. unbind nulls every field and listener and may run
 * only once. Each lookup throws if its id is absent from the layout or the view is of another
 * type, so the layout must provide all fourteen ids.
 */
package com.zalratra.teleconsultpatientdev.fragments.mbs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ClinicMBSFragment_ViewBinding implements Unbinder {
  private ClinicMBSFragment target;

  private View btnBookView;

  private View btnBackView;

  public ClinicMBSFragment_ViewBinding(final ClinicMBSFragment target, View source) {
    this.target = target;

    View view;
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.txtNameClinic = Utils.findRequiredViewAsType(source, R.id.txtNameClinic, "field 'txtNameClinic'", CustomTextviewFonts.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", CustomTextviewFonts.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvClinicAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address, "field 'tvClinicAddress'", CustomTextviewFonts.class);
    target.ivOperation = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'ivOperation'", ImageView.class);
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", CustomTextviewFonts.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", CustomTextviewFonts.class);
    target.tvFirstRating = Utils.findRequiredViewAsType(source, R.id.tv_first_rating, "field 'tvFirstRating'", CustomTextviewFonts.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", CustomTextviewFonts.class);
    // btnBook is both a field and a click target, so one lookup serves both: castView checks the
    // type, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btnBook, "field 'btnBook' and method 'onViewClicked'");
    target.btnBook = Utils.castView(view, R.id.btnBook, "field 'btnBook'", CustomTextviewFonts.class);
    btnBookView = view;
    // The debouncing listener ignores a tap that comes right after one it has just handled, so a
    // quick double tap on Book sends the check query only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frBook = Utils.findRequiredViewAsType(source, R.id.frBook, "field 'frBook'", FrameLayout.class);
    // btn_back has only a click binding; its view is kept so unbind can remove the listener.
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
    ClinicMBSFragment target = this.target;
    // Calling unbind twice throws here rather than later on the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.txtNameClinic = null;
    target.tvStar = null;
    target.ratingBar = null;
    target.ivLocation = null;
    target.tvClinicAddress = null;
    target.ivOperation = null;
    target.tvOperation = null;
    target.tvType = null;
    target.tvFirstRating = null;
    target.tvReview = null;
    target.btnBook = null;
    target.frBook = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // fragment through their click handlers.
    btnBookView.setOnClickListener(null);
    btnBookView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
