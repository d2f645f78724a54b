/*
 * Requires a TextView with id txt_sn in the source, then throw null raises NullPointerException,
 * so construction never completes; unbind always throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.dialogs.recordsummary;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class MemoDialog_ViewBinding implements Unbinder {
  public MemoDialog_ViewBinding(MemoDialog target, View source) {
    TextView txtSn = Utils.findRequiredViewAsType(source, R.id.txt_sn, "field 'txtSn'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
