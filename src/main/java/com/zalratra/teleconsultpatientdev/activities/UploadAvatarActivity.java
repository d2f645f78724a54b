/*
 * Serves as a base for screens that upload a picked avatar image. A subclass stores the local path
 * with setPickedImagePath and calls checkPermissionWriteAndRenameFile. Below API 33 that first
 * requests write-storage permission and resumes from onRequestPermissionsResult once it is
 * granted. The image is then copied to a new file name, uploaded as the multipart "image" part,
 * and the server path is kept in remoteAvatarPath before onAfterUpdateAvatar reports the outcome.
 * The loading indicator shown at the copy step is hidden on every exit of the copy and the upload.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.IncomeBaseActivity;
import com.zalratra.teleconsultpatientdev.models.RequestCodes;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseResponseUploadImage;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class UploadAvatarActivity extends IncomeBaseActivity {

    /**
     * The subclass's identifier is embedded in the copied file's name.
     */
    protected abstract int avatarIdentifier();

    private String pathImgAvatar;
    /**
     * Set only after a successful upload; a failed upload leaves the previous value unchanged.
     */
    protected String remoteAvatarPath;

    public void setPickedImagePath(String pathImgAvatar) {
        this.pathImgAvatar = pathImgAvatar;
    }

    /**
     * A null or empty path means nothing was picked, so this returns false.
     */
    public boolean needUploadAvatar() {
        return !TextUtils.isEmpty(pathImgAvatar);
    }


    /**
     * Uploads the picked avatar to the API to obtain its remote path.
     */
    private void uploadAvatarAndUpdateAccount() {
        // pathImgAvatar here is the renamed copy, because renamePreviewImage replaces it before
        // calling this method.
        MultipartBody.Part filePart = Utils.convertStringToMultipart(this, pathImgAvatar, "image");
        APIController.builderV1().uploadImage(Utils.getToken(), filePart).enqueue(new Callback<BaseResponseUploadImage>() {
            @Override
            public void onResponse(Call<BaseResponseUploadImage> call, Response<BaseResponseUploadImage> response) {
                // A missing body, a false success flag, missing file paths, or an empty image path
                // all count as failure; each shows the error dialog and reports false.
                if (response.body() == null || !response.body().getSuccess() || response.body().getFilePaths() == null || TextUtils.isEmpty(response.body().getFilePaths().getImage())) {
                    hideLoading();
                    showDialogNotification(getString(R.string.error_image_upload));
                    onAfterUpdateAvatar(false);
                    return;
                }
                hideLoading();
                remoteAvatarPath = response.body().getFilePaths().getImage();
                onAfterUpdateAvatar(true);
            }

            @Override
            public void onFailure(Call<BaseResponseUploadImage> call, Throwable t) {
                hideLoading();
                onAfterUpdateAvatar(false);
            }
        });
    }
    protected abstract void onAfterUpdateAvatar(Boolean success);

    protected void checkPermissionWriteAndRenameFile() {
        // From API 33 on, the write permission check is skipped and the copy starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        RequestCodes.WRITE_EXTERNAL_STORAGE.getCode()
                );
                // The flow stops here and continues from onRequestPermissionsResult only if the
                // user grants the permission.
                return;
            }
        }
        renamePreviewImage();
    }
    private void renamePreviewImage() {
        showLoading();
        File sourceFile = new File(pathImgAvatar);
        // The copy goes in the source's folder: a source in /a/b with identifier 7 becomes
        // /a/b/nric-7-<epoch millis>.jpeg.
        String newPath = sourceFile.getParentFile() + "/nric-" + avatarIdentifier() + "-" + new Date().getTime() + ".jpeg";
        File renamedFile = new File(newPath);
        InputStream in;
        try {
            in = new FileInputStream(sourceFile);
            OutputStream out = new FileOutputStream(renamedFile);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
            // Later uploads and needUploadAvatar now use the copy's path instead of the picked
            // one.
            pathImgAvatar = renamedFile.getAbsolutePath();
            uploadAvatarAndUpdateAccount();
        } catch (FileNotFoundException fileNotFoundException) {
            hideLoading();
        } catch (IOException ioException) {
            hideLoading();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to every fragment in the manager, in addition to the activity's own
        // handling.
        for (Fragment f: getSupportFragmentManager().getFragments()) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retry only once the permission was granted, otherwise a denial would re-request endlessly
        if (requestCode == RequestCodes.WRITE_EXTERNAL_STORAGE.getCode()
                && grantResults != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkPermissionWriteAndRenameFile();
        }
    }
}
