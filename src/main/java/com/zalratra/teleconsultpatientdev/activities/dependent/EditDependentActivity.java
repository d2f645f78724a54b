/*
 * Shows one dependent's profile, opens its identification, medical history, contact and owner
 * screens, removes it, and replaces its avatar. The avatar flow is a chain: selectImage() gets a
 * camera or gallery photo and stores its local path in pathImgAvatar; onActivityResult() hands the
 * result to TakePhotoUtils and then calls save(), which may ask for write permission, copies the
 * file, uploads it, sends the returned server path in callApiUpdateAvatar() and finally re-reads
 * the dependent with callApiGetDependentDetail(). outputDependent and pathImgAvatar are shared by
 * every step. isUpdated records any successful change so the back button can report RESULT_OK to
 * the caller.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.EmergencyContactDependentActivity;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.MedicalHistoryDependentActivity;
import com.zalratra.teleconsultpatientdev.activities.nric.NRICDependentActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.GuildUploadProfileDialog;
import com.zalratra.teleconsultpatientdev.dialogs.TakePhotoDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.RequestCodes;
import com.zalratra.teleconsultpatientdev.models.dependent.GetDependentDetailRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.GetDependentDetailResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;
import com.zalratra.teleconsultpatientdev.models.dependent.RemoveDependentNewRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.RemoveDependentNewResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.UpdateAvatarDependentRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.UpdateAvatarDependentResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.networks.BaseResponseUploadImage;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.takephotoutils.TakePhotoCallback;
import com.zalratra.teleconsultpatientdev.utils.takephotoutils.TakePhotoUtils;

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

public class EditDependentActivity extends BaseActivity {
    @BindView(R.id.imgAvatar)
    RoundedImageView imgAvatar;
    @BindView(R.id.txtUserName)
    CustomTextviewFonts txtUserName;
    @BindView(R.id.edtFirstName)
    CustomTextviewFonts edtFirstName;
    @BindView(R.id.edtLastName)
    CustomTextviewFonts edtLastName;
    @BindView(R.id.txtShare)
    CustomTextviewFonts txtShare;
    @BindView(R.id.txtViewDependantOwners)
    CustomTextviewFonts txtViewDependantOwners;
    @BindView(R.id.txtViewIdentification)
    CustomTextviewFonts txtViewIdentification;
    @BindView(R.id.txtViewContactInformation)
    CustomTextviewFonts txtViewContactInformation;

    @BindView(R.id.txtViewMedicalHistory)
    CustomTextviewFonts txtViewMedicalHistory;


    /**
     * Dependent on screen; its id goes into every request, and callApiGetDependentDetail()
     * replaces it with the server's copy.
     */
    private OutputDependent outputDependent;
    /**
     * Set when an avatar update or a sub-screen succeeds; the back button turns it into RESULT_OK.
     */
    private boolean isUpdated = false;

    /**
     * Created in setListener(); permission and activity results are forwarded to it.
     */
    private TakePhotoUtils takePhotoUtils;
    /**
     * Kept as a field so the photo callbacks can dismiss the guideline dialog after a pick.
     */
    private GuildUploadProfileDialog guildUploadProfileDialog;

    /**
     * The dependent travels as a Serializable extra under "output_dependent", the key
     * setListener() reads back.
     */
    public static Intent getStartIntent(Context context, OutputDependent outputDependent) {
        Intent intent = new Intent(context, EditDependentActivity.class);
        intent.putExtra("output_dependent", outputDependent);
        return intent;
    }

    @Override
    public void foundView(View rootView) {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public int getViewResource() {
        return R.layout.activity_edit_dependent;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setListener() {
        // The extra is used without a null check in onBindDataDependent(), so this screen must be
        // started through getStartIntent().
        outputDependent = (OutputDependent) (getIntent().getSerializableExtra("output_dependent"));
        onBindDataDependent(outputDependent);
        takePhotoUtils = new TakePhotoUtils(this, "com.zalratra.teleconsultpatient.fileprovider");
    }

    /**
     * Runs at start and after each detail refresh. The owners entry is set both ways each time,
     * but the identification, medical history and contact entries are only ever disabled here, so
     * once disabled they stay disabled for this screen.
     */
    public void onBindDataDependent(OutputDependent outputDependent){
        // A null avatar shows the bundled default picture; any other value is turned into a full
        // URL by Utils.getExactUrl before Glide loads it.
        if (outputDependent.getAvatar() == null){
            imgAvatar.setImageDrawable(getResources().getDrawable(R.drawable.default_profile));
        }else {
            Glide.with(this).load(Utils.getExactUrl(outputDependent.getAvatar())).into(imgAvatar);
        }


        txtUserName.setText(outputDependent.getFirstName() + " " + outputDependent.getLastName());

        edtFirstName.setText(outputDependent.getFirstName());
        edtLastName.setText(outputDependent.getLastName());
        // Example: shared and verified gives "Shared Dependant- Verified"; verified only gives
        // "Verified", but txtShare is GONE because the dependent is not shared.
        String shareText;
        if (outputDependent.isShare()){
            txtShare.setVisibility(View.VISIBLE);
            shareText = "Shared Dependant";
        }else{
            txtShare.setVisibility(View.GONE);
            shareText = "";
        }
        // Status "dependent" counts as verified only when Account.isIncome50() is true.
        if (Account.isIncome50() && outputDependent.getStatus() != null && outputDependent.status.equals("dependent")){
            if (shareText.length() > 0){
                shareText = shareText + "- ";
            }

            shareText = shareText + "Verified";
        }
        txtShare.setText(shareText);

        // Only an owner can open the owners list.
        if (!outputDependent.isOwner()){
            txtViewDependantOwners.setEnabled(false);
        }else {
            txtViewDependantOwners.setEnabled(true);
        }

        // income50: editing is only allowed for verified dependents that have not become a main account

        Boolean enableEdit = true;

        if (Account.isIncome50()){

            // Example: status null and not become-main keeps editing on, because the null check
            // short-circuits; status "dependent" also keeps it on; any other status, or
            // isBecomeMain(), disables all four entries.
            if (outputDependent.isBecomeMain() || (outputDependent.status != null && !outputDependent.status.equals("dependent"))){
                enableEdit = false;
            }

            if (!enableEdit){
                txtViewIdentification.setEnabled(false);
                txtViewMedicalHistory.setEnabled(false);
                txtViewContactInformation.setEnabled(false);
                txtViewDependantOwners.setEnabled(false);

            }

        }

    }

    /**
     * Request codes 96, 97 and 98 must match the checks in onActivityResult(); the owners screen
     * uses startActivity(), so no result comes back from it.
     */
    @OnClick({R.id.btnBack, R.id.btnRemove, R.id.txtViewContactInformation, R.id.txtViewMedicalHistory,
            R.id.txtViewIdentification, R.id.txtViewDependantOwners, R.id.imgAvatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                if (isUpdated){
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.btnRemove:
                callApiRemove();
                break;
            case R.id.txtViewContactInformation:
                startActivityForResult(EmergencyContactDependentActivity.getStartIntent(this,outputDependent),97);
                break;
            case R.id.txtViewMedicalHistory:
                startActivityForResult(MedicalHistoryDependentActivity.getStartIntent(this, outputDependent),98);
                break;
            case R.id.txtViewIdentification:
                startActivityForResult(NRICDependentActivity.getStartIntent(this, "update_dependent",outputDependent),96);
                break;
            case R.id.txtViewDependantOwners:
                startActivity(DependentOwnerActivity.getStartIntent(this, outputDependent));
                break;
            case R.id.imgAvatar:
                selectImage();
                break;
        }
    }

    public void callApiRemove(){
        // GraphQL mutation: BaseRequest carries the operation name, the variables object with the
        // dependent id, and the query text; the reply's update flag tells whether removal
        // happened.
        BaseRequest<RemoveDependentNewRequest> baseRequest = new BaseRequest<RemoveDependentNewRequest>("removeDependentNew", new RemoveDependentNewRequest(outputDependent.getId()), "mutation removeDependentNew($dependent_id: Int!) { removeDependentNew(dependent_id: $dependent_id) {\n" +
                "   error{\n" +
                "       code\n" +
                "       msg\n" +
                "       }\n" +
                "   update\n" +
                "}\n" +
                "}\n");

        APIController.builderV1().removeDependentNew(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<RemoveDependentNewResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<RemoveDependentNewResponse>> call, Response<BaseResponse<RemoveDependentNewResponse>> response) {
                // A missing body, data or payload at any level shows the generic error and stops.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null) {
                    showDialogNotification(EditDependentActivity.this.getString(R.string.error_common));
                    return;
                }

                // On success the caller gets RESULT_OK directly, without going through isUpdated,
                // and this screen closes; update false shows remove_failed.
                if (response.body().getData().getDataResponse().isUpdate()){
                    setResult(RESULT_OK);
                    EditDependentActivity.this.finish();
                }else {
                    showDialogNotification(EditDependentActivity.this.getString(R.string.remove_failed));
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<RemoveDependentNewResponse>> call, Throwable t) {
                showDialogNotification(EditDependentActivity.this.getString(R.string.error_common));
            }
        });
    }

    /**
     * Two dialogs in turn: the guideline dialog's continue opens TakePhotoDialog, whose camera and
     * gallery options both resize to a 600 px longest side and force portrait. A successful pick
     * only stores the path and previews it; the upload starts from save().
     */
    public void selectImage(){
        guildUploadProfileDialog = new GuildUploadProfileDialog(this, new GuildUploadProfileDialog.OnShowGuidelineListenter() {
            @Override
            public void onContinue() {
                TakePhotoDialog dialog = new TakePhotoDialog(EditDependentActivity.this);
                dialog.setOnTakePhotoAction(new TakePhotoDialog.OnTakePhotoAction() {
                    @Override
                    public void takePhoto() {
                        takePhotoUtils.takePhoto().
                                resizeToMaxSide(600).
                                toPortrait().
                                setListener(new TakePhotoCallback() {
                                    @Override
                                    public void onSuccess(String path, int rotateAngle, int numberOfRotations) {
                                        // The guideline dialog stays open behind the photo dialog
                                        // until a result arrives, then closes whether the pick
                                        // worked or failed.
                                        guildUploadProfileDialog.dismiss();
                                        pathImgAvatar = path;
                                        Glide.with(EditDependentActivity.this).load(path).into(imgAvatar);
                                    }

                                    @Override
                                    public void onFail(String message) {
                                        guildUploadProfileDialog.dismiss();
                                        Toast.makeText(EditDependentActivity.this, message, Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }

                    @Override
                    public void chooseFromLibrary() {

                        takePhotoUtils.getImageFromGallery().
                                resizeToMaxSide(600).
                                toPortrait().
                                setListener(new TakePhotoCallback() {
                                    @Override
                                    public void onSuccess(String path, int rotateAngle, int numberOfRotations) {
                                        guildUploadProfileDialog.dismiss();
                                        pathImgAvatar = path;
                                        Glide.with(EditDependentActivity.this).load(path).into(imgAvatar);
                                    }

                                    @Override
                                    public void onFail(String message) {
                                        guildUploadProfileDialog.dismiss();
                                        Toast.makeText(EditDependentActivity.this, message, Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.show();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void chatSupport() {

            }
        });
        guildUploadProfileDialog.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded first so TakePhotoUtils sees the results of its own permission requests.
        takePhotoUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the write-permission prompt, the check runs again only if permission was granted,
        // and the copy and upload go ahead.
        if (requestCode == RequestCodes.WRITE_EXTERNAL_STORAGE.getCode() && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkPermissionWriteAndRenameFile();
        }
    }

    /**
     * An empty or null path skips the copy and upload, and callApiUpdateAvatar() then falls back
     * to the avatar the dependent already has.
     */
    private void save(){
        if (TextUtils.isEmpty(pathImgAvatar)) {
            callApiUpdateAvatar();
        } else {
            checkPermissionWriteAndRenameFile();
        }
    }

    public void checkPermissionWriteAndRenameFile() {
        // Below API 33 (TIRAMISU) the copy needs WRITE_EXTERNAL_STORAGE; from API 33 on the copy
        // goes ahead without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(EditDependentActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The request code must match the check in onRequestPermissionsResult(), which
                // calls this method again once the user answers.
                ActivityCompat.requestPermissions(EditDependentActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RequestCodes.WRITE_EXTERNAL_STORAGE.getCode());
            } else {
               renamePreviewImage();
            }
        } else {
            renamePreviewImage();
        }
    }

    /**
     * Holds the local picked path, then the copy's path, then the server path returned by the
     * upload.
     */
    public String pathImgAvatar;

    /**
     * Copies the picked file, leaving the original in place, to a sibling named from the dependent
     * id and the current time in milliseconds, e.g. "nric-42-<millis>.jpeg" for id 42, then checks
     * its size and uploads it.
     */
    public void renamePreviewImage(){
        File oldFile = new File(pathImgAvatar);
        String newName = "nric-" + String.valueOf(outputDependent.getId()).trim() + "-" + new Date().getTime() + ".jpeg";

        String newPath = oldFile.getParentFile() + "/" + newName;

        File newFIle = new File(newPath);

        try {

            InputStream inputStream = new FileInputStream(oldFile);
            OutputStream outputStream = new FileOutputStream(newFIle);
            byte[] buffer = new byte[1024];
            int length;
            // read() returns -1 at end of file, which ends the loop; each pass writes only the
            // bytes read, at most 1024.
            while ((length = inputStream.read(buffer)) > 0){
                outputStream.write(buffer,0,length);
            }

            inputStream.close();
            outputStream.close();

            // Switched before the size check, so the upload step reads the copy's absolute path.
            pathImgAvatar = newFIle.getAbsolutePath();

            // The limit is 50 × 1024 × 1024 = 52,428,800 bytes; a larger copy shows error_upload
            // and nothing is uploaded.
            if (newFIle.length() > 50 * 1024 * 1024){
                showDialogNotification(getResources().getString(R.string.error_upload));
                return;
            }

            uploadAvatarAndUpdateAccount();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void uploadAvatarAndUpdateAccount() {
        // The file goes up as a multipart part named "image".
        MultipartBody.Part multipartBody = Utils.convertStringToMultipart(this,pathImgAvatar, "image");
        APIController.builderV1().uploadImage(Utils.getToken(), multipartBody).enqueue(new Callback<BaseResponseUploadImage>() {
            @Override
            public void onResponse(Call<BaseResponseUploadImage> call, Response<BaseResponseUploadImage> response) {
                // Upload counts as failed unless success is true and a non-empty image path is
                // returned.
                if (response.body() == null || !response.body().getSuccess() || response.body().getFilePaths() == null || TextUtils.isEmpty(response.body().getFilePaths().getImage())) {
                    showDialogNotification(EditDependentActivity.this.getString(R.string.error_image_upload));
                    return;
                }
                // From here on pathImgAvatar holds the server path, which is what the avatar
                // mutation sends.
                pathImgAvatar = response.body().getFilePaths().getImage();

                callApiUpdateAvatar();

            }

            @Override
            public void onFailure(Call<BaseResponseUploadImage> call, Throwable t) {

            }
        });
    }

    /**
     * Sends pathImgAvatar as the dependent's avatar; when it is null the current avatar is used
     * instead, and when that is null too no request is made.
     */
    public void callApiUpdateAvatar(){
        if (pathImgAvatar == null){
            pathImgAvatar = outputDependent.getAvatar();
        }

        if (pathImgAvatar == null ){
            return;
        }


        // Same request shape as removal: operation name, id plus avatar as variables, and the
        // mutation text.
        BaseRequest<UpdateAvatarDependentRequest> baseRequest = new BaseRequest<UpdateAvatarDependentRequest>("updateAvartarDependentNew", new UpdateAvatarDependentRequest(outputDependent.getId(), pathImgAvatar), "mutation updateAvartarDependentNew($dependent_id: Int!,$avatar: String!) { updateAvartarDependentNew(dependent_id: $dependent_id, avatar: $avatar) {\n" +
                "   error{\n" +
                "       code\n" +
                "       msg\n" +
                "       }\n" +
                "   update\n" +
                "}\n" +
                "}\n");

        APIController.builderV1().updateAvatarDependent(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<UpdateAvatarDependentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<UpdateAvatarDependentResponse>> call, Response<BaseResponse<UpdateAvatarDependentResponse>> response) {
                if (response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null) {
                    showDialogNotification(EditDependentActivity.this.getString(R.string.error_common));
                    return;
                }

                if (response.body().getData().getDataResponse().isUpdate()){
                    // Re-reads the dependent so the new avatar and flags are bound from the
                    // server's copy.
                    callApiGetDependentDetail();
                    isUpdated = true;
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UpdateAvatarDependentResponse>> call, Throwable t) {
                showDialogNotification(EditDependentActivity.this.getString(R.string.error_common));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes 96 to 98 come from the sub-screens; only RESULT_OK counts, and code 96
        // (identification) gets its own success message.
        if (requestCode == 98 || requestCode == 97 || requestCode == 96){
            if (resultCode == RESULT_OK){
                if (requestCode == 96){
                    showDialogSuccessNotification(getString(R.string.identification_uploaded));
                }else {
                    showDialogSuccessNotification(getString(R.string.dependent_profile_updated));
                }
                // Refreshes the profile after a sub-screen change and marks it for the caller.
                callApiGetDependentDetail();
                isUpdated = true;

            }
        }else {
            // Any other code is treated as a photo result: TakePhotoUtils handles it, then save()
            // decides from pathImgAvatar whether to copy and upload first.
            takePhotoUtils.onActivityResult(requestCode, resultCode, data);

            this.save();
        }




    }

    /**
     * Fetches the full dependent detail by id, replaces outputDependent and rebinds the screen; a
     * missing body, data, payload or dependent at any level shows the generic error and leaves the
     * current data on screen.
     */
    public void callApiGetDependentDetail(){

        // The query asks for every field the profile and its sub-screens read, including status,
        // isOwner and isShare, which onBindDataDependent() uses to enable entries.
        BaseRequest<GetDependentDetailRequest> baseRequest = new BaseRequest<GetDependentDetailRequest>("getDependentDetailNew",new GetDependentDetailRequest(outputDependent.getId()),"query getDependentDetailNew($dependent_id: Int!) { getDependentDetailNew (dependent_id: $dependent_id) {\n" +
                "   error{\n" +
                "       code\n" +
                "       msg\n" +
                "       }\n" +
                "   detail{\n" +
                "   id\n" +
                "   firstName\n" +
                "   lastName\n" +
                "   birthday\n" +
                "   gender\n" +
                "   medication\n" +
                "   allergies\n" +
                "   chronic_illness\n" +
                "   height\n" +
                "   weight\n" +
                "   postal_code\n" +
                "   emergency_contact{\n" +
                "   name\n" +
                "   relationship\n" +
                "   mobile\n" +
                "   }\n" +
                "   country_code\n" +
                "   address\n" +
                "   mobile\n" +
                "   nric\n" +
                "   nric_pic\n" +
                "   country\n" +
                "   type\n" +
                "   isShare\n" +
                "   avatar\n" +
                "   status\n" +
                "   isOwner\n" +
                "   unit_number\n" +
                "   registration\n" +
                "   isConfirmTerm\n" +
                "   }\n" +
                "}\n" +
                "}\n");

        APIController.builderV1().getDependentDetail(Utils.getToken(),baseRequest).enqueue(new Callback<BaseResponse<GetDependentDetailResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetDependentDetailResponse>> call, Response<BaseResponse<GetDependentDetailResponse>> response) {
                if (response.body() != null &&
                        response.body().getData() != null &&
                        response.body().getData().getGetDependentDataResponse() != null &&
                        response.body().getData().getGetDependentDataResponse().getOutputDependent() != null){
                    // The new object replaces the one from the intent, so later requests and
                    // sub-screens get the refreshed data.
                    outputDependent = response.body().getData().getGetDependentDataResponse().getOutputDependent();
                    onBindDataDependent(outputDependent);
                }else {
                    showDialogNotification(EditDependentActivity.this.getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetDependentDetailResponse>> call, Throwable t) {
                showDialogNotification(EditDependentActivity.this.getString(R.string.error_common));

            }
        });
    }
}
