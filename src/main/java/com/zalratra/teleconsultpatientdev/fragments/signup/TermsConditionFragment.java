/*
 * Fetches the signup legal document details from the GraphQL API and shows the terms in one of two
 * ways: as an HTML string in a WebView, or, when no HTML comes back, as a PDF downloaded from the
 * terms_of_use URL. callApiGetBusinessLegalRegistration chooses the path. The PDF path runs
 * downloadFile, then writeResponseBodyToDisk, then displayFromAsset. The Agree button is disabled
 * in setListener and is enabled only when the WebView reports full progress or the PDF is scrolled
 * near its end. Tapping it asks the host activity to show the privacy step.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.os.Environment;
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
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.legal.GetPdfBusinessLegalRegistrationRequest;
import com.zalratra.teleconsultpatientdev.models.legal.GetPdfBusinessLegalRegistrationResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.networks.FileDownloadService;
import com.zalratra.teleconsultpatientdev.networks.ServiceGenerator;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsConditionFragment extends BaseFragment {


    /**
     * Views injected by the generated binding class once the layout is inflated; they are null
     * after unbinding.
     */
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.btnAgree)
    CustomTextviewFonts btnAgree;
    @BindView(R.id.wbTerms)
    WebView webView;


    /**
     * Holds the last terms_of_use URL and html_string received. Each keeps its old value when the
     * response leaves that field null, and the empty default means no HTML was given.
     */
    private String termOfUsed ="";
    private String html="";

    /**
     * Loads the saved PDF from the first page, with swipe, double-tap, annotations and
     * antialiasing off. It then zooms to 1, so the page starts at the lowest pinch limit set in
     * setListener.
     */
    private void displayFromAsset(File file) {
        pdfView.fromFile(file)
                .enableSwipe(false)
                .swipeHorizontal(false)
                .enableDoubletap(false)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(false)
                .spacing(0)
                .onPageScroll(new OnPageScrollListener() {
                    // Unlocks Agree once the scroll offset passes 0.9, so the reader must scroll
                    // through almost all of the document; nothing here disables it again.
                    @Override
                    public void onPageScrolled(int page, float positionOffset) {
                        if (positionOffset > 0.9){

                            btnAgree.setEnabled(true);
                        }

                    }
                })
                .load();
        pdfView.zoomTo(1);
    }

    public void downloadFile(String url) {
        int baseIndex = url.indexOf("/",8);
        // If there is no slash past the host, nothing is downloaded and no loading indicator is
        // shown; an empty URL, the default of termOfUsed, ends here.
        if (baseIndex<1) return;

        final String fileName = url.substring(url.lastIndexOf("/"));

        String baseURL = url.substring(0,baseIndex+1);
        String fileDownloadURL = url.substring(baseIndex+1);

        // A service is built per call because the base URL comes from the document URL itself.
        FileDownloadService downloadService = ServiceGenerator.create(FileDownloadService.class,baseURL);

        getBaseActivity().showLoading();
        Call<ResponseBody> call = downloadService.downloadFileWithDynamicUrlSync(fileDownloadURL);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The fragment may have been detached while the request ran, so it returns before
                // touching the activity.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {

                    // The spinner stays up until the file has been written and handed to the PDF
                    // viewer.
                    writeResponseBodyToDisk(response.body(),fileName);
                    getBaseActivity().hideLoading();

                }else {
                    getBaseActivity().hideLoading();
                    showDialogNotification("File couldn't be downloaded");

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                getBaseActivity().hideLoading();
                showDialogNotification(getString(R.string.error_common));

            }
        });
    }
   /**
    * Streams the body to the app's external Downloads folder in 4096-byte chunks until read
    * returns -1, flushes, then displays the file and returns true. An IOException while copying
    * returns false. Streams are closed in finally, and a failure there is caught by the outer try
    * and also returns false. An existing file with the same name is overwritten.
    */
   public boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
        try {
            File futureStudioIconFile = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + fileName);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                }

                outputStream.flush();
                displayFromAsset(futureStudioIconFile);
                return true;
            } catch (IOException e) {
                return false;
            } finally {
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

    @Override
    public int getViewResource() {
        return R.layout.fragment_terms_conditions;
    }

    /**
     * Disables Agree until the document has been read and sets the PDF library's shared pinch zoom
     * range to 1 to 5. These are static values, so they apply to every PDFView in the process. It
     * then starts the document request.
     */
    @Override
    public void setListener() {

        btnAgree.setEnabled(false);
        Constants.Pinch.MINIMUM_ZOOM = 1;
        Constants.Pinch.MAXIMUM_ZOOM = 5;

        callApiGetBusinessLegalRegistration();

    }


    @Override
    public void retrieveData() {

    }

    /**
     * Forwards to the host's showPrivacy. The two instanceof checks are independent, so a host
     * that is neither does nothing.
     */
    @OnClick({R.id.btnAgree})
    public void onViewClicked() {
        if (getActivity() instanceof SignupActivity){
            ((SignupActivity)getActivity()).showPrivacy();
        }

        if (getActivity() instanceof TNCActivity){
            ((TNCActivity) getActivity()).showPrivacy();

        }
    }
    /**
     * Sends the member code "Income50" when Account.isIncome50() holds and an empty string
     * otherwise, with the user's token. It asks for the document URLs, the HTML string and an
     * error block.
     */
    public void callApiGetBusinessLegalRegistration() {
        String memberType = "";
        if (Account.isIncome50()){
            memberType = "Income50";
        }
        BaseRequest request = new BaseRequest<>("getPdfBusinessLegalRegistration",new GetPdfBusinessLegalRegistrationRequest(memberType), "query getPdfBusinessLegalRegistration($member_code:String) { \n" +
                "    getPdfBusinessLegalRegistration(member_code:$member_code){\n" +
                "        pdf {\n" +
                "            terms_of_use\n" +
                "            consent_to_telemedicine\n" +
                "            privacy_policy\n" +
                "            html_string\n" +
                "        }\n" +
                "        error{\n" +
                "            msg\n" +
                "            code\n" +
                "        }\n" +
                "    }\n" +
                "}");



        Call<BaseResponse<GetPdfBusinessLegalRegistrationResponse>> call = APIController.builderV1().getPdfBusinessLegalRegistration(Utils.getToken(), request);
        call.enqueue(new Callback<BaseResponse<GetPdfBusinessLegalRegistrationResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetPdfBusinessLegalRegistrationResponse>> call, Response<BaseResponse<GetPdfBusinessLegalRegistrationResponse>> response) {
                // If any level of the response is missing, nothing is shown and Agree stays
                // disabled.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null && response.body().getData().getDataResponse().getPdfDetail() != null){
                    String termsOfUse, html;
                    try {
                        termsOfUse = response.body().getData().getDataResponse().getPdfDetail().getTerms_of_use();
                         html = response.body().getData().getDataResponse().getPdfDetail().getHtmlString();

                        if (termsOfUse!=null){
                            termOfUsed = termsOfUse;

                        }
                        if (html != null){
                            TermsConditionFragment.this.html = html;
                        }
                        // HTML takes priority: a non-empty html_string is rendered in the WebView
                        // and the PDF view is hidden; otherwise the terms_of_use URL is downloaded
                        // as a PDF.
                        if (TermsConditionFragment.this.html.length() > 0){
                            webView.setVisibility(View.VISIBLE);

                            webView.setWebChromeClient(new WebChromeClient(){
                                @Override
                                public void onProgressChanged(WebView view, int newProgress) {

                                        // Agree unlocks when the page reports 100% loaded, unlike
                                        // the PDF path, where scrolling is required.
                                        if (newProgress == 100) {
                                            btnAgree.setEnabled(true);
                                        }

                                }

                            });

                            // A null base URL with inline data renders the HTML from the string
                            // alone, decoded as UTF-8.
                            webView.loadDataWithBaseURL(null, TermsConditionFragment.this.html, "text/html; charset=utf-8", "UTF-8", null);
                            pdfView.setVisibility(View.GONE);


                        }else {
                            webView.setVisibility(View.GONE);
                            downloadFile(termOfUsed);
                        }
                    } catch (Exception e) {


                    }

                }
            }

            // The error dialog is skipped when the fragment is no longer attached to an activity.
            @Override
            public void onFailure(Call<BaseResponse<GetPdfBusinessLegalRegistrationResponse>> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

}
