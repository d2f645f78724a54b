/*
 * Binds DialogNotification's content text and background layout to views looked up by id in the
 * given source, and fails at construction if either is missing. unbind nulls both fields and the
 * target, and a second call throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.bases;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class DialogNotification_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the binding as cleared.
   */
  private DialogNotification target;

  @UiThread
  public DialogNotification_ViewBinding(DialogNotification target, View source) {
    this.target = target;

    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rlBackground, "field 'rlBackground'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogNotification target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
    target.rlBackground = null;
  }
}
