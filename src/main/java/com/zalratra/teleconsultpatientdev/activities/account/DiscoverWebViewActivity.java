/*
 * Shows a web page inside the app: the title and URL arrive as the intent extras "tittle" and
 * "hyperlink", and the back button simply finishes the activity.
 */
package com.zalratra.teleconsultpatientdev.activities.account;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;

public class DiscoverWebViewActivity extends BaseActivity {

    @BindView(R.id.iv_backfromdiscover)
    ImageView iv_backfromdiscover;
    @BindView(R.id.tv_tittlefordiscover)
    TextView tvTitle;
    @BindView(R.id.wv_discover)
    WebView wv_discover;

    @Override
    public int getViewResource() {
        return R.layout.activity_discover_webview;
    }

    @Override
    public void foundView(View rootView) {
        // The page loads only when a title extra is present. Without one the WebView stays blank,
        // because the URL is read only inside this branch.
        if (getIntent().getStringExtra("tittle") != null) {
            tvTitle.setText(getIntent().getStringExtra("tittle"));
            setUpWebView(getIntent().getStringExtra("hyperlink"));
        }
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {

    }

    @OnClick(R.id.iv_backfromdiscover)
    public void clickBack() {
        finish();
    }

    private void setUpWebView(String link) {
        // JavaScript and DOM storage are switched on before loading so that pages relying on them
        // can run.
        wv_discover.getSettings().setJavaScriptEnabled(true);
        wv_discover.getSettings().setDomStorageEnabled(true);
        wv_discover.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {

            }
        });
        wv_discover.loadUrl(link);
    }
}
