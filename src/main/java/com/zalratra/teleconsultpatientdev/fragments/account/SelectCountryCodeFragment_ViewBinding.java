/*
 * Connects SelectCountryCodeFragment to its inflated layout. The constructor copies five views
 * into the fragment's fields and attaches click listeners that call selectSingapore, selectIndo,
 * selectMalay and onViewClicked. It keeps each clicked view so that unbind can detach it later.
 * unbind clears the fragment's view fields and the listeners, and it may run only once; a second
 * call throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.fragments.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class SelectCountryCodeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; it doubles as the "already unbound"
   * flag.
   */
  private SelectCountryCodeFragment target;

  /**
   * Clicked views are held here only so unbind can remove their listeners.
   */
  private View view7f0a03d5;

  private View view7f0a03d6;

  private View view7f0a03d7;

  private View view7f0a0088;

  @UiThread
  public SelectCountryCodeFragment_ViewBinding(final SelectCountryCodeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time, with the quoted description in its error, when the
    // layout lacks the id or holds a different view type.
    target.rcvCountryCode = Utils.findRequiredViewAsType(source, R.id.rcv_country_code, "field 'rcvCountryCode'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.editText, "field 'edtSearch'", EditText.class);
    target.txtCodeSingapore = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCodeSingapore'", TextView.class);
    target.txtCodeIndo = Utils.findRequiredViewAsType(source, R.id.txt_code_indo, "field 'txtCodeIndo'", TextView.class);
    target.txtCodeMalay = Utils.findRequiredViewAsType(source, R.id.txt_code_malay, "field 'txtCodeMalay'", TextView.class);
    // The three include views act as the shortcut buttons; their clicks go to the fragment's
    // select methods, which then apply the isSelected latch.
    view = Utils.findRequiredView(source, R.id.include3, "method 'selectSingapore'");
    view7f0a03d5 = view;
    // The debouncing listener collapses rapid repeated taps into one call to the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSingapore();
      }
    });
    view = Utils.findRequiredView(source, R.id.include4, "method 'selectIndo'");
    view7f0a03d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectIndo();
      }
    });
    view = Utils.findRequiredView(source, R.id.include5, "method 'selectMalay'");
    view7f0a03d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectMalay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    view7f0a0088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCountryCodeFragment target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind fail fast
    // instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCountryCode = null;
    target.edtSearch = null;
    target.txtCodeSingapore = null;
    target.txtCodeIndo = null;
    target.txtCodeMalay = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    view7f0a03d5.setOnClickListener(null);
    view7f0a03d5 = null;
    view7f0a03d6.setOnClickListener(null);
    view7f0a03d6 = null;
    view7f0a03d7.setOnClickListener(null);
    view7f0a03d7 = null;
    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
  }
}
