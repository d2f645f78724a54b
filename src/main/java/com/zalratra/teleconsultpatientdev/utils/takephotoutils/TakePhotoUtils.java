/*
 * Runs one photo request at a time through the host activity. pendingAction records whether a
 * camera or a gallery result is awaited. startCamera points the camera at a FileProvider file, and
 * onActivityResult sends that file, or the picked Uri turned into a path, to process. process
 * decodes with a sampling step, applies EXIF rotation and a uniform scale in one Matrix, writes a
 * new JPEG from newFile, and reports through onSuccess or fail. The option fields are read only
 * inside process, so the values in force when the result arrives are the ones applied.
 */
package com.zalratra.teleconsultpatientdev.utils.takephotoutils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.zalratra.teleconsultpatientdev.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo with the camera or picks one from the gallery, then saves it as a JPEG that is
 * turned upright (toPortrait), scaled down to a longest side (resizeToMaxSide) and written at a
 * quality, and hands the file to the listener. takePhoto() and getImageFromGallery() start the
 * request and reset the options, which the caller sets right after, before the result comes back.
 * The host forwards its activity and permission results here; only REQUEST_CODE is handled.
 */
public class TakePhotoUtils {
    /**
     * Both camera and gallery launches use this code, so onActivityResult tells them apart by
     * pendingAction, not by the code.
     */
    public static final int REQUEST_CODE = 111;
    /**
     * Only takePhoto's camera permission request uses this code, and onRequestPermissionsResult
     * acts on it only while a camera action is pending.
     */
    public static final int PERMISSION_REQUEST_CODE = 112;

    /**
     * Values of pendingAction; 0 means nothing is awaited and makes both result callbacks return
     * at once.
     */
    private static final int ACTION_CAMERA = 1;
    private static final int ACTION_GALLERY = 2;

    private final Activity activity;
    /**
     * Passed to FileProvider.getUriForFile, which throws when no provider with this authority is
     * configured; startCamera catches that and reports "The camera could not be opened".
     */
    private final String authority;
    /**
     * May stay null: fail and process check it before calling, so results are then dropped
     * silently.
     */
    private TakePhotoCallback listener;
    /**
     * 0 or any negative value means no size limit, because both the sampling loop and the scale
     * step first test maxSide > 0.
     */
    private int maxSide;
    /**
     * Passed straight to Bitmap.compress as the JPEG quality (0 to 100); resetOptions sets it back
     * to 100.
     */
    private int quality;
    private boolean portrait;
    // Account photos (avatar, identity card) are kept in the app's files; other photos, such as
    // claim documents, go to the cache.
    private boolean fromAccount = true;
    /**
     * Set by takePhoto or getImageFromGallery, and cleared to 0 by a result, a refused permission
     * or a camera that fails to start.
     */
    private int pendingAction;
    /**
     * Target of the last camera launch; onActivityResult checks its length to tell whether the
     * camera actually wrote a picture.
     */
    private File photoFile;

    public TakePhotoUtils(Activity activity, String authority) {
        this.activity = activity;
        this.authority = authority;
        // Gives the defaults (no limit, quality 100, no rotation) before any request is made.
        resetOptions();
    }

