/*
 * Text view that replaces its typeface with the app font on construction. It also holds the static
 * font lookup that the check box and edit text share.
 */
package com.zalratra.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.zalratra.teleconsultpatient.R;

/**
 * Text view in the app's Poppins font: the regular face, or the medium face where the layout
 * asks for bold text.
 */
public class CustomTextviewFonts extends AppCompatTextView {

    public CustomTextviewFonts(Context context) {
        super(context);
        setFont();
    }

    public CustomTextviewFonts(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CustomTextviewFonts(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();
    }

    private void setFont() {
        setTypeface(font(getContext(), getTypeface()));
    }

    /**
     * The Poppins face for the style the view was inflated with: medium for bold, regular
     * otherwise.
     */
    static Typeface font(Context context, Typeface current) {
        // A null typeface counts as not bold, so default-styled views get the regular face.
        boolean bold = current != null && current.isBold();
        Typeface typeface = ResourcesCompat.getFont(context, bold ? R.font.poppins_medium : R.font.poppins_regular);
        // If getFont returns null, the view keeps the typeface it was inflated with rather than
        // being left with none.
        return typeface != null ? typeface : current;
    }
}
