/*
 * Full-window terms page. setHeader copies the host activity's flags and stretches the window to
 * match the parent in both directions. foundView wires the back button to dismiss and loads a
 * terms page into the WebView.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

import java.util.Date;

public class TermsAndConditionDialog extends BaseDialog {
    public TermsAndConditionDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    public void setHeader(Context context) {
        Window window = getWindow();
        window.setAttributes(window.getAttributes());
        int flag = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(flag, flag);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        WindowManager.LayoutParams lParams = new WindowManager.LayoutParams();
        lParams.copyFrom(getWindow().getAttributes());
        lParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lParams);
    }

    @Override
    public void foundView() {
        // Back only dismisses; no listener is told about it.
        findViewById(R.id.btnBack).setOnClickListener(view -> {
            dismiss();
        });
        WebView webView = findViewById(R.id.webview);
        // The current time in milliseconds is appended as the t parameter, which gives each load a
        // distinct URL, so a cached copy of an earlier request is not matched.
        webView.loadUrl("https://api.teleconsult.example/static/terms.html?t=" + new Date().getTime());
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_term_and_contidion;
    }
}
