/*
 * Shows a single attachment full screen and lets the user save a copy to the public Downloads
 * folder. setListener reads the "preview_type" extra, and displayFile picks the source: a local
 * AttachmentClaim file for "type_claim" and "type_phs_report", or a remote DocumentItem URL for
 * "type_elog". It renders the source in PDFView or the ImageView. An encrypted PDF swaps the
 * viewer for a password panel, and submit re-runs displayFile with the typed password. The
 * download button checks storage permission, then runs one of two background tasks that write into
 * Downloads through resolveInFolder, using the attachmentClaim or documentItem field that
 * displayFile stored.
 */
package com.zalratra.teleconsultpatientdev.activities.preview_file;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.claim.DocumentItem;
import com.zalratra.teleconsultpatientdev.models.RequestCodes;
import com.zalratra.teleconsultpatientdev.models.claim.AttachmentClaim;
import com.zalratra.teleconsultpatientdev.utils.Log;
import com.shockwave.pdfium.PdfPasswordException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;

public class PreviewFileActivity extends BaseActivity {
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.txtTitle)
    CustomTextviewFonts txtTitle;
    @BindView(R.id.imgPreview)
    ImageView imgPreview;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.cl_password)
    ConstraintLayout clPassword;
    @BindView(R.id.sp_password)
    CustomEditTextFonts spPassword;
    @BindView(R.id.btn_submit)
    CustomTextviewFonts btnSubmit;

    /**
     * previewType is set in setListener, and the other two fields in displayFile; the download
     * tasks read them, so a download uses whatever displayFile stored for the current preview
     * type.
     */
    private String previewType;
    private AttachmentClaim attachmentClaim;
    private DocumentItem documentItem;

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView(View view) {

    }

    @Override
    public int getViewResource() {
        return R.layout.activity_preview_file;
    }

    @Override
    public void setListener() {
        // Without a "preview_type" extra, nothing is rendered.
        previewType = getIntent().getStringExtra("preview_type");
        if (previewType != null) {
            displayFile();
        }
    }

    /**
     * Runs on first setup and again on each password submit, so each PDF load reads the current
     * text of spPassword.
     */
    private void displayFile() {
        switch (previewType) {
            case "type_claim":
            case "type_phs_report":
                // The same "uri_file" extra holds an AttachmentClaim here and a DocumentItem for
                // "type_elog".
                attachmentClaim = getIntent().getParcelableExtra("uri_file");
                if (attachmentClaim.getFilePath() == null) {
                    return;
                }
                File file = new File(attachmentClaim.getFilePath());
                txtTitle.setText(attachmentClaim.getFilename());
                // The renderer is chosen by a substring anywhere in the path: "/docs/scan.pdf"
                // goes to PDFView, "/docs/photo.jpg" to a decoded bitmap, and anything else to
                // Glide.
                if (attachmentClaim.getFilePath().contains("pdf")) {
                    // The text in the password field is passed on every load; a load error goes to
                    // displayPasswordUI, which decides whether to show the password panel.
                    pdfView.fromFile(file)
                            .enableSwipe(false) // allows to block changing pages using swipe
                            .swipeHorizontal(false)
                            .enableDoubletap(false)
                            .defaultPage(0)
                            .enableAnnotationRendering(false)
                            .password(spPassword.getText().toString())
                            .scrollHandle(new DefaultScrollHandle(getBaseContext()))
                            .enableAntialiasing(false)
                            .spacing(0) // in dp
                            .onError(this::displayPasswordUI)
                            .load();
                    imgPreview.setVisibility(View.GONE);
                } else if (attachmentClaim.getFilePath().contains("jpg")) {
                    // When the file is missing, nothing is decoded and the PDF view is not hidden.
                    if (file.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        imgPreview.setImageBitmap(myBitmap);
                        pdfView.setVisibility(View.GONE);
                    }
                } else {
                    Glide.with(this).load(attachmentClaim.getFilePath()).into(imgPreview);
                    pdfView.setVisibility(View.GONE);
                }
                break;
            case "type_elog":
                // A missing item or URL shows a message instead of rendering anything.
                documentItem = getIntent().getParcelableExtra("uri_file");
                if (documentItem == null || documentItem.getUrl() == null) {
                    showNotifyWithOneButton("Document URL not found.");
                    return;
                }
                Uri urlPath = Uri.parse(documentItem.getUrl());
                // The title uses the new file name when the item asks for it to be displayed,
                // otherwise the original file name.
                txtTitle.setText(documentItem.getDisplayNewFileName() ? documentItem.getNewFileName() : documentItem.getFileName());
                // For this type the PDF test looks at the file name, not the URL.
                if (documentItem.getFileName().contains("pdf")) {
                    // Opening the URL is network I/O, so it runs on a background thread; the
                    // stream is then handed to PDFView on the UI thread, because views may only be
                    // touched there.
                    AsyncTask.execute(() -> {
                        try {
                            URL url = new URL(documentItem.getUrl());
                            InputStream inputStream = url.openStream();
                            runOnUiThread(() -> {
                                pdfView.fromStream(inputStream)
                                        .enableSwipe(false) // allows to block changing pages using swipe
                                        .swipeHorizontal(false)
                                        .enableDoubletap(false)
                                        .defaultPage(0)
                                        .enableAnnotationRendering(false)
                                        .password(spPassword.getText().toString())
                                        .scrollHandle(new DefaultScrollHandle(getBaseContext()))
                                        .enableAntialiasing(false)
                                        .spacing(0) // in dp
                                        .onError(this::displayPasswordUI)
                                        .load();
                                imgPreview.setVisibility(View.GONE);
                            });
                        } catch (IOException e) {
                            // A failed connection is only printed, and the screen stays as it was.
                            e.printStackTrace();
                        }
                    });
                } else {
                    // Glide fetches and decodes the remote image itself.
                    Glide.with(this).load(urlPath).into(imgPreview);
                    pdfView.setVisibility(View.GONE);
                }
                break;
            default:
                showNotifyWithOneButton(getString(R.string.error_common));
                break;
        }

    }

    /**
     * The view binding class wires btnBack to this method.
     */
    @OnClick
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * The view binding class wires btnDownload to this method.
     */
    @OnClick
    public void onViewClickDownload() {
        checkPermissionWriteAndRenameFile();
    }

    /**
     * Returns the file for name inside folder, comparing canonical paths so that ".." parts and
     * symbolic links are resolved first. The separator suffix matters: with folder /s/Download, a
     * name resolving to /s/Download2/a would pass a bare prefix test but fails against
     * "/s/Download/". A name of "../a.pdf" resolves to /s/a.pdf and is rejected with an
     * IOException.
     */
    private static File resolveInFolder(File folder, String name) throws IOException {
        File file = new File(folder, name);
        String base = folder.getCanonicalPath();
        String path = file.getCanonicalPath();
        if (!path.startsWith(base + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    /**
     * Only a PdfPasswordException changes the screen, with the password panel replacing both
     * viewers; other load errors leave the views unchanged.
     */
    private void displayPasswordUI(Throwable t) {
        if (t instanceof PdfPasswordException) {
            clPassword.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.GONE);
            imgPreview.setVisibility(View.GONE);
        }
    }

    /**
     * Below API 33 (TIRAMISU), WRITE_EXTERNAL_STORAGE is checked first; when it is missing, a
     * request is made, and the answer arrives in onRequestPermissionsResult, which calls this
     * method again. From API 33 on, the download starts directly.
     */
    protected void checkPermissionWriteAndRenameFile() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        RequestCodes.WRITE_EXTERNAL_STORAGE.getCode());
            } else {
                // Claim and report types copy a local file, while "type_elog" downloads from its
                // URL.
                switch (previewType) {
                    case "type_claim":
                    case "type_phs_report":
                        new DownloadClaimAsync().execute(attachmentClaim);
                        break;
                    case "type_elog":
                        new DownloadElogAsync().execute(documentItem);
                        break;
                    default:
                        showNotifyWithOneButton(getString(R.string.error_common));
                        break;
                }
            }
        }else{
            switch (previewType) {
                case "type_claim":
                case "type_phs_report":
                    new DownloadClaimAsync().execute(attachmentClaim);
                    break;
                case "type_elog":
                    new DownloadElogAsync().execute(documentItem);
                    break;
                default:
                    showNotifyWithOneButton(getString(R.string.error_common));
                    break;
            }
        }
    }

    /**
     * The view binding class wires btn_submit here. It hides the password panel, restores both
     * views and reloads, so the new password reaches PDFView; displayFile then hides whichever
     * view is not used.
     */
    @OnClick
    public void submit() {
        clPassword.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);
        imgPreview.setVisibility(View.VISIBLE);
        displayFile();
    }

    /**
     * Sends the user to this app's settings page, where storage permission can be granted by hand.
     */
    private void showRequestPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.msg_request_storage_for_download))
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:com.zalratra.teleconsultpatient"));
                        startActivityForResult(intent, 114);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result when the request was cancelled, shows the settings dialog.
        // Otherwise the permission check runs again, and after a grant it starts the download.
        if (requestCode == RequestCodes.WRITE_EXTERNAL_STORAGE.getCode() && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            showRequestPermissionDialog();
        } else {
            checkPermissionWriteAndRenameFile();
        }
    }

    /**
     * Copies the local claim file into Downloads off the UI thread, then reports the outcome. As
     * an inner class it can call the activity's loading and dialog helpers.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadClaimAsync extends AsyncTask<AttachmentClaim, Void, Void> {
        private boolean copied;

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground starts.
            showLoading();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(AttachmentClaim... fileUrl) {
            // Only the first argument is used, and both execute calls pass a single item.
            copied = writeResponseBodyToDisk(fileUrl[0].getFilePath(), fileUrl[0].getFilename());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // copied is set in doInBackground and read here on the UI thread after that finishes.
            if (copied) {
                Toast.makeText(PreviewFileActivity.this, "Your file has been downloaded", Toast.LENGTH_SHORT).show();
            } else {
                showNotifyWithOneButton(getString(R.string.error_common));
            }
            hideLoading();
            super.onPostExecute(result);
        }

        /**
         * Creates Downloads if needed and names the copy with the current epoch milliseconds
         * before the original name, for example 1234_claim.pdf, so downloads made in different
         * milliseconds get distinct names. It copies the bytes using one buffer sized from
         * available(), and returns false on any IOException, including a name rejected by
         * resolveInFolder.
         */
        public boolean writeResponseBodyToDisk(String filePath, String fileName) {
            try {
                Environment.getExternalStorageDirectory();
                File downloadsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                downloadsFolder.mkdirs();
                File outFile = resolveInFolder(downloadsFolder, Calendar.getInstance().getTime().getTime() + "_" + fileName);
                outFile.createNewFile();
                OutputStream output = new FileOutputStream(outFile);
                InputStream input = new FileInputStream(filePath);
                int size = input.available();
                byte[] data = new byte[size];
                input.read(data);
                output.write(data);
                hideLoading();
                return true;
            } catch (IOException e) {
                hideLoading();
                e.printStackTrace();
                return false;
            }
        }

    }

    /**
     * Streams the remote document into Downloads off the UI thread.
     */
    @SuppressLint("StaticFieldLeak")
    class DownloadElogAsync extends AsyncTask<DocumentItem, Void, Void> {
        private boolean downloaded;

        @Override
        protected void onPreExecute() {
            showLoading();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(DocumentItem... documentItems) {
            try {

                URL url = new URL(documentItems[0].getUrl());
                URLConnection con = url.openConnection();
                con.connect();
                InputStream is = new BufferedInputStream(url.openStream(), 8192);

                File downloadsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                // A display-renamed item keeps its new name as is; otherwise the same millisecond
                // prefix is added. Both names go through resolveInFolder, whose IOException is
                // caught below.
                File file = resolveInFolder(downloadsFolder, (documentItems[0].getDisplayNewFileName() ? documentItems[0].getNewFileName() : Calendar.getInstance().getTime().getTime() + "_" + documentItems[0].getFileName()));

                OutputStream output = new FileOutputStream(file);
                byte data[] = new byte[1024];

                int count;
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                while ((count = is.read(data)) != -1) {
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                is.close();
                // Set only after the copy and the closes complete; any exception on the way leaves
                // it false, and onPostExecute then shows the error.
                downloaded = true;
            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (downloaded) {
                Toast.makeText(PreviewFileActivity.this, "Your file has been downloaded", Toast.LENGTH_SHORT).show();
            } else {
                showNotifyWithOneButton(getString(R.string.error_common));
            }
            hideLoading();
            super.onPostExecute(result);
        }
    }
}
