/*
 * Collects an NRIC or passport number and an identity image, checks the number with the server,
 * then uploads the chosen image. setListener sets up the screen's text from type, fills in the
 * number from nric, and restores image and country state from container and the cached Account.
 * Clicks go through onViewClicked. Images come from the gallery or camera through TakePhotoUtils,
 * or from a zxing barcode scan handled in onActivityResult. callApiCheckNric sends the encrypted
 * number as a GraphQL checkNric query; on a valid result it uploads pathBarCode or the container's
 * image path, and reports each step to OnActionListener. isPathBarCode decides which image path is
 * used for the upload.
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
import com.zalratra.teleconsultpatientdev.models.login.CheckNricRequest;
import com.zalratra.teleconsultpatientdev.models.login.CheckNricResponse;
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

/**
 * The view fields below are filled in by VerifyNRICFragment_ViewBinding, and its unbind sets them
 * back to null.
 */
public class VerifyNRICFragment extends BaseFragment {
    @BindView(R.id.edtNRIC)
    CustomEditTextFonts edtNRIC;
    @BindView(R.id.btnSelectCountry)
    LinearLayout btnSelectCountry;
    @BindView(R.id.txtCountry)
    CustomTextviewFonts txtCountry;
    @BindView(R.id.txtFileName)
    CustomTextviewFonts txtFileName;
    @BindView(R.id.rlFileName)
    RelativeLayout rlFileName;
    @BindView(R.id.btn_submit_nric)
    CustomTextviewFonts btnSubmitNric;
    @BindView(R.id.btnGallery)
    LinearLayout btnGallery;
    @BindView(R.id.btnCamera)
    LinearLayout btnCamera;
    @BindView(R.id.txtTitle)
    CustomTextviewFonts txtTitle;
    @BindView(R.id.txt_note_nric)
    CustomTextviewFonts txtNoteNric;
    @BindView(R.id.txtContent)
    CustomTextviewFonts txtContent;
    @BindView(R.id.view_wrapper)
    ViewGroup viewWrapper;
    @BindView(R.id.scrollView)
    ViewGroup scrollView;
    @BindView(R.id.txtUpload)
    TextView txtUpload;
    @BindView(R.id.txtTitleNric)
    TextView txtTitleNric;
    @BindView(R.id.btnDelete)
    ImageView btnDelete;
    /**
     * May stay null: every call site checks it, so events are dropped silently when no listener
     * has been set.
     */
    private OnActionListener onActionListener;
    @BindView(R.id.txtTitleOption)
    TextView txtTitleOption;
    @BindView(R.id.btnScan)
    ImageView btnScan;
    /**
     * Holds the path from the most recent successful gallery or camera pick. The TextWatcher reads
     * it to choose between the file row and the picker buttons, and request code 114 in
     * onActivityResult reads it to send the path again.
     */
    private String temporaryPath;
    private boolean isCheckingNric;
    private VNFContainer container;
    /**
     * Shown in edtNRIC by setListener and replaced by the scanned contents in onActivityResult.
     * Submission reads edtNRIC, not this field.
     */
    private String nric = "";
    private TakePhotoUtils takePhotoUtils;
    /**
     * "Singaporean" selects NRIC mode and any other value selects passport mode. It must be
     * non-null before submit, because onViewClicked calls type.equals on it.
     */
    private String type = "";

    /**
     * Only stores the values, because views are not bound yet; setListener applies nric and type
     * to the screen later.
     */
    public static VerifyNRICFragment newInstance(String nric, String type, String email) {
        VerifyNRICFragment fragment = new VerifyNRICFragment();
        fragment.setNric(nric);
        fragment.setType(type);
        fragment.setEmail(email);
        return fragment;
    }

    public void setEmail(String email) {
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_verify_nric;
    }

    public void setType(String type){
        this.type = type;
    }

