/*
 * Shows the latest terms of use to the signed-in user and records their acceptance. setListener
 * starts the chain by disabling the agree button and requesting the current terms. The terms
 * arrive either as an HTML string, which is rendered in the WebView, or as a document URL. For a
 * URL, downloadFile fetches the document, writeResponseBodyToDisk saves it to the app's external
 * downloads folder and displayFromAsset shows it in the PDF viewer. The agree button is enabled
 * once the HTML finishes loading or the PDF is scrolled near its end; tapping it sends the stored
 * term version, and on success the account is reloaded, saved and a confirmation dialog sends the
 * user home or back.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.util.Constants;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.SignupActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.legal.GetAgreeTermRequest;
import com.zalratra.teleconsultpatientdev.models.legal.GetAgreeTermResponse;
import com.zalratra.teleconsultpatientdev.models.legal.GetTermByBusinessRequest;
import com.zalratra.teleconsultpatientdev.models.legal.GetTermByBusinessResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.networks.FileDownloadService;
import com.zalratra.teleconsultpatientdev.networks.ServiceGenerator;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IncomeTermChangeOnlyFragment extends BaseFragment {
    /**
     * The three views are assigned by IncomeTermChangeOnlyFragment_ViewBinding and set back to
     * null when it unbinds, so they are usable only between binding and unbinding.
     */
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.btnAgree)
    CustomTextviewFonts btnAgree;
    @BindView(R.id.wbTerms)
    WebView webView;

    /**
     * URL of the terms PDF from getTermByBusiness. If the server sends none it stays empty, and
     * downloadFile then finds no slash and returns without a request.
     */
    private String termOfUsed = "";
    /**
     * HTML body of the terms. A non-empty value takes priority over the PDF URL.
     */
    private String html = "";
    /**
     * Term version sent back with agreeTerm. It is overwritten with whatever the response holds,
     * without the null check the other two fields get.
     */
    private String latest_tou_version = "";

    /**
     * Left empty because all loading starts from setListener.
     */
    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        // The button starts disabled so the user must first read the terms. Either the HTML
        // progress callback or the PDF scroll listener enables it.
        btnAgree.setEnabled(false);
        // These are static library settings, so the 1x to 5x pinch range applies to every PDFView
        // in the process, not just this one.
        Constants.Pinch.MINIMUM_ZOOM = 1f;
        Constants.Pinch.MAXIMUM_ZOOM = 5f;
        callApiGetTermByBusiness();
    }

    /**
     * Renders the saved file as a fixed vertical document starting at page 0. Swiping, double-tap
     * zoom, annotations, antialiasing and page spacing are off, and there is no password or scroll
     * handle.
     */
    private void displayFromAsset(File file) {
        pdfView.fromFile(file).enableSwipe(false).swipeHorizontal(false).enableDoubletap(false).defaultPage(0)
                .enableAnnotationRendering(false).password(null).scrollHandle(null).enableAntialiasing(false)
                .spacing(0).onPageScroll(new OnPageScrollListener() {
            @Override
            public void onPageScrolled(int currentPage, float positionOffset) {
                // positionOffset is the scroll position as a fraction of the whole document, from
                // 0 to 1, so the button unlocks once the reader passes 90 percent.
                if(positionOffset > 0.9) {
                    btnAgree.setEnabled(true);
                }
            }
        }).load();
        // Resets zoom to 1x, the minimum set in setListener.
        pdfView.zoomTo(1.0f);
    }

    public void downloadFile(String url) {
        // Search for the first slash after the scheme part ("https://")
        int domainEndIndex = url.indexOf("/", 8);
        // indexOf starting at 8 returns either 8 or more, or -1, so this check only catches a URL
        // with no slash after the scheme. That includes an empty string, and in that case no
        // request is made.
        if (domainEndIndex < 1) {
            return;
        }

        // The leading slash is kept, so the file name is appended after File.separator with that
        // slash still included.
        String path = url.substring(url.lastIndexOf("/"));
        String baseUrl = url.substring(0, domainEndIndex + 1);
        String endpoint = url.substring(domainEndIndex + 1);

        FileDownloadService downloadService = ServiceGenerator.create(FileDownloadService.class, baseUrl);

        // The loading indicator is hidden in every callback branch that still has an activity.
        getBaseActivity().showLoading();
        Call<ResponseBody> call = downloadService.downloadFileWithDynamicUrlSync(endpoint);

        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The fragment may be detached by the time the response arrives. Without an
                // activity, neither getBaseActivity nor the dialog can be used.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // Writing and displaying the file both finish before the loading indicator is
                    // hidden.
                    writeResponseBodyToDisk(response.body(), path);

                    getBaseActivity().hideLoading();
                } else {
                    getBaseActivity().hideLoading();

                    // Reached for a non-successful HTTP status; a transport failure goes to
                    // onFailure instead.
                    showDialogNotification("File couldn't be downloaded");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                // A network-level failure shows the generic error text.
                getBaseActivity().hideLoading();

                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Streams the body in 4096-byte chunks into the app's external downloads folder under path,
     * overwriting any file already there, then shows it. It returns true only when the copy
     * completes. The inner catch returns false on a read or write error, and the outer catch
     * returns false if closing a stream fails.
     */
    public boolean writeResponseBodyToDisk(ResponseBody body, String path) {
        try {
            File futureStudioIconFile = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    + File.separator + path);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                // read returns -1 at the end of the stream. Any other count, which may be smaller
                // than the buffer, is written as it is.
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();
                // The file is displayed only after the full copy and flush, so the viewer never
                // opens a partial file.
                displayFromAsset(futureStudioIconFile);

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // Both streams are closed whether the copy succeeded or failed. A failure while
                // closing reaches the outer catch.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    @OnClick(R.id.btnAgree)
    public void onViewClicked() {
        callApiGetAgreeTerm();
    }

    /**
     * Fetches the current terms with a GraphQL query that has no variables, authenticated with
     * Utils.getToken().
     */
    public void callApiGetTermByBusiness() {
        String serviceName = "getTermByBusiness";
        String query = "query getTermByBusiness {\n" +
                "    getTermByBusiness {\n" +
                "        terms_of_use\n" +
                "        term_version\n" +
                "        html_string\n" +
                "        error {\n" +
                "            code\n" +
                "            msg\n" +
                "        }\n" +
                "    }\n" +
                "}";

        BaseRequest baseRequest = new BaseRequest<GetTermByBusinessRequest>(serviceName, new GetTermByBusinessRequest(), query);

        APIController.builderV1().getTermByBusiness(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<GetTermByBusinessResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<GetTermByBusinessResponse>> call, Response<BaseResponse<GetTermByBusinessResponse>> response) {
                        // A missing body or data ends the flow silently, so the agree button stays
                        // disabled.
                        if (response.body() == null) return;

                        if (response.body().getData() == null) return;

                        if (response.body().getData().getDataResponse() != null) {
                            // Any exception while reading the response or setting up the views is
                            // caught and dropped, which also leaves the button disabled.
                            try{
                                String terms_of_use = response.body().getData().getDataResponse().getTermOfUse();
                                String htmlString = response.body().getData().getDataResponse().getHtmlString();
                                latest_tou_version = response.body().getData().getDataResponse().getTerm_version();

                                // Null values keep the previous content, which starts out empty.
                                if(terms_of_use != null){
                                    termOfUsed = terms_of_use;
                                }

                                if(htmlString != null){
                                    html = htmlString;
                                }

                                // HTML is used when present; the PDF path is taken only when html
                                // is empty.
                                if(html.length() > 0) {
                                    webView.setVisibility(View.VISIBLE);
                                    webView.setWebChromeClient(new WebChromeClient() {
                                        @Override
                                        public void onProgressChanged(WebView view, int progress) {
                                            // Progress reaches 100 when the page finishes loading,
                                            // and that is what unlocks the button in HTML mode.
                                            if (progress == 100) {
                                                btnAgree.setEnabled(true);
                                            }
                                        }
                                    });
                                    // A null base URL with explicit UTF-8 encoding renders the
                                    // string as a standalone page.
                                    webView.loadDataWithBaseURL(null, html,"text/html; charset=utf-8", "UTF-8", null);
                                    pdfView.setVisibility(View.GONE);
                                } else {
                                    webView.setVisibility(View.GONE);
                                    downloadFile(termOfUsed);
                                }
                            }
                            catch (Exception e){
                                e.getMessage();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<GetTermByBusinessResponse>> call, Throwable t) {

                    }
                });
    }

    /**
     * Sends the version obtained by getTermByBusiness as the GraphQL $version variable.
     */
    public void callApiGetAgreeTerm() {
        String serviceName = "agreeTerm";
        String query = "query agreeTerm($version: String!) {\n" +
                "    agreeTerm(version: $version) {\n" +
                "        success\n" +
                "        error {\n" +
                "          code\n" +
                "          msg\n" +
                "        }\n" +
                "    }\n" +
                "}";

        BaseRequest baseRequest = new BaseRequest<GetAgreeTermRequest>(serviceName, new GetAgreeTermRequest(latest_tou_version), query);

        APIController.builderV1().getAgreeTerm(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<GetAgreeTermResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<GetAgreeTermResponse>> call, Response<BaseResponse<GetAgreeTermResponse>> response) {
                        if (response.body() == null) return;

                        if (response.body().getData() == null) return;

                        if (response.body().getData().getDataResponse() != null) {
                            // Only an explicit success triggers the account reload. A false
                            // result, or any missing level of the response, does nothing and
                            // leaves the user on this screen.
                            if (response.body().getData().getDataResponse().getSuccess()) {
                                getAccount();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<GetAgreeTermResponse>> call, Throwable t) {

                    }
                });
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_income_term;
    }

    /**
     * Reloads the account details after acceptance and persists them through save(). It then asks
     * the user to confirm before leaving.
     */
    private void getAccount() {
        String serviceName = "getAccountDetail";
        // The field names are joined without newlines. Each piece starts with spaces, so names
        // such as id and email stay separate tokens in the query.
        String query =
                "query getAccountDetail { getAccountDetail {" +
                        "    account {" +
                        "        id" +
                        "        email" +
                        "        name" +
                        "        firstName" +
                        "        lastName" +
                        "        mobile" +
                        "        nric" +
                        "        is_nric" +
                        "        nationality" +
                        "        img" +
                        "        gender" +
                        "        birthday" +
                        "        nric_pic" +
                        "        emergency_status" +
                        "        user_address" +
                        "        postal_code" +
                        "        __typename" +
                        "        doctor_online" +
                        "        exist_cards" +
                        "        notify" +
                        "        count_cart" +
                        "        is_business" +
                        "        is_ecard" +
                        "        ecard_active" +
                        "        balance" +
                        "        rewards" +
                        "        main_account" +
                        "        stripeId" +
                        "        unreadNofity" +
                        "        delivery_fee" +
                        "        consultation_fee" +
                        "        business_pending" +
                        "        business_teleconsult" +
                        "        business_gp" +
                        "        country_code" +
                        "        is_mobile_updated" +
                        "        corporate_checkout" +
                        "        industry" +
                        "        job_designation" +
                        "        otp_visit_record" +
                        "        reset_hold" +
                        "        session_timeout" +
                        "        house_unit_number" +
                        "        type_self" +
                        "        valid_member" +
                        "        business_claim_elog" +
                        "        logo_dashboard" +
                        "        is_show_detail_invoice" +
                        "        is_hide_ewallet" +
                        "        is_hide_checkout_code" +
                        "        is_mandatory_credit_card" +
                        "        show_pre_message_teleconsult" +
                        "       is_use_qr_code" +
                        "       is_mbs_business" +
                        "        is_booking" +
                        "        show_chat" +
                        "        show_profile" +
                        "        show_user_guides" +
                        "        show_rewards" +
                        "        show_user_legal" +
                        "        business_id" +
                        "        business_elog" +
                        "        business_claim" +
                        "        send_otp" +
                        "        agent_code" +
                        "        can_become_main" +
                        "        registration" +
                        "        changed_password" +
                        "        biz_type" +
                        "        isConfirmTerm" +
                        "        is_new_term" +
                        "        record_id" +
                        "        business_id" +
                        "        income_user_type" +
                        "        show_marketplace" +
                        "        show_track_my_health" +
                        "        show_health_screening" +
                        "        show_health_tips" +
                        "        show_dependant_feature" +
                        "        flag_vip" +
                        "        show_clinic_booking" +
                        "        income_tutorial{" +
                        "             display_tutorial" +
                        "            display_checkBox" +
                        "        }" +
                        "        payment_method_remarks" +
                        "       gst_percentage" +
                        "       list_menu_placeholder {" +
                        "            id" +
                        "            menu_name" +
                        "           menu_code" +
                        "           image" +
                        "           description" +
                        "           hyperlink" +
                        "       }" +
                        "        is_hide_teleconsult_gp" +
                        "       hash_code" +
                        "       is_allow_delete_account" +
                        "       max_ae_day_elog" +
                        "       is_show_price_panel" +
                        "       is_show_carousel_banner" +
                        "   }" +
                        "    error {" +
                        "        code" +
                        "        msg" +
                        "        __typename" +
                        "    }" +
                        "    __typename\n" +
                        "  }\n" +
                        "}\n";

        BaseRequest baseRequest = new BaseRequest<AccountRequest>(serviceName, new AccountRequest(), query);

        APIController.builderV1().getAccount(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<AccountResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<AccountResponse>> call,
                                           Response<BaseResponse<AccountResponse>> response) {
                        // A missing body, data or account detail shows the generic error and
                        // stops.
                        if (response.body() == null || response.body().getData() == null || response.body().getData().getAccountDetail() == null) {
                            showDialogNotification(getString(R.string.error_common));
                            return;
                        }

                        // A server error is shown with its message when that message is non-empty,
                        // otherwise with the generic text. Either way the method returns before
                        // saving.
                        if(response.body().getData().getAccountDetail().getError() != null){

                            if(!TextUtils.isEmpty(response.body().getData().getAccountDetail().getError().getMsg())){
                                showDialogNotification(response.body().getData().getAccountDetail().getError().getMsg());
                            }else {
                                showDialogNotification(getString(R.string.error_common));
                            }
                            return;
                        }

                        if (response.body().getData().getAccountDetail().getAccount() == null) {
                            showDialogNotification(getString(R.string.error_common));
                            return;
                        }
                        // The account is saved before the confirmation dialog appears, so it is
                        // stored even if the user cancels.
                        response.body().getData().getAccountDetail().getAccount().save();

                        getBaseActivity().confirmTerms(new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Inside signup the user goes on to the home screen. From any
                                // other host activity the fragment is left through back
                                // navigation.
                                if (getBaseActivity() instanceof SignupActivity) {
                                    ((SignupActivity) Objects.requireNonNull(getActivity())).gotoHome();
                                } else {
                                    Objects.requireNonNull(getActivity()).onBackPressed();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {

                        // Connectivity is checked only to choose between the offline message and
                        // the generic message.
                        if (!Utils.isConnected(requireContext())) {
                            showDialogNotification(getString(R.string.error_offline));
                        } else {
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }
                });
    }
}
