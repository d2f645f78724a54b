/*
 * Shows an announcement whose HTML body arrives as an intent extra and renders it in a WebView.
 * Callers build the launching intent with getStartIntent, and the activity closes itself when that
 * extra is absent or empty.
 */
package com.zalratra.teleconsultpatientdev.activities.announcement;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;

public class AnnouncementActivity extends BaseActivity {
    String announcementDetails;

    /**
     * Puts the HTML under the same "announcement_details" key that foundView reads back, so both
     * places must change together.
     */
    public static Intent getStartIntent(Context context, String announcementDetails) {
        Intent intent =  new Intent(context, AnnouncementActivity.class);
        intent.putExtra("announcement_details", announcementDetails);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_announcement;
    }

    @Override
    public void foundView(View view) {
        announcementDetails = getIntent().getStringExtra("announcement_details");
        // TextUtils.isEmpty covers both a null extra and an empty string. Returning right after
        // finish stops the WebView lookup and load from running on a screen that is already
        // closing.
        if (TextUtils.isEmpty(announcementDetails)) {
            finish();
            return;
        }

        WebView wvDetails = findViewById(R.id.wv_details);
        // loadDataWithBaseURL treats the string as the page content, not a URL. The encoding
        // argument decides how non-ASCII text renders.
        wvDetails.loadDataWithBaseURL(null, announcementDetails, "text/html", "UTF-8", null);
    }

    @Override
    public void setListener() { }

    @Override
    public void notFoundView() { }

    @OnClick
    public void back() {
        finish();
    }
}
