/*
 * ButterKnife binding that finds the fragment's views by ID, assigns them to its fields and
 * attaches debounced click listeners that call chooseDocuments, nextFragment and saveDraft. unbind
 * reverses this, clearing the fields and removing the listeners.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class SupportingDocumentsFirstFragment_ViewBinding implements Unbinder {
  private SupportingDocumentsFirstFragment target;

  private View btnUploadDocumentsView;

  private View btnNextView;

  private View btnSaveDraftView;

  @UiThread
  public SupportingDocumentsFirstFragment_ViewBinding(final SupportingDocumentsFirstFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvUploadTutorial = Utils.findRequiredViewAsType(source, R.id.tv_upload_tutorial, "field 'tvUploadTutorial'", CustomTextviewFonts.class);
    // findRequiredView throws when the ID is missing from the layout, with a message naming both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_upload_document, "field 'btnUploadDocuments' and method 'chooseDocuments'");
    target.btnUploadDocuments = Utils.castView(view, R.id.btn_upload_document, "field 'btnUploadDocuments'", CustomTextviewFonts.class);
    btnUploadDocumentsView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled; this comes on top of the fragment's own 500 ms check in chooseDocuments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDocuments(p0);
      }
    });
    target.recyclerviewAttachment = Utils.findRequiredViewAsType(source, R.id.recyclerview_file_attachment, "field 'recyclerviewAttachment'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'nextFragment'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", CustomTextviewFonts.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_draft, "field 'btnSaveDraft' and method 'saveDraft'");
    target.btnSaveDraft = Utils.castView(view, R.id.btn_save_draft, "field 'btnSaveDraft'", CustomTextviewFonts.class);
    btnSaveDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveDraft();
      }
    });
  }

  @Override
  public void unbind() {
    SupportingDocumentsFirstFragment target = this.target;
    // target is set to null first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUploadTutorial = null;
    target.btnUploadDocuments = null;
    target.recyclerviewAttachment = null;
    target.mNestedScrollView = null;
    target.btnNext = null;
    target.btnSaveDraft = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    btnUploadDocumentsView.setOnClickListener(null);
    btnUploadDocumentsView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnSaveDraftView.setOnClickListener(null);
    btnSaveDraftView = null;
  }
}
