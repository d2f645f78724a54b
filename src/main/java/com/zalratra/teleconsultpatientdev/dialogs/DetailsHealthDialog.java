/*
 * Shows a web page full screen inside a translucent dialog. The constructor loads the given URL
 * into the wbHealthTips WebView. setHeader copies the host activity's window flags, paints a white
 * status bar with dark icons and stretches the window over the whole screen. The btnBack button
 * closes the dialog.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class DetailsHealthDialog extends BaseDialog {


    public DetailsHealthDialog(Context context, String url) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        // Runs straight after super(...), so the activity_details_health_tips layout must already
        // be on the dialog by then, or loadURL finds no WebView.
        loadURL(url);
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setAttributes(attributes);
        // The cast throws ClassCastException unless the dialog was built with an Activity context;
        // setFlags(flag, flag) only turns on the bits the activity window has, such as fullscreen.
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        int flag = params.flags;
        window.setFlags(flag, flag);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor below to take
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.parseColor("#FFFFFF"));
        }
        lp.copyFrom(getWindow().getAttributes());
        // MATCH_PARENT on both sides makes the page fill the screen instead of the theme's default
        // dialog size.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView() {
        findViewById(R.id.btnBack).setOnClickListener(v -> dismiss());
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_details_health_tips;
    }

    public void loadURL(String url) {
        WebView webView = findViewById(R.id.wbHealthTips);
        webView.loadUrl(url);
    }
}
