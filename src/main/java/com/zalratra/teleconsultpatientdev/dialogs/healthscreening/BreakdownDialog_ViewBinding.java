/*
 * Looks up the required WebView with id wvBreakdown in a BreakdownDialog's view tree; unbind
 * always throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.dialogs.healthscreening;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class BreakdownDialog_ViewBinding implements Unbinder {
  public BreakdownDialog_ViewBinding(BreakdownDialog target, View source) {
    // The lookup throws if the tree has no WebView with this id.
    WebView wv = Utils.findRequiredViewAsType(source, R.id.wvBreakdown, "field 'wvBreakdown'", WebView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
