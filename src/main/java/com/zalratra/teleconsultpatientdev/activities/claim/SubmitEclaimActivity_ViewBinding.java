/*
 * Connects a SubmitEclaimActivity to its header, title and share views, and wires two debounced
 * click handlers that call sharePartCPdf and onClickBack. The binding keeps both clickable views
 * so that unbind, which may run only once, can null the three fields and detach both listeners.
 */
package com.zalratra.teleconsultpatientdev.activities.claim;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class SubmitEclaimActivity_ViewBinding implements Unbinder {
  private SubmitEclaimActivity target;

  private View view7f0a0151;

  private View view7f0a011d;

  public SubmitEclaimActivity_ViewBinding(final SubmitEclaimActivity target, View source) {
    this.target = target;

    View view;
    target.flHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'flHeader'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextviewFonts.class);
    // btn_share is both the typed btnShare field and the share click host. The cast requires an
    // ImageView at that id, or the constructor throws.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'sharePartCPdf'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
    view7f0a0151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sharePartCPdf();
      }
    });
    // btn_back has no activity field, so view7f0a011d is the only reference unbind uses to clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view7f0a011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    SubmitEclaimActivity target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flHeader = null;
    target.tvTitle = null;
    target.btnShare = null;

    view7f0a0151.setOnClickListener(null);
    view7f0a0151 = null;
    view7f0a011d.setOnClickListener(null);
    view7f0a011d = null;
  }
}
