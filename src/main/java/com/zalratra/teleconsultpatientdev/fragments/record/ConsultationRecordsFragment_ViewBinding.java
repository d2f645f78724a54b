/*
 * Connects a ConsultationRecordsFragment to its inflated layout. It looks up the required views,
 * stores them in the fragment's fields, and routes clicks on four views to onViewClicked through
 * debouncing listeners. It keeps each clicked view so that unbind can remove the listeners, then
 * it clears the fragment's fields.
 */
package com.zalratra.teleconsultpatientdev.fragments.record;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalratra.teleconsultpatient.R;

public class ConsultationRecordsFragment_ViewBinding implements Unbinder {
  private ConsultationRecordsFragment target;

  /**
   * These four references exist only so that unbind can detach the click listeners; the fragment
   * fields alone would not cover the back, chat-support and cart buttons.
   */
  private View rlCartView;
  private View backView;
  private View chatSupportView;
  private View cartView;

  public ConsultationRecordsFragment_ViewBinding(ConsultationRecordsFragment target, View source) {
    this.target = target;

    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
    // rlCart is both a bound field and a click target, so it is found once and then cast, and the
    // same view is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.rlCart, "field 'rlCart' and method 'onViewClicked'");
    target.rlCart = Utils.castView(view, R.id.rlCart, "field 'rlCart'", RelativeLayout.class);
    rlCartView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.vpRecord = Utils.findRequiredViewAsType(source, R.id.vpRecord, "field 'vpRecord'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The back, chat-support and cart buttons get no field in the fragment; they are found only to
    // attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChatSupport, "method 'onViewClicked'");
    chatSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCart, "method 'onViewClicked'");
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultationRecordsFragment target = this.target;
    // Clearing target first makes a second unbind call throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCount = null;
    target.rlCart = null;
    target.txtTitle = null;
    target.vpRecord = null;
    target.tabLayout = null;

    rlCartView.setOnClickListener(null);
    rlCartView = null;
    backView.setOnClickListener(null);
    backView = null;
    chatSupportView.setOnClickListener(null);
    chatSupportView = null;
    cartView.setOnClickListener(null);
    cartView = null;
  }
}
