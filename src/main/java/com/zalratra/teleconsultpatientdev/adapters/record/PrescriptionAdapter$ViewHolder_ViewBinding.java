/*
 * Looks up the txt_name TextView in a row, which throws if that id is absent or holds another view
 * type, and then throws without setting anything; unbind always throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.adapters.record;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class PrescriptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PrescriptionAdapter$ViewHolder_ViewBinding(PrescriptionAdapter$ViewHolder target,
      View source) {
    TextView txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
