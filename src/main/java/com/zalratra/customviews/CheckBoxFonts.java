/*
 * Check box that swaps its inflated typeface for the app font in every constructor, using the
 * shared CustomTextviewFonts.font lookup, so bold labels stay bold.
 */
package com.zalratra.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Check box whose label is in the app's Poppins font (see CustomTextviewFonts).
 */
public class CheckBoxFonts extends AppCompatCheckBox {

    public CheckBoxFonts(Context context) {
        super(context);
        setFont();
    }

    public CheckBoxFonts(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CheckBoxFonts(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();
    }

    /**
     * This runs after super, so getTypeface already reflects the layout's textStyle, and font
     * falls back to that typeface if the font resource fails to load.
     */
    private void setFont() {
        setTypeface(CustomTextviewFonts.font(getContext(), getTypeface()));
    }
}
