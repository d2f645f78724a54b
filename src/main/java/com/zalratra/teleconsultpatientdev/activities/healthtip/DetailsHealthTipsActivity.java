/*
 * Shows one health tip page in a full-screen WebView, loading the address passed in the launching
 * Intent under the "url health" extra. The status bar is made white with dark icons, and the two
 * buttons either go back or open chat support through Utils.startChatSupport.
 */
package com.zalratra.teleconsultpatientdev.activities.healthtip;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.utils.Utils;

@SuppressLint("NonConstantResourceId")
public class DetailsHealthTipsActivity extends BaseActivity {


    @BindView(R.id.wbHealthTips)
    WebView wbHealthTips;
    private String url;

    @Override
    public void setHeader() {
        super.setHeader();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and setStatusBarColor exist only from Lollipop on, and
        // the colour is applied only while that flag is set, so both sit behind this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_details_health_tips;
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView(View view) {
        // The key must match the sender's key exactly, including the space; the value is passed to
        // loadUrl unchanged.
        url = getIntent().getStringExtra("url health");
        wbHealthTips.loadUrl(url);
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.btnBack, R.id.btnChatSupport})
    public void onViewClicked(View view) {
        // Both buttons share this handler, so the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnChatSupport:
                Utils.startChatSupport(DetailsHealthTipsActivity.this);
        }
    }

}
