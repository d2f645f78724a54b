/*
 * Text watcher that keeps a button's enabled state in step with a field, rechecking after every
 * edit.
 */
package com.zalratra.customviews;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Enables button only while editText holds something other than blanks.
 */
public class CustomTextWatcher implements TextWatcher {

    private final View button;
    private final EditText editText;

    public CustomTextWatcher(View button, EditText editText) {
        this.button = button;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This reads the field itself rather than s. Because of trim, "   " disables the button
        // and " a " enables it. The state changes only on edits, so before the first edit the
        // button keeps whatever state the layout gave it.
        button.setEnabled(!TextUtils.isEmpty(editText.getText().toString().trim()));
    }
}
