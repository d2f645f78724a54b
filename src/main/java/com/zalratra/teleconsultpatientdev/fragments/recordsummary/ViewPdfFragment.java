/*
 * Shows a PDF by loading its address through the Google Docs embedded viewer in a WebView, with
 * pull-to-refresh and a share action. newInstance stores the address in the arguments, and
 * retrieveData reads it back, configures the WebView and starts the load; retrieveData needs the
 * bound views. The WebView client keeps every navigation on the viewer page, hides the loading
 * indicator once content is visible, and reloads when a page finishes without ever becoming
 * visible. Certificate errors go to proccessHandleSSLError, and the share button hands the raw
 * address to the listener.
 */
package com.zalratra.teleconsultpatientdev.fragments.recordsummary;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.utils.TrustManagerUtil;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class ViewPdfFragment extends BaseFragment {

  @BindView(R.id.webView)
  WebView webView;

  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout swipe_refresh_layout;

  /**
   * Viewer address that is actually loaded: the fixed prefix followed by link.
   */
  private String linkFull;
  /**
   * Address as passed to newInstance; share reports this one, not linkFull.
   */
  private String link;
  /**
   * Set by onPageCommitVisible and cleared by onPageFinished, so it tells whether the page that
   * just finished ever drew content.
   */
  private boolean isShowWebView = false;

  private OnActionListener onActionListener;

  /**
   * The address goes into the arguments under "link", where retrieveData reads it; the listener is
   * only kept in a field, not in the arguments.
   */
  public static ViewPdfFragment newInstance(String url, OnActionListener listener){
    ViewPdfFragment viewPdfFragment = new ViewPdfFragment();
    Bundle bundle = new Bundle();
    bundle.putString("link",url);
    viewPdfFragment.setArguments(bundle);
    viewPdfFragment.setOnActionListener(listener);
    return viewPdfFragment;
  }

  @Override
  public int getViewResource() {
    return R.layout.fragment_view_pdf;
  }

  @Override
  public void setListener() {
    // Pull-to-refresh reloads whatever the WebView is currently showing.
    swipe_refresh_layout.setOnRefreshListener(() -> {
      webView.reload();
    });
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  public void retrieveData() {
    link = getArguments().getString("link");
    // The address is appended unchanged as the value of the viewer's url parameter.
    linkFull = "https://docs.google.com/gview?embedded=true&url=" + link;
    // The loading indicator stays up until onPageCommitVisible hides it.
    if(getBaseActivity() != null)
      getBaseActivity().showLoading();
    webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    webView.getSettings().setLoadsImagesAutomatically(true);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setUseWideViewPort(true);
    webView.getSettings().setSupportZoom(true);
    webView.setWebViewClient(new WebViewClient(){
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        webView.loadUrl(linkFull);
        swipe_refresh_layout.setRefreshing(true);
        return true;
      }

      @Override
      public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        // Records that content became visible, so onPageFinished will not reload.
        isShowWebView = true;
        swipe_refresh_layout.setRefreshing(false);
        if(getBaseActivity() != null)
          getBaseActivity().hideLoading();
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A load that finishes with no visible commit is reloaded; the flag is then reset for the
        // next load.
        if(!isShowWebView)
          webView.reload();
        isShowWebView = false;
        swipe_refresh_layout.setRefreshing(false);
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        proccessHandleSSLError(view, handler, error);
      }
    });
    webView.loadUrl(linkFull);
  }

  /**
   * Runs the failing certificate through each default X509TrustManager. If every check passes, the
   * request is cancelled directly. If any step throws, a dialog shows a message chosen by the
   * primary error type. On both paths, and from both dialog buttons, the handler is cancelled, so
   * the page that raised the error is not loaded.
   */
  private void proccessHandleSSLError(WebView view, SslErrorHandler handler, SslError e){
    try {
      TrustManager[] trustManagerArray = TrustManagerUtil.getDefaultTrustManagers();
      for (TrustManager trustManager : trustManagerArray) {
        if (trustManager instanceof X509TrustManager) {
          X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
          SslCertificate sslCertificate = e.getCertificate();
          // The certificate bytes are read from the SslCertificate state bundle under
          // "x509-certificate" and parsed as X.509.
          Bundle bundle = SslCertificate.saveState(sslCertificate);
          byte[] bytes = bundle.getByteArray("x509-certificate");
          X509Certificate x509Certificate = null;
          if (bytes != null) {
            CertificateFactory certFactory =
                    CertificateFactory.getInstance("X.509");
            Certificate cert = certFactory.generateCertificate(
                    new ByteArrayInputStream(bytes));
            x509Certificate = (X509Certificate) cert;
          }
          // The chain passed on holds only this certificate, and it holds null when no bytes were
          // found.
          X509Certificate[] chain = {x509Certificate};
          x509TrustManager.checkServerTrusted(chain, "ECDH_RSA");
        }
      }
      handler.cancel();
    } catch (Exception h) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.MyAlertDialogStyle);
      String message = "SSL Certificate error.";
      // Error types not listed keep the generic English message, the listed ones get their own
      // text, and a question is appended in every case.
      switch (e.getPrimaryError()) {
        case SslError.SSL_UNTRUSTED:
          message = "Giấy chứng nhận không đáng tin cậy.";
          break;
        case SslError.SSL_EXPIRED:
          message = "Giấy chứng nhận đã hết hạn.";
          break;
        case SslError.SSL_IDMISMATCH:
          message = "Máy chủ không hợp lệ.";
          break;
        case SslError.SSL_NOTYETVALID:
          message = "Giấy chứng nhận không hợp lệ.";
          break;
      }
      message += " Bạn có muốn tiếp tục không?";

      builder.setTitle("Error");
      builder.setMessage(message);
      builder.setPositiveButton("Tiếp tục", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          handler.cancel();
        }
      });
      builder.setNegativeButton("Hủy bỏ", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          handler.cancel();
        }
      });
      final AlertDialog dialog = builder.create();
      dialog.show();
    }
  }

  /**
   * No id is given here; the binding attaches this handler to R.id.iv_share.
   */
  @OnClick
  void onClickShare(){
    // Shares the original address rather than the viewer address; nothing happens when no listener
    // was set.
    if(onActionListener != null) onActionListener.onClickShare(link);
  }

  public void setOnActionListener(OnActionListener onActionListener) {
    this.onActionListener = onActionListener;
  }

  public interface OnActionListener{
    void onClickShare(String url);
  }
}
