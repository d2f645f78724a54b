/*
 * Looks up the return, add-dependants and update-agent-code buttons by id. It attaches a
 * debouncing click listener to each and keeps the three views in fields. None of the dialog's own
 * fields are set, and unbind throws IllegalStateException on every call.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class SwitchToMainHolderDialog_ViewBinding implements Unbinder {
  private View btnReturnView;

  private View btnAddDependantsView;

  private View btnUpdateAgentCodeView;

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }

  public SwitchToMainHolderDialog_ViewBinding(SwitchToMainHolderDialog target, View source) {
    View view;
    // The description names the method, so a missing id fails at bind time with a message that
    // points to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnReturn, "method 'onViewClicked'");
    btnReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        throw null;
      }
    });

    view = Utils.findRequiredView(source, R.id.btnAddDependants, "method 'onViewClicked'");
    btnAddDependantsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        throw null;
      }
    });

    view = Utils.findRequiredView(source, R.id.btnUpdateAgentCode, "method 'onViewClicked'");
    btnUpdateAgentCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        throw null;
      }
    });
  }
}
