/*
 * Connects RequestCallbackFragment to its layout by storing the RecyclerView in rcvMain and
 * sending back-button clicks, debounced, to back(). unbind clears the field and detaches the
 * listener, and it throws if called a second time.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.requestcallback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class RequestCallbackFragment_ViewBinding implements Unbinder {
  private RequestCallbackFragment target;

  /**
   * The back-button view is kept so that unbind can detach its listener.
   */
  private View view7f0a03c3;

  public RequestCallbackFragment_ViewBinding(final RequestCallbackFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.rcvMain = Utils.findRequiredViewAsType(source, R.id.rcv_main, "field 'rcvMain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view7f0a03c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RequestCallbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMain = null;

    view7f0a03c3.setOnClickListener(null);
    view7f0a03c3 = null;
  }
}
