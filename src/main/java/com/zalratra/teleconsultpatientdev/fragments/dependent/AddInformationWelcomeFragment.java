/*
 * Drives a form for entering an NRIC and an agent code, shared by four modes chosen by the
 * VIEW_TYPE argument: sign-up, inviting a dependant, updating the agent code and verifying an
 * invitation. setListener reads the arguments, prefills and locks fields per mode and installs
 * listeners, while checkEnableBeginButton keeps the action button in step with the fields. A tap
 * on the action button routes by mode to a server call for an agent-code update, a tagged-NRIC
 * check or NRIC and agent-code validation, each sent as a GraphQL string through APIController
 * with a loading indicator shown until the callback. Results go to the host activity, cast to
 * SignupActivity, IncomeAddDependantActivity or VerifyDependentActivity by mode, so the fragment
 * must sit in the matching activity. Field values are encrypted by an IncomeCrypto before they are
 * logged as analytics events.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.content.res.ColorStateList;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.SignupActivity;
import com.zalratra.teleconsultpatientdev.activities.dependant.IncomeAddDependantActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.VerifyDependentActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.AFEvent;
import com.zalratra.teleconsultpatientdev.models.AFInvitationEvent;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.ErrorCodes;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.account.ValidateNRICAndAgentCodeRequest;
import com.zalratra.teleconsultpatientdev.models.account.ValidateNRICAndAgentCodeResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.DependentFlowType;
import com.zalratra.teleconsultpatientdev.models.dependent.GetDependentByNRICRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.GetDependentByNRICResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.IncomeCheckNRICTaggedRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.IncomeCheckNRICTaggedResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;
import com.zalratra.teleconsultpatientdev.models.dependent.RecheckNRICInviteLinkRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.RecheckNRICInviteLinkResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.UpdateAgentCodeRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.UpdateAgentCodeResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Analytics;
import com.zalratra.teleconsultpatientdev.utils.AnalyticsEngine;
import com.zalratra.teleconsultpatientdev.utils.Crypto;
import com.zalratra.teleconsultpatientdev.utils.IncomeCrypto;
import com.zalratra.teleconsultpatientdev.utils.ParamsEvent;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnCryptoListener;
import com.zalratra.teleconsultpatientdev.utils.listener.OnReturnObjectListener;

import java.util.Arrays;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddInformationWelcomeFragment extends BaseFragment {

    /**
     * Views bound by Butter Knife against the layout from getViewResource; setListener and every
     * handler below assume they are already bound.
     */
    @BindView(R.id.edtNRIC)
    CustomEditTextFonts edtNRIC;
    @BindView(R.id.edtAgentCode)
    CustomEditTextFonts edtAgentCode;
    @BindView(R.id.btnAction)
    CustomTextviewFonts btnAction;
    @BindView(R.id.llAgentCode)
    LinearLayout llAgentCode;
    @BindView(R.id.rlTab)
    RelativeLayout rlTab;
    @BindView(R.id.tvKeyNric)
    TextView tvKeyNric;
    @BindView(R.id.btnReject)
    CustomTextviewFonts btnReject;

    /**
     * Only consulted when viewType is INVITE_DEPENDENT, where TAGGED switches the NRIC label to
     * the highlighted wording.
     */
    private DependentFlowType dependentFlowType;
    /**
     * Read once from the arguments in setListener and then steers nearly every branch; it is null
     * until setListener runs.
     */
    private ViewType viewType;
    /**
     * Encrypts field values asynchronously before they reach analytics; each call reports back
     * through an OnCryptoListener, and on failure nothing is logged.
     */
    private Crypto mCrypto = new IncomeCrypto();
    /**
     * Cast to AFInvitationEvent wherever it is read (rejecting, re-checking an invitation), so in
     * VERIFY_INVITATION it must carry that subtype.
     */
    private AFEvent mEvent;

    /**
     * SIGN_UP and UPDATE_AGENT_CODE show the tab bar and check the NRIC on focus loss;
     * INVITE_DEPENDENT and VERIFY_INVITATION lock the agent code; UPDATE_AGENT_CODE also locks the
     * NRIC and relabels the button; only VERIFY_INVITATION shows the reject button.
     */
    public enum ViewType {
        SIGN_UP, INVITE_DEPENDENT, UPDATE_AGENT_CODE, VERIFY_INVITATION
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_add_information_welcome;
    }

    @Override
    public void setListener() {
        // One watcher serves both fields, so any keystroke in either re-runs
        // checkEnableBeginButton; the other two callbacks stay empty.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkEnableBeginButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        edtNRIC.addTextChangedListener(textWatcher);
        edtAgentCode.addTextChangedListener(textWatcher);
        // Starts disabled; only the watcher can enable it, and the setText calls below fire that
        // watcher once viewType is known.
        btnAction.setEnabled(false);

        // viewType must be set before any setText below, because setText fires the watcher and
        // checkEnableBeginButton reads viewType.
        viewType = (ViewType) getArguments().getSerializable("VIEW_TYPE");
        dependentFlowType = (DependentFlowType) getArguments().getSerializable("DEPENDENT_FLOW_EXTRA");
        mEvent = (AFEvent) getArguments().getSerializable("AF_EVENT_EXTRA");

        // Agent code is prefilled from the cached account only when the cache holds one; in
        // UPDATE_AGENT_CODE the NRIC is also copied and locked, leaving the agent code as the only
        // thing to change.
        if (viewType == ViewType.INVITE_DEPENDENT || viewType == ViewType.UPDATE_AGENT_CODE) {
            Account cache = Account.getCache();
            if (cache != null) {
                if (cache.getAgentCode() != null)
                    edtAgentCode.setText(cache.getAgentCode());
                if (viewType == ViewType.UPDATE_AGENT_CODE) {
                    edtNRIC.setText(cache.getNric());
                    edtNRIC.setEnabled(false);
                }
            }
        }

        if (viewType == ViewType.VERIFY_INVITATION || viewType == ViewType.INVITE_DEPENDENT) {
            edtAgentCode.setEnabled(false);
            llAgentCode.setEnabled(false);
            // setBackgroundTintList exists only from API 21, so older devices keep the default
            // tint on the locked field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                edtAgentCode.setBackgroundTintList(ContextCompat.getColorStateList(Objects.requireNonNull(getActivity()), R.color.color_gray_25));
            }
        }

        // The agent code is taken from the "campaign" preference, defaulting to an empty string,
        // and logged encrypted as WELCOME_5 even when it is empty; in SIGN_UP and
        // VERIFY_INVITATION this overwrites any earlier text.
        if (viewType == ViewType.SIGN_UP || viewType == ViewType.VERIFY_INVITATION) {
            edtAgentCode.setText((String) Utils.shared().getSharedPreference("campaign", ""));

            mCrypto.encrypt(edtAgentCode.getText().toString(), new OnCryptoListener() {
                @Override
                public void onSuccess(String encrypt) {
                    AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_3, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.WELCOME_5, encrypt));
                }

                @Override
                public void onFailure(Error error) {

                }
            });
        }

        if (viewType == ViewType.UPDATE_AGENT_CODE) {
            btnAction.setText("Update");
        } else {
            btnAction.setText("Let's Begin");
        }

        // Colours the placeholder part of the NRIC label. replaceIndex is taken from the template
        // before formatting, so the span starts where %s stood and runs the 16 characters of "your
        // dependant’s"; e.g. %s at index 6 colours characters 6 to 22. The template must contain
        // %s, otherwise replaceIndex is -1 and setSpan rejects the range.
        if (viewType == ViewType.INVITE_DEPENDENT && dependentFlowType == DependentFlowType.TAGGED) {
            String nricKeyDesc = getString(R.string.info_welcome_income_nric_desc_fmt_key);
            int replaceIndex = nricKeyDesc.indexOf("%s");
            nricKeyDesc = String.format(nricKeyDesc, "your dependant’s");
            Spannable content = new SpannableString(nricKeyDesc);
            ColorStateList colorStateList = ContextCompat.getColorStateList(Objects.requireNonNull(getActivity()), R.color.orange_2);
            // The arguments are a null family, style 0, size -1 so the text keeps its size, the
            // colour list, and no link colour; only the colour changes.
            content.setSpan(new TextAppearanceSpan(null, 0, -1, colorStateList, null), replaceIndex, replaceIndex + "your dependant’s".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvKeyNric.setText(content);
        }

        btnReject.setVisibility(viewType == ViewType.VERIFY_INVITATION ? View.VISIBLE : View.GONE);

        // On focus loss in SIGN_UP or UPDATE_AGENT_CODE, the NRIC alone is sent to validate with
        // an empty agent code, so errors show as soon as the user leaves the field; an empty NRIC
        // stops in validate's early return. The NRIC is also logged encrypted as WELCOME_2.
        edtNRIC.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !Arrays.asList(ViewType.VERIFY_INVITATION, ViewType.INVITE_DEPENDENT).contains(viewType)) {
                validate(edtNRIC.getText().toString().trim(), "", new OnReturnObjectListener<ValidateNRICAndAgentCodeResponse.DataResponse>() {
                    @Override
                    public void onReturn(ValidateNRICAndAgentCodeResponse.DataResponse dataResponse) {
                        ErrorResponse errorResponse = dataResponse.getError();
                        if (errorResponse != null)
                            showDialogNotification(errorResponse.getMsg());
                    }
                });

                mCrypto.encrypt(edtNRIC.getText().toString(), new OnCryptoListener() {
                    @Override
                    public void onSuccess(String encrypt) {
                        AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_2, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.WELCOME_2, encrypt));
                    }

                    @Override
                    public void onFailure(Error error) {

                    }
                });
            }
        });

        rlTab.setVisibility(viewType == ViewType.SIGN_UP || viewType == ViewType.UPDATE_AGENT_CODE ? View.VISIBLE : View.GONE);

        // Logs the agent code encrypted as WELCOME_3 when focus leaves a non-empty field; unlike
        // the NRIC listener it applies in every mode and never calls the server.
        edtAgentCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !edtAgentCode.getText().toString().isEmpty()) {
                mCrypto.encrypt(edtAgentCode.getText().toString(), new OnCryptoListener() {
                    @Override
                    public void onSuccess(String encrypt) {
                        AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_3, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.WELCOME_3, encrypt));
                    }

                    @Override
                    public void onFailure(Error error) {

                    }
                });
            }
        });
    }

    @Override
    public void retrieveData() {
        // Only the sign-up mode reports a screen view, as sign-up step 2.
        if (viewType == ViewType.SIGN_UP) {
            AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.SCREEN_VIEW_EVENT, Analytics.Type.FIREBASE, ParamsEvent.getScreenViewParams(ParamsEvent.TypeParams.SIGN_UP_STEP_2));
        }
    }

    /**
     * All three buttons share this handler and branch on the view id.
     */
    @OnClick({R.id.btnAction, R.id.btnBack, R.id.btnReject})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAction:
                // Each mode sends the action to its own check: UPDATE_AGENT_CODE saves the trimmed
                // agent code, INVITE_DEPENDENT runs the tagged check, and SIGN_UP and
                // VERIFY_INVITATION go through validateNRICAndAgentCode.
                if (viewType == ViewType.UPDATE_AGENT_CODE) {
                    String agentCode = edtAgentCode.getText().toString().trim();
                    callUpdateAgentCode(agentCode);
                } else if (viewType == ViewType.INVITE_DEPENDENT) {
                    validateTagged();
                } else {
                    validateNRICAndAgentCode();
                }

                // Logged as soon as the request is started, whatever the server later answers.
                AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_4, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.WELCOME_4, ""));
                break;
            case R.id.btnBack:
                AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_1, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.WELCOME_1, ""));
                Objects.requireNonNull(getActivity()).onBackPressed();
                break;
            // btnReject is visible only in VERIFY_INVITATION, so the host is cast to
            // VerifyDependentActivity; with no event there is no invite id and the tap does
            // nothing.
            case R.id.btnReject:
                if (mEvent != null) {
                    AFInvitationEvent eventInvitation = (AFInvitationEvent) mEvent;
                    String inviteId = eventInvitation.getInvitation();
                    ((VerifyDependentActivity) Objects.requireNonNull(getActivity())).rejectInvitation(inviteId);
                }
                break;
        }
    }

    /**
     * A non-empty NRIC enables the button, except in UPDATE_AGENT_CODE with a cached account,
     * where the NRIC is ignored and the button is enabled only when the trimmed agent code differs
     * from the cached one; e.g. cached "A1" with "A1 " typed stays disabled, "A2" enables it.
     */
    private void checkEnableBeginButton() {
        boolean enableBeginButton = !edtNRIC.getText().toString().isEmpty();
        if (viewType == ViewType.UPDATE_AGENT_CODE) {
            Account cache = Account.getCache();
            if (cache != null)
                enableBeginButton = !edtAgentCode.getText().toString().trim().equals(cache.getAgentCode());
        }
        btnAction.setEnabled(enableBeginButton);
    }

    /**
     * The server reply picks the outcome: an INVALID_FORMAT_NRIC code gets a plain dialog, any
     * other error gets the host's warning dialog, and no error passes the tagged type on to
     * handleAfterValidateTaggedInviteDependent. The error code must be non-null for the
     * comparison.
     */
    private void validateTagged() {
        String nric = edtNRIC.getText().toString().trim();
        callValidateTagged(nric, new OnReturnObjectListener<IncomeCheckNRICTaggedResponse.DataResponse>() {
            @Override
            public void onReturn(IncomeCheckNRICTaggedResponse.DataResponse dataResponse) {
                ErrorResponse errorResponse = dataResponse.getErrorResponse();
                if (errorResponse != null) {
                    if (errorResponse.getCode().equals(ErrorCodes.INVALID_FORMAT_NRIC)) {
                        getBaseActivity().showDialogNotification(errorResponse.getMsg());
                    } else {
                        ((IncomeAddDependantActivity) Objects.requireNonNull(getActivity())).showIncomeWarningDialog(errorResponse.getMsg(), R.drawable.ic_dependent_warning);
                    }
                } else {
                    handleAfterValidateTaggedInviteDependent(dataResponse.getType());
                }
            }
        });
    }

    /**
     * Sends the checkNricTagged mutation with the stored token. The loading indicator is hidden in
     * both callbacks; the receiver gets the response only when body, data and response are all
     * present, otherwise a generic error dialog is shown.
     */
    private void callValidateTagged(String nric, OnReturnObjectListener<IncomeCheckNRICTaggedResponse.DataResponse> receiver) {
        getBaseActivity().showLoading();
        IncomeCheckNRICTaggedRequest inputIncomeCheckNRICTagged = new IncomeCheckNRICTaggedRequest(getContext(), nric);
        BaseRequest<IncomeCheckNRICTaggedRequest> baseRequest = new BaseRequest<>("checkNricTagged", inputIncomeCheckNRICTagged,
                "mutation checkNricTagged($nric:String) { \ncheckNricTagged(nric:$nric) {\n    error{\n        code\n        msg\n        }\n    type\n }\n }");
        APIController.builderV1().checkNRICTagged(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<IncomeCheckNRICTaggedResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<IncomeCheckNRICTaggedResponse>> call, Response<BaseResponse<IncomeCheckNRICTaggedResponse>> response) {
                        getBaseActivity().hideLoading();
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getResponse() != null) {
                            if (receiver != null)
                                receiver.onReturn(response.body().getData().getResponse());
                        } else {
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<IncomeCheckNRICTaggedResponse>> call, Throwable t) {
                        getBaseActivity().hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * Returns at once, with no loading shown, when both values are empty. In VERIFY_INVITATION no
     * validation request is made: loading is hidden again and handleAfterValidateVerifyInvitation
     * runs directly, without calling the receiver. Other modes send
     * validateNricAndAgentCodeDependent and pass the response to the receiver when body, data and
     * response are all present.
     */
    private void validate(String nric, String agentCode, OnReturnObjectListener<ValidateNRICAndAgentCodeResponse.DataResponse> receiver) {
        if (TextUtils.isEmpty(nric) && TextUtils.isEmpty(agentCode)) {
            return;
        }

        getBaseActivity().showLoading();

        if (viewType == ViewType.VERIFY_INVITATION) {
            getBaseActivity().hideLoading();

            handleAfterValidateVerifyInvitation();
        } else {
            String code;
            // The membership code comes from the sign-up user only when the host is
            // SignupActivity; every other host sends an empty code.
            if (getActivity() instanceof SignupActivity) {
                code = ((SignupActivity) getActivity()).getUser_2().getMembership_code();
            } else {
                code = "";
            }

            ValidateNRICAndAgentCodeRequest mInput = new ValidateNRICAndAgentCodeRequest(nric, agentCode, code);
            BaseRequest<ValidateNRICAndAgentCodeRequest> baseRequest = new BaseRequest<>("validateNricAndAgentCodeDependent", mInput,
                    "mutation validateNricAndAgentCodeDependent($nric: String, $agent_code: String, $code: String) { validateNricAndAgentCodeDependent (nric: $nric, agent_code: $agent_code, code: $code) {\n         error{\n             code\n             msg\n             }\n         status\n      }\n      }");

            // An empty token is sent as no token at all
            String token = Utils.getToken();
            // Unlike the other calls, this request may run before login, so an empty stored token
            // is turned into null.
            if (token.isEmpty()) {
                token = null;
            }

            APIController.builderV1().validateNRICAndAgentCode(token, baseRequest)
                    .enqueue(new Callback<BaseResponse<ValidateNRICAndAgentCodeResponse>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<ValidateNRICAndAgentCodeResponse>> call, Response<BaseResponse<ValidateNRICAndAgentCodeResponse>> response) {
                            getBaseActivity().hideLoading();
                            if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                                if (receiver != null)
                                    receiver.onReturn(response.body().getData().getDataResponse());
                            } else {
                                showDialogNotification(getString(R.string.error_common));
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse<ValidateNRICAndAgentCodeResponse>> call, Throwable t) {
                            getBaseActivity().hideLoading();
                            showDialogNotification(getString(R.string.error_common));
                        }
                    });
        }
    }

    /**
     * Both branches need the NRIC and agent code, so they are written into the host's pending
     * dependent before the switch. NRIC_NOT_EXIST opens the full information form; NRIC_EXIST
     * loads the existing record and fills the pending dependent from it.
     */
    private void handleAfterValidateTaggedInviteDependent(IncomeCheckNRICTaggedResponse.TaggedType type) {
        if (type == null) {
            showDialogNotification("Invalid tagged type.");
            return;
        }

        String nric = edtNRIC.getText().toString().trim();
        String agentCode = edtAgentCode.getText().toString().trim();
        ((IncomeAddDependantActivity) Objects.requireNonNull(getActivity())).getInputDependent().setNric(nric);
        ((IncomeAddDependantActivity) Objects.requireNonNull(getActivity())).getInputDependent().setAgentCode(agentCode);

        switch (type) {
            case NRIC_NOT_EXIST:
                ((IncomeAddDependantActivity) Objects.requireNonNull(getActivity())).showAddInformationV2(true);
                break;
            case NRIC_EXIST:
                // The server's agent code replaces the one typed here, so the confirmation screen
                // shows what is stored for that dependant.
                callGetDependentByNRIC(nric, new OnReturnObjectListener<OutputDependent>() {
                    @Override
                    public void onReturn(OutputDependent outputDependent) {
                        if (outputDependent == null) {
                            showDialogNotification(getString(R.string.error_common));
                            return;
                        }

                        ((IncomeAddDependantActivity) Objects.requireNonNull(getActivity())).getInputDependent().setFirstName(outputDependent.firstName);
                        ((IncomeAddDependantActivity) Objects.requireNonNull(getActivity())).getInputDependent().setLastName(outputDependent.lastName);
                        ((IncomeAddDependantActivity) Objects.requireNonNull(getActivity())).getInputDependent().setBirthday(outputDependent.birthday);
                        ((IncomeAddDependantActivity) Objects.requireNonNull(getActivity())).getInputDependent().setGender(outputDependent.gender);
                        ((IncomeAddDependantActivity) Objects.requireNonNull(getActivity())).getInputDependent().setMobile(outputDependent.mobile);
                        ((IncomeAddDependantActivity) Objects.requireNonNull(getActivity())).getInputDependent().setAgentCode(outputDependent.getAgentCode());

                        ((IncomeAddDependantActivity) Objects.requireNonNull(getActivity())).showConfirmationTaggedDeepLink(outputDependent);
                    }
                });
                break;
        }
    }

    /**
     * The NRIC and agent code are read before the request and kept in the callback, so edits made
     * while it runs are ignored. NRIC_VALID adds a new member with the invite id; NRIC_OF_MAIN and
     * NRIC_OF_INDEPENDENT go to confirmation instead.
     */
    private void handleAfterValidateVerifyInvitation() {
        String nric = edtNRIC.getText().toString().trim();
        String agentCode = edtAgentCode.getText().toString().trim();
        // Requires mEvent to be an AFInvitationEvent, as in VERIFY_INVITATION.
        String inviteId = ((AFInvitationEvent) mEvent).getInvitation();

        recheckNRIC(inviteId, nric, new OnReturnObjectListener<RecheckNRICInviteLinkResponse.DataResponse>() {
            @Override
            public void onReturn(RecheckNRICInviteLinkResponse.DataResponse dataResponse) {
                switch (dataResponse.getAddedType()) {
                    case NRIC_VALID:
                        ((VerifyDependentActivity) Objects.requireNonNull(getActivity())).addNewMember(inviteId, nric, agentCode);
                        break;
                    case NRIC_OF_MAIN:
                    case NRIC_OF_INDEPENDENT:
                        ((VerifyDependentActivity) Objects.requireNonNull(getActivity())).confirmInvitation(inviteId, nric, agentCode);
                        break;
                }
            }
        });
    }

    /**
     * Any server error is shown as a dialog. On success in SIGN_UP the fields are re-read at reply
     * time and stored on the sign-up user before the terms and privacy step; the VERIFY_INVITATION
     * case hands off to the invitation re-check.
     */
    private void validateNRICAndAgentCode() {
        String nric = edtNRIC.getText().toString().trim();
        String agentCode = edtAgentCode.getText().toString().trim();

        validate(nric, agentCode, new OnReturnObjectListener<ValidateNRICAndAgentCodeResponse.DataResponse>() {
            @Override
            public void onReturn(ValidateNRICAndAgentCodeResponse.DataResponse dataResponse) {
                if (dataResponse.getError() != null) {
                    showDialogNotification(dataResponse.getError().getMsg());
                } else {
                    switch (viewType) {
                        case SIGN_UP:
                            ((SignupActivity) Objects.requireNonNull(getActivity())).getUser_2().setIcNumber(edtNRIC.getText().toString().trim());
                            ((SignupActivity) Objects.requireNonNull(getActivity())).getUser_2().setAgentCode(edtAgentCode.getText().toString().trim());
                            ((SignupActivity) Objects.requireNonNull(getActivity())).showIncomeTcAndPrivacy();
                            break;
                        case VERIFY_INVITATION:
                            handleAfterValidateVerifyInvitation();
                            break;
                    }
                }
            }
        });
    }

    /**
     * An empty NRIC stops here with a dialog and no request. A record is passed on only when the
     * whole chain down to the dependent is present, no error is set and its id is not 0; an id of
     * 0 gets the generic error. The receiver is called without a null check, so callers must
     * supply one.
     */
    private void callGetDependentByNRIC(String nric, OnReturnObjectListener<OutputDependent> receiver) {
        if (TextUtils.isEmpty(nric)) {
            showDialogNotification("NRIC is empty");
            return;
        }
        getBaseActivity().showLoading();

        GetDependentByNRICRequest inputGetDependentByNRIC = new GetDependentByNRICRequest(nric);
        BaseRequest<GetDependentByNRICRequest> baseRequest = new BaseRequest<>("getDependentByNric", inputGetDependentByNRIC,
                "query getDependentByNric($nric: String){\n    getDependentByNric(nric: $nric){\n        detail{\n            id\n            firstName\n            lastName\n            nric\n            avatar\n            birthday\n            gender\n            mobile\n            agent_code\n        }\n    }\n}");
        APIController.builderV1().getDependentByNRIC(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<GetDependentByNRICResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<GetDependentByNRICResponse>> call, Response<BaseResponse<GetDependentByNRICResponse>> response) {
                        getBaseActivity().hideLoading();
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null && response.body().getData().getDataResponse().getOutputDependent() != null) {
                            if (response.body().getData().getDataResponse().getErrorResponse() == null) {
                                OutputDependent outputDependent = response.body().getData().getDataResponse().getOutputDependent();
                                if (outputDependent.getId() == 0) {
                                    showDialogNotification(getString(R.string.error_common));
                                    return;
                                }
                                receiver.onReturn(outputDependent);
                            } else {
                                showDialogNotification(response.body().getData().getDataResponse().getErrorResponse().getMsg());
                            }
                        } else {
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<GetDependentByNRICResponse>> call, Throwable t) {
                        getBaseActivity().hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * Success needs a response with no error and update set to true; then a confirmation dialog is
     * shown and the host activity finishes. A false update flag or a missing body gets the generic
     * error, and a server error shows its own message.
     */
    private void callUpdateAgentCode(String agentCode) {
        getBaseActivity().showLoading();
        UpdateAgentCodeRequest inputUpdateAgentCode = new UpdateAgentCodeRequest(agentCode);
        BaseRequest<UpdateAgentCodeRequest> baseRequest = new BaseRequest<>("updateAgentCodeDependentNew", inputUpdateAgentCode,
                "mutation updateAgentCodeDependentNew($agent_code:String){\n    updateAgentCodeDependentNew(agent_code: $agent_code){\n        update\n        error{\n            code\n            msg\n        }\n    }\n}");
        APIController.builderV1().updateAgentCode(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<UpdateAgentCodeResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<UpdateAgentCodeResponse>> call, Response<BaseResponse<UpdateAgentCodeResponse>> response) {
                        getBaseActivity().hideLoading();
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                            if (response.body().getData().getDataResponse().getErrorResponse() == null) {
                                if (response.body().getData().getDataResponse().isUpdate()) {
                                    showDialogNotification("Update success");
                                    Objects.requireNonNull(getActivity()).finish();
                                } else {
                                    showDialogNotification(getString(R.string.error_common));
                                }
                            } else {
                                showDialogNotification(response.body().getData().getDataResponse().getErrorResponse().getMsg());
                            }
                        } else {
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<UpdateAgentCodeResponse>> call, Throwable t) {
                        getBaseActivity().hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * Sent without a token. Errors split as in validateTagged, with the warning dialog on
     * VerifyDependentActivity; the receiver is reached only when no error is set, and the error
     * code must be non-null for the comparison.
     */
    private void recheckNRIC(String inviteId, String nric, OnReturnObjectListener<RecheckNRICInviteLinkResponse.DataResponse> receiver) {
        getBaseActivity().showLoading();
        RecheckNRICInviteLinkRequest mInput = new RecheckNRICInviteLinkRequest(inviteId, nric);
        BaseRequest<RecheckNRICInviteLinkRequest> baseRequest = new BaseRequest<>("recheckNricInviteLink", mInput,
                "mutation recheckNricInviteLink($invite_id:String, $nric: String){\n     recheckNricInviteLink(invite_id: $invite_id, nric: $nric){\n        tag\n        error{\n             code\n             msg\n         }\n     }\n }");
        APIController.builderV1().recheckNRICInviteLink(baseRequest)
                .enqueue(new Callback<BaseResponse<RecheckNRICInviteLinkResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<RecheckNRICInviteLinkResponse>> call, Response<BaseResponse<RecheckNRICInviteLinkResponse>> response) {
                        getBaseActivity().hideLoading();
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                            ErrorResponse errorResponse = response.body().getData().getDataResponse().getErrorResponse();
                            if (errorResponse != null) {
                                if (errorResponse.getCode().equals(ErrorCodes.INVALID_FORMAT_NRIC)) {
                                    getBaseActivity().showDialogNotification(errorResponse.getMsg());
                                } else {
                                    ((VerifyDependentActivity) Objects.requireNonNull(getActivity())).showIncomeWarningDialog(errorResponse.getMsg(), R.drawable.ic_dependent_warning);
                                }
                            } else {
                                if (receiver != null)
                                    receiver.onReturn(response.body().getData().getDataResponse());
                            }
                        } else {
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<RecheckNRICInviteLinkResponse>> call, Throwable t) {
                        getBaseActivity().hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }
}
