/*
 * Upgrades the current dependent profile to an account of its own by swapping fragments in
 * frContainer and sending GraphQL mutations through Retrofit. foundView picks the tagged flow for
 * switched accounts or the independent flow otherwise. The tagged flow runs terms, then a details
 * form, then upgradeTaggedAccount, which may first upload an avatar through the
 * UploadAvatarActivity base and then calls callUpgradeTaggedAccount before showing a completion
 * screen. The public validateUpgradeAccount and callUpgradeAccount serve the independent path; the
 * latter stores a new token, updates the cached account and preferences, reloads details and shows
 * a dialog over a blurred background.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.UploadAvatarActivity;
import com.zalratra.teleconsultpatientdev.dialogs.dependent.IncomeUpgradedIndependentAccountDialog;
import com.zalratra.teleconsultpatientdev.fragments.dependent.CompletedUpgradeTaggedAccountFragment;
import com.zalratra.teleconsultpatientdev.fragments.dependent.IncomeAddInformationFragment;
import com.zalratra.teleconsultpatientdev.fragments.dependent.UpgradeIndependentAccountFragment;
import com.zalratra.teleconsultpatientdev.fragments.dependent.UpgradeTaggedAccountFragment;
import com.zalratra.teleconsultpatientdev.fragments.informationdetails.SelectCountryCodeFragment;
import com.zalratra.teleconsultpatientdev.fragments.signup.IncomeTcAndPrivacyFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.BecomeMainHolderRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.BecomeMainHolderResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.IncomeUpgradeTaggedAccountRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.IncomeUpgradeTaggedAccountResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.IncomeValidateUpgradeAccountRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.IncomeValidateUpgradeAccountResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.UpgradeTaggedFlowType;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;
import com.zalratra.teleconsultpatientdev.utils.listener.OnReturnObjectListener;

import java.util.Objects;

import jp.wasabeef.blurry.Blurry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpgradeAccountActivity extends UploadAvatarActivity {
    /**
     * Saved by upgradeTaggedAccount so callUpgradeTaggedAccount can build its request later, after
     * the asynchronous avatar upload; onAfterUpdateAvatar writes the uploaded path into this
     * object.
     */
    private IncomeUpgradeTaggedAccountRequest.Info mUpgradeTaggedInfo;
    private UpgradeTaggedFlowType mUpgradeTaggedFlowType;

    /**
     * Set once the tagged upgrade has succeeded; onBackPressed then returns RESULT_OK.
     */
    private boolean mCompletedUpgradeTaggedAccount;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, UpgradeAccountActivity.class);
        return intent;
    }

    @Override
    public void foundView(View view) {
        Account account = Account.getCache();

        // With no cached account or no positive dependent id, no fragment is added and the
        // container stays empty.
        if (account == null) {
            return;
        }

        final int dependantId = Utils.currentDependentId();

        if (dependantId <= 0) {
            return;
        }

        // The tagged fragment reports the chosen flow type, which starts the terms step. The first
        // fragment gets no back stack entry in either branch, so back from it leaves the activity.
        if (account.isSwitchAccount()) {
            Fragment fragment = new UpgradeTaggedAccountFragment();
            ((UpgradeTaggedAccountFragment) fragment).setListener(new OnReturnObjectListener<UpgradeTaggedFlowType>() {
                @Override
                public void onReturn(UpgradeTaggedFlowType data) {
                    showTerms(data);
                }
            });
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frContainer, fragment)
                    .commit();
        } else {
            Fragment fragment = new UpgradeIndependentAccountFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frContainer, fragment)
                    .commit();
        }
    }

    private void showTerms(UpgradeTaggedFlowType flowType) {
        // Confirming the terms moves on to the details form; cancelling does nothing here.
        Fragment fragment = new IncomeTcAndPrivacyFragment(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                showConfirmDetails(flowType);
            }

            @Override
            public void onCancel() {

            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("tc_key", "tc_otp");
        fragment.setArguments(bundle);
        // Each step is added to the back stack, so back returns to the previous step.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frContainer, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void showConfirmDetails(UpgradeTaggedFlowType flowType) {
        // tvActionBar comes from the base class and is blanked for the details form.
        this.tvActionBar.setText("");
        Fragment fragment = new IncomeAddInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIEW_TYPE", IncomeAddInformationFragment.ViewType.UPGRADE_TAGGED);
        bundle.putSerializable("UPGRADE_TAGGED_FLOW_EXTRA", flowType);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frContainer, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * The country picker goes into a second container, frContainer2, above the current step, and
     * back removes it.
     */
    public void showSelectCountryCode() {
        Fragment fragment = new SelectCountryCodeFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frContainer2, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void showCompletedUpgradeInvitation(UpgradeTaggedFlowType flowType, IncomeUpgradeTaggedAccountRequest.Info info) {
        mCompletedUpgradeTaggedAccount = true;
        Account account = Account.getCache();
        if (account != null) {
            // The cached account is marked as no longer able to become main and saved.
            account.setCanBecomeMain(false);
            account.save();
        }
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so the terms and details
        // steps can't be reached again, and the completion fragment is added without a back stack
        // entry.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Fragment fragment = new CompletedUpgradeTaggedAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("INFO_EXTRA", info);
        bundle.putSerializable("UPGRADE_FLOW_TYPE_EXTRA", flowType);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frContainer, fragment)
                .commit();
    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super, so it is in place when back finishes the activity.
        if (mCompletedUpgradeTaggedAccount) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    public void validateUpgradeAccount(OnConfirmListener listener) {
        showLoading();
        // The mutation sends an empty request object and asks only for an error code and message.
        BaseRequest request = new BaseRequest<>("validateUpgradeMain",
                new IncomeValidateUpgradeAccountRequest(),
                "mutation validateUpgradeMain { \n" +
                        "validateUpgradeMain {\n" +
                        "    error{\n" +
                        "        code\n" +
                        "        msg\n" +
                        "        }\n" +
                        " }\n" +
                        " }");
        APIController.builderV1().validateUpgradeAccount(Utils.getToken(), request).enqueue(new Callback<BaseResponse<IncomeValidateUpgradeAccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<IncomeValidateUpgradeAccountResponse>> call, Response<BaseResponse<IncomeValidateUpgradeAccountResponse>> response) {
                hideLoading();
                // Each outcome hides the loading first. A missing body, data or response shows the
                // generic error, a returned error shows its message in a warning dialog, and only
                // a response with no error calls listener.onConfirm.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getResponse() != null) {
                    if (response.body().getData().getResponse().getErrorResponse() != null) {
                        showIncomeWarningDialog(response.body().getData().getResponse().getErrorResponse().getMsg(), R.drawable.ic_dependent_warning);
                    } else {
                        listener.onConfirm();
                    }
                } else {
                    showDialogNotification(UpgradeAccountActivity.this.getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<IncomeValidateUpgradeAccountResponse>> call, Throwable t) {
                hideLoading();
                // On a network failure, listener is never called.
                showDialogNotification(UpgradeAccountActivity.this.getString(R.string.error_common));
            }
        });

    }

    private void showUpgradedIndependentDialog() {
        // Adding dependants opens the dependant screen, finishes with RESULT_OK and removes the
        // blur; returning home goes back to home.
        IncomeUpgradedIndependentAccountDialog dialog = new IncomeUpgradedIndependentAccountDialog(UpgradeAccountActivity.this);
        dialog.setListener(new IncomeUpgradedIndependentAccountDialog.Listener() {
            @Override
            public void onAddDependants() {
                Intent intent = IncomeDependantActivity.getStartIntent(UpgradeAccountActivity.this);
                UpgradeAccountActivity.this.startActivity(intent);
                UpgradeAccountActivity.this.setResult(RESULT_OK);
                UpgradeAccountActivity.this.finish();
                Blurry.delete(viewGroup);
            }

            @Override
            public void onReturnHome() {
                Utils.backToHome(UpgradeAccountActivity.this);
            }
        });
        dialog.show();
        // The blur is drawn onto viewGroup after the dialog is shown, so the screen behind the
        // dialog appears blurred and tinted.
        Blurry.with(UpgradeAccountActivity.this)
                .radius(18)
                .sampling(10)
                .color(Color.argb(22, 235, 240, 247))
                .onto(viewGroup);
    }

    public void callUpgradeAccount(String agentCode) {
        showLoading();
        // agentCode is sent as the $agent_code variable; a success returns a new token.
        BaseRequest request = new BaseRequest<>("becomeMainHolder",
                new BecomeMainHolderRequest(agentCode),
                "mutation becomeMainHolder($agent_code: String){\n" +
                        "   becomeMainHolder(agent_code: $agent_code){\n" +
                        "      token\n" +
                        "      error{\n" +
                        "         code\n" +
                        "         msg\n" +
                        "      }\n" +
                        "   }\n" +
                        "}");

        APIController.builderV1().becomeMainHolder(Utils.getToken(), request).enqueue(new Callback<BaseResponse<BecomeMainHolderResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<BecomeMainHolderResponse>> call, Response<BaseResponse<BecomeMainHolderResponse>> response) {
                hideLoading();
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    if (response.body().getData().getDataResponse().getError() != null) {
                        showIncomeWarningDialog(response.body().getData().getDataResponse().getError().getMsg(), R.drawable.ic_dependent_warning);
                    } else {
                        String newToken = response.body().getData().getDataResponse().getToken();
                        // An empty token, or no cached account, hides the loading and shows
                        // nothing further.
                        if (!TextUtils.isEmpty(newToken)) {
                            // The new token is stored before the account reload is started.
                            Utils.setToken(newToken);
                            Account account = Account.getCache();
                            if (account != null) {
                                account.setCanBecomeMain(false);
                                account.save();

                                // The account id is saved as the main account, and the current
                                // dependent id is removed from preferences.
                                Utils.shared().setSharedPreference("MAIN_ACCOUNT_ID_KEY", account.getId());
                                Utils.shared().removeKey("CURRENT_DEPENDENT_ID_KEY");
                                showLoading();
                                // The dialog is shown whether the reload succeeds or is cancelled.
                                callGetAccountDetail(new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        hideLoading();
                                        showUpgradedIndependentDialog();
                                    }

                                    @Override
                                    public void onCancel() {
                                        hideLoading();
                                        showUpgradedIndependentDialog();
                                    }
                                });
                            }
                        }
                    }
                } else {
                    showDialogNotification(UpgradeAccountActivity.this.getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BecomeMainHolderResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(UpgradeAccountActivity.this.getString(R.string.error_common));
            }
        });
    }

    public void upgradeTaggedAccount(UpgradeTaggedFlowType flowType, IncomeUpgradeTaggedAccountRequest.Info info) {
        // The flow type and form data are saved because, when an avatar has to be uploaded first,
        // the request is sent from the upload callback instead of from here.
        mUpgradeTaggedInfo = info;
        mUpgradeTaggedFlowType = flowType;
        // needUploadAvatar and checkPermissionWriteAndRenameFile belong to the base class; that
        // path comes back through onAfterUpdateAvatar.
        if (needUploadAvatar()) {
            checkPermissionWriteAndRenameFile();
        } else {
            callUpgradeTaggedAccount();
        }
    }

    private void callUpgradeTaggedAccount() {
        showLoading();
        BaseRequest request =
                new BaseRequest<>("upgradeAccountNew",
                        new IncomeUpgradeTaggedAccountRequest(mUpgradeTaggedFlowType, mUpgradeTaggedInfo),
                        "mutation upgradeAccountNew($type:String, $info: taggedUpgradeAccountNew){\n" +
                                "   upgradeAccountNew(type: $type, info: $info){\n" +
                                "      status\n" +
                                "      error{\n" +
                                "         code\n" +
                                "         msg\n" +
                                "      }\n" +
                                "   }\n" +
                                "}");
        APIController.builderV1().upgradeTaggedAccount(Utils.getToken(), request).enqueue(new Callback<BaseResponse<IncomeUpgradeTaggedAccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<IncomeUpgradeTaggedAccountResponse>> call, Response<BaseResponse<IncomeUpgradeTaggedAccountResponse>> response) {
                hideLoading();

                // Unlike the other two calls, a returned error is shown in a plain notification
                // dialog, not a warning dialog; success moves to the completion screen with the
                // saved data.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getResponse() != null) {
                    ErrorResponse errorResponse = response.body().getData().getResponse().getErrorResponse();
                    if (errorResponse != null) {
                        showDialogNotification(errorResponse.getMsg());
                    } else {
                        showCompletedUpgradeInvitation(mUpgradeTaggedFlowType, mUpgradeTaggedInfo);
                    }
                } else {
                    showDialogNotification(UpgradeAccountActivity.this.getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<IncomeUpgradeTaggedAccountResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(UpgradeAccountActivity.this.getString(R.string.error_common));
            }
        });
    }


    @Override
    public void setListener() {

    }


    @Override
    protected void onAfterUpdateAvatar(Boolean faceDetect) {
        // The Handler is tied to the looper of the calling thread and sends the request 500 ms
        // later.
        Handler handler = new Handler();
        // Without face detection the request is sent as it is; with detection, the avatar is set
        // and the request is sent only when remoteAvatarPath is non-empty, and otherwise no
        // request is made.
        if (!faceDetect) {
            handler.postDelayed(this::callUpgradeTaggedAccount, 500L);
        } else {
            if (!TextUtils.isEmpty(remoteAvatarPath)) {
                mUpgradeTaggedInfo.setAvatar(remoteAvatarPath);
                handler.postDelayed(this::callUpgradeTaggedAccount, 500L);
            }
        }
    }

    @Override
    protected int avatarIdentifier() {
        // The avatar is keyed by the cached account id; requireNonNull throws when no account is
        // cached.
        return Objects.requireNonNull(Account.getCache()).getId();
    }

    @Override
    public void notFoundView() {

    }
}
