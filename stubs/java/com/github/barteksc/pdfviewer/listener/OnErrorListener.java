// Stand-in for AndroidPdfViewer's listener.OnErrorListener (library not served): told when a
// document cannot be opened (a PdfPasswordException for a wrong or missing password).
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {

    void onError(Throwable t);
}
