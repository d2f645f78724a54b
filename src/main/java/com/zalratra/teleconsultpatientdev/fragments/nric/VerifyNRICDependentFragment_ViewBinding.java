/*
 * Binds a VerifyNRICDependentFragment to its inflated layout. The constructor finds each required
 * view under the source root, casts it to the expected widget type and stores it in a fragment
 * field. It also attaches a debouncing click listener to seven controls, and all seven forward to
 * the one onViewClicked handler. The binding keeps its own references to those seven views so that
 * unbind can detach their listeners. unbind clears every fragment field and listener, and a second
 * call throws.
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

public class VerifyNRICDependentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being populated; unbind sets it to null, and that null is the check that marks
   * the bindings as already cleared.
   */
  private VerifyNRICDependentFragment target;

  /**
   * Each clickable view is held here, apart from the fragment field, because unbind nulls the
   * fragment fields before it removes the listeners and still needs these references.
   */
  private View btnSelectCountryView;

  private View btnSubmitView;

  private View btnGalleryView;

  private View btnCameraView;

  private View btnBackView;

  private View btnDeleteView;

  private View btnScanView;

  /**
   * Every lookup is required, so a missing id or a view of the wrong type makes Butterknife throw
   * during construction, with the quoted description naming the field.
   */
  public VerifyNRICDependentFragment_ViewBinding(final VerifyNRICDependentFragment target, View source) {
    this.target = target;

    target.edtNRIC = Utils.findRequiredViewAsType(source, R.id.edtNRIC, "field 'edtNRIC'", CustomEditTextFonts.class);
    // Reused for each clickable control: the raw View is found once, cast into the fragment field,
    // kept in this binding and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btnSelectCountry, "field 'btnSelectCountry' and method 'onViewClicked'");
    target.btnSelectCountry = Utils.castView(view, R.id.btnSelectCountry, "field 'btnSelectCountry'", LinearLayout.class);
    btnSelectCountryView = view;
    // Butterknife's debouncing listener drops further clicks until its re-enable task runs, so a
    // rapid double tap reaches onViewClicked only once; the handler tells buttons apart by the
    // View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener and no separate reference here, so unbind only has to
    // null their fragment fields.
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txtCountry, "field 'txtCountry'", CustomTextviewFonts.class);
    target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txtFileName, "field 'txtFileName'", CustomTextviewFonts.class);
    target.rlFileName = Utils.findRequiredViewAsType(source, R.id.rlFileName, "field 'rlFileName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", CustomTextviewFonts.class);
    btnSubmitView = view;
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
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", CustomTextviewFonts.class);
    target.viewWrapper = Utils.findRequiredViewAsType(source, R.id.view_wrapper, "field 'viewWrapper'", ViewGroup.class);
    // The fully qualified R names the same class as the imported R, so this id resolves the same
    // way as the others.
    target.scrollView = Utils.findRequiredViewAsType(source, com.zalratra.teleconsultpatient.R.id.scrollView, "field 'scrollView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", ImageView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtUpload = Utils.findRequiredViewAsType(source, R.id.txtUpload, "field 'txtUpload'", TextView.class);
    target.txtTitleNric = Utils.findRequiredViewAsType(source, R.id.txtTitleNric, "field 'txtTitleNric'", TextView.class);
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

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fragment's fields can still be
    // nulled below.
    VerifyNRICDependentFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the already
    // nulled view references further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNRIC = null;
    target.btnSelectCountry = null;
    target.txtCountry = null;
    target.txtFileName = null;
    target.rlFileName = null;
    target.btnSubmit = null;
    target.btnGallery = null;
    target.btnCamera = null;
    target.txtTitle = null;
    target.txtNoteNric = null;
    target.btnBack = null;
    target.txtContent = null;
    target.viewWrapper = null;
    target.scrollView = null;
    target.btnDelete = null;
    target.txtUpload = null;
    target.txtTitleNric = null;
    target.txtTitleOption = null;
    target.btnScan = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // the unbound fragment reachable.
    btnSelectCountryView.setOnClickListener(null);
    btnSelectCountryView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnGalleryView.setOnClickListener(null);
    btnGalleryView = null;
    btnCameraView.setOnClickListener(null);
    btnCameraView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnScanView.setOnClickListener(null);
    btnScanView = null;
  }
}
