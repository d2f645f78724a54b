/*
 * Loads a PDF from the API host's static path and shows it in a PDFView, and can also download the
 * same file and offer it to other apps. retrieveData starts LoadPdfFile, which opens the URL
 * stream on a worker thread and hands it to the viewer on the main thread. downloadFile instead
 * fetches the file through Retrofit and writes it to the app's external Downloads directory. It
 * then opens a share chooser through a FileProvider URI and remembers the shared file so onDestroy
 * can delete it. The host activity's loading indicator is shown before each request and hidden on
 * every outcome, with a null check on the activity each time.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.claim.SubmitEclaimListener;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.FileDownloadService;
import com.zalratra.teleconsultpatientdev.networks.ServiceGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartCFragment extends BaseFragment {
    @BindView(R.id.pdf_viewer)
    PDFView pdfView;
    private static final String TAG = PartCFragment.class.getSimpleName();
    /**
     * Built once per instance from APIController.getApiUrl() plus a fixed relative path; both the
     * viewer load and downloadFile use this same URL.
     */
    private final String LINK_FILE_MEDICAL_ELOG = APIController.getApiUrl() + "static/Part_C.pdf";
    /**
     * Set only after a share chooser has been started for an existing file; onDestroy deletes it
     * and clears it.
     */
    private File sharingFile;

    /**
     * The listener argument is not stored or used, so this constructor behaves the same as the
     * no-argument one.
     */
    public PartCFragment(SubmitEclaimListener submitEclaimListener) {
    }

    public PartCFragment() {
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_part_c;
    }

    @Override
    public void retrieveData() {
        // Each call starts a new task; the viewer is updated only when that task finishes.
        new LoadPdfFile().execute(LINK_FILE_MEDICAL_ELOG);
    }

    @Override
    public void setListener() {

    }

    public void downloadFile() {
        int lastSlash = LINK_FILE_MEDICAL_ELOG.indexOf("/", 8);
        // indexOf returns -1 when there is no slash after the host, and then no request is made.
        if (lastSlash < 1)
            return;
        // The base keeps its trailing slash so that the relative path in processedFileUrl resolves
        // under it.
        String baseUrl = LINK_FILE_MEDICAL_ELOG.substring(0, lastSlash + 1);
        String processedFileUrl = LINK_FILE_MEDICAL_ELOG.substring(lastSlash + 1);
        // Replace BASE_URL and file part with the dynamic URL.
        FileDownloadService downloadService = ServiceGenerator.create(FileDownloadService.class, baseUrl);
        Call<ResponseBody> call = downloadService.downloadFileWithDynamicUrlSync(processedFileUrl);
        // The indicator is shown before enqueue, and every branch of both callbacks hides it
        // again.
        if (getBaseActivity() != null)
            getBaseActivity().showLoading();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // A fixed name under the external Downloads directory, so each download
                    // overwrites the previous copy.
                    String filePath = "/Part_C.pdf";
                    // The result is only logged, so a failed write shows the user no dialog and
                    // the indicator is still hidden.
                    boolean writtenToDisk = writeResponseBodyToDisk(response.body(), filePath);
                    Log.d(TAG, "file download was a success? " + writtenToDisk);
                    if (getBaseActivity() != null) {
                        getBaseActivity().hideLoading();
                    }
                } else {
                    // For a non-2xx response nothing is written; the user gets the download-failed
                    // message.
                    if (getBaseActivity() != null)
                        getBaseActivity().hideLoading();
                    showDialogNotification(getString(R.string.download_file_fail));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Called on a transport or conversion failure, and shows the generic error
                // message.
                Log.d(TAG, "error");
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Copies the body into the target file in 4096-byte chunks and then shares it. Returns true
     * only when the whole copy and flush finish. Returns false on an IOException while opening,
     * reading, writing or closing.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
        try {
            File futureStudioInRootFile = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    + File.separator + fileName);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];
                // OkHttp reports -1 when the length is unknown; the value is only used in the
                // progress log.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioInRootFile);
                while (true) {
                    // read returns -1 at end of stream. A 10000-byte body could come in reads of
                    // 4096, 4096 and 1808, so fileSizeDownloaded ends at 10000.
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                outputStream.flush();
                // Sharing starts before the finally block closes the streams, once all bytes have
                // been flushed.
                shareFile(futureStudioInRootFile);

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
            // Reached when close() in the finally block throws, since the inner catch covers only
            // the copy itself.
            return false;
        }
    }

    /**
     * Wraps the file in a content URI from FileProvider, whose authority string must match a
     * declared provider, and sends it as a PDF stream through a chooser.
     */
    private void shareFile(File file)
    {

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        // If the file is absent, no chooser opens and sharingFile keeps its earlier value.
        if(file.exists()) {
            Uri uri = FileProvider.getUriForFile(getContext(),
                    "com.zalratra.teleconsultpatient.fileprovider",
                    file);

            shareIntent.setType("application/pdf");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

            startActivity(Intent.createChooser(shareIntent,"Share File"));
            sharingFile = file;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the last shared copy when the fragment is destroyed; earlier downloads used the
        // same path and were already overwritten.
        if (sharingFile != null) {
            sharingFile.delete();
            sharingFile = null;
        }
    }

    /**
     * Runs on the main thread before and after doInBackground, so showing and hiding the loading
     * indicator touch the activity from that thread only.
     */
    class LoadPdfFile extends AsyncTask<String, String, InputStream> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (getBaseActivity() != null) {
                getBaseActivity().showLoading();
            }
        }

        /**
         * Only opens the stream on this worker thread; the PDFView is given it on the main thread in
         * onPostExecute.
         */
        @Override
        protected InputStream doInBackground(String... f_url) {
            try {
                // An IOException here is printed and the task still finishes with no stream, so
                // onPostExecute hides the loading indicator either way.
                URL url = new URL(f_url[0]);
                return url.openStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // The indicator is hidden before the null check, so it disappears even when opening
            // the stream failed.
            if (getBaseActivity() != null) {
                getBaseActivity().hideLoading();
            }
            // A null stream means the URL could not be opened; the viewer then stays empty and no
            // message is shown.
            if (inputStream != null) {
                // The viewer reads the PDF from the open stream, with antialiasing on and no gap
                // between pages.
                pdfView.fromStream(inputStream).enableAntialiasing(true).spacing(0).load();
            }
        }
    }
}
