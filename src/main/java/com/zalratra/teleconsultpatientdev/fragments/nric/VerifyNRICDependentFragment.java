/*
 * Collects a dependent's identity number (NRIC/FIN when type is "Singaporean", passport otherwise)
 * together with a document photo, checks the number with the server, then uploads the photo.
 * Camera and gallery picks only report their file path to the host through OnActionListener; the
 * file row and Submit button change only when the host calls updatePathImg or when the
 * VNFContainer supplies a path. A barcode scan fills the number itself and switches the upload to
 * the scanned barcode image. Submit runs callApiCheckNricDependent; a valid result calls
 * onSubmitNricSuccess, checks the file size, uploads and finally calls onUploadImageSuccess. The
 * isCheckingNric flag blocks overlapping checks, and isPathBarCode picks which image is sent.
 */
package com.zalratra.teleconsultpatientdev.fragments.nric;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.scanner.CustomScannerActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.dependent.CheckNricDependentRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.CheckNricDependentResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.networks.BaseResponseUploadImage;
import com.zalratra.teleconsultpatientdev.utils.Log;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.takephotoutils.TakePhotoCallback;
import com.zalratra.teleconsultpatientdev.utils.takephotoutils.TakePhotoUtils;

import java.io.File;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyNRICDependentFragment extends BaseFragment {

    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.btnScan)
    ImageView btnScan;
    @BindView(R.id.txtTitle)
    CustomTextviewFonts txtTitle;
    @BindView(R.id.txtContent)
    CustomTextviewFonts txtContent;
    @BindView(R.id.edtNRIC)
    CustomEditTextFonts edtNRIC;
    @BindView(R.id.txtUpload)
    TextView txtUpload;
    @BindView(R.id.rlFileName)
    RelativeLayout rlFileName;
    @BindView(R.id.btnCamera)
    LinearLayout btnCamera;
    @BindView(R.id.btnGallery)
    LinearLayout btnGallery;
    @BindView(R.id.scrollView)
    ViewGroup scrollView;
    @BindView(R.id.btnSubmit)
    CustomTextviewFonts btnSubmit;
    @BindView(R.id.txtFileName)
    CustomTextviewFonts txtFileName;
    @BindView(R.id.btnDelete)
    ImageView btnDelete;

    @BindView(R.id.btnSelectCountry)
    LinearLayout btnSelectCountry;
    @BindView(R.id.txtCountry)
    CustomTextviewFonts txtCountry;

    @BindView(R.id.viewWrapper)
    ViewGroup viewWrapper;

    @BindView(R.id.txtTitleOption)
    TextView txtTitleOption;
    @BindView(R.id.txtTitleNric)
    TextView txtTitleNric;
    @BindView(R.id.txtNoteNric)
    CustomTextviewFonts txtNoteNric;

    /**
     * Host-provided source of the chosen image path and country; may be null, so each use outside
     * the submit flow is null-checked.
     */
    private VNFContainer container;
    private OnActionListener onActionListener;

    private TakePhotoUtils takePhotoUtils;
    /**
     * Number shown in the input: starts as the value passed to newInstance and is replaced by the
     * scanned contents after a barcode scan.
     */
    private String nric = "";
    private String pathBarCode;
    /**
     * True only after a barcode scan; updatePathImg with a non-empty path resets it, so whichever
     * image source was set last decides the upload.
     */
    private boolean isPathBarCode;
    private String image = "";
    /**
     * Only the exact value "Singaporean" selects the NRIC layout and the "nric" check type; any
     * other value, including the default "", selects passport.
     */
    private String type = "";
    /**
     * Last path returned by the camera or gallery; also re-reported from onActivityResult for
     * request code 114.
     */
    private String temporaryPath;
    /**
     * Set during setup so that the first text change clears any existing image before normal
     * Submit handling begins.
     */
    private boolean isFirstTimeEditId;
    /**
     * Guards callApiCheckNricDependent against a second request while one is in flight; both
     * callbacks reset it.
     */
    private boolean isCheckingNric;


    /**
     * Setters run before the view exists; setListener reads these fields later, when the layout is
     * built.
     */
    public static VerifyNRICDependentFragment newInstance(String nric, String image, String type) {

        VerifyNRICDependentFragment fragment = new VerifyNRICDependentFragment();
        fragment.setType(type);
        fragment.setNric(nric);
        fragment.setImage(image);
        return fragment;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_nric;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        // Created here rather than in a constructor, so camera, gallery, permission and
        // activity-result handling all depend on setListener having run first.
        takePhotoUtils = new TakePhotoUtils(getBaseActivity(), "com.zalratra.teleconsultpatient.fileprovider");

        Account.getCache();
        // Scanning is hidden for these accounts, and also for every non-Singaporean type in the
        // branch below.
        if (Account.isIncome50() || Account.getCache().isBooking()) {
            btnScan.setVisibility(View.GONE);
            txtTitleOption.setVisibility(View.GONE);
        }

        if ("Singaporean".equals(type)) {
            txtTitle.setText("NRIC/FIN");
            btnSelectCountry.setVisibility(View.GONE);
            txtContent.setText("Your details will be used for verification purposes only.");
            txtUpload.setText("Please upload a photo of the front of your NRIC or Birth Certificate");
            txtTitleNric.setText("Verify NRIC");
            // This setText runs before the TextWatcher is attached, so it does not count as the
            // first edit.
            edtNRIC.setText(nric);
            isFirstTimeEditId = true;
        } else {
            txtTitleOption.setVisibility(View.GONE);
            btnScan.setVisibility(View.GONE);
            txtTitle.setText("Passport");
            btnSelectCountry.setVisibility(View.VISIBLE);
            txtContent.setText("Your details will be used for verification purposes only.");
            txtUpload.setText("Please upload a photo of your Passport or Birth Certificate");
            txtTitleNric.setText("Verify");
            txtNoteNric.setVisibility(View.GONE);
            edtNRIC.setText(nric);
            isFirstTimeEditId = true;
            if (container != null)
                txtCountry.setText(container.getCountry());
        }

        // When the container holds a path, the file row is shown and Submit is enabled if the
        // number is non-empty; the disable just before this only matters when updatePathImg leaves
        // it untouched.
        if (container != null) {
            if (!TextUtils.isEmpty(container.getImageNewPath()))
                btnSubmit.setEnabled(false);
            txtCountry.setText(container.getCountry());
            updatePathImg(container.getImageNewPath());
        }
        // Runs after the container call, so an empty image argument hides the file row the
        // container call may have shown.
        updatePathImg(image);

        edtNRIC.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // The first change after setup clears the image and tells the host, then returns
                // without enabling Submit; for example, typing one character into a prefilled
                // field removes the attached photo.
                if (isFirstTimeEditId) {
                    isFirstTimeEditId = false;
                    updatePathImg("");
                    if (onActionListener != null) {
                        onActionListener.onDeleteImage();
                    }
                    return;
                }
                // Each later check overwrites the earlier one, so the file-name check decides the
                // temporaryPath check, and an empty container path forces Submit off; for example,
                // number "S1", file "x.jpg", container path "" leaves Submit disabled.
                if (!s.toString().isEmpty()) {
                    if (!TextUtils.isEmpty(temporaryPath)) {
                        btnSubmit.setEnabled(true);
                    } else {
                        btnSubmit.setEnabled(false);
                    }
                    // No image file selected
                    if (txtFileName.getText().toString().isEmpty()) {
                        btnSubmit.setEnabled(false);
                    } else {
                        btnSubmit.setEnabled(true);
                    }
                    if(container != null){
                        // No image file selected
                        if (container.getImageNewPath().isEmpty()) {
                            btnSubmit.setEnabled(false);
                        }
                    }
                } else {
                    btnSubmit.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs last, so Submit always starts disabled whatever the calls above set; only the text
        // watcher, updatePathImg or updateImageBarCode enable it again.
        btnSubmit.setEnabled(false);
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Dispatches every clickable view in the layout by its id.
     */
    @OnClick({R.id.btnBack, R.id.btnScan, R.id.btnCamera, R.id.btnGallery, R.id.btnSubmit, R.id.btnDelete, R.id.btnSelectCountry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;
            case R.id.btnScan:
                // The scan result comes back through onActivityResult and is handled by its final
                // branch.
                IntentIntegrator integrator = new IntentIntegrator(getActivity());
                integrator.setOrientationLocked(false);
                integrator.setCaptureActivity(CustomScannerActivity.class);
                integrator.setBarcodeImageEnabled(true);
                integrator.initiateScan();
                break;
            case R.id.btnCamera:
                // Camera photos are resized so the longest side is at most 600 pixels and turned
                // to portrait; gallery images are only turned to portrait.
                takePhotoUtils.takePhoto().resizeToMaxSide(600).toPortrait()
                        .setListener(new TakePhotoCallback() {
                            @Override
                            public void onSuccess(String path, int width, int height) {
                                // The path is stored and passed to the host; the file row is not
                                // updated here.
                                temporaryPath = path;
                                if (onActionListener != null)
                                    onActionListener.onTakeImageCompleted(temporaryPath);
                            }

                            @Override
                            public void onFail(String msg) {
                                Toast.makeText(getBaseActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.btnGallery:
                takePhotoUtils.getImageFromGallery()
                        .toPortrait()
                        .setListener(new TakePhotoCallback() {
                            @Override
                            public void onSuccess(String path, int width, int height) {
                                temporaryPath = path;
                                if (onActionListener != null)
                                    onActionListener.onTakeImageCompleted(temporaryPath);
                            }

                            @Override
                            public void onFail(String msg) {
                                Toast.makeText(getBaseActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        });

                break;
            case R.id.btnDelete:
                // Clearing the file name matters: the text watcher keeps Submit disabled while
                // this text is empty. temporaryPath is left as it is.
                txtFileName.setText("");
                btnGallery.setVisibility(View.VISIBLE);
                btnCamera.setVisibility(View.VISIBLE);
                rlFileName.setVisibility(View.GONE);
                btnSubmit.setEnabled(false);
                if (onActionListener != null)
                    onActionListener.onDeleteImage();
                break;
            case R.id.btnSubmit:
                // The same input is sent as "nric" or "passport" depending on the layout chosen in
                // setListener.
                if (type.equals("Singaporean")) {
                    callApiCheckNricDependent(edtNRIC.getText().toString(), "nric");
                } else {
                    callApiCheckNricDependent(edtNRIC.getText().toString(), "passport");
                }
                break;
            case R.id.btnSelectCountry:
                if (onActionListener != null) {
                    onActionListener.onClickSelectCountry();
                }
                break;
        }
    }

    /**
     * Sends the file as a multipart part named "image" with the user token. Success needs a body,
     * a true success flag and a non-empty returned image path; only then does the host receive
     * that server path.
     */
    public void uploadAvatarAndCreateAccount(final String path) {
        if (getBaseActivity() != null)
            getBaseActivity().showLoading();

        MultipartBody.Part body = Utils.convertStringToMultipart(getActivity(), path, "image");
        APIController.builderV1().uploadImage(Utils.getToken(), body).enqueue(new Callback<BaseResponseUploadImage>() {
            @Override
            public void onResponse(Call<BaseResponseUploadImage> call, Response<BaseResponseUploadImage> response) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                if (response.body() != null && response.body().getSuccess() && response.body().getFilePaths() != null && !TextUtils.isEmpty(response.body().getFilePaths().getImage())) {
                    if (onActionListener != null) {
                        onActionListener.onUploadImageSuccess(response.body().getFilePaths().getImage());
                    }
                } else if (isAdded()) {
                    showDialogNotification(getString(R.string.error_image_upload));
                }
            }

            @Override
            public void onFailure(Call<BaseResponseUploadImage> call, Throwable t) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                if (isAdded())
                    showDialogNotification(getString(R.string.error_image_upload));
            }
        });

    }

    /**
     * Follows the same upload and callback steps as uploadAvatarAndCreateAccount; the submit flow
     * calls this one for the scanned barcode image.
     */
    public void uploadAvatarAndCreateAccountFromBarcode(final String path) {
        if (getBaseActivity() != null)
            getBaseActivity().showLoading();

        MultipartBody.Part body = Utils.convertStringToMultipart(getActivity(), path, "image");
        APIController.builderV1().uploadImage(Utils.getToken(), body).enqueue(new Callback<BaseResponseUploadImage>() {
            @Override
            public void onResponse(Call<BaseResponseUploadImage> call, Response<BaseResponseUploadImage> response) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                if (response.body() != null && response.body().getSuccess() && response.body().getFilePaths() != null && !TextUtils.isEmpty(response.body().getFilePaths().getImage())) {
                    if (onActionListener != null) {
                        onActionListener.onUploadImageSuccess(response.body().getFilePaths().getImage());
                    }
                } else if (isAdded()) {
                    showDialogNotification(getString(R.string.error_image_upload));
                }
            }

            @Override
            public void onFailure(Call<BaseResponseUploadImage> call, Throwable t) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                if (isAdded())
                    showDialogNotification(getString(R.string.error_image_upload));
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // For request code 114 the stored path is re-reported only when write-storage permission
        // is granted, and the method returns without scan parsing.
        if (requestCode == 114) {
            if (!TextUtils.isEmpty(temporaryPath)) {
                if (ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    if (onActionListener != null)
                        onActionListener.onTakeImageCompleted(temporaryPath);
                }
            }
            return;
        }
        // Code 111 goes to the photo helper; every other code, with a non-null intent, is treated
        // as a scan result.
        if (requestCode == 111) {
            takePhotoUtils.onActivityResult(requestCode, resultCode, intent);
        } else {

            // Parse the scanning result to get the barcode content
            if (intent != null) {
                IntentResult scanResult = IntentIntegrator.parseActivityResult(resultCode, intent);
                // Null contents means the scan did not finish: either a plain cancel or a cancel
                // because of a missing camera permission, which is also shown as a toast.
                if (scanResult.getContents() == null) {
                    Intent originalIntent = scanResult.getOriginalIntent();
                    if (originalIntent == null) {
                        Log.d("MainActivity", "Cancelled scan");
                    } else if (originalIntent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                        Log.d("MainActivity", "Cancelled scan due to missing camera permission");
                        Toast.makeText(getActivity(), "Cancelled due to missing camera permission", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Log.d("MainActivity", "Scanned");
                    // The scanned text becomes the number, and updateImageBarCode then writes it
                    // into the locked input.
                    nric = scanResult.getContents();
                    updateImageBarCode(scanResult.getBarcodeImagePath());
                }

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results so the photo helper can continue a capture it was waiting
        // on.
        takePhotoUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void callApiCheckNricDependent(String nric, String type) {
        if (isCheckingNric) {
            return;
        }
        // Set before the request is queued and cleared first thing in both callbacks, so a
        // response arriving after the fragment detaches still frees the guard.
        isCheckingNric = true;
        // The number is encrypted before sending; the type is passed unchanged.
        CheckNricDependentRequest nricRequest = new CheckNricDependentRequest(Utils.encryptString(nric, getActivity()), type);
        // GraphQL-style query: both variables are required strings, and the reply gives an
        // optional error with code and message plus a valid flag.
        BaseRequest baseRequest = new BaseRequest("checkNricDependent", nricRequest, "query checkNricDependent($nric: String!,$type: String!) {\n    checkNricDependent(nric : $nric,type : $type){\n        error {\n            code\n            msg\n        }\n        valid\n    }\n}");
        APIController.builderV1().checkNricDependent(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<CheckNricDependentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CheckNricDependentResponse>> call, Response<BaseResponse<CheckNricDependentResponse>> response) {
                isCheckingNric = false;
                if (!isAdded()) return;
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    // A server error message takes priority over the valid flag; with no error,
                    // valid false shows the invalid-number dialog.
                    if (response.body().getData().getDataResponse().getErrorResponse() != null) {
                        showDialogNotification(response.body().getData().getDataResponse().getErrorResponse().getMsg());
                        return;
                    }
                    if (!response.body().getData().getDataResponse().isValid()) {
                        showDialogNotification(getString(R.string.error_ic_number_invalid));
                        return;
                    }

                    // The host is told the number passed before the upload starts, so this fires
                    // even if the size check or upload then fails.
                    if (onActionListener != null)
                        onActionListener.onSubmitNricSuccess(edtNRIC.getText().toString());
                    if (isPathBarCode) {
                        File file = new File(pathBarCode);
                        long length = file.length();

                        // 50 * 1024 * 1024 = 52,428,800 bytes. File.length returns 0 for a missing
                        // file, so a missing file passes this check and fails later in the upload.
                        if (length > 50 * 1024 * 1024) {
                            showDialogNotification("Error in uploading, please try again later.");
                            return;
                        }
                        uploadAvatarAndCreateAccountFromBarcode(pathBarCode);
                    } else {
                        // Unlike the other uses of container, this one is not null-checked.
                        File file = new File(container.getImageNewPath());
                        long length = file.length();
                        if (length > 50 * 1024 * 1024) {
                            showDialogNotification("Error in uploading, please try again later.");
                            return;
                        }
                        uploadAvatarAndCreateAccount(container.getImageNewPath());
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CheckNricDependentResponse>> call, Throwable t) {
                isCheckingNric = false;
                if (!isAdded()) return;
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    public void setContainer(VNFContainer container) {
        this.container = container;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Callbacks to the host: image picked or deleted, number accepted, country picker requested,
     * and upload finished with the server's image path.
     */
    public interface OnActionListener {
        void onTakeImageCompleted(String path);

        void onDeleteImage();

        void onSubmitNricSuccess(String nric);

        void onClickSelectCountry();

        void onUploadImageSuccess(String url);
    }

    /**
     * Supplied by the host so the fragment can read the current image path and country.
     */
    public interface VNFContainer {
        String getImageNewPath();

        String getCountry();
    }

    /**
     * Lets the host show a country chosen after onClickSelectCountry.
     */
    public void updateCountry(String country) {
        txtCountry.setText(country);
    }

    /**
     * An empty or null path shows the camera and gallery buttons and disables Submit. Otherwise it
     * shows the text after the last "-" as the file name: "/pics/img-42.jpg" shows "42.jpg", and a
     * path without "-" shows whole because lastIndexOf gives -1.
     */
    public void updatePathImg(String path) {
        if (TextUtils.isEmpty(path)) {
            btnSubmit.setEnabled(false);
            rlFileName.setVisibility(View.GONE);
            btnCamera.setVisibility(View.VISIBLE);
            btnGallery.setVisibility(View.VISIBLE);
        } else {
            isPathBarCode = false;
            rlFileName.setVisibility(View.VISIBLE);
            btnCamera.setVisibility(View.GONE);
            btnGallery.setVisibility(View.GONE);
            txtFileName.setText(path.substring(path.lastIndexOf("-") + 1));
            // Submit is enabled only when the number, trimmed, is non-empty.
            btnSubmit.setEnabled(!edtNRIC.getText().toString().trim().isEmpty());
        }
    }

    public void updateImageBarCode(String pathBarCode) {
        // This setText fires the text watcher; if the first-edit flag is still set, the watcher
        // clears the image, so the file-row changes below must come after it.
        edtNRIC.setText(nric);
        // The scanned number is locked, and the delete button is hidden, so the barcode image
        // cannot be swapped from this screen.
        edtNRIC.setEnabled(false);
        rlFileName.setVisibility(View.VISIBLE);
        btnCamera.setVisibility(View.GONE);
        btnGallery.setVisibility(View.GONE);
        this.pathBarCode = pathBarCode;
        // Shows the text starting three characters after the last "e": "/tmp/scene_01.jpg" has its
        // last "e" at index 9, so it shows "1.jpg"; with no "e" the index is 2.
        txtFileName.setText(pathBarCode.substring(pathBarCode.lastIndexOf("e") + 3));
        btnDelete.setVisibility(View.GONE);
        btnSubmit.setEnabled(!edtNRIC.getText().toString().trim().isEmpty());
        // Set last so the upload in the submit flow uses pathBarCode instead of the container
        // path.
        isPathBarCode = true;
    }

    public void setNric(String nric) {
        this.nric = nric;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
