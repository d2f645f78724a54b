/*
 * Edit text that applies the app font at construction, like the other font views, and lets one
 * listener hear the back key that closes the soft keyboard. The owner sets the listener after
 * inflation. It is null until then, and back then works normally with no callback.
 */
package com.zalratra.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text in the app's Poppins font (see CustomTextviewFonts). It also reports when the user
 * closes the soft keyboard with the back key.
 */
public class CustomEditTextFonts extends AppCompatEditText {

    /**
     * This is a single slot: setting a new listener replaces the old one, and null turns the
     * callback off.
     */
    private OnDismissKeboardListener onDismissKeboardListener;

    public CustomEditTextFonts(Context context) {
        super(context);
        setFont();
    }

    public CustomEditTextFonts(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CustomEditTextFonts(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();
    }

    private void setFont() {
        setTypeface(CustomTextviewFonts.font(getContext(), getTypeface()));
    }

    public void setOnDismissKeboardListener(OnDismissKeboardListener onDismissKeboardListener) {
        this.onDismissKeboardListener = onDismissKeboardListener;
    }

    /**
     * Back while the keyboard is up reaches the view before the keyboard closes. The key still
     * goes on to the system, so the keyboard closes as usual.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP fires the callback, so one back press gives one callback rather than one
        // for the down and one for the up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && onDismissKeboardListener != null) {
            onDismissKeboardListener.onDismissKeyboard();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnDismissKeboardListener {
        void onDismissKeyboard();
    }
}
