/*
 * setUrl replaces any earlier arguments with a new Bundle holding only the link, so it should be
 * called right after construction, before the fragment is added to its host.
 */
package com.zalratra.teleconsultpatientdev.fragments.trackmyhealth;

import android.os.Bundle;

import com.zalratra.teleconsultpatientdev.fragments.recordsummary.ViewPdfFragment;

/**
 * One result PDF as a page of ResultsDetailsActivity. It is ViewPdfFragment's viewer, which reads
 * the document's address from the "link" argument; setUrl sets it and returns this fragment so
 * the pager can create and fill a page in one expression.
 */
public class WebviewFragment extends ViewPdfFragment {

    public WebviewFragment setUrl(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("link", url);
        setArguments(bundle);
        return this;
    }
}
