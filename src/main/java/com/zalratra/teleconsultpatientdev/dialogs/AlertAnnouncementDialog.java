/*
 * Shows an announcement whose HTML body is drawn in a WebView, on a translucent theme with no
 * title bar, with an OK button and an optional more-details button. The constructor loads the HTML
 * and hides the second button when no detail exists. setHeader copies the host activity's window
 * flags. AlertAnnouncementDialog_ViewBinding routes clicks to clickOk and clickMoreDetails, and
 * each forwards to the listener given through setOnAlertAnnouncementDialogListener, so that
 * listener must be set before either button is pressed.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class AlertAnnouncementDialog extends BaseDialog {


    private String alertDescription;
    private Boolean isDetailExist;

    public AlertAnnouncementDialog(Context context, String alertDescription, Boolean isDetailExist) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.alertDescription = alertDescription;
        this.isDetailExist = isDetailExist;

        // A null description skips loading and leaves the WebView empty, but an empty string is
        // still loaded. These lookups run right after the super constructor, so the layout's views
        // must already exist by then.
        if (alertDescription != null) {
            WebView wv_alert = findViewById(R.id.wv_alert);
            // With a null base URL the page loads under about:blank, so relative links and images
            // in the HTML do not resolve against any site.
            wv_alert.loadDataWithBaseURL(null, this.alertDescription, "text/html", "UTF-8", null);
        }

        // isDetailExist is unboxed here, so it must not be null. When it is false, btnSecond is
        // set to GONE rather than INVISIBLE, so the layout keeps no space for it.
        if (!isDetailExist)
            ((CustomTextviewFonts) findViewById(R.id.btnSecond)).setVisibility(View.GONE);

    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // The context must be an Activity or this cast throws. Passing the same value as flags and
        // mask only turns the host's set bits on and clears none of the dialog's own, so a
        // fullscreen host, for example, makes the dialog fullscreen too.
        int addFlags = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(addFlags, addFlags);
        // FLAG_WATCH_OUTSIDE_TOUCH makes touches outside the dialog reach it as ACTION_OUTSIDE
        // events.
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_announcement_alert;
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    @OnClick
    public void clickOk() {
        onAlertAnnouncementDialogListener.onOkay();
    }

    @OnClick
    public void clickMoreDetails() {
        onAlertAnnouncementDialogListener.onMoreDetails();
    }

    public interface onAlertAnnouncementDialogListener {
        void onOkay();

        void onMoreDetails();
    }

    private onAlertAnnouncementDialogListener onAlertAnnouncementDialogListener;

    public void setOnAlertAnnouncementDialogListener(AlertAnnouncementDialog.onAlertAnnouncementDialogListener onAlertAnnouncementDialogListener) {
        this.onAlertAnnouncementDialogListener = onAlertAnnouncementDialogListener;
    }
}
