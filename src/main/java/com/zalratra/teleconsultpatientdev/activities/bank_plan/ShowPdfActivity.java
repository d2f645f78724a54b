/*
 * Shows a PDF in a WebView through an embedded online document viewer, in one of two modes chosen
 * by the "type_pdf" extra that getStartIntent sets. In plan mode, setListener calls getPdfPlan,
 * which fetches the PDF address from the API and hands it to showWebPdf for webPlan, and
 * pull-to-refresh reloads that view. In user-guide mode, a fixed address under the API base URL
 * goes straight to showWebPdf for webUser. showWebPdf configures the view, stores the wrapped URL
 * in linkFull, and installs a client that retries loads finishing without visible content and
 * routes certificate errors to proccessHandleSSLError.
 */
package com.zalratra.teleconsultpatientdev.activities.bank_plan;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.models.myplan.GetPDFBusinessRequest;
import com.zalratra.teleconsultpatientdev.models.myplan.GetPDFBusinessResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.TrustManagerUtil;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Objects;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowPdfActivity extends BaseActivity {
    /**
     * Raw PDF address returned by the plan API; it may be empty.
     */
    private String link;
    /**
     * Viewer URL built by the latest showWebPdf call; the WebViewClient reads it on every
     * intercepted navigation.
     */
    private String linkFull;
    @BindView(R.id.lnlEmpty)
    LinearLayout lnlEmpty;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.webPlan)
    WebView webPlan;
    @BindView(R.id.webUser)
    WebView webUser;
    /**
     * Set when a load's content becomes visible and reset when that load finishes; onPageFinished
     * checks it to decide whether to retry.
     */
    private boolean isShowWebView = false;

    /**
     * Start the activity with this intent, since setListener requires the extra it sets.
     */
    public static Intent getStartIntent(Context context, String type) {
        Intent intent = new Intent(context, ShowPdfActivity.class);
        intent.putExtra("type_pdf", type);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_my_plan;
    }

    @Override
    public void setListener() {
        // requireNonNull throws if the activity started without the extra; any value other than
        // the two known types leaves the title and both views untouched and loads nothing.
        String type = getIntent().getStringExtra("type_pdf");
        Objects.requireNonNull(type);
        if (type.equals("pdf_my_plan")) {
            this.txtTitle.setText("My Plan");
            this.swipe_refresh_layout.setVisibility(View.VISIBLE);
            this.webUser.setVisibility(View.GONE);
            getPdfPlan();
            // A refresh reloads webPlan's current page; the spinner is cleared by the client
            // callbacks installed in showWebPdf.
            this.swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    ShowPdfActivity.this.webPlan.reload();
                }
            });
        } else if (type.equals("pdf_user_guides")) {
            this.txtTitle.setText("User Guides");
            this.swipe_refresh_layout.setVisibility(View.GONE);
            this.webUser.setVisibility(View.VISIBLE);
            // The guide needs no API call, so webUser starts loading directly while the refresh
            // layout stays hidden.
            showWebPdf(APIController.getApiUrl() + "static/App_User_Guide.pdf", this.webUser);
        }
    }

    @Override
    public void foundView(View view) {
    }

    @Override
    public void notFoundView() {
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked() {
        onBackPressed();
    }

    // Proceeds when the default trust managers accept the certificate and it matches the host, otherwise cancels the load and tells the user why.
    private void proccessHandleSSLError(WebView view, final SslErrorHandler sslErrorHandler, SslError er) {
        try {
            // Every X509 trust manager must accept the certificate, and the first one that throws
            // sends control to the catch block; checked stays false if no manager is an
            // X509TrustManager.
            TrustManager[] defaultTrustManagers = TrustManagerUtil.getDefaultTrustManagers();
            boolean checked = false;
            for (TrustManager trustManager : defaultTrustManagers) {
                if (trustManager instanceof X509TrustManager) {
                    X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
                    // The WebView's certificate is turned back into bytes through its saved state
                    // and parsed as X.509; if no bytes are stored, a null entry is passed to the
                    // trust check.
                    byte[] certificateBytes = SslCertificate.saveState(er.getCertificate()).getByteArray("x509-certificate");
                    X509Certificate certificate = certificateBytes == null ? null
                            : (X509Certificate) CertificateFactory.getInstance("X.509")
                            .generateCertificate(new ByteArrayInputStream(certificateBytes));
                    x509TrustManager.checkServerTrusted(new X509Certificate[]{certificate}, "ECDH_RSA");
                    checked = true;
                }
            }
            // Even a chain the trust managers accept is refused when the error reports a host
            // mismatch.
            if (!checked || er.hasError(SslError.SSL_IDMISMATCH)) {
                throw new CertificateException("Certificate not accepted");
            }
            sslErrorHandler.proceed();
        } catch (Exception e) {
            // Any failure, including a parse error, cancels the load before the dialog is built,
            // so the page never continues on this path.
            sslErrorHandler.cancel();
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
            String message = null;
            // Primary error codes 0 through 3 each get their own message, and any other code falls
            // back to the generic English text.
            int primaryError = er.getPrimaryError();
            if (primaryError != 0) {
                if (primaryError == 1) {
                    message = "Giấy chứng nhận đã hết hạn.";
                } else if (primaryError == 2) {
                    message = "Máy chủ không hợp lệ.";
                } else if (primaryError != 3) {
                    message = "SSL Certificate error.";
                } else {
                    message = "Giấy chứng nhận không đáng tin cậy.";
                }
            } else {
                message = "Giấy chứng nhận không hợp lệ.";
            }
            builder.setTitle("Error");
            builder.setMessage(message);
            builder.setNegativeButton("Hủy bỏ", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    public void showWebPdf(String linkPdf, final WebView webView) {
        // The PDF address is appended without encoding as the viewer's url parameter, so the
        // viewer page, not the WebView, fetches and renders the document.
        this.linkFull = "https://docs.google.com/gview?embedded=true&url=" + linkPdf;
        // The loading indicator is hidden only in onPageCommitVisible, once content appears.
        showLoading();
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript and DOM storage are enabled for every page this view loads; the wide viewport
        // with overview mode fits the page to the screen width, and zoom is allowed.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from following any navigation the page starts;
                // the viewer URL is loaded again instead, and the refresh spinner is shown.
                webView.loadUrl(ShowPdfActivity.this.linkFull);
                ShowPdfActivity.this.swipe_refresh_layout.setRefreshing(true);
                return true;
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // Marks this load as rendered so the onPageFinished that follows does not retry.
                ShowPdfActivity.this.isShowWebView = true;
                ShowPdfActivity.this.swipe_refresh_layout.setRefreshing(false);
                ShowPdfActivity.this.hideLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The embedded viewer sometimes finishes without rendering; retry in that case.
                if (!ShowPdfActivity.this.isShowWebView) {
                    webView.reload();
                }
                // Reset here so the next load, including a retry just started, must again show
                // content to avoid another reload.
                ShowPdfActivity.this.isShowWebView = false;
                ShowPdfActivity.this.swipe_refresh_layout.setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError er) {
                // Every certificate error goes through the trust-manager check in
                // proccessHandleSSLError instead of the WebViewClient's default handling.
                ShowPdfActivity.this.proccessHandleSSLError(view, handler, er);
            }
        });
        webView.loadUrl(this.linkFull);
    }

    public void getPdfPlan() {
        // The request carries a GraphQL query asking getPdfBusiness for its pdf and error fields,
        // and the token from Utils.getToken is sent alongside it.
        BaseRequest<GetPDFBusinessRequest> baseRequest = new BaseRequest<>("getPdfBusiness", new GetPDFBusinessRequest(), "query getPdfBusiness{  getPdfBusiness{\n   pdf\n   error\n}\n}\n");
        APIController.builderV1().getPdfBusiness(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<GetPDFBusinessResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetPDFBusinessResponse>> call, Response<BaseResponse<GetPDFBusinessResponse>> response) {
                // A missing body, data, inner response or pdf field all lead to the same generic
                // error dialog, with nothing loaded.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null || response.body().getData().getDataResponse().getPdf() == null) {
                    ShowPdfActivity.this.showDialogNotification(ShowPdfActivity.this.getResources().getString(R.string.error_common));
                    return;
                }
                ShowPdfActivity.this.link = response.body().getData().getDataResponse().getPdf();
                // An empty address shows the empty layout and hides the refresh layout, but
                // showWebPdf still runs with that address below.
                if (ShowPdfActivity.this.link.isEmpty()) {
                    ShowPdfActivity.this.lnlEmpty.setVisibility(View.VISIBLE);
                    ShowPdfActivity.this.swipe_refresh_layout.setVisibility(View.GONE);
                }
                ShowPdfActivity.this.showWebPdf(ShowPdfActivity.this.link, ShowPdfActivity.this.webPlan);
            }

            @Override
            public void onFailure(Call<BaseResponse<GetPDFBusinessResponse>> call, Throwable t) {
                // A network or parsing failure shows the same generic error as an incomplete
                // response.
                ShowPdfActivity.this.showDialogNotification(ShowPdfActivity.this.getResources().getString(R.string.error_common));
            }
        });
    }
}
