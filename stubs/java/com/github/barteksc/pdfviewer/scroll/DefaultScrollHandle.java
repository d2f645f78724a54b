// Stand-in for AndroidPdfViewer's scroll.DefaultScrollHandle (library not served): a small label
// at the view's right edge showing the current page number.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A plain label; AndroidPdfViewer's handle can also be dragged to scroll the document.
 */
public class DefaultScrollHandle extends TextView {

    public DefaultScrollHandle(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
    }

    /** Shows the page, counted from 1. */
    public void setPageNum(int pageNum) {
        setText(String.valueOf(pageNum));
    }
}
