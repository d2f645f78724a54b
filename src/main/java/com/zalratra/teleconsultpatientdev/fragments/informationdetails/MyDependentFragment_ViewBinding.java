/*
 * Fills a MyDependentFragment's view fields from its inflated layout and routes btn_add taps
 * through a debounced listener to onClickAdd. unbind clears the fields and the listener, and
 * throws if called a second time.
 */
package com.zalratra.teleconsultpatientdev.fragments.informationdetails;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class MyDependentFragment_ViewBinding implements Unbinder {
  private MyDependentFragment target;

  /**
   * Held separately so the click listener can still be removed after target.btnAdd has been set to
   * null.
   */
  private View btnAddView;

  public MyDependentFragment_ViewBinding(final MyDependentFragment target, View source) {
    this.target = target;

    View view;
    target.rcvDependent = Utils.findRequiredViewAsType(source, R.id.rcv_dependent, "field 'rcvDependent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClickAdd'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", CustomTextviewFonts.class);
    btnAddView = view;
    // DebouncingOnClickListener lets one tap through and ignores further taps until the next
    // main-thread frame. A quick double tap therefore calls onClickAdd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
    target.groupData = Utils.findRequiredViewAsType(source, R.id.group_data, "field 'groupData'", Group.class);
    target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'groupEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDependentFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvDependent = null;
    target.btnAdd = null;
    target.groupData = null;
    target.groupEmpty = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
