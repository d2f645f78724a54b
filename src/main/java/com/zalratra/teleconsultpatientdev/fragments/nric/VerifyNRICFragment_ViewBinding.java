/*
 * Connects VerifyNRICFragment's view fields to its layout in the ButterKnife manner. The
 * constructor finds each view by id in source, casts it to the field's type and assigns it to the
 * target. Each of the six clickable views gets a debouncing click listener that forwards to
 * onViewClicked, and the view is kept here. unbind later uses those kept views to remove the
 * listeners, and it sets every bound field on the fragment back to null.
 */
package com.zalratra.teleconsultpatientdev.fragments.nric;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class VerifyNRICFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which uses the null to detect a second call.
   */
  private VerifyNRICFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener, because the listener holds a
   * reference to the fragment.
   */
  private View btnSelectCountryView;

  private View btnSubmitNricView;

  private View btnGalleryView;

  private View btnCameraView;

  private View btnDeleteView;

  private View btnScanView;

  /**
   * findRequiredView throws if an id is missing from source, and the quoted text names the field
   * and method in that error. castView throws if the view is not of the declared class.
   */
  public VerifyNRICFragment_ViewBinding(final VerifyNRICFragment target, View source) {
    this.target = target;

    target.edtNRIC = Utils.findRequiredViewAsType(source, R.id.edtNRIC, "field 'edtNRIC'", CustomEditTextFonts.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSelectCountry, "field 'btnSelectCountry' and method 'onViewClicked'");
    target.btnSelectCountry = Utils.castView(view, R.id.btnSelectCountry, "field 'btnSelectCountry'", LinearLayout.class);
    btnSelectCountryView = view;
    // ButterKnife's debounce flag is shared by all DebouncingOnClickListeners, so one click
    // briefly ignores clicks on every bound button until the flag is reset on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txtCountry, "field 'txtCountry'", CustomTextviewFonts.class);
    target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txtFileName, "field 'txtFileName'", CustomTextviewFonts.class);
    target.rlFileName = Utils.findRequiredViewAsType(source, R.id.rlFileName, "field 'rlFileName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_nric, "field 'btnSubmitNric' and method 'onViewClicked'");
    target.btnSubmitNric = Utils.castView(view, R.id.btn_submit_nric, "field 'btnSubmitNric'", CustomTextviewFonts.class);
    btnSubmitNricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGallery, "field 'btnGallery' and method 'onViewClicked'");
    target.btnGallery = Utils.castView(view, R.id.btnGallery, "field 'btnGallery'", LinearLayout.class);
    btnGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCamera, "field 'btnCamera' and method 'onViewClicked'");
    target.btnCamera = Utils.castView(view, R.id.btnCamera, "field 'btnCamera'", LinearLayout.class);
    btnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextviewFonts.class);
    target.txtNoteNric = Utils.findRequiredViewAsType(source, R.id.txt_note_nric, "field 'txtNoteNric'", CustomTextviewFonts.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", CustomTextviewFonts.class);
    target.viewWrapper = Utils.findRequiredViewAsType(source, R.id.view_wrapper, "field 'viewWrapper'", ViewGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.zalratra.teleconsultpatient.R.id.scrollView, "field 'scrollView'", ViewGroup.class);
    target.txtUpload = Utils.findRequiredViewAsType(source, R.id.txtUpload, "field 'txtUpload'", TextView.class);
    target.txtTitleNric = Utils.findRequiredViewAsType(source, R.id.txtTitleNric, "field 'txtTitleNric'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", ImageView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitleOption = Utils.findRequiredViewAsType(source, R.id.txtTitleOption, "field 'txtTitleOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnScan, "field 'btnScan' and method 'onViewClicked'");
    target.btnScan = Utils.castView(view, R.id.btnScan, "field 'btnScan'", ImageView.class);
    btnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call throws instead of touching the fragment again. Then it
   * sets the fragment's view fields to null and detaches each listener.
   */
  @Override
  public void unbind() {
    VerifyNRICFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNRIC = null;
    target.btnSelectCountry = null;
    target.txtCountry = null;
    target.txtFileName = null;
    target.rlFileName = null;
    target.btnSubmitNric = null;
    target.btnGallery = null;
    target.btnCamera = null;
    target.txtTitle = null;
    target.txtNoteNric = null;
    target.txtContent = null;
    target.viewWrapper = null;
    target.scrollView = null;
    target.txtUpload = null;
    target.txtTitleNric = null;
    target.btnDelete = null;
    target.txtTitleOption = null;
    target.btnScan = null;

    // Removing the listener drops the anonymous class's reference to the fragment, and the stored
    // view is then released as well.
    btnSelectCountryView.setOnClickListener(null);
    btnSelectCountryView = null;
    btnSubmitNricView.setOnClickListener(null);
    btnSubmitNricView = null;
    btnGalleryView.setOnClickListener(null);
    btnGalleryView = null;
    btnCameraView.setOnClickListener(null);
    btnCameraView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnScanView.setOnClickListener(null);
    btnScanView = null;
  }
}
