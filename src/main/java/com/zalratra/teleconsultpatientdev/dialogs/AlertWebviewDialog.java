/*
 * Shows HTML in a WebView with two buttons whose labels the caller may override, reusing the
 * dialog_announcement_alert layout. The constructor loads the description and relabels btnFirst
 * and btnSecond. AlertWebviewDialog_ViewBinding routes their clicks to clickOk and
 * clickMoreDetails, which call onFirstButtonClicked and onSecondButtonClicked on the listener from
 * setOnAlertWebviewDialogListener. Unlike AlertAnnouncementDialog, this class never hides either
 * button.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class AlertWebviewDialog extends BaseDialog {


    private String alertDescription;
    private String firstButtonText;
    private String secondButtonText;

    public AlertWebviewDialog(Context context, String alertDescription, String firstButtonText, String secondButtonText) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.alertDescription = alertDescription;
        this.firstButtonText = firstButtonText;
        this.secondButtonText = secondButtonText;

        // Null and empty descriptions are both skipped here, so an empty string leaves the WebView
        // untouched. These lookups run right after the super constructor, so the views must exist
        // by then.
        if (!TextUtils.isEmpty(alertDescription)) {
            WebView wv_alert = findViewById(R.id.wv_alert);
            wv_alert.loadDataWithBaseURL(null, this.alertDescription, "text/html", "UTF-8", null);
        }
        // A null or empty label keeps the layout's text. For example, firstButtonText null and
        // secondButtonText "Close" leave btnFirst as laid out and change only btnSecond.
        if (!TextUtils.isEmpty(firstButtonText)) {
            ((TextView) findViewById(R.id.btnFirst)).setText(firstButtonText);
        }

        if (!TextUtils.isEmpty(secondButtonText)) {
            ((TextView) findViewById(R.id.btnSecond)).setText(secondButtonText);
        }
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // The context must be an Activity. The host's set flag bits are turned on for the dialog
        // window, and none of the dialog's own bits are cleared.
        int addFlags = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(addFlags, addFlags);
        // Touches outside the dialog are then reported to it as ACTION_OUTSIDE events.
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
        // This handler is bound to btnFirst and maps to onFirstButtonClicked. It has no null
        // check, so the listener must be set before the first click.
        onAlertWebviewDialogListener.onFirstButtonClicked();
    }

    @OnClick
    public void clickMoreDetails() {
        // Bound to btnSecond, whatever label the constructor gave it.
        onAlertWebviewDialogListener.onSecondButtonClicked();
    }

    public interface onAlertWebviewDialogListener {
        void onFirstButtonClicked();

        void onSecondButtonClicked();
    }

    private onAlertWebviewDialogListener onAlertWebviewDialogListener;

    public void setOnAlertWebviewDialogListener(AlertWebviewDialog.onAlertWebviewDialogListener onAlertWebviewDialogListener) {
        this.onAlertWebviewDialogListener = onAlertWebviewDialogListener;
    }
}
