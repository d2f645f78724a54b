/*
 * Runs the sign-up flow for someone joining through a dependent invitation, swapping fragments in
 * one container as each step finishes. Each public entry point first fetches the invitation by id,
 * and that lookup also replaces the shared password rules. Rejecting or confirming then opens a
 * dialog over a blurred background, while adding a member requests an OTP, shows the OTP screen
 * and then the details form. confirmDetails stores the invitation for the password screen; after
 * that come the avatar upload when needed, the terms screen, the finished-registration call and
 * finally the welcome page. Each network call is an asynchronous Retrofit callback bracketed by
 * showLoading and hideLoading.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.OnboardActivityOld;
import com.zalratra.teleconsultpatientdev.activities.UploadAvatarActivity;
import com.zalratra.teleconsultpatientdev.activities.WelcomeActivity;
import com.zalratra.teleconsultpatientdev.dialogs.InfoWithBackDialog;
import com.zalratra.teleconsultpatientdev.dialogs.dependent.IncomeConfirmationIndependentDialog;
import com.zalratra.teleconsultpatientdev.dialogs.dependent.IncomeConfirmationRejectInvitationDialog;
import com.zalratra.teleconsultpatientdev.fragments.dependent.AddInformationWelcomeFragment;
import com.zalratra.teleconsultpatientdev.fragments.dependent.CreatePasswordFragment;
import com.zalratra.teleconsultpatientdev.fragments.dependent.IncomeAddInformationFragment;
import com.zalratra.teleconsultpatientdev.fragments.informationdetails.SelectCountryCodeFragment;
import com.zalratra.teleconsultpatientdev.fragments.resetpass.ConfirmOtpFragment;
import com.zalratra.teleconsultpatientdev.fragments.signup.IncomeTcAndPrivacyFragment;
import com.zalratra.teleconsultpatientdev.models.AFEvent;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.PasswordConfig;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.account.updateaccount.PatientDetail;
import com.zalratra.teleconsultpatientdev.models.account.updateaccount.UpdateAccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.updateaccount.UpdateAccountResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.DependentFinishedRegistrationRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.DependentFinishedRegistrationResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.GetInvitationRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.GetInvitationResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.Invitation;
import com.zalratra.teleconsultpatientdev.models.requestvisit.RequestOtpVisit3Request;
import com.zalratra.teleconsultpatientdev.models.requestvisit.RequestOtpVisit3Response;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmObjectListener;
import com.zalratra.teleconsultpatientdev.utils.listener.OnReturnObjectListener;

import java.util.Objects;

import jp.wasabeef.blurry.Blurry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends the avatar-upload activity so the password step can use its inherited needUploadAvatar
 * and checkPermissionWriteAndRenameFile, and overrides onAfterUpdateAvatar and avatarIdentifier to
 * carry on afterwards.
 */
public class VerifyDependentActivity extends UploadAvatarActivity {

    /**
     * Event read from the start intent in foundView and passed on to the welcome fragment; it is
     * null when the intent has no such extra.
     */
    private AFEvent mEvent;
    /**
     * Invitation confirmed on the details screen; confirmDetails sets it just before the password
     * fragment is built from it.
     */
    private Invitation mInvitation;
    /**
     * Password rules given to the password screen; it starts as a default instance and is
     * overwritten by every successful invitation lookup.
     */
    private PasswordConfig passwordConfig = new PasswordConfig();

    /**
     * The event goes in under the same key that foundView reads, so the two strings must stay
     * equal; AFEvent must be Serializable for putExtra to accept it.
     */
    public static Intent getStartIntent(Context context, AFEvent afEvent) {
        Intent intent = new Intent(context, VerifyDependentActivity.class);
        intent.putExtra("AF_EVENT_EXTRA", afEvent);
        return intent;
    }

    @Override
    public void foundView(View v) {
        // Must be read before showAddInformationWelcome runs, because that method copies the field
        // into the fragment arguments.
        mEvent = (AFEvent) getIntent().getSerializableExtra("AF_EVENT_EXTRA");
        showAddInformationWelcome();
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Replaces the main container with the welcome fragment, marked as the invitation-verification
     * variant and carrying the event, without adding a back-stack entry.
     */
    public void showAddInformationWelcome() {
        Fragment fragment = new AddInformationWelcomeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIEW_TYPE", AddInformationWelcomeFragment.ViewType.VERIFY_INVITATION);
        bundle.putSerializable("AF_EVENT_EXTRA", mEvent);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frContainer, fragment).commit();
    }

