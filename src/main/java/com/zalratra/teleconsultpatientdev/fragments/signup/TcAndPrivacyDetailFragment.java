/*
 * Downloads a PDF from a URL passed in the fragment arguments and shows it in a PDFView under the
 * given title. setListener reads the link and title, then calls downloadFile. downloadFile splits
 * the URL into a Retrofit base URL and a relative path and fetches the file asynchronously while a
 * loading indicator is shown. On success, writeResponseBodyToDisk saves the body in the app's
 * external Downloads directory and then calls displayFromAsset to render the saved file.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.Constants;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.networks.FileDownloadService;
import com.zalratra.teleconsultpatientdev.networks.ServiceGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TcAndPrivacyDetailFragment extends BaseFragment {

	@BindView(R.id.wbTerms)
	PDFView pdfView;
	@BindView(R.id.tv_header)
	CustomTextviewFonts tv_header;
	@BindView(R.id.btnBack)
	ImageView btnBack;

	@Override
	public int getViewResource() {
		return R.layout.fragment_terms;
	}

	@Override
	public void retrieveData() {

	}

	@Override
	public void setListener() {

		//Obtain the file link from arguments
		Bundle bundle = getArguments();
		// The arguments must exist and carry link and title. If there is no bundle, this line
		// throws.
		String filePath = bundle.getString("link");

		String title = bundle.getString("title");
		tv_header.setText(title);

		//Set Min & Max zoom level for PDFView
		Constants.Pinch.MINIMUM_ZOOM = 1F;
		// Like the minimum above, this is a static library field, so it applies to every PDFView
		// in the process.
		Constants.Pinch.MAXIMUM_ZOOM = 5F;

		downloadFile(filePath);

	}

	private void displayFromAsset(File file) {
		pdfView.fromFile(file)
				.enableSwipe(false) // blocks changing pages using swipe
				.swipeHorizontal(false)
				.enableDoubletap(false)
				.defaultPage(0)
				.enableAnnotationRendering(false)
				.password(null)
				.scrollHandle(null)
				.enableAntialiasing(false)
				// spacing between pages in dp
				.spacing(0)
				.load();
		// Matches the minimum zoom of 1 set in setListener.
		pdfView.zoomTo(1F);
	}

	@OnClick(R.id.btnBack)
	public void onViewClicked() {
		getActivity().onBackPressed();
	}

	public void downloadFile(String postPath){
		String baseUrl = "";
		String fileUrl = "";
		// First slash after the scheme separates the base URL from the file path
		int lastSlashIndex = postPath.indexOf("/", 8);
		if (lastSlashIndex < 1) return;
		// Keeps the leading slash, so in that example the name is /d.pdf.
		String fileName = postPath.substring(postPath.lastIndexOf("/"));
		baseUrl = postPath.substring(0, lastSlashIndex + 1);
		fileUrl = postPath.substring(lastSlashIndex + 1);

		FileDownloadService service =
				ServiceGenerator.create(FileDownloadService.class, baseUrl);

		getBaseActivity().showLoading();

		Call<ResponseBody> call = service.downloadFileWithDynamicUrlSync(fileUrl);
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				// Stops if the fragment has been detached, since the steps below need the
				// activity.
				if (getActivity() == null) {
					return;
				}
				if (response.isSuccessful()) {
					// Writing also renders the PDF. The loading indicator is hidden whether or not
					// the write succeeds.
					writeResponseBodyToDisk(response.body(), fileName);
					getBaseActivity().hideLoading();
				} else {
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


	public boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
		try {
			// The path is the app-specific external Downloads directory plus the file name. A file
			// with the same name is overwritten.
			File futureStudioIconFile = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + fileName);

			InputStream inputStream = null;
			OutputStream outputStream = null;

			try {
				// Copies in 4096-byte chunks until read returns -1 at the end of the stream.
				byte[] fileReader = new byte[4096];

				body.contentLength();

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
				// The file is rendered only after it has been fully written and flushed.
				displayFromAsset(futureStudioIconFile);
				return true;
			} catch (IOException e) {
				return false;
			} finally {
				// Both streams are closed whether or not the copy succeeded. If a close fails, the
				// outer handler catches it and the method returns false.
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
}
