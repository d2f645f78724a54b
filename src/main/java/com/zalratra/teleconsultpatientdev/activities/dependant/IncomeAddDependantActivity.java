/*
 * Runs a multi-step add-dependant flow inside one activity. A declaration screen comes first.
 * Then, depending on the flow type passed in the intent, it shows either a welcome screen or an
 * information form. After that come GraphQL calls that create the dependant and may upload its
 * avatar, and the flow ends on a completion screen or exits directly. Main screens replace each
 * other in frContainer, while pickers are stacked in frContainer2 over a blurred view. Fragments
 * fill the shared draft inputDependent through getInputDependent, and the create, completion and
 * NRIC steps read it; mOutputDependent and newDependentId carry the create result into the avatar
 * steps.
 */
package com.zalratra.teleconsultpatientdev.activities.dependant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.UploadAvatarActivity;
import com.zalratra.teleconsultpatientdev.dialogs.dependent.IncomeConfirmationTaggedDialog;
import com.zalratra.teleconsultpatientdev.fragments.dependent.AddInformationWelcomeFragment;
import com.zalratra.teleconsultpatientdev.fragments.dependent.CompletedFragment;
import com.zalratra.teleconsultpatientdev.fragments.dependent.IncomeAddInformationFragment;
import com.zalratra.teleconsultpatientdev.fragments.dependent.IncomeDeclarationFragment;
import com.zalratra.teleconsultpatientdev.fragments.informationdetails.SelectCountryCodeFragment;
import com.zalratra.teleconsultpatientdev.fragments.informationdetails.SelectInformationFragment;
import com.zalratra.teleconsultpatientdev.models.Information;
import com.zalratra.teleconsultpatientdev.models.dependent.AddDependentByNRICRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.AddDependentByNRICResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.AddDependentRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.AddDependentResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.DependentFlowType;
import com.zalratra.teleconsultpatientdev.models.dependent.InputDependent;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;
import com.zalratra.teleconsultpatientdev.models.dependent.RelationShipRoleType;
import com.zalratra.teleconsultpatientdev.models.dependent.UpdateAvatarDependentRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.UpdateAvatarDependentResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;
import com.zalratra.teleconsultpatientdev.utils.listener.OnReturnObjectListener;

import java.util.List;

import jp.wasabeef.blurry.Blurry;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Extends the avatar-upload activity, so the inherited upload step runs between creating the
 * dependant and showing the completion screen.
 */
public class IncomeAddDependantActivity extends UploadAvatarActivity {

    /**
     * Decides how the flow ends: true sets a result and finishes, false goes home through
     * Utils.backToHome. It is true when the launch intent lacks the extra.
     */
    private boolean showFromHome = true;
    /**
     * Taken from the intent and may be null. When it is null, nothing opens after the declaration,
     * and onSave and onSaveDependent dismiss instead of showing completion.
     */
    private DependentFlowType flowType;