    /**
     * Reads type, nric and container, so setType, setNric and setContainer must run before this
     * method for their values to show.
     */
    @Override
    public void setListener() {
        takePhotoUtils = new TakePhotoUtils(getBaseActivity(), "com.zalratra.teleconsultpatient.fileprovider");


        // The passport branch below also hides the scan option, so scanning is offered only in
        // Singaporean mode when neither flag is set.
        if(Account.getCache().isIncome50() || Account.getCache().isBooking()){
            btnScan.setVisibility(View.GONE);
            txtTitleOption.setVisibility(View.GONE);
        }

        if("Singaporean".equals(type)){
            txtTitle.setText("NRIC/FIN");
            btnSelectCountry.setVisibility(View.GONE);
            txtContent.setText("This information is required for doctor's verification during a teleconsult.");
            txtUpload.setText("Please upload an image of the front of your NRIC/FIN.");
            txtTitleNric.setText("NRIC");
            // This setText runs before the TextWatcher is added below, so the preset number does
            // not fire onTextChanged.
            edtNRIC.setText(nric);
        }else {
            txtTitleOption.setVisibility(View.GONE);
            btnScan.setVisibility(View.GONE);
            txtTitle.setText("Passport");
            btnSelectCountry.setVisibility(View.VISIBLE);
            txtContent.setText("This information is required for doctor's verification during a teleconsult.");
            txtUpload.setText("Please upload an image of your Passport.");
            txtTitleNric.setText("Verify");
            txtNoteNric.setVisibility(View.GONE);
            edtNRIC.setText(nric);
        }

        // updatePathImg below re-enables submit when edtNRIC has text, so the disable here only
        // lasts until that call.
        if (container != null) {
            if (!TextUtils.isEmpty(container.getImageNewPath())) {
                btnSubmitNric.setEnabled(false);
            }
            txtCountry.setText(container.getCountry());
            updatePathImg(container.getImageNewPath());

        }

        // Runs after the container restore, so when both are present the cached picture decides
        // the file label shown. It also clears isPathBarCode.
        if (!TextUtils.isEmpty(Account.getCache().getNricPic())) {
            updatePathImg(Account.getCache().getNricPic());
        }

        // Stops the number and the country from being edited for this account type.
        if (Account.getCache().isMbsBusiness()) {
            edtNRIC.setEnabled(false);
            btnSelectCountry.setEnabled(false);
        }

        edtNRIC.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text enables submit, whether or not an image has been chosen.
                // temporaryPath only decides whether the file row or the picker buttons are shown.
                // Clearing the text disables submit.
                if (!charSequence.toString().isEmpty()) {
                    btnSubmitNric.setEnabled(true);
                    if (!TextUtils.isEmpty(temporaryPath)) {
                        btnGallery.setVisibility(View.GONE);
                        btnCamera.setVisibility(View.GONE);
                        rlFileName.setVisibility(View.VISIBLE);
                    } else {
                        btnGallery.setVisibility(View.VISIBLE);
                        btnCamera.setVisibility(View.VISIBLE);
                        rlFileName.setVisibility(View.GONE);
                    }
                } else {
                    btnSubmitNric.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Runs last, so after setListener submit always starts disabled. It is turned back on by
        // typing, updatePathImg, btnDelete or a scan.
        btnSubmitNric.setEnabled(false);


    }

    /**
     * The view binding forwards clicks on these six ids here through debouncing listeners.
     */
    @OnClick({R.id.btnSelectCountry, R.id.btn_submit_nric, R.id.btnGallery, R.id.btnCamera, R.id.btnDelete, R.id.btnScan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSelectCountry:
                if (onActionListener != null) {
                    onActionListener.onClickSelectCountry();
                }
                break;
            case R.id.btn_submit_nric:
                // Tells the server which kind of number is sent: "nric" in Singaporean mode,
                // "passport" in any other mode.
                if(type.equals("Singaporean")){
                    callApiCheckNric("nric");
                }else {
                    callApiCheckNric("passport");
                }
                break;
            case R.id.btnGallery:
                // The gallery image is only turned to portrait, while the camera image is also
                // resized to at most 600 on its longest side. In both cases the path goes to the
                // listener and the screen itself is not updated here.
                takePhotoUtils.getImageFromGallery().toPortrait().setListener(new TakePhotoCallback() {
                    @Override
                    public void onSuccess(String path, int width, int height) {
                        temporaryPath = path;
                        if (onActionListener != null) {
                            onActionListener.onTakeImageCompleted(temporaryPath);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        Toast.makeText(getBaseActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.btnCamera:
                takePhotoUtils.takePhoto().resizeToMaxSide(600).toPortrait().setListener(new TakePhotoCallback() {
                    @Override
                    public void onSuccess(String path, int width, int height) {
                        temporaryPath = path;
                        if (onActionListener != null) {
                            onActionListener.onTakeImageCompleted(temporaryPath);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        Toast.makeText(getBaseActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                });
                break;

            // Enables submit even when edtNRIC is empty. temporaryPath keeps its value, so the
            // next text change shows the file row again. btnDelete is hidden after a scan, so this
            // case is not reached in barcode mode.
            case R.id.btnDelete:
                txtFileName.setText("");
                btnGallery.setVisibility(View.VISIBLE);
                btnCamera.setVisibility(View.VISIBLE);
                rlFileName.setVisibility(View.GONE);
                btnSubmitNric.setEnabled(true);
                if (onActionListener != null) {
                    onActionListener.onDeleteImage();
                }
                break;
            // setBarcodeImageEnabled makes zxing save the scanned image and return its path. The
            // result is handled in the final branch of onActivityResult.
            case R.id.btnScan:
                IntentIntegrator integrator = new IntentIntegrator(getActivity());
                integrator.setOrientationLocked(false);
                integrator.setCaptureActivity(CustomScannerActivity.class);
                integrator.setBarcodeImageEnabled(true);
                integrator.initiateScan();
                break;
        }
    }


    /**
     * Shows loading, wraps the file as a multipart part named "image" and uploads it. In both
     * callbacks loading is hidden first. Only a successful body with a non-empty image path
     * reaches the listener; any other response or a failure shows error_image_upload, and only
     * while the fragment is added.
     */
    public void uploadAvatarAndCreateAccount(String path) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        MultipartBody.Part ImageMultipart = Utils.convertStringToMultipart(getActivity(), path, "image");

        APIController.builderV1().uploadImage(Utils.getToken(), ImageMultipart).enqueue(new Callback<BaseResponseUploadImage>() {
            @Override
            public void onResponse(Call<BaseResponseUploadImage> call, Response<BaseResponseUploadImage> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // Each link is checked in turn, so a null body, a false success flag, missing
                // filePaths or an empty image path all end in the error dialog.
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
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (!isAdded()) {
                    return;
                }
                showDialogNotification(getString(R.string.error_image_upload));
            }
        });
    }


    @Override
    public void retrieveData() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Sends temporaryPath again only when it is set and write-storage permission has been
        // granted.
        if (requestCode == 114) {
            if (!TextUtils.isEmpty(temporaryPath) && ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (onActionListener != null) {
                    onActionListener.onTakeImageCompleted(temporaryPath);
                }
            }
        } else if (requestCode == 111) {
            takePhotoUtils.onActivityResult(requestCode, resultCode, data);
        } else {
            // Any request code other than 114 or 111 is treated as a zxing scan result. Null data
            // ends here without any message.
            if (data == null) return;

            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            // Null contents means no barcode was read. A missing-camera-permission extra shows a
            // toast, and a plain cancel is only logged.
            if (result.getContents() == null) {
                Intent originalIntent = result.getOriginalIntent();
                if (originalIntent == null) {
                    Log.d("MainActivity", "Cancelled scan");
                } else if (originalIntent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                    Log.d("MainActivity",
                            "Cancelled scan due to missing camera permission");
                    Toast.makeText(getActivity(), "Cancelled due to missing camera permission", Toast.LENGTH_LONG).show();
                }
            } else {
                Log.d("MainActivity", "Scanned");
                // The scanned text becomes nric, and updateImageBarCode puts it in the field and
                // switches the upload to the scanned image.
                nric = result.getContents();
                updateImageBarCode(result.getBarcodeImagePath());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        takePhotoUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The type parameter hides the field of the same name. The number is read from edtNRIC and
     * encrypted before it is sent, but onSubmitNricSuccess later receives the plain text.
     */
    public void callApiCheckNric(String type) {

        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        BaseRequest baseRequest = new BaseRequest("checkNric",
                new CheckNricRequest(Utils.encryptString(edtNRIC.getText().toString(), getActivity()),type),
                "query checkNric($nric: String!,$type: String!) { checkNric(nric: $nric,type: $type) {valid error {code msg   __typename } }}");

        APIController.builderV1().callCheckNric(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<CheckNricResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CheckNricResponse>> call, Response<BaseResponse<CheckNricResponse>> response) {
                if (!isAdded()) {
                    return;
                }
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }

                // There are four outcomes: a server error message is shown as is; valid goes on to
                // the image step; invalid shows error_ic_number_invalid; a missing body or data
                // shows error_common.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getCheckNricDataResponse() != null) {
                    if (response.body().getData().getCheckNricDataResponse().getErrorResponse() != null) {
                        showDialogNotification(response.body().getData().getCheckNricDataResponse().getErrorResponse().getMsg());
                    } else {
                        if (response.body().getData().getCheckNricDataResponse().isValid()) {
                            // This fires before the upload starts, so the listener always hears of
                            // success before onUploadImageSuccess or onSubmitWithoutImage.
                            if (onActionListener != null) {
                                onActionListener.onSubmitNricSuccess(edtNRIC.getText().toString());
                            }

                            // The scanned barcode image is uploaded when the last image came from a
                            // scan. Otherwise this requires container to be set and getImageNewPath
                            // to return non-null. An empty path skips the upload.
                            String path = isPathBarCode ? pathBarCode : container.getImageNewPath();
                            if (path.isEmpty()) {
                                if (onActionListener != null) {
                                    onActionListener.onSubmitWithoutImage();
                                }
                            } else {
                                // File.length returns 0 for a file that does not exist, so a
                                // missing file passes the size check and goes on to upload.
                                File fileAvatar = new File(path);
                                // Reject images larger than 50 MB
                                if (fileAvatar.length() > 52428800L) {
                                    showDialogNotification("Error in uploading, please try again later.");
                                    return;
                                }
                                uploadAvatarAndCreateAccount(path);
                            }

                        } else {
                            showDialogNotification(getString(R.string.error_ic_number_invalid));
                        }
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CheckNricResponse>> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                isCheckingNric = false;
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }


    /**
     * Read both in setListener and at submit, so the host should set it before the view is set up.
     */
    public void setContainer(VNFContainer container) {
        this.container = container;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Supplied by the host. getImageNewPath is called again at submit time, so the upload uses the
     * path current at that moment rather than the one shown when the screen was set up.
     */
    public interface VNFContainer {
        String getImageNewPath();

        String getCountry();


    }

    public void setNric(String nric) {
        this.nric = nric;
    }

    /**
     * Only changes the label; the country is not part of the checkNric request.
     */
    public void updateCountry(String updateCountry) {
        txtCountry.setText(updateCountry);
    }

    /**
     * An empty or null path shows the picker buttons and disables submit. Otherwise it shows the
     * file row, labelled with the text after the last '-': "/a/IMG-42.jpg" gives "42.jpg", and a
     * path with no '-' is shown whole, since -1 + 1 is 0.
     */
    public void updatePathImg(String pathImg) {
        if (TextUtils.isEmpty(pathImg)) {
            btnSubmitNric.setEnabled(false);
            rlFileName.setVisibility(View.GONE);
            btnCamera.setVisibility(View.VISIBLE);
            btnGallery.setVisibility(View.VISIBLE);
        } else {
            // Clearing this makes submit upload the container's path instead of a scanned image.
            // The path passed in here is only used for the label.
            isPathBarCode = false;
            rlFileName.setVisibility(View.VISIBLE);
            btnCamera.setVisibility(View.GONE);
            btnGallery.setVisibility(View.GONE);
            txtFileName.setText(pathImg.substring(pathImg.lastIndexOf("-") + 1));
            btnSubmitNric.setEnabled(!edtNRIC.getText().toString().trim().isEmpty());
        }
    }

    /**
     * Set by updateImageBarCode and cleared by updatePathImg when it gets a non-empty path. At
     * submit time it picks pathBarCode or container.getImageNewPath() as the upload source.
     */
    private boolean isPathBarCode = false;
    private String pathBarCode;

    /**
     * pathImg must be non-null, since substring is called on it.
     */
    public void updateImageBarCode(String pathImg) {
        edtNRIC.setText(nric);
        // The field is locked and the delete button hidden, so afterward only a later
        // updatePathImg with a non-empty path switches the upload away from the scanned image.
        edtNRIC.setEnabled(false);
        rlFileName.setVisibility(View.VISIBLE);
        btnCamera.setVisibility(View.GONE);
        btnGallery.setVisibility(View.GONE);
        txtFileName.setText(pathImg.substring(pathImg.lastIndexOf("e") + 3));
        btnDelete.setVisibility(View.GONE);
        btnSubmitNric.setEnabled(!edtNRIC.getText().toString().trim().isEmpty());
        this.pathBarCode = pathImg;
        isPathBarCode = true;
    }

    /**
     * Callbacks to the host. None are required, since every call is skipped when no listener is
     * set.
     */
    public interface OnActionListener {
        void onClickSelectCountry();

        void onTakeImageCompleted(String path);

        void onDeleteImage();

        void onSubmitNricSuccess(String nric);

        void onUploadImageSuccess(String path);

        void onSubmitWithoutImage();
    }
}
