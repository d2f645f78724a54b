/*
 * Binds the PDF viewer from the layout into DeclarationFormFragment.pdfView and clears it on
 * unbind. The lookup fails if the layout lacks that id, and a second unbind throws because the
 * target is already cleared.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalratra.teleconsultpatient.R;

public class DeclarationFormFragment_ViewBinding implements Unbinder {
  private DeclarationFormFragment target;

  public DeclarationFormFragment_ViewBinding(DeclarationFormFragment target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_viewer, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    DeclarationFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;

  }
}