    /**
     * Optional dependant passed at launch. When present, its relationship role seeds the form and
     * the tagged confirmation; otherwise the role is OTHER.
     */
    private OutputDependent dependent;
    /**
     * Draft that the fragments fill in. It gets a fresh instance on each foundView, so earlier
     * input does not carry over.
     */
    private InputDependent inputDependent;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, IncomeAddDependantActivity.class);
    }

    /**
     * Reads every launch extra before showTerms, because the confirm callback and the later steps
     * rely on flowType and dependent.
     */
    @Override
    public void foundView(View view) {
        inputDependent = new InputDependent();
        dependent = (OutputDependent) getIntent().getSerializableExtra("DEPENDENT_EXTRA");
        showFromHome = getIntent().getBooleanExtra("SHOW_FROM_HOME_EXTRA", true);
        flowType = (DependentFlowType) getIntent().getSerializableExtra("DEPENDENT_FLOW_EXTRA");
        // The declaration replaces the container without a back-stack entry, so it is the bottom
        // screen of the flow.
        showTerms();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void onBackPressed() {
        // Clears any blur left by showSelectInformation or the tagged dialog before navigating
        // back.
        Blurry.delete(viewGroup);
        /**
         * user nhấn nút tắt ở màn completed
         */
        String tag = null;
        // The top entry name is read only when more than one entry exists. Example: form as entry
        // 1 and CompletedFragment as entry 2 give a count of 2 and a top name of
        // "CompletedFragment". With a single entry the tag stays null, and that entry is popped
        // normally.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            tag = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
        }
        // Back on the completion screen ends the whole flow instead of returning to the form that
        // already submitted.
        if (tag != null && tag.equals("CompletedFragment")) {
            onDismiss();
        } else {
            super.onBackPressed();
        }
        // Checked after the pop. If the welcome screen is visible again, the title that the form
        // set is cleared.
        if (getSupportFragmentManager().findFragmentById(R.id.frContainer) instanceof AddInformationWelcomeFragment) {
            tvActionBar.setText("");
        }
    }

    public InputDependent getInputDependent() {
        return inputDependent;
    }

    /**
     * Called only from the declaration's confirm callback, with true, so back from the next screen
     * returns to the declaration.
     */
    private void startInviteFlow(Boolean addToBackStack) {
        // TAGGED opens the welcome screen and INDEPENDENT opens the form directly. Any other value
        // opens nothing, and so does a missing flow type.
        if (flowType == null) return;
        switch (flowType) {
            case TAGGED:
                showAddInformationWelcome(addToBackStack);
                break;
            case INDEPENDENT:
                showAddInformationV2(addToBackStack);
                break;
        }
    }

    private void showTerms() {
        // Confirm is the only way forward from the declaration. Cancel does nothing, so the user
        // stays on it.
        Fragment fragment = new IncomeDeclarationFragment(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                startInviteFlow(true);
            }

            @Override
            public void onCancel() {

            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("tc_key", "tc_otp");
        fragment.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frContainer, fragment);
        ft.commit();
    }

    /**
     * addToBackStack is unboxed, so it must be non-null. When true, back returns to the screen
     * that was replaced.
     */
    public void showAddInformationWelcome(Boolean addToBackStack) {
        Fragment fragment = new AddInformationWelcomeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DEPENDENT_FLOW_EXTRA", flowType);
        bundle.putSerializable("VIEW_TYPE", AddInformationWelcomeFragment.ViewType.INVITE_DEPENDENT);
        fragment.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft = ft.replace(R.id.frContainer, fragment);
        if (addToBackStack) ft = ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Reached through onSave after the avatar update, and it switches on flowType directly; onSave
     * checks for null before scheduling it. TAGGED shows no screen: showConfirmationTagged(null,
     * null) reaches onContinue with both dependants null, which calls onDismissTree(null).
     * INDEPENDENT builds CompletedFragment from the draft and the uploaded avatar path. Its
     * back-stack name "CompletedFragment" is what onBackPressed looks for.
     */
    public void showCompleted() {
        tvActionBar.setText("");
        Fragment fragment;
        Bundle bundle;
        switch (flowType) {
            case TAGGED:
                showConfirmationTagged(null, null);
                break;
            case INDEPENDENT:
                fragment = new CompletedFragment();
                bundle = new Bundle();
                // getRole().getName() is passed to getString, so it is a string resource id, and
                // the draft's role must already be set by the form or by the relation event.
                bundle.putString("DEPENDENT_RELATION_EXTRA", getString(inputDependent.getRole().getName()));
                bundle.putString("DEPENDENT_FULL_NAME_EXTRA", inputDependent.getFullName());
                bundle.putString("DEPENDENT_AVATAR_EXTRA", remoteAvatarPath);
                bundle.putSerializable("VIEW_TYPE", CompletedFragment.ViewType.INVITE);
                fragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frContainer, fragment)
                        .addToBackStack("CompletedFragment")
                        .commit();
                break;
        }
    }

    /**
     * Used after the create call when no avatar update happened. In TAGGED,
     * showConfirmationTagged(null, outputDependent) reaches onContinue with mDependent null, so
     * onDismissTree hands outputDependent back under "A". INDEPENDENT shows the same completion
     * screen and ignores outputDependent.
     */
    public void showCompletedDependent(OutputDependent outputDependent) {
        tvActionBar.setText("");
        Fragment fragment;
        Bundle bundle;
        switch (flowType) {
            case TAGGED:
                showConfirmationTagged(null, outputDependent);
                break;
            case INDEPENDENT:
                fragment = new CompletedFragment();
                bundle = new Bundle();
                bundle.putString("DEPENDENT_RELATION_EXTRA", getString(inputDependent.getRole().getName()));
                bundle.putString("DEPENDENT_FULL_NAME_EXTRA", inputDependent.getFullName());
                bundle.putString("DEPENDENT_AVATAR_EXTRA", remoteAvatarPath);
                bundle.putSerializable("VIEW_TYPE", CompletedFragment.ViewType.INVITE);
                fragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frContainer, fragment)
                        .addToBackStack("CompletedFragment")
                        .commit();
                break;
        }
    }

    public void showAddInformationV2(Boolean addToBackStack) {
        showAddInformationV2(addToBackStack, null);
    }

    /**
     * Opens the country-code picker in the second container, on the back stack, so back closes
     * only the picker.
     */
    public void showSelectCountryCode() {
        SelectCountryCodeFragment dependentFragment = new SelectCountryCodeFragment();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frContainer2, dependentFragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * The role comes from the launch dependant, or OTHER without one, and goes into the fragment
     * constructor. The draft role is set later by the form or by the relation event.
     */
    public void showAddInformationV2(Boolean addToBackStack, OutputDependent mDependent) {
        tvActionBar.setText(getString(R.string.info_add_dependants));
        // When a launch dependant exists, its relationship must be non-null.
        RelationShipRoleType role = dependent != null ? dependent.relationship.getRole() : RelationShipRoleType.OTHER;
        Fragment fragment = new IncomeAddInformationFragment(role);
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIEW_TYPE", IncomeAddInformationFragment.ViewType.INVITE_DEPENDENT);
        bundle.putSerializable("DEPENDENT_FLOW_EXTRA", flowType);
        // A known dependant is handed to the form only when given; the single-argument overload
        // passes null.
        if (mDependent != null) {
            bundle.putSerializable("EXISTED_DEPENDENT_EXTRA", mDependent);
        }
        fragment.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft = ft.replace(R.id.frContainer, fragment);
        if (addToBackStack) ft = ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Sends the addDependentNewByNric mutation with the NRIC and role read from the draft and the
     * personal info passed in. Loading is shown before the call and hidden on every response or
     * failure. The listener runs only when body, data and dataResponse all exist and no error
     * object came back. A server error shows its msg, and any missing piece shows the common
     * error.
     */
    private void callAddDependentByNRIC(OutputDependent mOutputDependent, AddDependentByNRICRequest.Info info, final OnReturnObjectListener<AddDependentByNRICResponse.DataResponse> listener) {

        showLoading();

        String query = "mutation addDependentNewByNric($nric: String, $role: String, $info: taggedExist){\n   addDependentNewByNric(nric: $nric, role: $role, info: $info){\n      create\n      user{\n        id\n        user_id\n      }\n      error{\n         code\n         msg\n      }\n   }\n}";
        String key = "addDependentNewByNric";
        String nric = getInputDependent().getNric();
        RelationShipRoleType role = getInputDependent().getRole();

        AddDependentByNRICRequest addDependentRequest = new AddDependentByNRICRequest(this, nric, info, role);

        BaseRequest<AddDependentByNRICRequest> dependentRequest = new BaseRequest<>(key, addDependentRequest, query);
        Call<BaseResponse<AddDependentByNRICResponse>> callDependent = APIController.builderV1().addDependentByNRIC(Utils.getToken(), dependentRequest);
        callDependent.enqueue(new retrofit2.Callback<BaseResponse<AddDependentByNRICResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AddDependentByNRICResponse>> call, Response<BaseResponse<AddDependentByNRICResponse>> response) {
                hideLoading();
                if (response.body() != null &&
                        response.body().getData() != null &&
                        response.body().getData().getDataResponse() != null) {
                    if (response.body().getData().getDataResponse().getErrorResponse() != null) {
                        showDialogNotification(response.body().getData().getDataResponse().getErrorResponse().getMsg());
                    } else {
                        listener.onReturn(response.body().getData().getDataResponse());
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AddDependentByNRICResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * With mDependent present, copies the draft's name, birthday, contact and gender into Info and
     * links by NRIC. A true create flag ends the flow returning mDependent, while false shows a
     * dialog and stays. Without mDependent it ends the flow at once with mOutputDependent, which
     * may be null.
     */
    protected void onContinue(OutputDependent mDependent, OutputDependent mOutputDependent, InputDependent mInputDependent) {
        if (mDependent != null) {
            AddDependentByNRICRequest.Info info = new AddDependentByNRICRequest.Info();
            info.setFirstName(mInputDependent.getFirstName());
            info.setLastName(mInputDependent.getLastName());
            info.setBirthday(mInputDependent.getBirthday());
            info.setMobile(mInputDependent.getMobile());
            info.setEmail(mInputDependent.getEmail());
            info.setGender(mInputDependent.getGender());
            callAddDependentByNRIC(mDependent, info, dataResponse -> {
                if (dataResponse.isCreate()) {
                    onDismissTree(mDependent);
                } else {
                    showDialogNotification("Can't add dependent");
                }
            });
        } else {
            onDismissTree(mOutputDependent);
        }
    }


    /**
     * Like onDismiss, but a result-returning caller also gets the dependant under extra "A".
     */
    public void onDismissTree(OutputDependent outputDependent) {
        if (showFromHome) {
            Intent intent = new Intent();
            intent.putExtra("A", outputDependent);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Utils.backToHome(this);
        }
    }

    /**
     * Overwrites the draft role with the launch dependant's role, or OTHER, replacing any role
     * chosen in the form. Its first argument becomes onContinue's mDependent and its second
     * becomes mOutputDependent.
     */
    public void showConfirmationTagged(OutputDependent mOutputDependent, OutputDependent mDependent) {
        RelationShipRoleType role = dependent != null ? dependent.relationship.getRole() : RelationShipRoleType.OTHER;
        inputDependent.setRole(role);
        onContinue(mOutputDependent, mDependent, inputDependent);
    }

    /**
     * Shows a confirmation dialog for the given dependant and draft over a blurred background.
     * Confirm ends the flow without returning a dependant; cancel only removes the blur.
     */
    public void showConfirmationTaggedDeepLink(OutputDependent mOutputDependent) {
        RelationShipRoleType role = dependent != null ? dependent.relationship.getRole() : RelationShipRoleType.OTHER;
        inputDependent.setRole(role);
        IncomeConfirmationTaggedDialog dialog = new IncomeConfirmationTaggedDialog(this);
        dialog.setDependent(mOutputDependent);
        dialog.setInputDependent(inputDependent);
        dialog.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                onDismiss();
                // The blur is removed 300 ms later, after onDismiss has already started finishing
                // or going home.
                new Handler().postDelayed(() -> Blurry.delete(viewGroup), 300);
            }

            @Override
            public void onCancel() {
                Blurry.delete(viewGroup);
            }
        });
        dialog.show();
        // The blur is applied after the dialog is shown, to viewGroup behind it.
        Blurry.with(this).radius(18).sampling(10).color(Color.argb(22, 235, 240, 247)).onto(viewGroup);
    }


    /**
     * The blur stays until back is pressed or a relation event arrives. The picker sits in
     * frContainer2 on the back stack.
     */
    public void showSelectInformation(String key){
        Blurry.with(IncomeAddDependantActivity.this).radius(18).sampling(10).color(Color.argb(66,255,255,255)).onto(viewGroup);
        Fragment fragment = new SelectInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_information", key);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frContainer2, fragment)
                .addToBackStack(null)
                .commit();
    }


    /**
     * Wired by the generated binding, so the on-screen back button follows the same
     * completion-screen rule as system back.
     */
    @OnClick({R.id.btnBack})
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Runs on the main thread through EventBus. Only "relation" events are handled; other types
     * leave the blur and the role unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Information information) {
        if (information.getType().equals("relation")) {
            Blurry.delete(viewGroup);
            // The text is upper-cased and its spaces turned into underscores, so "foo bar" becomes
            // "FOO_BAR". Text that matches no constant makes valueOf throw
            // IllegalArgumentException.
            RelationShipRoleType role = RelationShipRoleType.valueOf(information.getInformation().toUpperCase().replaceAll(" ", "_"));
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            // Sets the role on every IncomeAddInformationFragment the manager currently holds.
            for (Fragment fragment : fragments) {
                if (fragment instanceof IncomeAddInformationFragment) {
                    ((IncomeAddInformationFragment) fragment).setRole(role);
                }
            }
        }
    }



    /**
     * Creates the dependant from the draft with the addDependentNewCountryCode mutation. The
     * draft's type is set only when flowType is known. On a true create flag it stores the new id
     * and status in mOutputDependent. Without an avatar it moves straight to onSaveDependent;
     * otherwise it keeps the id and starts the inherited permission and rename step, which ends in
     * onAfterUpdateAvatar. A false create flag without an error object leads to no further step.
     */
    public void callApiAddDependentNew() {
        showLoading();
        String query = "mutation addDependentNewCountryCode($input: addDependentInfoNew) { addDependentNewCountryCode (input: $input) {\n   error{\n       code\n       msg\n       }\n   create\n   user {\n       id\n       status\n       }\n}\n}\n";
        String key = "addDependentNewCountryCode";
        if (flowType != null)
            inputDependent.setType(flowType.toString());
        AddDependentRequest addDependentRequest = new AddDependentRequest(inputDependent, this);
        BaseRequest<AddDependentRequest> dependentRequest = new BaseRequest<>(key, addDependentRequest, query);
        Call<BaseResponse<AddDependentResponse>> callDependent = APIController.builderV1().addDependent(Utils.getToken(), dependentRequest);
        callDependent.enqueue(new retrofit2.Callback<BaseResponse<AddDependentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AddDependentResponse>> call, Response<BaseResponse<AddDependentResponse>> response) {
                hideLoading();
                if (response.body() != null &&
                        response.body().getData() != null &&
                        response.body().getData().getAddDependentDataResponse() != null) {
                    if (response.body().getData().getAddDependentDataResponse().getErrorResponse() != null) {
                        showDialogNotification(response.body().getData().getAddDependentDataResponse().getErrorResponse().getMsg());
                    } else {
                        AddDependentResponse.AddDependentDataResponse dataResponse = response.body().getData().getAddDependentDataResponse();
                        if (dataResponse.isCreate()) {
                            mOutputDependent = new OutputDependent();
                            mOutputDependent.setId(dataResponse.getUser().getUseId());
                            mOutputDependent.setStatus(dataResponse.getUser().getStatus());
                            if (!needUploadAvatar()) {
                                onSaveDependent();
                            } else if (dataResponse.getUser()!= null ){
                                // Stored so that avatarIdentifier and the later avatar mutation
                                // target the dependant just created.
                                newDependentId = dataResponse.getUser().getUseId();
                                checkPermissionWriteAndRenameFile();
                            }
                        }
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AddDependentResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });

    }


    /**
     * Ends the flow: a plain RESULT_OK when launched to return a result, otherwise back to home.
     */
    public void onDismiss() {
        if (showFromHome) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            Utils.backToHome(IncomeAddDependantActivity.this);
        }
    }

    /**
     * A null flowType ends the flow directly. Otherwise completion is shown 500 ms later on a
     * Handler bound to the current thread.
     */
    private void onSave() {
        if (flowType == null) {
            onDismiss();
            return;
        }
        new Handler().postDelayed(IncomeAddDependantActivity.this::showCompleted, 500);
    }

    /**
     * Zero until a create response calls for an avatar upload. Read by avatarIdentifier and by the
     * avatar mutation.
     */
    private int newDependentId;
    /**
     * Set by the create callback. Non-null tells onAfterUpdateAvatar that a dependant was created
     * and should be passed to the completion step.
     */
    private volatile OutputDependent mOutputDependent;

    /**
     * Same null rule and 500 ms delay as onSave, but it passes the created dependant on to
     * showCompletedDependent.
     */
    private void onSaveDependent() {
        if (flowType == null) {
            onDismiss();
            return;
        }
        new Handler().postDelayed(() -> showCompletedDependent(mOutputDependent), 500);
    }

    /**
     * Result of the inherited upload. Success continues with the avatar mutation, which leads to
     * onSave. Failure still finishes the flow without an avatar, through onSaveDependent when a
     * dependant was created and onSave otherwise.
     */
    @Override
    protected void onAfterUpdateAvatar(Boolean isSuccess) {
        if (isSuccess) {
            callApiUpdateAvatar(newDependentId);
        } else if (mOutputDependent != null) {
            onSaveDependent();
        } else {
            onSave();
        }
    }

    /**
     * Gives the inherited upload step the id of the new dependant, which is 0 before any create
     * response.
     */
    @Override
    protected int avatarIdentifier() {
        return newDependentId;
    }

    /**
     * Links the uploaded file path to the dependant. Without a remote path it returns without a
     * request and without moving on. A true update flag leads to onSave; false shows a dialog and
     * stays on the current screen.
     */
    private void callApiUpdateAvatar(int dependentId) {
        if (remoteAvatarPath == null) return;
        showLoading();
        String query = "mutation updateAvartarDependentNew($dependent_id: Int!,$avatar: String!) { updateAvartarDependentNew(dependent_id: $dependent_id, avatar: $avatar) {\n   error{\n       code\n       msg\n       }\n   update\n}\n}\n";
        String operation = "updateAvartarDependentNew";
        UpdateAvatarDependentRequest updateAvatarDependentRequest = new UpdateAvatarDependentRequest(dependentId, remoteAvatarPath);
        BaseRequest<UpdateAvatarDependentRequest> dependentRequest = new BaseRequest<>(operation, updateAvatarDependentRequest, query);
        Call<BaseResponse<UpdateAvatarDependentResponse>> callDependent = APIController.builderV1().updateAvatarDependent(Utils.getToken(), dependentRequest);
        callDependent.enqueue(new retrofit2.Callback<BaseResponse<UpdateAvatarDependentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<UpdateAvatarDependentResponse>> call, Response<BaseResponse<UpdateAvatarDependentResponse>> response) {
                hideLoading();
                if (response.body() != null &&
                        response.body().getData() != null &&
                        response.body().getData().getDataResponse() != null) {
                    if (response.body().getData().getDataResponse().isUpdate()) {
                        onSave();
                    } else {
                        showDialogNotification("Can't update avatar");
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UpdateAvatarDependentResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });

    }
}
