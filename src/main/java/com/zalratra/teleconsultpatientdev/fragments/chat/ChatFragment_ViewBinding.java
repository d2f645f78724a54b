package com.zalratra.teleconsultpatientdev.fragments.chat;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * Looks up edt_message, which must exist in the layout. The fragment keeps no reference to it.
   */
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", EditText.class);
    // ChatFragment has no field to receive the view.
  }

  @Override
  public void unbind() {
    // Always throws.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
