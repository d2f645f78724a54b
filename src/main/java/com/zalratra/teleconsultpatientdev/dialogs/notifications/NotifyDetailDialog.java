/*
 * Shows one notification in detail, built either from a Notify model or from a Bundle of string
 * extras; each constructor stores its source and calls showNotifyData, which picks the text,
 * image, HTML body and buttons by notification type. The send_edm_notification type is first
 * turned into an EdmNotification, from the Notify's JSON data or from Bundle keys, with HTML
 * entities in the body decoded. Taps on the action and negative buttons report true or false to an
 * optional OnActionListener, back dismisses, and links open DiscoverWebViewActivity.
 */
package com.zalratra.teleconsultpatientdev.dialogs.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.account.DiscoverWebViewActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.models.notifications.notify.EdmNotification;
import com.zalratra.teleconsultpatientdev.models.notifications.notify.Notify;
import com.zalratra.teleconsultpatientdev.utils.JSONUtilParser;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyDetailDialog extends BaseDialog {

    /**
     * context is kept for Glide and the link toast; exactly one of bundle and notify is set,
     * depending on which constructor ran.
     */
    private Context context;
    private Bundle bundle;
    private Notify notify;

    @BindView(R.id.iv_notify)
    public ImageView ivNotify;
    @BindView(R.id.txtTitle)
    public CustomTextviewFonts txtTitle;
    @BindView(R.id.txtContent)
    public CustomTextviewFonts txtContent;
    @BindView(R.id.btnBack)
    public ImageView btnBack;

    @BindView(R.id.wv_content)
    public WebView wvContent;

    @BindView(R.id.btnExpert)
    public ImageView btnChat;

    @BindView(R.id.btn_action)
    TextView btnAction;

    @BindView(R.id.btn_negative)
    TextView btnNegative;

    /**
     * Stays null unless setOnActionListener is called; button taps check for null before
     * reporting.
     */
    private OnActionListener onActionListener;

    public NotifyDetailDialog(Context context, Notify notify) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        this.context = context;
        this.notify = notify;

        // The views are filled during construction, so the bound fields must already be set when
        // the super constructor returns.
        showNotifyData();
    }

    public NotifyDetailDialog(Context context, Bundle bundle) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        this.context = context;
        this.bundle = bundle;

        showNotifyData();
    }

    /**
     * The Bundle wins when set: its title and description are shown, and for send_edm_notification
     * the EDM view then overwrites title and content, with content taken from the subtitle key.
     * With a Notify, the type picks a special view, and any other type shows only title and
     * description.
     */
    public void showNotifyData() {
        if (bundle != null) {
            showNotifyTitleAndSubtitle(bundle.getString("title"), bundle.getString("description"));
            String type = bundle.getString("type");
            // getString returns null for a missing type key, and isEmpty catches that, so only an
            // exact match enters the EDM path.
            if (!TextUtils.isEmpty(type) && type.equals("send_edm_notification")) {
                showEdmNotification();
            }
        } else if (notify != null) {
            String type = notify.getNotifyType();
            switch (type) {
                case "add_dependent":
                    showActiveDepNotification();
                    break;
                case "send_edm_notification":
                    showEdmNotification();
                    break;
                case "schedule_notify_teleconsult":
                    showScheduleNotification();
                    break;
                default:
                    showNotifyTitleAndSubtitle(notify.getTitle(), notify.getDescription());
                    break;
            }
        }
    }

    /**
     * Shows both buttons, then reads the data JSON; used is parsed with Boolean.valueOf, so only a
     * case-insensitive "true" disables the action and hides the negative button, while "false" or
     * "yes" leave both active.
     */
    private void showActiveDepNotification() {
        Notify activeDepNotify = notify;
        showNotifyTitleAndSubtitle(activeDepNotify.getTitle(), activeDepNotify.getDescription());
        btnAction.setVisibility(View.VISIBLE);
        btnNegative.setVisibility(View.VISIBLE);
        JSONUtilParser jsonUtilParser = new JSONUtilParser();
        JSONObject jsonObject = jsonUtilParser.getJSONObject(activeDepNotify.getData());
        try {
            boolean used = Boolean.valueOf(jsonObject.getString("used"));
            if (used) {
                btnAction.setEnabled(false);
                btnNegative.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // A missing used key throws and is only logged, leaving both buttons visible and
            // enabled.
            e.printStackTrace();
        }
    }

    /**
     * Only the action button is shown, with a fixed label; a tap goes through onClickAction and
     * reports true.
     */
    private void showScheduleNotification() {
        Notify scheduleNotify = notify;
        showNotifyTitleAndSubtitle(scheduleNotify.getTitle(), scheduleNotify.getDescription());
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText("Talk to our doctor now");
    }

    /**
     * Each EDM field controls its own view: a non-empty value fills and shows it, while an empty
     * or null one hides it. If neither source yields a notification, the method returns before
     * touching any view, leaving what showNotifyData set earlier.
     */
    private void showEdmNotification() {
        EdmNotification edmNotification = null;
        if (notify != null) {
            edmNotification = getEdmNotificationFromNotifyData();
        } else if (bundle != null) {
            edmNotification = getEdmNotificationFromBundleData();
        }

        if (edmNotification == null) return;

        if (!TextUtils.isEmpty(edmNotification.getTitle())) {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(edmNotification.getTitle());
        } else {
            txtTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(edmNotification.getSubtitle())) {
            txtContent.setVisibility(View.VISIBLE);
            txtContent.setText(edmNotification.getSubtitle());
        } else {
            txtContent.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(edmNotification.getImage())) {
            ivNotify.setVisibility(View.VISIBLE);
            Glide.with(context).load(edmNotification.getImage()).dontAnimate().into(ivNotify);
        } else {
            ivNotify.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(edmNotification.getDetailContent())) {
            wvContent.setVisibility(View.VISIBLE);
            String data = edmNotification.getDetailContent();
            // Content is HTML.
            wvContent.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
            // Every link tapped inside the HTML is intercepted, and returning true stops the
            // WebView from navigating on its own; a URL that fully matches Patterns.WEB_URL opens
            // DiscoverWebViewActivity with the tittle and hyperlink extras, and anything else only
            // shows a toast.
            wvContent.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (Patterns.WEB_URL.matcher(url).matches()) {
                        Intent intent = new Intent(mContext, DiscoverWebViewActivity.class);
                        intent.putExtra("tittle", "Notifications");
                        intent.putExtra("hyperlink", url);
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(context, "Link is not valid", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            });
        } else {
            wvContent.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(edmNotification.getLink())) {
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(R.string.click_here);
            // This extra local exists because edmNotification is reassigned above, so the lambda
            // cannot capture it.
            EdmNotification finalEdmNotification = edmNotification;
            // A View holds one click listener, so this replaces any listener btnAction already
            // had, such as one routing to onClickAction; the order of binding and this call
            // decides which one a tap reaches.
            btnAction.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, DiscoverWebViewActivity.class);
                intent.putExtra("tittle", "Notifications");
                intent.putExtra("hyperlink", finalEdmNotification.getLink());
                mContext.startActivity(intent);
            });
        } else {
            btnAction.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the six EDM fields from Bundle string extras; a missing key yields null, and an empty
     * or missing detailContent becomes null so the web view is hidden.
     */
    private EdmNotification getEdmNotificationFromBundleData() {
        EdmNotification result = null;
        try {
            String type = bundle.getString("type");
            String title = bundle.getString("title");
            String subtitle = bundle.getString("subtitle");
            String detailContent = bundle.getString("detailContent");
            // Entities are decoded so the HTML renders rather than showing as text. &amp; goes
            // last so that "&amp;lt;" becomes the literal "&lt;", not "<".
            if (!TextUtils.isEmpty(bundle.getString("detailContent"))) {
                // replaceAll takes regex patterns, but these entities and replacements hold no
                // special characters, so each acts as a plain text swap; for example
                // "&lt;p&gt;Hi&lt;/p&gt;" becomes "<p>Hi</p>".
                detailContent = detailContent.replaceAll("&lt;", "<");
                detailContent = detailContent.replaceAll("&gt;", ">");
                detailContent = detailContent.replaceAll("&apos;", "'");
                detailContent = detailContent.replaceAll("&quot;", "\"");
                detailContent = detailContent.replaceAll("&amp;", "&");
            } else {
                detailContent = null;
            }
            String image = bundle.getString("image");
            String link = bundle.getString("link");
            result = new EdmNotification(type, title, subtitle, detailContent, image, link);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Parses the Notify's data string as JSON; getString throws when any of the six keys is
     * absent, and the catch then returns null, which makes showEdmNotification return without
     * changing any view.
     */
    private EdmNotification getEdmNotificationFromNotifyData() {
        EdmNotification result = null;
        try {
            JSONObject jsonObject = new JSONObject(notify.getData());
            String type = jsonObject.getString("type");
            String title = jsonObject.getString("title");
            String subtitle = jsonObject.getString("subtitle");
            String detailContent = jsonObject.getString("detailContent");
            // Same decoding order as the Bundle path, with &amp; last to avoid decoding twice.
            if (!TextUtils.isEmpty(jsonObject.getString("detailContent"))) {
                detailContent = detailContent.replaceAll("&lt;", "<");
                detailContent = detailContent.replaceAll("&gt;", ">");
                detailContent = detailContent.replaceAll("&apos;", "'");
                detailContent = detailContent.replaceAll("&quot;", "\"");
                detailContent = detailContent.replaceAll("&amp;", "&");
            } else {
                // getString never returns null, so only an empty detailContent value lands here
                // and hides the web view.
                detailContent = null;
            }
            String image = jsonObject.getString("image");
            String link = jsonObject.getString("link");
            result = new EdmNotification(type, title, subtitle, detailContent, image, link);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Writes text only and never changes visibility; null values show as empty text.
     */
    private void showNotifyTitleAndSubtitle(String title, String subtitle) {
        txtTitle.setText(title);
        txtContent.setText(subtitle);
    }

    /**
     * Reports true for the action button; nothing happens without a listener, and the dialog stays
     * open either way.
     */
    @OnClick(R.id.btn_action)
    void onClickAction() {
        if (onActionListener != null) {
            onActionListener.onActionListener(true);
        }
    }

    @OnClick(R.id.btnBack)
    void onClickBack() {
        dismiss();
    }

    /**
     * The negative button reports false through the same callback, so one listener handles both
     * answers.
     */
    @OnClick(R.id.btn_negative)
    void onClickNegative() {
        if (onActionListener != null) {
            onActionListener.onActionListener(false);
        }
    }

    @Override
    public void notFoundView() {
    }

    @Override
    public void foundView() {

    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_notify_detail;
    }

    @Override
    public void setHeader(Context context) {
        // A mask equal to the value copies every flag set on the host activity's window and leaves
        // the others alone, then outside-touch watching is added; context must be an Activity or
        // the cast throws.
        Window window = getWindow();
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        int flags = lp.flags;
        window.setFlags(flags, flags);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public interface OnActionListener {
        void onActionListener(boolean isAction);
    }
}
