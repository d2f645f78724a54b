/*
 * Wires TcAndPrivacyDetailFragment for ButterKnife. The constructor fills pdfView, tv_header and
 * btnBack from the source layout and fails if any id is missing or has the wrong type. It also
 * makes btnBack call onViewClicked through a debouncing listener. unbind nulls those fields,
 * detaches the listener, and throws if it is called twice.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class TcAndPrivacyDetailFragment_ViewBinding implements Unbinder {
  private TcAndPrivacyDetailFragment target;

  private View view7f0a0088;

  public TcAndPrivacyDetailFragment_ViewBinding(final TcAndPrivacyDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.wbTerms, "field 'pdfView'", PDFView.class);
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", CustomTextviewFonts.class);
    // btnBack is looked up once and serves as both a field and a click target.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    view7f0a0088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is set to
    // null.
    TcAndPrivacyDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.tv_header = null;
    target.btnBack = null;

    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
  }
}
