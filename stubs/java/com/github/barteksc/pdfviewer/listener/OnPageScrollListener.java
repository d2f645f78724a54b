// Stand-in for AndroidPdfViewer's listener.OnPageScrollListener (library not served).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {

    /**
     * @param page           the page at the top of the view
     * @param positionOffset from 0 at the start of the document to 1 at its end
     */
    void onPageScrolled(int page, float positionOffset);
}
