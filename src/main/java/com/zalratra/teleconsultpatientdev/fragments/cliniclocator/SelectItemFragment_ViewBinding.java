/*
 * Attaches a SelectItemFragment to its layout. The constructor finds the list, refresh layout,
 * reset button and title by id and stores them in the fragment. It then sends reset-button taps to
 * onClickReset and back-icon taps to onClickBack. unbind runs once, nulling the fields and
 * removing both click listeners.
 */
package com.zalratra.teleconsultpatientdev.fragments.cliniclocator;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class SelectItemFragment_ViewBinding implements Unbinder {
  private SelectItemFragment target;

  /**
   * Both clickable views are kept here because unbind must detach their listeners, and iv_back has
   * no field on the fragment.
   */
  private View btnResetView;

  private View ivBackView;

  public SelectItemFragment_ViewBinding(final SelectItemFragment target, View source) {
    this.target = target;

    View view;
    target.rcvOption = Utils.findRequiredViewAsType(source, R.id.rcv_option, "field 'rcvOption'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    // The reset button is both a field and a click source, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onClickReset'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", TextView.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReset();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back icon is looked up only for its click; the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    SelectItemFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOption = null;
    target.swRefresh = null;
    target.btnReset = null;
    target.tvTitle = null;

    btnResetView.setOnClickListener(null);
    btnResetView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
