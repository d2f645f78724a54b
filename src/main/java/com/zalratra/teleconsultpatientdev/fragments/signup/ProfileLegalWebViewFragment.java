/*
 * Shows a title and an HTML string passed in the arguments in a WebView, with a back button that
 * acts like the system back key.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class ProfileLegalWebViewFragment extends BaseFragment {
    @BindView(R.id.wbTerms)
    WebView webView;
    @BindView(R.id.tv_header)
    CustomTextviewFonts tv_header;
    @BindView(R.id.btnBack)
    ImageView btnBack;

    @Override
    public int getViewResource() {
        return R.layout.fragment_terms_web_view;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        Bundle bundle = getArguments();
        // Despite its key, "link" is passed as page content, not a URL.
        String link = bundle.getString("link");
        String title = bundle.getString("title");
        tv_header.setText(title);
        // The string is treated as UTF-8 HTML; with a null base URL the page loads as about:blank,
        // so relative links in it do not resolve against any site.
        webView.loadDataWithBaseURL(null, link, "text/html; charset=utf-8", "UTF-8", null);
    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        getActivity().onBackPressed();
    }
}
