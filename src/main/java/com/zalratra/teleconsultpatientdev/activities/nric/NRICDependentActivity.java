/*
 * Collects an NRIC or passport number and an ID image for a dependent, then routes them by the
 * launch mode found in the intent extras. Modes are concierge, "add_dependent",
 * "update_dependent_gp", or an existing OutputDependent. setListener reads the extras and
 * foundView uses them to open either an ID-type picker or the verify fragment directly. The verify
 * fragment reports the number, image and country back through callbacks into shared fields.
 * submitDependent then finishes, starts EcMcDependentActivity, or sends a GraphQL mutation.
 * Country picking and image preview are stacked over the whole content area and removed with
 * onBackPressed.
 */
package com.zalratra.teleconsultpatientdev.activities.nric;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.EcMcDependentActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.account.SelectCountryCodeFragment;
import com.zalratra.teleconsultpatientdev.fragments.nric.IdentityVerifycationDependentFragment;
import com.zalratra.teleconsultpatientdev.fragments.nric.VerifyNRICDependentFragment;
import com.zalratra.teleconsultpatientdev.fragments.signup.SignupPreviewImageFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.ItemCountryCode;
import com.zalratra.teleconsultpatientdev.models.dependent.DependentType;
import com.zalratra.teleconsultpatientdev.models.dependent.InputDependent;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;
import com.zalratra.teleconsultpatientdev.models.dependent.UpdateDependentInfoRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.UpdateNricDependentRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.UpdateNricDependentResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NRICDependentActivity extends BaseActivity {
    /**
     * Holds the most recent verify fragment; country and image updates are pushed into it.
     */
    private VerifyNRICDependentFragment verifyNRICFragment;
    /**
     * country, isNric, nric, nricPic and newPathImg are written by the fragment callbacks and read
     * when submitDependent runs.
     */
    private String country;
    private boolean isNric;
    private String nric;
    private String nricPic;
    private String newPathImg;

    public InputDependent inputDependent;
    public OutputDependent outputDependent;
    public UpdateDependentInfoRequest.UpdateDependentInfo updateDependentInfo;
    public String type;
    /**
     * Set only in "update_dependent_gp" mode, where it is read from the extras with 0 as the
     * default.
     */
    private int dependent_id;

    private boolean isAddDependantCall = false;
    private boolean isConciergeFlow = false;

    /**
     * Add mode: carries the dependent being built and whether the add started from a call; the
     * latter is passed on to EcMcDependentActivity.
     */
    public static Intent getStartIntent(Context context, String type, InputDependent inputDependent, boolean isAddFromCall) {
        Intent intent = new Intent(context, NRICDependentActivity.class);
        intent.putExtra("input_dependent", inputDependent);
        intent.putExtra("type_dependent", type);
        intent.putExtra("is_add_from_call", isAddFromCall);
        return intent;
    }

    /**
     * Update mode: dependent_nric prefills the verify screen through updateDependentInfo.
     */
    public static Intent getStartIntentUpdateDependent(Context context, String type, int dependent_id, String nric) {
        Intent intent = new Intent(context, NRICDependentActivity.class);
        intent.putExtra("type_dependent", type);
        intent.putExtra("dependent_id", dependent_id);
        intent.putExtra("dependent_nric", nric);
        return intent;
    }

    /**
     * Edit mode for an existing dependent; submitDependent then sends the mutation using its id.
     */
    public static Intent getStartIntent(Context context, String type, OutputDependent outputDependent) {
        Intent intent = new Intent(context, NRICDependentActivity.class);
        intent.putExtra("output_dependent", outputDependent);
        intent.putExtra("type_dependent", type);
        return intent;
    }

    public static Intent getStartIntent(Context context, boolean isFromConciergeCall) {
        Intent intent = new Intent(context, NRICDependentActivity.class);
        intent.putExtra("ic_concierge_flow", isFromConciergeCall);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_identification_dependent;
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView(View view) {
        // This reads type and isConciergeFlow, so setListener must already have read the extras.
        // In picker modes the ID-type picker comes first. Otherwise the screen goes straight to
        // verification. A passport OutputDependent gives "foreigner" unless Account.isIncome50()
        // is true, in which case the type is always "Singaporean".
        if (isConciergeFlow || (type != null && (type.equals("add_dependent") || type.equals("update_dependent_gp")))) {
            showSelectIdType(true);
        } else {
            if (Account.isIncome50()) {
                showVerifyNRIC("Singaporean");
            } else {
                if (outputDependent != null) {
                    // This local shadows the String field type and holds the enum of the existing
                    // dependent.
                    DependentType type = outputDependent.getType();
                    if (type == DependentType.PASSPORT) {
                        showVerifyNRIC("foreigner");
                    } else {
                        showVerifyNRIC("Singaporean");
                    }
                } else {
                    showVerifyNRIC("Singaporean");
                }
            }
        }
    }

    @Override
    public void setListener() {
        if (getIntent().hasExtra("input_dependent")) {
            inputDependent = (InputDependent) getIntent().getSerializableExtra("input_dependent");
        }
        if (getIntent().hasExtra("output_dependent")) {
            outputDependent = (OutputDependent) getIntent().getSerializableExtra("output_dependent");
        }
        if (getIntent().hasExtra("type_dependent")) {
            type = getIntent().getStringExtra("type_dependent");
            // In update mode the number from the intent is kept, so showVerifyNRIC can prefill it
            // when there is no outputDependent.
            if (type.equals("update_dependent_gp")) {
                updateDependentInfo = new UpdateDependentInfoRequest.UpdateDependentInfo();
                updateDependentInfo.setNric(getIntent().getStringExtra("dependent_nric"));
                dependent_id = getIntent().getIntExtra("dependent_id", 0);
            }
        }
        if (getIntent().hasExtra("is_add_from_call")) {
            isAddDependantCall = getIntent().getBooleanExtra("is_add_from_call", false);
        }
        if (getIntent().hasExtra("ic_concierge_flow")) {
            isConciergeFlow = getIntent().getBooleanExtra("ic_concierge_flow", false);
        }
        getMedicalHistory();
        checkAddress();
        checkEmergency();
    }

    @Override
    protected int getWindowSoftInputMode() {
        // Pan mode shifts the window instead of resizing it when the keyboard opens.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Results are handed to every attached fragment, so whichever fragment started the request
        // can react to it.
        for (Fragment fragment : fragmentList) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        // 80 is the add-mode request; on success this activity closes without setting a result of
        // its own.
        if (requestCode == 80) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
        // 807 is the update-mode request; its success is passed back to the caller as RESULT_OK.
        if (requestCode == 807) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //--------------------------------------------------------------------------
    // PUBLIC
    //--------------------------------------------------------------------------

    public void showSelectIdType(boolean replaceCurrent) {
        // The previous choice is reset, so an earlier type cannot leak into the next verification.
        country = "";
        isNric = false;
        IdentityVerifycationDependentFragment selectIdtypeFragment = IdentityVerifycationDependentFragment.newInstance(new IdentityVerifycationDependentFragment.OnIVFActionListener() {
            @Override
            public void onClickSubmit(String type) {
                // Clears any image from an earlier pass before the new type's screen opens.
                newPathImg = "";
                showVerifyNRIC(type);
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // true replaces the container's content with no back stack entry, which is how foundView
        // opens the first screen.
        if (!replaceCurrent) {
            ft.add(R.id.fragment_container, selectIdtypeFragment);
            ft.addToBackStack(null);
        } else {
            ft.replace(R.id.fragment_container, selectIdtypeFragment);
        }
        ft.commit();
    }

    public void showVerifyNRIC(String type) {
        // Only the exact string "Singaporean" counts as NRIC. "foreigner", for example, gives
        // isNric false and takes the country from the cached account's nationality.
        isNric = type.equals("Singaporean");
        if (isNric) {
            country = "Singapore";
        } else {
            country = Account.getCache().getNationality();
        }
        // The prefill source is outputDependent first, then updateDependentInfo, otherwise empty
        // strings.
        if (outputDependent != null) {
            verifyNRICFragment = VerifyNRICDependentFragment.newInstance(outputDependent.getNric(), outputDependent.getNric_pic(), type);

        } else if (updateDependentInfo != null) {
            verifyNRICFragment = VerifyNRICDependentFragment.newInstance(updateDependentInfo.getNric(), "", type);
        } else {
            verifyNRICFragment = VerifyNRICDependentFragment.newInstance("", "", type);
        }

        // These callbacks read the activity's fields at call time, so later changes to country or
        // newPathImg reach the fragment.
        verifyNRICFragment.setContainer(new VerifyNRICDependentFragment.VNFContainer() {
            @Override
            public String getCountry() {
                // A null or empty country becomes "Singapore", and that value is stored in the
                // field, not just returned.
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
        verifyNRICFragment.setOnActionListener(new VerifyNRICDependentFragment.OnActionListener() {
            @Override
            public void onClickSelectCountry() {
                showSelectCountryCodeFragment();
            }

            @Override
            public void onSubmitNricSuccess(String nric) {
                // submitDependent uses the number saved here, so this callback is expected to fire
                // before onUploadImageSuccess.
                setNric(nric);
            }

            @Override
            public void onUploadImageSuccess(String nricPic) {
                setNricPic(nricPic);
                // A successful image upload is the trigger that submits the dependent.
                submitDependent();
            }

            @Override
            public void onTakeImageCompleted(String pathImg) {
                showPreviewImage(pathImg);
            }

            @Override
            public void onDeleteImage() {
                newPathImg = "";
            }
        });
        // In picker modes the verify screen is added above the picker with a back stack entry, so
        // back returns to the picker; otherwise it replaces the container with no entry.
        if (isConciergeFlow || (this.type != null && (this.type.equals("add_dependent") || this.type.equals("update_dependent_gp")))) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, verifyNRICFragment).addToBackStack(null).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, verifyNRICFragment).commit();
        }
    }

    public void submitDependent() {
        // Branches are checked in order, so the concierge flag wins over any type. In add and
        // update modes the data is sent to EcMcDependentActivity, and isNric maps to "nric" or
        // "passport".
        if (isConciergeFlow) {
            setResult(RESULT_OK);
            finish();
        } else if (type != null && type.equals("add_dependent")) {
            inputDependent.setNric(nric);
            inputDependent.setNric_pic(nricPic);
            inputDependent.setCountry(country);
            inputDependent.setType(isNric ? "nric" : "passport");
            startActivityForResult(EcMcDependentActivity.getStartIntent(this, inputDependent, isAddDependantCall), 80);
        } else if (type != null && type.equals("update_dependent_gp")) {
            updateDependentInfo.setNric(nric);
            updateDependentInfo.setNric_pic(nricPic);
            updateDependentInfo.setCountry(country);
            updateDependentInfo.setType(isNric ? "nric" : "passport");
            startActivityForResult(EcMcDependentActivity.getStartIntentUpdateDependent(this, updateDependentInfo, dependent_id), 807);
        } else {
            // The fallback branch is the edit mode, which needs outputDependent to be set for its
            // id.
            callApiUpdateNricDependent(
                    outputDependent.getId(),
                    nric,
                    nricPic,
                    country,
                    isNric ? "nric" : "passport");
        }
    }

    public void callApiUpdateNricDependent(int id, String nric, String nricPic, String country, String type) {
        // The request holds the operation name, the variables with the NRIC encrypted through
        // Utils.encryptString, and the mutation text, which asks for the error block and the
        // update flag.
        BaseRequest<UpdateNricDependentRequest> baseRequest = new BaseRequest<>("updateNricDependentNew",
                new UpdateNricDependentRequest(id, Utils.encryptString(nric, this), nricPic, country, type),
                "mutation updateNricDependentNew($dependent_id: Int!,$nric: String,$nric_pic: String,$country: String,$type: String) {\n" +
                        " updateNricDependentNew(dependent_id: $dependent_id, nric: $nric,nric_pic: $nric_pic,country: $country,type: $type) {\n" +
                        "   error{\n" +
                        "       code\n" +
                        "       msg\n" +
                        "       }\n" +
                        "   update\n" +
                        "}\n" +
                        "}\n");

        // The call runs asynchronously with the stored token, and both callbacks handle the
        // result.
        APIController.builderV1().updateNricDependent(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<UpdateNricDependentResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<UpdateNricDependentResponse>> call, Response<BaseResponse<UpdateNricDependentResponse>> response) {
                        // The screen closes only when the body, data and response are all present
                        // and update is true. A response with update false gives the "update
                        // failed" dialog, and any missing level gives the common error.
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                            if (response.body().getData().getDataResponse().isUpdate()) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                showDialogNotification(getString(R.string.update_nric_failed));
                            }
                        } else {
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<UpdateNricDependentResponse>> call, Throwable t) {
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    public void showSelectCountryCodeFragment() {
        // The country list is placed over android.R.id.content, the whole content area, with a
        // back stack entry, so the onBackPressed below removes it.
        SelectCountryCodeFragment selectCountryCodeFragment = new SelectCountryCodeFragment();
        selectCountryCodeFragment.setOnSelectCountryListener(new SelectCountryCodeFragment.OnSelectCountryListener() {
            @Override
            public void onSelectCountry(ItemCountryCode countryCode) {
                // The country name, not a code, is stored and then pushed into the open verify
                // fragment.
                setCountry(countryCode.getName());
                if (verifyNRICFragment != null) {
                    verifyNRICFragment.updateCountry(country);
                }
                onBackPressed();
            }
        });
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, selectCountryCodeFragment).addToBackStack(null).commit();
    }

    public void showPreviewImage(String path) {
        // The preview also covers the whole content area, and both of its actions pop it with
        // onBackPressed.
        SignupPreviewImageFragment previewImageFragment = SignupPreviewImageFragment.newInstance(path, new SignupPreviewImageFragment.OnActionListener() {
            @Override
            public void onCancel() {
                onBackPressed();
            }

            @Override
            public void onUsePhoto(String newPath) {
                // The chosen image is renamed using the cached account email, and that new path is
                // what the verify fragment and getImageNewPath later see.
                newPathImg = Utils.renamePreviewImage(Account.getCache().getEmail(), newPath);
                onBackPressed();
                if (verifyNRICFragment != null) {
                    verifyNRICFragment.updatePathImg(newPathImg);
                }
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(android.R.id.content, previewImageFragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    //--------------------------------------------------------------------------
    // PRIVATE
    //--------------------------------------------------------------------------

    private void setNric(String nric) {
        this.nric = nric;
    }

    private void setNricPic(String nricPic) {
        this.nricPic = nricPic;
    }

    private void setCountry(String country) {
        this.country = country;
    }
}
