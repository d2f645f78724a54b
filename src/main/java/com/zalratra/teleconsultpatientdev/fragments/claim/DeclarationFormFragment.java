/*
 * Displays a declaration PDF fetched from the API's static path and can download a copy to share.
 * retrieveData starts LoadPdfFile, which opens the URL stream on a background thread. Back on the
 * UI thread, it hides the loading indicator and feeds the stream to the PDF viewer. downloadFile
 * takes a separate Retrofit path: it splits the same URL into base and relative parts, downloads
 * the body, writes it to the app's external Downloads folder and offers it through a share
 * chooser. The shared file is remembered and deleted when the fragment is destroyed.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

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

public class DeclarationFormFragment extends BaseFragment {

  private static final String TAG = DeclarationFormFragment.class.getSimpleName();

  @BindView(R.id.pdf_viewer)
  PDFView pdfView;

  private File sharingFile;

  public DeclarationFormFragment() { /* empty constructor. */}

  public DeclarationFormFragment(SubmitEclaimListener listener) {

  }

  @Override
  public int getViewResource() {
    return R.layout.fragment_part_c;
  }

  @Override
  public void setListener() {

  }

  @Override
  public void retrieveData() {
    new LoadPdfFile().execute(APIController.getApiUrl() + "static/Declaration.pdf");
  }

  public void downloadFile() {
    String url = APIController.getApiUrl() + "static/Declaration.pdf";
    int indexBeginPath = url.indexOf("/", 8);
    if (indexBeginPath < 1) return;
    String baseUrl = url.substring(0, indexBeginPath + 1);
    String fileName = url.substring(indexBeginPath + 1);
    FileDownloadService downloadService =
            ServiceGenerator.create(FileDownloadService.class, baseUrl);

    // Each branch of the callback below hides this indicator again, whether the response
    // succeeded, returned an error or the call failed.
    if (getBaseActivity() != null) getBaseActivity().showLoading();

    Call<ResponseBody> call = downloadService.downloadFileWithDynamicUrlSync(fileName);

    call.enqueue(
            new Callback<ResponseBody>() {
              @Override
              public void onResponse(
                      Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                  writeResponseBodyToDisk(
                          response.body(),
                          "/Declaration+by+Employee+(Lost+or+Duplicate+bill).120406.pdf");

                  if (getBaseActivity() != null) getBaseActivity().hideLoading();
                } else {
                  if (getBaseActivity() != null) getBaseActivity().hideLoading();
                  showDialogNotification(getString(R.string.download_file_fail));
                }
              }

              @Override
              public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                showDialogNotification(getString(R.string.error_common));
              }
            });
  }

  /**
   * Copies the body to disk in 4096-byte chunks until read returns -1, then opens the share
   * chooser. Returns false if copying raises IOException. The finally block closes both streams,
   * and an IOException from closing falls to the outer catch.
   */
  private boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
    try {
      File file =
              new File(
                      getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                              + File.separator
                              + fileName);

      InputStream inputStream = null;
      OutputStream outputStream = null;

      try {
        byte[] fileReader = new byte[4096];
        inputStream = body.byteStream();
        outputStream = new FileOutputStream(file);

        while (true) {
          int read = inputStream.read(fileReader);

          if (read == -1) break;

          outputStream.write(fileReader, 0, read);
        }
        outputStream.flush();
        //================ Invite to share file ================
        shareFile(file);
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

  private void shareFile(File file) {
    Intent intentShareFile = new Intent(Intent.ACTION_SEND);

    if (file.exists()) {
      // The authority must match a FileProvider declared in the manifest. The content URI lets the
      // receiving app read a file in app-specific storage without access to its path.
      Uri photoURI = FileProvider.getUriForFile(getContext(),
              "com.zalratra.teleconsultpatient.fileprovider", file);

      intentShareFile.setType("application/pdf");
      intentShareFile.putExtra(Intent.EXTRA_STREAM, photoURI);

      startActivity(Intent.createChooser(intentShareFile, "Share File"));
      // Recorded only after the chooser starts, so onDestroy deletes only a file that was offered
      // for sharing.
      sharingFile = file;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (sharingFile != null) {
      sharingFile.delete();
      sharingFile = null;
    }
  }

  class LoadPdfFile extends AsyncTask<String, String, String> {

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      if (getBaseActivity() != null) getBaseActivity().showLoading();
    }

    /**
     * Written in doInBackground and read in onPostExecute. AsyncTask makes work done in the
     * background visible to the UI-thread callback.
     */
    private InputStream input;

    @Override
    protected String doInBackground(String... f_url) {
      try {
        URL url = new URL(f_url[0]);

        input = url.openStream();

      } catch (IOException e) {
        e.printStackTrace();
      }

      // The string result is not used; the opened stream reaches onPostExecute through the input
      // field instead. If opening fails, input stays null and onPostExecute only hides the loading
      // indicator.
      return null;
    }

    @Override
    protected void onPostExecute(String file_url) {
      if (getBaseActivity() != null) getBaseActivity().hideLoading();
      if (input != null) {
        pdfView.fromStream(input).
                enableAntialiasing(true).
                spacing(0)
                .load();
      }
    }
  }
}
