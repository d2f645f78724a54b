/*
 * Binds a MessageAdapter$ViewHolder by looking up the optional TextView R.id.txt in the source
 * view and then throwing a NullPointerException through throw null. unbind() throws
 * IllegalStateException on every call.
 */
package com.zalratra.teleconsultpatientdev.adapters.teleconsult;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter$ViewHolder target, View source) {
    Utils.findOptionalViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
