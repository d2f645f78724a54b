/*
 * Shows one legal document as HTML in a WebView inside a scroll view. Through
 * OnPageContentScrollListener it reports its page position when the reader reaches the bottom, or
 * when the content is too short to scroll. The Kind given to the constructor chooses a raw HTML
 * resource in contentForPosition. For TNC, the fragment first asks the
 * getPdfBusinessLegalRegistration query for server HTML and falls back to the bundled file on
 * network failure, missing data or any exception. Whatever HTML ends up shown is kept in htmlData,
 * so onSaveInstanceState can store it and onViewStateRestored can reload it.
 */
package com.zalratra.teleconsultpatientdev.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.MainApplication;
import com.zalratra.teleconsultpatientdev.customviews.VerticalNestedScrollView;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.legal.GetPdfBusinessLegalRegistrationRequest;
import com.zalratra.teleconsultpatientdev.models.legal.GetPdfBusinessLegalRegistrationResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnPageContentScrollListener;

import java.io.InputStream;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermFragment extends Fragment {

    private static final String TAG = TermFragment.class.getName();
    /**
     * Becomes true only when the server supplied non-empty terms HTML, and nothing resets it, so
     * afterwards the raw fallback inside the tnc branch is skipped.
     */
    Boolean serverTermAndCondition = false;
    @BindView(R.id.svContent)
    VerticalNestedScrollView svContent;
    @BindView(R.id.webView1)
    WebView webView1;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    /**
     * Chooses the raw resource; position goes back with every bottom-reached callback so the host
     * can tell which page fired.
     */
    private Kind kind;
    private String htmlData;
    private int position;
    private OnPageContentScrollListener mListener;

    /**
     * The kind, position and listener are kept in plain fields and used from view creation onward.
     */
    public TermFragment(Kind kind, int position, OnPageContentScrollListener mListener) {
        this.kind = kind;
        this.position = position;
        this.mListener = mListener;
    }

    /**
     * For the terms resource, the work goes to the server query with the raw id as fallback. Any
     * other resource is read in full into a buffer sized by available(), then loaded as UTF-8 HTML
     * with no base URL, and the scroll check is armed. An exception is printed and leaves the
     * WebView as it was.
     */
    private void readRaw(int raw) {
        if (raw == R.raw.tnc) {
            callApiGetBusinessLegalRegistration(raw, "tnc");
        } else {
            try {
                // open the text file and retrieve its contents
                InputStream ins = getResources().openRawResource(raw);
                byte[] b = new byte[ins.available()];
                ins.read(b);
                webView1.loadDataWithBaseURL(null, new String(b),
                        "text/html", "utf-8", null);
                checkScrollable();
                // Kept in sync with what was loaded so saved state holds the same HTML.
                htmlData = new String(b);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void callApiGetBusinessLegalRegistration(int raw, String type) {
        // Sends "Income50" for income-50 accounts; otherwise sends the app's member code, or an
        // empty string when none is set.
        String memberCode = Account.isIncome50() ?
                "Income50" :
                (MainApplication.memberCode == null ? "" : MainApplication.memberCode);
        GetPdfBusinessLegalRegistrationRequest getPdfBusinessLegalRegistrationRequest = new GetPdfBusinessLegalRegistrationRequest(memberCode);
        BaseRequest baseRequest = new BaseRequest<>("getPdfBusinessLegalRegistration",
                getPdfBusinessLegalRegistrationRequest,
                "query getPdfBusinessLegalRegistration($member_code:String) { \n    getPdfBusinessLegalRegistration(member_code:$member_code){\n        pdf {\n            terms_of_use\n            consent_to_telemedicine\n            privacy_policy\n            html_string\n        }\n        error{\n            msg\n            code\n        }\n    }\n}");
        APIController.builderV1().getPdfBusinessLegalRegistration(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<GetPdfBusinessLegalRegistrationResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetPdfBusinessLegalRegistrationResponse>> call, Response<BaseResponse<GetPdfBusinessLegalRegistrationResponse>> response) {
                // When any level of the reply is missing, the bundled file is loaded as the
                // fallback.
                if (response.body() == null || response.body().getData() == null
                        || response.body().getData().getDataResponse() == null
                        || response.body().getData().getDataResponse().getPdfDetail() == null) {
                    try {
                        // open the text file and retrieve its contents
                        InputStream ins = getResources().openRawResource(raw);
                        byte[] b = new byte[ins.available()];
                        ins.read(b);
                        webView1.loadDataWithBaseURL(null, new String(b),
                                "text/html", "utf-8", null);
                        checkScrollable();
                        htmlData = new String(b);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // terms_of_use is only checked for null; the HTML itself comes from
                    // html_string.
                    String termAndConditionVersion = response.body().getData().getDataResponse().getPdfDetail().getTerms_of_use();
                    String htmlData = response.body().getData().getDataResponse().getPdfDetail().getHtmlString();
                    switch (type) {
                        case "tnc":
                            // Server HTML is used only when terms_of_use is non-null and
                            // html_string is non-empty; for example, terms_of_use present with
                            // html_string "" falls through to the raw file below.
                            if (termAndConditionVersion != null && htmlData.length() > 0) {
                                serverTermAndCondition = true;
                                // Qualified because the local htmlData shadows the field.
                                TermFragment.this.htmlData = htmlData;
                                webView1.loadDataWithBaseURL(null, TermFragment.this.htmlData,
                                        "text/html", "utf-8", null);
                                checkScrollable();
                            }
                            if (!serverTermAndCondition) {
                                try {
                                    // open the text file and retrieve its contents
                                    InputStream ins = getResources().openRawResource(raw);
                                    byte[] b = new byte[ins.available()];
                                    ins.read(b);
                                    webView1.loadDataWithBaseURL(null, new String(b),
                                            "text/html", "utf-8", null);
                                    checkScrollable();
                                    TermFragment.this.htmlData = new String(b);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        // The pp, mc and other types change nothing here; readRaw only passes
                        // "tnc".
                        case "pp":
                            break;
                        case "mc":
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    Log.e(TAG, Objects.requireNonNull(e.getMessage()));
                    try {
                        // open the text file and retrieve its contents
                        InputStream ins = getResources().openRawResource(raw);
                        byte[] b = new byte[ins.available()];
                        ins.read(b);
                        webView1.loadDataWithBaseURL(null, new String(b),
                                "text/html", "utf-8", null);
                        checkScrollable();
                        htmlData = new String(b);
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetPdfBusinessLegalRegistrationResponse>> call, Throwable t) {
                // On a network failure, the bundled file is shown.
                Log.e(TAG, "failure connection : " + t.getMessage());
                try {
                    // open the text file and retrieve its contents
                    InputStream ins = getResources().openRawResource(raw);
                    byte[] b = new byte[ins.available()];
                    ins.read(b);
                    webView1.loadDataWithBaseURL(null, new String(b),
                            "text/html", "utf-8", null);
                    checkScrollable();
                    htmlData = new String(b);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores whichever HTML is current; this is null if nothing has loaded yet.
        outState.putString("webView1", htmlData);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // This runs after onViewCreated, so the saved HTML replaces what contentForPosition loaded
        // synchronously; a server reply that arrives later still overwrites it.
        if (savedInstanceState != null) {
            String restoreHtml = savedInstanceState.getString("webView1");
            webView1.loadDataWithBaseURL(null, restoreHtml,
                    "text/html", "utf-8", null);
            checkScrollable();
        }
    }

    /**
     * Replaces the WebView's chrome client. Once page progress reaches 100, it adds a one-shot
     * layout listener that compares the scroll view's height with the content height plus vertical
     * padding. If the content fits, bottom-reached is reported at once, because no scroll will
     * ever trigger it. Example: height 800, content 700, padding 20 and 20 gives 800 < 740 false,
     * so the page counts as not scrollable and is reported.
     */
    private void checkScrollable() {
        webView1.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                if (progress >=100){
                    svContent.getViewTreeObserver()
                            .addOnGlobalLayoutListener(
                                    new ViewTreeObserver.OnGlobalLayoutListener() {

                                        @Override
                                        public void onGlobalLayout() {
                                            // Removed first so each added listener checks only one
                                            // layout pass; progress reaching 100 again adds a new
                                            // one.
                                            svContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            int childHeight = llContent.getHeight();
                                            boolean scrollable = svContent.getHeight() <
                                                    childHeight +  svContent.getPaddingTop() +  svContent.getPaddingBottom();
                                            if (!scrollable) {
                                                mListener.onScrolledAtBottom(position);
                                            }
                                    }
                            });
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_terms, container, false);
        ButterKnife.bind(this, view);
        // Compares the bottom of the first child with the visible bottom, height plus scrollY; for
        // example, child bottom 1500, height 800 and scrollY 700 gives 1500 <= 1500, which
        // reports. This fires on every scroll change while at the bottom, so the listener can be
        // called repeatedly.
        svContent.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                View view = svContent.getChildAt(0);
                int bottomDetector = view.getBottom();
                // A bottom of 0 means the child has not been laid out yet, so no report is made.
                if (bottomDetector > 0) {
                    if (bottomDetector <= (svContent.getHeight() + svContent.getScrollY())) {
                        mListener.onScrolledAtBottom(position);
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only here, after onCreateView has bound svContent, webView1 and
        // llContent.
        contentForPosition();
    }

    protected void contentForPosition() {
        switch (kind) {
            case TNC:
                readRaw(R.raw.tnc);
                break;
            case PP:
                readRaw(R.raw.pp);
                break;
            case MC:
                readRaw(R.raw.mc);
                break;
            case DC:
                readRaw(R.raw.declaration);
                break;
            default:
                break;
        }
    }

    /**
     * TNC, PP, MC and DC map to the tnc, pp, mc and declaration raw files in contentForPosition.
     */
    public enum Kind {TNC, PP, MC, DC}
}
