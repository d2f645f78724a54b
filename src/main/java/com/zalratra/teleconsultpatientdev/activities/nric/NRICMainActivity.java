/*
 * Runs the identity-card flow: it shows the saved card, lets the user pick an ID type, enter a
 * number and photo, and uploads the result through a GraphQL mutation. The activity keeps a
 * working copy of the card in its fields (nric, nricPic, country, isNric, newPathImg). These
 * fields are seeded from the cached Account and changed by callbacks from the fragments it stacks
 * in fragment_container; the country picker and photo preview go over android.R.id.content
 * instead. Nothing is written back to the cache until the server confirms the add. After that, the
 * nric_verify flag chooses between refreshing the first screen and a branch that calls
 * checkPatientCanCall or shows a WarningPromptDialog.
 */
package com.zalratra.teleconsultpatientdev.activities.nric;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.livechatinc.inappchat.ChatWindowActivity;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.EcMcMainActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.informationdetails.WarningPromptDialog;
import com.zalratra.teleconsultpatientdev.fragments.account.SelectCountryCodeFragment;
import com.zalratra.teleconsultpatientdev.fragments.identification.IdentificationFragment;
import com.zalratra.teleconsultpatientdev.fragments.nric.IdentityVerifycationFragment;
import com.zalratra.teleconsultpatientdev.fragments.nric.VerifyNRICFragment;
import com.zalratra.teleconsultpatientdev.fragments.signup.SignupPreviewImageFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.ItemCountryCode;
import com.zalratra.teleconsultpatientdev.models.dependent.InputDependent;
import com.zalratra.teleconsultpatientdev.models.nric.AddNricImageRequest;
import com.zalratra.teleconsultpatientdev.models.nric.AddNricImageResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NRICMainActivity extends BaseActivity {
    private IdentificationFragment identificationFragment;
    private VerifyNRICFragment verifyNRICFragment;
    /**
     * Set while the addNricImage request is in flight so repeated submit calls are ignored;
     * cleared in both onResponse and onFailure.
     */
    private boolean updating;
    /**
     * Read from the nric_verify extra in setListener; after a successful add, true leads to the
     * checkPatientCanCall or warning-dialog branch, false back to the identification screen.
     */
    private boolean type = false;
    private boolean isTeleConsult = false;
    /**
     * True for the Singaporean NRIC path and false for the foreigner path; sent to the server as
     * type nric or passport.
     */
    private boolean isNric;
    private String nric;
    private String nricPic;
    private String country;
    /**
     * Path of the image handed to VerifyNRICFragment through getImageNewPath; empty means no new
     * image, and it is set to the stored nricPic when an existing card is reopened.
     */
    private String newPathImg;

    /**
     * Only the nric_verify flag is set here; callers wanting the add_card action or the
     * input_dependent and is_tele_consult extras must add them to the returned intent.
     */
    public static Intent getStartIntent(Context context, boolean type) {
        Intent intent = new Intent(context, NRICMainActivity.class);
        intent.putExtra("nric_verify", type);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_identification;
    }

    @Override
    protected int getWindowSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
    }

    @Override
    public void foundView(View mainView) {
        // Working copies of the cached card; edits below change only these fields until submit
        // succeeds.
        nric = Account.getCache().getNric();
        nricPic = Account.getCache().getNricPic();
        country = Account.getCache().getNationality();
        isNric = Account.getCache().isNric();
        // With the add_card action the ID-type picker replaces the container directly, so no
        // identification screen sits underneath it.
        if ("add_card".equals(getIntent().getAction())) {
            showSelectIdType(true);
        } else {
            showIdentification();
        }
    }

    @Override
    public void setListener() {
        // Defaults to false when the extra is absent, which sends a successful upload back to the
        // first fragment.
        type = getIntent().getBooleanExtra("nric_verify",false);
        InputDependent inputDependent = null;
        if(getIntent().hasExtra("input_dependent")){
            inputDependent = (InputDependent) getIntent().getSerializableExtra("input_dependent");
        }
        isTeleConsult = getIntent().getBooleanExtra("is_tele_consult", false);
        getMedicalHistory();
        checkAddress();
        checkEmergency();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment receives every result, not just the one that started the
        // request, so each fragment must filter by requestCode.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // As with activity results, permission results go to all attached fragments.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void showIdentification() {
        // Stays empty when there is no stored picture or the path has no slash.
        String nricFileName = "";
        // Derive the displayed file name from the stored image path
        if (!TextUtils.isEmpty(nricPic) && nricPic.contains("/")) {
            // When the path contains "image", the name starts two characters after its last
            // occurrence: "a/image__x.jpg" gives index 2 + 5 + 2 = 9 and so "x.jpg"; Math.min
            // keeps the index within the length, so "a/image" yields an empty name instead of
            // throwing.
            if (nricPic.contains("image")) {
                nricFileName = nricPic.substring(Math.min(nricPic.lastIndexOf("image") + "image".length() + 2, nricPic.length()));
            } else {
                // Otherwise the name is everything after the last hyphen, e.g. "dir/123-card.png"
                // gives "card.png"; with no hyphen lastIndexOf returns -1 and the whole path is
                // kept.
                nricFileName = nricPic.substring(nricPic.lastIndexOf("-") + 1);
            }
        }

        identificationFragment = IdentificationFragment.newInstance(isNricEmpty(), nricFileName, new IdentificationFragment.OnActionListener() {
            @Override
            public void onClickAddCard() {
                // No number yet means starting from the ID-type picker; otherwise the existing
                // card is reopened with its stored image and type.
                if (isNricEmpty()) {
                    showSelectIdType(false);
                } else {
                    newPathImg = nricPic;
                    showVerifyNRIC(isNric ? "Singaporean" : "foreigner");
                }
            }

            @Override
            public void onRemoveCard() {
                // Clears only the working copies; the cached Account is not touched here.
                country = "";
                nric = "";
                nricPic = "";
            }
        });
        // Replaced without a back-stack entry, so this screen is the base of the container's
        // history.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, identificationFragment).commit();
    }

    public boolean isNricEmpty() {
        return TextUtils.isEmpty(nric);
    }

    public void showSelectIdType(boolean isBack) {
        // Reset so showVerifyNRIC sets the country again; isNric is re-read from the cache because
        // an earlier pick may have changed it.
        country = "";
        isNric = Account.getCache().isNric();
        IdentityVerifycationFragment verifycationFragment = IdentityVerifycationFragment.newInstance(true, nricType -> {
            // A freshly picked ID type starts without an image.
            newPathImg = "";
            showVerifyNRIC(nricType);
        });
        FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
        // From the identification screen the picker is added on the back stack so back returns
        // there; at an add_card start it replaces the container and is not on the back stack.
        if (!isBack) {
            fragTransaction.add(R.id.fragment_container, verifycationFragment);
            fragTransaction.addToBackStack(null);
        } else {
            fragTransaction.replace(R.id.fragment_container, verifycationFragment);
        }
        fragTransaction.commit();
    }

    public void showVerifyNRIC(String nricType) {
        // Any type other than exactly "Singaporean" counts as foreign and takes the nationality
        // from the cache.
        isNric = nricType.equals("Singaporean");
        if (isNric) {
            country = "Singapore";
        } else {
            country = Account.getCache().getNationality();
        }
        // The fragment is seeded with the cached number, not the working nric field.
        verifyNRICFragment = VerifyNRICFragment.newInstance(Account.getCache().getNric(), nricType, Account.getCache().getEmail());
        verifyNRICFragment.setContainer(new VerifyNRICFragment.VNFContainer() {
            @Override
            public String getCountry() {
                // An empty or null country, e.g. a foreigner with no cached nationality, falls
                // back to "Singapore" and is stored back into the field, so submit sends the same
                // value.
                if (country == null || country.isEmpty()) {
                    country = "Singapore";
                }
                return country;
            }

            @Override
            public String getImageNewPath() {
                return newPathImg;
            }
        });
        verifyNRICFragment.setOnActionListener(new VerifyNRICFragment.OnActionListener() {
            @Override
            public void onClickSelectCountry() {
                showSelectCountryCodeFragment();
            }

            @Override
            public void onDeleteImage() {
                newPathImg = "";
            }

            @Override
            public void onSubmitNricSuccess(String nricNumber) {
                // Only records the number; the upload happens after the image step, through
                // onUploadImageSuccess or onSubmitWithoutImage.
                nric = nricNumber;
            }

            @Override
            public void onUploadImageSuccess(String filePath) {
                // Both success paths call submit, which sends the number with the uploaded path or
                // with an empty picture.
                nricPic = filePath;
                submit();
            }

            @Override
            public void onSubmitWithoutImage() {
                nricPic = "";
                submit();
            }

            @Override
            public void onTakeImageCompleted(String path) {
                showPreviewImage(path);
            }
        });
        // Added over the current screen on the back stack, so goBackToFirstFragment can pop it.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, verifyNRICFragment).addToBackStack(null).commit();
    }

    public void submit() {
        // Repeated calls while a request is pending return at once; updating is reset only in the
        // callbacks.
        if (updating) return;
        updating = true;
        // The number is encrypted before sending; the last field maps isNric to nric or passport.
        AddNricImageRequest requestBody = new AddNricImageRequest(Utils.encryptString(nric,this), nricPic, country, isNric ? "nric" : "passport");
        // The mutation returns an error object with code and msg, plus an add flag.
        BaseRequest<AddNricImageRequest> request = new BaseRequest<>("addNricImage", requestBody, "mutation addNricImage($nric:String,$type:String,$nric_pic:String,$country:String) { addNricImage(nric:$nric,type:$type,nric_pic:$nric_pic,country:$country) {\n" +
                "   error{\n" +
                "       code\n" +
                "       msg\n" +
                "    }\n" +
                "   add\n" +
                "}\n" +
                "}\n");
        // Retrofit delivers these callbacks on the Android main thread, so the UI work below needs
        // no thread switch.
        APIController.builderV1().addNricImage(Utils.getToken(), request).enqueue(new Callback<BaseResponse<AddNricImageResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AddNricImageResponse>> call, Response<BaseResponse<AddNricImageResponse>> response) {
                updating = false;
                // A missing body, data or dataResponse is treated as a generic error.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    // A server error object shows its message and stops, leaving the cache
                    // unchanged.
                    if (response.body().getData().getDataResponse().getErrorResponse() != null) {
                        showDialogNotification(response.body().getData().getDataResponse().getErrorResponse().getMsg());
                        return;
                    }
                    showDialogSuccessNotification("Your identification card has been uploaded!");
                    // Only a true add flag writes the working fields into the cached Account and
                    // saves it.
                    if (response.body().getData().getDataResponse().isAdd()) {
                        Account cache = Account.getCache();
                        cache.setNric(nric);
                        cache.setNationality(country);
                        cache.setNricPic(nricPic);
                        cache.save();
                        // A caller waiting for a result sees RESULT_OK once the activity finishes.
                        if(isTeleConsult) setResult(RESULT_OK);
                        if (type) {
                            // The direct checkPatientCanCall path is taken when Account.isIncome50
                            // is true and the activity was opened with add_card, or when
                            // checkMedicalAddressEmergency returns true; otherwise the warning
                            // dialog is shown.
                            boolean isCall = Account.isIncome50() && "add_card".equals(getIntent().getAction());
                            if(isCall || checkMedicalAddressEmergency()){
                                checkPatientCanCall(true);
                            } else {
                                WarningPromptDialog warningPromptDialog = new WarningPromptDialog(NRICMainActivity.this);
                                warningPromptDialog.btnContinue.setOnClickListener(view -> {
                                    // Continue opens EcMcMainActivity with the isCheck flags and
                                    // the tele-consult flag, then after 300 ms dismisses the
                                    // dialog and calls onBackPressed.
                                    startActivity(EcMcMainActivity.getStartIntent(NRICMainActivity.this,isCheckMedicalHistory,isCheckAddress, isCheckEmergencyContact, isTeleConsult));
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    getMainView().postDelayed(() -> {
                                        warningPromptDialog.dismiss();
                                        onBackPressed();
                                    }, 300);
                                });
                                warningPromptDialog.btnCancel.setOnClickListener(view -> {
                                    warningPromptDialog.dismiss();
                                    onBackPressed();
                                });
                                warningPromptDialog.show();
                            }
                        } else {
                            // Without the nric_verify flag the activity returns to the
                            // identification screen with updated data.
                            goBackToFirstFragment();
                        }
                    } else {
                        showDialogNotification(getString(R.string.error_common));
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AddNricImageResponse>> call, Throwable t) {
                // Clearing the flag on failure lets the user submit again.
                updating = false;
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    public void goBackToFirstFragment() {
        if (identificationFragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            // popBackStack is asynchronous, so the count stays fixed during the loop and one pop
            // is queued per entry, clearing every screen stacked above the identification
            // fragment.
            for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                fm.popBackStack();
            }
            // The identification fragment is refreshed in place from the working fields, using the
            // same file-name rules as showIdentification.
            identificationFragment.setNricEmpty(isNricEmpty());
            identificationFragment.checkNricEmptyLayout();
            if (nricPic.contains("image")) {
                identificationFragment.setNricFileName(nricPic.substring(Math.min(nricPic.lastIndexOf("image") + "image".length() + 2, nricPic.length())));
            } else {
                identificationFragment.setNricFileName(nricPic.substring(nricPic.lastIndexOf("-") + 1));
            }
            identificationFragment.showNricData();
        } else {
            // When the activity started from the ID-type picker there is no identification
            // fragment to return to, so it finishes.
            finish();
        }
    }

    public void showSelectCountryCodeFragment() {
        SelectCountryCodeFragment fragment = new SelectCountryCodeFragment();
        fragment.setOnSelectCountryListener(new SelectCountryCodeFragment.OnSelectCountryListener() {
            @Override
            public void onSelectCountry(ItemCountryCode countryCode) {
                // The chosen country's name replaces the working country and is pushed to the open
                // verify fragment before the picker is popped.
                country = countryCode.getName();
                if (verifyNRICFragment != null) {
                    verifyNRICFragment.updateCountry(country);
                }
                onBackPressed();
            }
        });
        // Placed over android.R.id.content, covering the whole screen rather than
        // fragment_container, and added to the back stack so onBackPressed removes it.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit();
    }

    public void showPreviewImage(String path) {
        SignupPreviewImageFragment previewImageFragment = SignupPreviewImageFragment.newInstance(path, new SignupPreviewImageFragment.OnActionListener() {
            @Override
            public void onCancel() {
                onBackPressed();
            }

            @Override
            public void onUsePhoto(String filePath) {
                // The photo is renamed using the cached email; the preview is popped first, and
                // then the verify fragment gets the new path.
                newPathImg = Utils.renamePreviewImage(Account.getCache().getEmail(), filePath);
                onBackPressed();
                if (verifyNRICFragment != null) {
                    verifyNRICFragment.updatePathImg(newPathImg);
                }
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(android.R.id.content, previewImageFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Bound to btnBack by the view binding class.
     */
    @OnClick
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void notFoundView() {

    }

    /**
     * Bound to btnChatSupport; opens the chat library's ChatWindowActivity with the cached name
     * and email as the visitor.
     */
    @OnClick
    void onClickChatSp() {
        Intent chat = new Intent(this, ChatWindowActivity.class);
        chat.putExtra("KEY_GROUP_ID", "");
        chat.putExtra("KEY_LICENCE_NUMBER", "YOUR_LIVECHAT_LICENCE_NUMBER");
        chat.putExtra("KEY_VISITOR_NAME",Account.getCache().getName());
        chat.putExtra("KEY_VISITOR_EMAIL",Account.getCache().getEmail());
        chat.putExtra("myParam", "Android Rules!");
        startActivity(chat);
    }
}
