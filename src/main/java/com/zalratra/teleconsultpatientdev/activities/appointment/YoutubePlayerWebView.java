/*
 * Loads a video player page into the screen's WebView, using the player URL string resource with
 * the video id from the intent added to its end. foundView finds the WebView first and configures
 * and loads it only when an id is present. onDestroy then releases whatever WebView was found.
 */
package com.zalratra.teleconsultpatientdev.activities.appointment;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;

/**
 * Plays one health video in a WebView through the player page of the video's host. The video id
 * comes from the "videoID" extra; without it nothing is loaded.
 */
public class YoutubePlayerWebView extends BaseActivity {
    private WebView webView;

    @Override
    public int getViewResource() {
        return R.layout.activity_youtube_player_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void foundView(View view) {
        webView = view.findViewById(R.id.webView);
        String videoId = getIntent().getStringExtra("videoID");
        // webView is already assigned at this point, so on this early return onDestroy still
        // destroys the unconfigured view.
        if (videoId == null) {
            return;
        }
        // The player needs script, DOM storage and a chrome client for full screen.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // This lets the page start playing without a tap from the user.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        // The id is appended as-is, with no encoding or separator, so the stored string must end
        // exactly where the id belongs.
        webView.loadUrl(getString(R.string.video_player_url) + videoId);
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {
        // finish() leads to onDestroy, which releases the WebView.
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        // Stops playback, which would otherwise go on after the screen is closed.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
