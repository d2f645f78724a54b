/*
 * Shows the privacy policy PDF and lets the user agree only after scrolling near its end.
 * setListener reads the "tc_key" argument, disables the agree button, sets the viewer's zoom
 * limits and sends a GraphQL-style request for the legal PDF links. The privacy_policy URL from
 * the reply goes to downloadFile, whose response body writeResponseBodyToDisk copies into the
 * app's external Downloads folder and hands to displayFromAsset. That method's page-scroll
 * listener enables the agree button, and onViewClicked then calls SignupActivity or TNCActivity
 * depending on typeTC. The loading indicator covers the download only, not the first request.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.os.Environment;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.SignupActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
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

public class PrivacyFragment extends BaseFragment {
    private static final String TAG = PrivacyFragment.class.getName();
    @BindView(R.id.btnAgree)
    CustomTextviewFonts btnAgree;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    /**
     * Holds the "tc_key" argument read in setListener; onViewClicked compares it with "tc_sign_up"
     * to pick which activity method to call.
     */
    String typeTC = "";

    @Override
    public int getViewResource() {
        return R.layout.fragment_privacy;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        // Needs arguments set before this runs, since getArguments() is dereferenced directly.
        typeTC = getArguments().getString("tc_key");
        // The button stays disabled until the scroll listener in displayFromAsset reports an
        // offset above 0.9; if the download fails it is never enabled.
        btnAgree.setEnabled(false);
        // These are static fields of the library, so the 1 to 5 zoom range applies to every
        // PDFView in the process, not only this one.
        com.github.barteksc.pdfviewer.util.Constants.Pinch.MINIMUM_ZOOM = 1F;
        com.github.barteksc.pdfviewer.util.Constants.Pinch.MAXIMUM_ZOOM = 5F;
        // Starts the chain request, then download, then write to disk, then display; nothing is
        // shown until all steps succeed.
        callApiGetBusinessLegalRegistration();
    }

    /**
     * Renders the downloaded file as one vertical, non-swiping document with no page gaps, double
     * tap, annotations or antialiasing, starting at page 0.
     */
    private void displayFromAsset(File pdf) {
        pdfView.fromFile(pdf)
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
                    @Override
                    public void onPageScrolled(int page, float positionOffset) {
                        // The offset is the document scroll position, which the library reports
                        // from 0 to 1, so the button turns on once about 90% has been scrolled;
                        // nothing turns it off again.
                        if (positionOffset > 0.9) {
                            btnAgree.setEnabled(true);
                        }
                        Log.d(TAG, "onPageScrolled: " + page + " " + positionOffset);
                    }
                })
                .load();
        // Zoom 3 falls inside the 1 to 5 range set in setListener.
        pdfView.zoomTo(3);
    }

    public void downloadFile(String url) {
        int index_suffix_url = url.indexOf("/", 8);// skip https://
        // indexOf returns -1 when there is no slash after the host, and such a URL is ignored
        // without showing loading.
        if (index_suffix_url < 1) {
            return;
        }
        //get fileName
        int last_index = url.lastIndexOf("/");
        String fileName = url.substring(last_index);

        //get path
        String base_url = url.substring(0, index_suffix_url + 1);// add to skip / in end
        String path = url.substring(index_suffix_url + 1);


        FileDownloadService downloadService = ServiceGenerator.create(FileDownloadService.class, base_url);

        // Loading is hidden again in each callback branch below, unless the fragment has lost its
        // activity.
        getBaseActivity().showLoading();
        Call<ResponseBody> call = downloadService.downloadFileWithDynamicUrlSync(path);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A detached fragment has no activity for getBaseActivity or the dialog, so the
                // callback stops here.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // The write, and the display it triggers, finish before hideLoading; the
                    // boolean result is not checked.
                    writeResponseBodyToDisk(response.body(), fileName);
                    getBaseActivity().hideLoading();

                } else {
                    getBaseActivity().hideLoading();
                    showDialogNotification("File couldn't be downloaded");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                if (getActivity() == null) {
                    return;
                }
                getBaseActivity().hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Copies the body stream in 4096-byte chunks into the Downloads folder under the app's
     * external files directory, replacing any file of the same name, then shows it. Returns true
     * after display, and false if reading, writing or closing throws an IOException.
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
                    // read returns -1 at the end of the stream, which ends the copy; any other
                    // count is written as-is, so a short last chunk is handled.
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                // The file is shown before the finally block closes both streams.
                displayFromAsset(futureStudioIconFile);
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // Either stream may still be null if the exception came before it was opened.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();

                }
            }
        } catch (IOException e) {
            // Catches IOException thrown while closing in the finally block, which replaces an
            // earlier return true with false.
            return false;
        }
    }

    /**
     * Asks for all four PDF fields plus an error block, but only privacy_policy is used; the
     * member code sent is an empty string.
     */
    public void callApiGetBusinessLegalRegistration() {
        String query = "query getPdfBusinessLegalRegistration($member_code:String) { \n" +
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
                "}";

        BaseRequest baseRequest = new BaseRequest<>("getPdfBusinessLegalRegistration", new GetPdfBusinessLegalRegistrationRequest(""), query);

        APIController.builderV1().getPdfBusinessLegalRegistration(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<GetPdfBusinessLegalRegistrationResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetPdfBusinessLegalRegistrationResponse>> call, Response<BaseResponse<GetPdfBusinessLegalRegistrationResponse>> response) {
                // Any missing level of the reply, including an error reply without pdf data, is
                // only logged, leaving the agree button disabled.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null
                        || response.body().getData().getDataResponse().getPdfDetail() == null) {
                    Log.e(TAG, "call getPdfBusinessLegalRegistration.onResponse: ");
                    return;
                }
                try {
                    String fileUrl = response.body().getData().getDataResponse().getPdfDetail().getPrivacy_policy();
                    // A null URL means no download and no PDF.
                    if (fileUrl != null) {
                        downloadFile(fileUrl);
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());

                }

            }

            @Override
            public void onFailure(Call<BaseResponse<GetPdfBusinessLegalRegistrationResponse>> call, Throwable t) {
                Log.e(TAG, t.getMessage());

            }
        });
    }

    /**
     * Casts the host activity by typeTC: "tc_sign_up" requires SignupActivity, any other value
     * requires TNCActivity, and a different host throws ClassCastException.
     */
    @OnClick(R.id.btnAgree)
    public void onViewClicked() {
        if (typeTC.equals("tc_sign_up")) {
            ((SignupActivity) getActivity()).createAccountNew();
        } else {
            ((TNCActivity) getActivity()).checkTokenAndGoHome();
        }
    }

}
