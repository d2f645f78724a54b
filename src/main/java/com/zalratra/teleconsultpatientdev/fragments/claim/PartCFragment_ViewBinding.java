/*
 * Finds the pdf_viewer view in the inflated layout, casts it to PDFView and assigns it to the
 * fragment's pdfView field. unbind clears that field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalratra.teleconsultpatient.R;

public class PartCFragment_ViewBinding implements Unbinder {
  private PartCFragment target;

  public PartCFragment_ViewBinding(PartCFragment target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_viewer, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    PartCFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
  }
}