    /**
     * Goes into the second container and onto the back stack, so Back removes it and leaves the
     * step in the main container unchanged.
     */
    public void showSelectCountryCode() {
        SelectCountryCodeFragment fragment = new SelectCountryCodeFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frContainer2, fragment).addToBackStack(null).commit();
    }

    /**
     * Fetches the invitation and shows the reject dialog. Confirming it opens an info dialog with
     * the text it returns; confirming that dialog sends the user to the onboarding screen and
     * closes this activity.
     */
    public void rejectInvitation(String inviteId) {
        callGetInvitation(inviteId, new OnReturnObjectListener<Invitation>() {
            @Override
            public void onReturn(Invitation invitation) {
                IncomeConfirmationRejectInvitationDialog dialog = new IncomeConfirmationRejectInvitationDialog(VerifyDependentActivity.this);
                dialog.setInvitation(invitation);
                dialog.setListener(new OnConfirmObjectListener<String>() {
                    @Override
                    public void onConfirm(String s) {
                        InfoWithBackDialog dialog = new InfoWithBackDialog(VerifyDependentActivity.this);
                        dialog.setInfo(s);
                        dialog.setIcon(R.drawable.ic_dependent_warning);
                        dialog.setListener(new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Blurry.delete(viewGroup);
                                startActivity(OnboardActivityOld.getStartIntent(VerifyDependentActivity.this));
                                finish();
                            }

                            @Override
                            public void onCancel() {
                                Blurry.delete(viewGroup);
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void onCancel() {
                        Blurry.delete(viewGroup);
                    }
                });
                dialog.show();
                // The blur is drawn after show and covers the activity's view group while the
                // dialogs are up; the outer cancel and both buttons of the inner dialog remove it.
                Blurry.with(VerifyDependentActivity.this).radius(18).sampling(10).color(Color.argb(
                        22, 235, 240, 247
                )).onto(viewGroup);
            }
        });
    }

    /**
     * Copies the given NRIC and agent code onto the fetched invitation before requesting the OTP.
     */
    public void addNewMember(String inviteId, String nric, String agentCode) {
        callGetInvitation(inviteId, new OnReturnObjectListener<Invitation>() {
            @Override
            public void onReturn(Invitation data) {
                // This mutates the Invitation instance returned by the lookup, and that same
                // object is passed through the OTP and details steps.
                data.setNric(nric);
                data.setAgentCode(agentCode);
                requestOTP(data);
            }
        });
    }

    /**
     * Fetches the invitation to show the main account holder's name in the confirmation dialog.
     * Confirming opens IncomeDependantActivity flagged as shown from home and finishes this
     * activity.
     */
    public void confirmInvitation(String inviteId, String nric, String code) {
        callGetInvitation(inviteId, new OnReturnObjectListener<Invitation>() {
            @Override
            public void onReturn(Invitation invitation) {
                IncomeConfirmationIndependentDialog dialog = new IncomeConfirmationIndependentDialog(VerifyDependentActivity.this, nric, inviteId);
                dialog.setName(invitation.getMainAccountName());
                dialog.setListener(new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Dismissed and unblurred explicitly before navigating away.
                        dialog.dismiss();
                        Blurry.delete(viewGroup);
                        Intent intent = IncomeDependantActivity.getStartIntent(VerifyDependentActivity.this);
                        intent.putExtra("SHOW_FROM_HOME_EXTRA", true);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        Blurry.delete(viewGroup);
                    }
                });
                dialog.show();
                Blurry.with(VerifyDependentActivity.this).radius(18).sampling(10).color(Color.argb(
                        22, 235, 240, 247
                )).onto(viewGroup);
            }
        });
    }

    /**
     * Asks the server to send an OTP to the invitation's email and mobile, with its country code;
     * only a response whose status is true moves on to the OTP screen.
     */
    private void requestOTP(Invitation invitation) {
        showLoading();
        RequestOtpVisit3Request requestOtp = new RequestOtpVisit3Request(invitation.getEmail(), invitation.getCountryCode(), invitation.getMobile());
        // Like every call in this class, the request bundles an operation name, a variables object
        // and the GraphQL text.
        BaseRequest<RequestOtpVisit3Request> request = new BaseRequest<>(
                "requestOtpNew", requestOtp,
                "mutation requestOtpNew($email: String, $country_code: String, $mobile: String) {\n" +
                        "  requestOtpNew(email: $email, country_code: $country_code, mobile: $mobile) {\n" +
                        "    __typename\n" +
                        "    status\n" +
                        "  }\n" +
                        "}"
        );
        APIController.builderV1().requestVisit3(request).enqueue(new Callback<BaseResponse<RequestOtpVisit3Response>>() {
            @Override
            public void onResponse(Call<BaseResponse<RequestOtpVisit3Response>> call, Response<BaseResponse<RequestOtpVisit3Response>> response) {
                // Loading is hidden first on every response path, before any dialog or screen
                // change.
                hideLoading();
                // Any missing layer of the response, or a null status, counts as failure. For
                // example, a body with data but no status shows the common error and stays on the
                // current screen.
                if (response.body() == null
                        || response.body().getData() == null || response.body().getData().getRequestOtpVisit3DataResponse() == null
                        || response.body().getData().getRequestOtpVisit3DataResponse().getStatus() == null) {
                    showDialogNotification(getString(R.string.error_common));
                } else {
                    if (!response.body().getData().getRequestOtpVisit3DataResponse().getStatus()) {
                        showDialogNotification(getString(R.string.error_common));
                    } else {
                        showConfirmOtp(invitation);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<RequestOtpVisit3Response>> call, Throwable t) {
                hideLoading();
                // A network failure shows a fixed English message here instead of the common error
                // string used by the other calls.
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });
    }

    /**
     * The verified token is ignored; a successful OTP check only moves on to the details form with
     * the same invitation.
     */
    private void showConfirmOtp(Invitation invitation) {
        OnReturnObjectListener<String> listener = new OnReturnObjectListener<String>() {
            @Override
            public void onReturn(String token) {
                showConfirmDetails(invitation);
            }
        };
        // The dependent-package fragment is held in the reset-password type, so it must be a
        // subtype of it, and the setters below are called through that type.
        ConfirmOtpFragment fragment = new com.zalratra.teleconsultpatientdev.fragments.dependent.ConfirmOtpFragment(listener);
        fragment.setEmail(invitation.getEmail());
        fragment.setCountryCode(invitation.getCountryCode());
        fragment.setPhone(invitation.getMobile());
        // Not added to the back stack, unlike the password and terms steps.
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer,
                fragment)
                .commit();
    }

    private void showConfirmDetails(Invitation invitation) {
        // Sets the title for the details step; onBackPressed clears it again when the user gets
        // back to the welcome fragment.
        tvActionBar.setText("Please confirm your details");
        // Shows the details form for the invitation as the verification variant; the flow
        // continues when confirmDetails is called with the confirmed invitation.
        Fragment fragment = new IncomeAddInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIEW_TYPE", IncomeAddInformationFragment.ViewType.VERIFY_INVITATION);
        bundle.putSerializable("INVITATION_EXTRA", invitation);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frContainer, fragment).commit();
    }

    /**
     * Builds the password fragment from mInvitation, so confirmDetails must set that field first.
     * Once the password is accepted, the inherited avatar check chooses between starting the
     * upload and going straight to the terms screen.
     */
    private void showChangePassword() {
        tvActionBar.setText("");
        CreatePasswordFragment fragment = new CreatePasswordFragment(mInvitation, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (needUploadAvatar()) {
                    checkPermissionWriteAndRenameFile();
                } else {
                    showTerms();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // Uses the rules from the most recent invitation lookup, or the default instance if no
        // lookup has succeeded.
        fragment.setPasswordConfig(passwordConfig);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frContainer, fragment).addToBackStack(null).commit();
    }

    /**
     * Terms screen with the tc_key argument set to tc_otp; accepting it makes the
     * finished-registration call, and it goes on the back stack so Back returns to the previous
     * step.
     */
    private void showTerms() {
        Fragment incomeTcAndPrivacyFragment = new IncomeTcAndPrivacyFragment(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                callDependentFinishedRegistration();
            }

            @Override
            public void onCancel() {

            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("tc_key", "tc_otp");
        incomeTcAndPrivacyFragment.setArguments(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frContainer, incomeTcAndPrivacyFragment).addToBackStack(null).commit();
    }

    /**
     * Last step: opens the welcome screen and finishes this activity, so Back does not lead into
     * the flow again.
     */
    public void showWelcomePage() {
        startActivity(WelcomeActivity.getStartIntent(this));
        finish();
    }


    /**
     * Bound to btnBack by VerifyDependentActivity_ViewBinding.
     */
    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * The check runs after super has popped the back stack, so it sees the fragment that is now
     * showing; getting back to the welcome fragment clears any title a later step set.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getSupportFragmentManager().findFragmentById(R.id.frContainer)
                instanceof AddInformationWelcomeFragment) {
            tvActionBar.setText("");
        }
    }

    /**
     * Stores the confirmed invitation before opening the password screen, which takes it from the
     * field.
     */
    public void confirmDetails(Invitation invitation) {
        mInvitation = invitation;
        showChangePassword();
    }

    /**
     * Reports the registration as complete, sending the stored token and a no-argument request
     * object. A server error message is shown as it comes; only update true leads to the welcome
     * page.
     */
    private void callDependentFinishedRegistration() {
        showLoading();
        BaseRequest<DependentFinishedRegistrationRequest> request = new BaseRequest<>(
                "dependentFinishedRegistration", new DependentFinishedRegistrationRequest(),
                "mutation dependentFinishedRegistration{\n" +
                        "    dependentFinishedRegistration{\n" +
                        "        update\n" +
                        "        error{\n" +
                        "            code\n" +
                        "            msg\n" +
                        "        }\n" +
                        "    }\n" +
                        "}"
        );
        APIController.builderV1().finishedRegistration(Utils.getToken(), request).enqueue(new Callback<BaseResponse<DependentFinishedRegistrationResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<DependentFinishedRegistrationResponse>> call, Response<BaseResponse<DependentFinishedRegistrationResponse>> response) {
                hideLoading();
                if (response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null) {
                    showDialogNotification(getString(R.string.error_common));
                } else {
                    // The error is checked before the update flag; for example, update true
                    // together with an error still shows only the error message.
                    if (response.body().getData().getDataResponse().getErrorResponse() != null) {
                        showDialogNotification(response.body().getData().getDataResponse().getErrorResponse().getMsg());
                    } else if (response.body().getData().getDataResponse().isUpdate()) {
                        showWelcomePage();
                    } else {
                        showDialogNotification(getString(R.string.error_common));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<DependentFinishedRegistrationResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Continues after the avatar upload. Failure goes straight to the terms screen; success writes
     * the new remote path into the patient record and shows terms whatever the update returns. If
     * success comes with an empty remoteAvatarPath, neither branch runs and no next step is shown.
     */
    @Override
    protected void onAfterUpdateAvatar(Boolean success) {
        if (!success) {
            showTerms();
        } else {
            if (!TextUtils.isEmpty(remoteAvatarPath)) {
                showLoading();
                // Only the image is set on the patient detail sent to the update.
                PatientDetail patientDetail = new PatientDetail();
                patientDetail.setImage(remoteAvatarPath);
                UpdateAccountRequest accountRequest = new UpdateAccountRequest(patientDetail);
                BaseRequest<UpdateAccountRequest> request = new BaseRequest<>(
                        "updatePatientDataMobileAppsNew", accountRequest,
                        "mutation updatePatientDataMobileAppsNew($input: updatePatientDataAppsInput) {\n" +
                                "  updatePatientDataMobileAppsNew(input: $input) {\n" +
                                "    detailPatient {\n" +
                                "      id\n" +
                                "      email\n" +
                                "      firstName\n" +
                                "      lastName\n" +
                                "      country\n" +
                                "      identification\n" +
                                "      phoneNumber\n" +
                                "      image\n" +
                                "      country_code\n" +
                                "      job_designation\n" +
                                "      industry\n" +
                                "      birthday\n" +
                                "    }\n" +
                                "    error\n" +
                                "  }\n" +
                                "}"
                );
                APIController.builderV1().updateAccount(Utils.getToken(), request).enqueue(new Callback<BaseResponse<UpdateAccountResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<UpdateAccountResponse>> call, Response<BaseResponse<UpdateAccountResponse>> response) {
                        hideLoading();
                        // A missing update result skips the cache change but still moves on to
                        // terms, so a failed image update does not stop registration.
                        if (response.body() == null || response.body().getData() == null || response.body().getData().getUpdateAccountDataResponse() == null) {
                            showTerms();
                        } else {
                            // Writes the new image path into the cached account and saves it.
                            Account account = Account.getCache();
                            account.setImg(remoteAvatarPath);
                            account.save();
                            showTerms();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<UpdateAccountResponse>> call, Throwable t) {
                        hideLoading();
                        showTerms();
                    }
                });
            }
        }
    }

    /**
     * Uses the cached account's id; requireNonNull throws NullPointerException if no account is
     * cached.
     */
    @Override
    protected int avatarIdentifier() {
        return Objects.requireNonNull(Account.getCache()).getId();
    }

    /**
     * Looks up the invitation by id. On success it first replaces passwordConfig with the rules
     * from the response and sets the id on the invitation, then hands the invitation to the
     * listener.
     */
    private void callGetInvitation(String inviteId, OnReturnObjectListener<Invitation> listener) {
        showLoading();
        BaseRequest<GetInvitationRequest> request = new BaseRequest<>(
                "getDependentInfoByInviteLink", new GetInvitationRequest(inviteId),
                "query getDependentInfoByInviteLink($invite_id: String){\n" +
                        "    getDependentInfoByInviteLink(invite_id: $invite_id){\n" +
                        "        info{\n" +
                        "            firstName\n" +
                        "            lastName\n" +
                        "            email\n" +
                        "            mobile\n" +
                        "            country_code\n" +
                        "            birthday\n" +
                        "            role{\n" +
                        "                id\n" +
                        "                type\n" +
                        "                role\n" +
                        "            }\n" +
                        "            avatar\n" +
                        "            main{\n" +
                        "                id\n" +
                        "                firstName\n" +
                        "                lastName\n" +
                        "            }\n" +
                        "        }\n" +
                        "        passwordConfig{\n" +
                        "           password_regex\n" +
                        "           password_error_message\n" +
                        "        }\n" +
                        "        error{\n" +
                        "            code\n" +
                        "            msg\n" +
                        "        }\n" +
                        "    }\n" +
                        "}"
        );
        APIController.builderV1().getInvitation(request).enqueue(new Callback<BaseResponse<GetInvitationResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetInvitationResponse>> call, Response<BaseResponse<GetInvitationResponse>> response) {
                hideLoading();
                // The invitation is checked for null before the error field, so a response with an
                // error but no invitation shows the common error rather than the server's message.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null
                        || response.body().getData().getDataResponse().getInvitation() == null) {
                    showDialogNotification(getString(R.string.error_common));
                } else {
                    if (response.body().getData().getDataResponse().getErrorResponse() != null) {
                        showDialogNotification(response.body().getData().getDataResponse().getErrorResponse().getMsg());
                    } else {
                        // With a null listener the response is dropped completely, including the
                        // password rules.
                        if (listener != null) {
                            passwordConfig = response.body().getData().getDataResponse().getPasswordConfig();
                            Invitation invitation = response.body().getData().getDataResponse().getInvitation();
                            // The query does not return the invite id, so it is copied from the
                            // argument for the later steps.
                            invitation.setInviteId(inviteId);
                            listener.onReturn(invitation);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetInvitationResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Fetches the full account for the stored token, saves it and then passes it to the listener;
     * any error path shows a dialog and does not call the listener.
     */
    public void callGetAccountDetail(OnReturnObjectListener<Account> listener) {
        showLoading();
        BaseRequest<AccountRequest> request = new BaseRequest<>(
                "getAccountDetail", new AccountRequest(),
                "query getAccountDetail { getAccountDetail {    " +
                        "account {        " +
                        "id        " +
                        "email        " +
                        "name        " +
                        "firstName        " +
                        "lastName        " +
                        "mobile        " +
                        "nric        " +
                        "is_nric        " +
                        "nationality        " +
                        "img        " +
                        "gender        " +
                        "birthday        " +
                        "nric_pic        " +
                        "emergency_status        " +
                        "user_address        " +
                        "postal_code        " +
                        "__typename        " +
                        "doctor_online        " +
                        "exist_cards        " +
                        "notify        " +
                        "count_cart        " +
                        "is_business        " +
                        "is_ecard        " +
                        "ecard_active        " +
                        "balance        " +
                        "rewards        " +
                        "main_account        " +
                        "stripeId        " +
                        "unreadNofity        " +
                        "delivery_fee        " +
                        "consultation_fee        " +
                        "business_pending        " +
                        "business_teleconsult        " +
                        "business_gp        " +
                        "country_code        " +
                        "is_mobile_updated        " +
                        "corporate_checkout        " +
                        "industry        " +
                        "job_designation        " +
                        "otp_visit_record        " +
                        "reset_hold        " +
                        "session_timeout        " +
                        "house_unit_number        " +
                        "type_self        " +
                        "valid_member        " +
                        "business_claim_elog        " +
                        "logo_dashboard        " +
                        "is_show_detail_invoice        " +
                        "is_hide_ewallet        " +
                        "is_hide_checkout_code        " +
                        "is_mandatory_credit_card        " +
                        "show_pre_message_teleconsult       " +
                        "is_use_qr_code       " +
                        "is_mbs_business        " +
                        "is_booking        " +
                        "show_chat        " +
                        "show_profile        " +
                        "show_user_guides        " +
                        "show_rewards        " +
                        "show_user_legal        " +
                        "business_id        " +
                        "business_elog        " +
                        "business_claim        " +
                        "send_otp        " +
                        "agent_code        " +
                        "can_become_main        " +
                        "registration        " +
                        "changed_password        " +
                        "biz_type        " +
                        "isConfirmTerm        " +
                        "is_new_term        " +
                        "record_id        " +
                        "business_id        " +
                        "income_user_type        " +
                        "show_marketplace        " +
                        "show_track_my_health        " +
                        "show_health_screening        " +
                        "show_health_tips        " +
                        "show_dependant_feature        " +
                        "flag_vip        " +
                        "show_clinic_booking        " +
                        "income_tutorial{             display_tutorial            display_checkBox        }        " +
                        "payment_method_remarks       " +
                        "gst_percentage       " +
                        "list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        " +
                        "is_hide_teleconsult_gp       " +
                        "hash_code       " +
                        "is_allow_delete_account       " +
                        "max_ae_day_elog       " +
                        "is_show_price_panel       " +
                        "is_show_carousel_banner   }    error {        code        msg        __typename    }    " +
                        "__typename\n  }\n}\n"
        );
        APIController.builderV1().getAccount(Utils.getToken(), request).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                hideLoading();
                if (response.body() == null || response.body().getData() == null || response.body().getData().getAccountDetail() == null) {
                    showDialogNotification(getString(R.string.error_common));
                } else {
                    // A server error with an empty message falls back to the common error text; a
                    // response with neither an error nor an account shows that text too.
                    if (response.body().getData().getAccountDetail().getError() != null) {
                        if (!TextUtils.isEmpty(response.body().getData().getAccountDetail().getError().getMsg()))
                            showDialogNotification(response.body().getData().getAccountDetail().getError().getMsg());
                        else
                            showDialogNotification(getString(R.string.error_common));
                    } else if (response.body().getData().getAccountDetail().getAccount() != null) {
                        Account account = response.body().getData().getAccountDetail().getAccount();
                        // Saved before the listener is called.
                        account.save();
                        if (listener != null) {
                            listener.onReturn(account);
                        }
                    } else {
                        showDialogNotification(getString(R.string.error_common));
                    }
                }
            }

            // Unlike the other calls in this class, a network failure here only hides the loading
            // indicator and shows no message.
            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {
                hideLoading();
            }
        });
    }
}