    public TakePhotoUtils takePhoto() {
        // Options are reset before the request, so setters chained after this call take effect;
        // the listener and fromAccount are not reset and carry over from earlier requests.
        resetOptions();
        pendingAction = ACTION_CAMERA;
        // Without the permission, the camera starts only later, from onRequestPermissionsResult,
        // so the host must forward its permission results here.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
        } else {
            startCamera();
        }
        return this;
    }

    public TakePhotoUtils getImageFromGallery() {
        resetOptions();
        pendingAction = ACTION_GALLERY;
        // CATEGORY_OPENABLE asks only for content that can be opened as a stream; unlike the
        // camera path, no permission is checked here.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE);
        return this;
    }

    /**
     * No validation: 0 or a negative value simply turns resizing off in process.
     */
    public TakePhotoUtils resizeToMaxSide(int maxSide) {
        this.maxSide = maxSide;
        return this;
    }

    public TakePhotoUtils quality(int quality) {
        this.quality = quality;
        return this;
    }

    public TakePhotoUtils toPortrait() {
        this.portrait = true;
        return this;
    }

    public TakePhotoUtils setListener(TakePhotoCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Not reset by resetOptions and not chained; it picks the directory for every file newFile
     * creates afterwards, including the output of a request already under way.
     */
    public void setFromAccount(boolean fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores other request codes, and a permission answer that arrives when no camera action
        // is waiting.
        if (requestCode != PERMISSION_REQUEST_CODE || pendingAction != ACTION_CAMERA) {
            return;
        }
        // An empty grantResults array, which the platform gives when the request is interrupted,
        // is treated as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            pendingAction = 0;
            fail("Camera permission is required to take a photo");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results under other codes, or arriving after the request has already ended, are ignored.
        if (requestCode != REQUEST_CODE || pendingAction == 0) {
            return;
        }
        int action = pendingAction;
        // Cleared before resultCode is checked, so a cancelled camera or picker also ends the
        // request; a cancel calls neither onSuccess nor onFail.
        pendingAction = 0;
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (action == ACTION_CAMERA) {
            // A camera that returns OK without writing leaves the file missing or empty, and
            // File.length() gives 0 in both cases.
            if (photoFile == null || photoFile.length() == 0) {
                fail("No photo was taken");
                return;
            }
            process(photoFile.getAbsolutePath());
        } else {
            // A gallery result can be OK with no data Intent or no Uri; both cases, and a Uri that
            // FileUtils.getPath cannot map to a path, end in the same failure message.
            Uri uri = data != null ? data.getData() : null;
            String path = uri != null ? FileUtils.getPath(activity, uri) : null;
            if (path == null) {
                fail("The image could not be read");
                return;
            }
            process(path);
        }
    }

    // Saves the image at path with the options set; data is the picker's result it came from.
    public void compressPhoto(Intent data, String path) {
        // A given path wins over data. pendingAction is neither checked nor cleared here, so this
        // works for results the host handled itself, using whatever options are set now.
        if (path == null && data != null && data.getData() != null) {
            path = FileUtils.getPath(activity, data.getData());
        }
        if (path == null) {
            fail("The image could not be read");
            return;
        }
        process(path);
    }

    /**
     * Only the per-request image options are reset; the listener, fromAccount and photoFile stay
     * as they are.
     */
    private void resetOptions() {
        maxSide = 0;
        quality = 100;
        portrait = false;
    }

    private void startCamera() {
        try {
            // newFile only picks a name; the camera app creates the file through the content Uri.
            photoFile = newFile();
            Uri uri = FileProvider.getUriForFile(activity, authority, photoFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Without these grants the camera app could not write to the app's FileProvider Uri.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            // Cleared so that a later REQUEST_CODE result is not taken for a capture that never
            // started.
            pendingAction = 0;
            fail("The camera could not be opened");
        }
    }

    private File newFile() throws IOException {
        // Account photos go to a "photos" folder in the app's files and are created on demand; all
        // other photos go straight to the cache directory.
        File dir = fromAccount ? new File(activity.getFilesDir(), "photos") : activity.getCacheDir();
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // Names come from the current time in milliseconds, with no uniqueness check beyond that.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    private void process(String path) {
        try {
            // A bounds-only decode allocates no pixels; outWidth and outHeight stay non-positive
            // when the file cannot be decoded, which the next check turns into a failure.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                fail("The file is not an image");
                return;
            }
            // Decode at the smallest power-of-two step that still covers maxSide.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            int longest = Math.max(bounds.outWidth, bounds.outHeight);
            // Doubles the step while the halved size still reaches maxSide. Example: longest 4000
            // and maxSide 1000 give 4000/2=2000 (step 2), 4000/4=1000 (step 4), then 4000/8=500
            // stops, so the decode is about 1000 pixels wide.
            while (maxSide > 0 && longest / (options.inSampleSize * 2) >= maxSide) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                fail("The file is not an image");
                return;
            }
            Matrix matrix = new Matrix();
            if (portrait) {
                // getRotationDegrees reads the EXIF orientation of the source file and gives 0
                // when none is recorded, in which case no rotation is added.
                int rotation = new ExifInterface(path).getRotationDegrees();
                if (rotation != 0) matrix.postRotate(rotation);
            }
            // Recomputed from the decoded bitmap, since sampling changed the size. Example: 3000
            // with maxSide 1000 samples at step 2 to 1500, so the scale is 1000/1500 ≈ 0.667.
            longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (maxSide > 0 && longest > maxSide) {
                float scale = (float) maxSide / longest;
                matrix.postScale(scale, scale);
            }
            // An identity matrix means neither rotation nor scaling is needed, so the decoded
            // bitmap is written as is. Otherwise createBitmap applies both with filtering, and a
            // 90 or 270 degree rotation swaps width and height.
            Bitmap result = matrix.isIdentity() ? bitmap
                    : Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The output is always a new file, chosen by fromAccount, even for camera shots: the
            // camera's own file is never overwritten.
            File out = newFile();
            // The try-with-resources closes the stream before onSuccess runs, so the listener gets
            // a complete file.
            try (FileOutputStream stream = new FileOutputStream(out)) {
                result.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
            if (listener != null) {
                // The width and height reported are those of the saved bitmap, after sampling,
                // rotation and scaling.
                listener.onSuccess(out.getAbsolutePath(), result.getWidth(), result.getHeight());
            }
        } catch (Exception e) {
            // Any exception on the way, such as an unreadable EXIF header or a failed write, is
            // reported with this one message.
            fail("The image could not be saved");
        }
    }

    private void fail(String message) {
        if (listener != null) {
            listener.onFail(message);
        }
    }
}
