/*
 * Shows contact details fetched as HTML from the backend. setListener sends a getHelpdeskMsg
 * GraphQL request. A server error message, a null response or a failed call is shown in a
 * notification dialog. An HTML string hides the placeholder text view, renders the HTML in the
 * WebView and installs a WebViewClient that hands mailto: and whatsapp: links to other apps. The
 * back button returns through onBackPressed.
 */
package com.zalratra.teleconsultpatientdev.activities.helpdesk;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.models.helpdeskmsg.GetHelpdeskMsgRequest;
import com.zalratra.teleconsultpatientdev.models.helpdeskmsg.GetHelpdeskMsgResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class HelpDeskActivity extends BaseActivity {

    @BindView(R.id.txtContactUs)
    CustomTextviewFonts txtContactUs;
    @BindView(R.id.wvContactUs)
    WebView wvContactUs;
    /**
     * Holds the last HTML received; it is set only when the response has an html_string.
     */
    private String html = "";

    public static Intent getStartIntent(Context context) {
        return new Intent(context, HelpDeskActivity.class);
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_help_desk;
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView(View view) {

    }

    @Override
    public void setListener() {
        // The request is sent every time setListener runs; nothing here caches the result.
        getHelpdeskMsg();
    }

    private void getHelpdeskMsg() {
        GetHelpdeskMsgRequest getHelpdeskMsgRequest = new GetHelpdeskMsgRequest();
        // The operation is declared as a mutation but only selects fields; of them, only
        // html_string and error.msg are read below.
        BaseRequest<GetHelpdeskMsgRequest> baseRequest = new BaseRequest<>("getHelpdeskMsg", getHelpdeskMsgRequest,
                "mutation getHelpdeskMsg {" + "getHelpdeskMsg {\n" +
                        "name\n" +
                        "value\n" +
                        "html_string\n" +
                        "error{\n" +
                        "msg\n" +
                        "}\n" +
                        "}\n" +
                        "}");
        APIController.builderV1().getHelpdeskMsg(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<GetHelpdeskMsgResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetHelpdeskMsgResponse>> call, Response<BaseResponse<GetHelpdeskMsgResponse>> response) {
                // The three checks guard the chained getters. If any level is missing, the generic
                // error_common message is shown instead.
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getDataResponse() != null) {
                    // A server error takes priority: its msg is shown and any HTML is ignored. If
                    // neither error nor HTML is present, the screen stays as it is.
                    if (response.body().getData().getDataResponse().getErrorResponse() != null) {
                        showDialogNotification(response.body().getData().getDataResponse().getErrorResponse().getMsg());
                        return;
                    } else if (response.body().getData().getDataResponse().getHtmlString() != null) {
                        // The text view is swapped for the WebView only once content exists, so an
                        // error leaves txtContactUs showing.
                        txtContactUs.setVisibility(View.GONE);
                        wvContactUs.setVisibility(View.VISIBLE);
                        html = response.body().getData().getDataResponse().getHtmlString();
                        // The base URL lets relative paths inside the HTML resolve against it, and
                        // the content is declared as UTF-8 HTML.
                        wvContactUs.loadDataWithBaseURL("https://api.clinic.example/static/", html, "text/html; charset=utf-8", "UTF-8", null);

                        // The client is installed after loading starts; it only affects links the
                        // user taps once the page is shown.
                        wvContactUs.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                // Only these two schemes go to other apps. Returning false for
                                // every other URL lets the WebView load it itself. Example: a
                                // mailto: link is sent with ACTION_SENDTO and a whatsapp: link
                                // with ACTION_VIEW.
                                if (url.startsWith("mailto:") || url.startsWith("whatsapp:")) {
                                    try {
                                        // The choice is made by prefix: "whatsapp" gives
                                        // ACTION_VIEW, and the only other case reaching here,
                                        // mailto:, gives ACTION_SENDTO, the action mail apps take
                                        // mailto: data with.
                                        String intent1 = url.startsWith("whatsapp") ? Intent.ACTION_VIEW : Intent.ACTION_SENDTO;
                                        Intent intent = new Intent(intent1);
                                        intent.setData(Uri.parse(url));
                                        // startActivity throws ActivityNotFoundException when no
                                        // installed app handles the scheme; the catch below shows
                                        // a toast.
                                        startActivity(intent);
                                        return true;
                                    } catch (ActivityNotFoundException e) {
                                        // Alert a toast when no whatsapp available.
                                        Toast.makeText(getBaseContext(), "Whatsapp has not been installed", Toast.LENGTH_SHORT).show();
                                        view.stopLoading();
                                        return false;
                                    }
                                }
                                return false;
                            }
                        });
                    }

                } else {
                    // Reached when the body, data or inner response is null. For example, Retrofit
                    // leaves body() null on a non-2xx HTTP status.
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetHelpdeskMsgResponse>> call, Throwable t) {
                // Network and parse failures end here with the same generic message.
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    @OnClick({R.id.btnBack})
    public void onViewClicked(View view) {
        // The switch has a single case, so a click from any other id does nothing.
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
        }
    }
}
