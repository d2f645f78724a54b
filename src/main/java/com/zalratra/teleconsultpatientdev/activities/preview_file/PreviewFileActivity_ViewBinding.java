/*
 * Connects PreviewFileActivity's annotated fields and click methods to the views in its layout.
 * The constructor looks up each id in the source view, casts the view to the field's type and
 * assigns it, then attaches debouncing click listeners for btnBack, btn_submit and btnDownload.
 * btnDownload gets only a listener, with no field. unbind reverses this by clearing the fields and
 * detaching the listeners.
 */
package com.zalratra.teleconsultpatientdev.activities.preview_file;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class PreviewFileActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PreviewFileActivity target;

  private View backView;

  private View submitView;

  private View downloadView;

  @UiThread
  public PreviewFileActivity_ViewBinding(final PreviewFileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // each listed view has to exist.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so rapid
    // repeated taps call the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextviewFonts.class);
    target.imgPreview = Utils.findRequiredViewAsType(source, R.id.imgPreview, "field 'imgPreview'", ImageView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.clPassword = Utils.findRequiredViewAsType(source, R.id.cl_password, "field 'clPassword'", ConstraintLayout.class);
    target.spPassword = Utils.findRequiredViewAsType(source, R.id.sp_password, "field 'spPassword'", CustomEditTextFonts.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", CustomTextviewFonts.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    // Only a listener is kept for btnDownload, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btnDownload, "method 'onViewClickDownload'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickDownload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewFileActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.imgPreview = null;
    target.pdfView = null;
    target.clPassword = null;
    target.spPassword = null;
    target.btnSubmit = null;

    // Listeners are detached before the view references are dropped, so these views no longer call
    // back into the activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
