package com.zalratra.teleconsultpatientdev.fragments.chat;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * Looks up edt_message and then always throws, so no binding instance is ever created.
   */
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", EditText.class);
    // ChatFragment has no field to receive the view, so binding always fails
    throw null;
  }

  @Override
  public void unbind() {
    // Always throws.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
