/*
 * Wires a purchased-list activity to its layout. The constructor looks up the pager, tabs and
 * title, and routes clicks on the back and chat-support buttons to a single handler. unbind
 * reverses this so views and listeners are not held after teardown.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class PurchasedListActivity_ViewBinding implements Unbinder {
  private PurchasedListActivity target;

  /**
   * The button views are kept so unbind can detach their click listeners.
   */
  private View viewBtnBack;

  private View viewBtnChatSupport;

  public PurchasedListActivity_ViewBinding(final PurchasedListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes binding fail at once, rather than leaving a
    // null field.
    target.vpPurchased = Utils.findRequiredViewAsType(source, R.id.vpPurchased, "field 'vpPurchased'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    viewBtnBack = view;
    // The debouncing listener drops rapid repeat clicks, so one tap leads to one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method with the clicked view, which lets the handler tell
        // them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChatSupport, "method 'onViewClicked'");
    viewBtnChatSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchasedListActivity target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPurchased = null;
    target.tabLayout = null;
    target.txtTitle = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnChatSupport.setOnClickListener(null);
    viewBtnChatSupport = null;
  }
}
