/*
 * Collects a dependant's personal details (names, birthday, gender, country code, mobile, email
 * and photo) for three flows chosen by ViewType: inviting a dependant, verifying a received
 * invitation, and upgrading a tagged account. setListener reads the arguments bundle, prepares the
 * birthday picker and attaches text watchers, so checkEnableNextButton re-evaluates the Next
 * button after every edit. Pressing Next runs onNext, which applies the age and email rules and
 * then hands the values to the host activity; for a received invitation it first checks email and
 * mobile with the server. Country codes arrive through EventBus between onStart and onStop, and
 * camera, gallery and permission results are forwarded to TakePhotoUtils.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.UploadAvatarActivity;
import com.zalratra.teleconsultpatientdev.activities.dependant.IncomeAddDependantActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.UpgradeAccountActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.VerifyDependentActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.GuildUploadProfileDialog;
import com.zalratra.teleconsultpatientdev.dialogs.TakePhotoDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.account.ValidateEmailAndMobileRequest;
import com.zalratra.teleconsultpatientdev.models.account.ValidateEmailAndMobileResponse;
import com.zalratra.teleconsultpatientdev.models.countrycode.CountryCode;
import com.zalratra.teleconsultpatientdev.models.dependent.DependentFlowType;
import com.zalratra.teleconsultpatientdev.models.dependent.IncomeUpgradeTaggedAccountRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.InputDependent;
import com.zalratra.teleconsultpatientdev.models.dependent.Invitation;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;
import com.zalratra.teleconsultpatientdev.models.dependent.RelationShipRoleType;
import com.zalratra.teleconsultpatientdev.models.dependent.UpgradeTaggedFlowType;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Analytics;
import com.zalratra.teleconsultpatientdev.utils.AnalyticsEngine;
import com.zalratra.teleconsultpatientdev.utils.IncomeCrypto;
import com.zalratra.teleconsultpatientdev.utils.ParamsEvent;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnCryptoListener;
import com.zalratra.teleconsultpatientdev.utils.takephotoutils.TakePhotoCallback;
import com.zalratra.teleconsultpatientdev.utils.takephotoutils.TakePhotoUtils;

import java.util.Calendar;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Several click and result paths cast the host to a specific activity (IncomeAddDependantActivity,
 * VerifyDependentActivity, UpgradeAccountActivity or UploadAvatarActivity), so each path assumes
 * the fragment is attached to the matching host for its flow.
 */
public class IncomeAddInformationFragment extends BaseFragment {
    @BindView(R.id.edtFirstName)
    CustomEditTextFonts edtFirstName;
    @BindView(R.id.edtLastName)
    CustomEditTextFonts edtLastName;
    @BindView(R.id.txtBirthday)
    CustomTextviewFonts txtBirthday;
    @BindView(R.id.edtCountryCode)
    CustomEditTextFonts edtCountryCode;
    @BindView(R.id.edtPhoneNumber)
    CustomEditTextFonts edtPhoneNumber;
    @BindView(R.id.edtEmail)
    CustomEditTextFonts edtEmail;
    @BindView(R.id.edtConfirmEmail)
    CustomEditTextFonts edtConfirmEmail;
    @BindView(R.id.edtRelation)
    CustomEditTextFonts edtRelation;
    @BindView(R.id.llRelation)
    LinearLayout llRelation;
    @BindView(R.id.btnNext)
    CustomTextviewFonts btnNext;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.btnSelectMale)
    LinearLayout btnSelectMale;
    @BindView(R.id.btnSelectFemale)
    LinearLayout btnSelectFemale;
    @BindView(R.id.txtMale)
    CustomTextviewFonts txtMale;
    @BindView(R.id.imgMale)
    ImageView imgMale;
    @BindView(R.id.txtFemale)
    CustomTextviewFonts txtFemale;
    @BindView(R.id.imgFemale)
    ImageView imgFemale;
    @BindView(R.id.tvInfoTagged)
    TextView tvInfoTagged;
    @BindView(R.id.dropDown1)
    ImageView dropDown1;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llConfirmEmail)
    LinearLayout llConfirmEmail;
    @BindView(R.id.llEmail)
    LinearLayout llEmail;
    @BindView(R.id.llCountryCode)
    LinearLayout llCountryCode;
    @BindView(R.id.llPhoneNumber)
    LinearLayout llPhoneNumber;
    /**
     * Built by getBirthDay while setListener runs and shown by the btnDate click; its latest
     * selectable day is yesterday.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * Read only in the INVITE_DEPENDENT flow. TAGGED prefills and locks the contact fields from
     * the logged-in account, while INDEPENDENT leaves them editable and adds the age check in
     * onNext.
     */
    private DependentFlowType dependentFlowType;
    /**
     * Selects the flow for the whole fragment. It defaults to INVITE_DEPENDENT and is replaced by
     * the "VIEW_TYPE" argument whenever a bundle is present.
     */
    private ViewType viewType;
    /**
     * Kept as a field so the photo callbacks inside selectImage can dismiss it once a picture is
     * taken, picked or fails.
     */
    private GuildUploadProfileDialog guildUploadProfileDialog;
    /**
     * The day the picker opens on. The first getBirthDay call seeds it with yesterday, and the
     * date listener overwrites it with each pick.
     */
    private Calendar birthDay;
    /**
     * Relationship of the invited dependant. In INVITE_DEPENDENT, Next stays disabled while this
     * equals OTHER; a null role does not block it.
     */
    private RelationShipRoleType role;
    private TakePhotoUtils takePhotoUtils;
    private OutputDependent existedDependent;
    /**
     * Text in "yyyy-MM-dd" form built by the date listener and sent as the birthday in every flow;
     * it is null until a date is picked.
     */
    private String birthDate;
    /**
     * Written only by the date listener, so it stays false until a date is picked; onNext reads it
     * to refuse dependants under 18.
     */
    private boolean ageLowerThan18;
    /**
     * Turns phone and email into encrypted strings before they are sent as analytics parameters.
     */
    private IncomeCrypto crypto = new IncomeCrypto();
    /**
     * Taken from the arguments and passed through unchanged to
     * UpgradeAccountActivity.upgradeTaggedAccount.
     */
    private UpgradeTaggedFlowType mUpgradeTaggedFlowType;
    /**
     * The invitation being verified. After the server check succeeds it is filled with the form
     * values and handed to VerifyDependentActivity.
     */
    private Invitation mInvitation;

    /**
     * The framework needs a public no-argument constructor to recreate a fragment; this one leaves
     * role null.
     */
    public IncomeAddInformationFragment(){

    }

    /**
     * Presets the relationship role for the invite flow before the view exists.
     */
    public IncomeAddInformationFragment(RelationShipRoleType role) {
        this.role = role;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_income_add_information;
    }

    @Override
    public void setListener() {
        // Every flow option comes from the arguments. A key missing from a present bundle yields
        // null for that field.
        Bundle bundle = getArguments();
        viewType = ViewType.INVITE_DEPENDENT;
        if (bundle != null) {
            viewType = (ViewType) bundle.getSerializable("VIEW_TYPE");
            dependentFlowType = (DependentFlowType) bundle.getSerializable("DEPENDENT_FLOW_EXTRA");
            mInvitation = (Invitation) bundle.getSerializable("INVITATION_EXTRA");
            mUpgradeTaggedFlowType = (UpgradeTaggedFlowType) bundle.getSerializable("UPGRADE_TAGGED_FLOW_EXTRA");
            existedDependent = (OutputDependent) bundle.getSerializable("EXISTED_DEPENDENT_EXTRA");
        }
        takePhotoUtils = new TakePhotoUtils(getBaseActivity(), "com.zalratra.teleconsultpatient.fileprovider");
        Account currentAccount = Account.getCache();

        // Each flow prepares the birthday picker here. VERIFY_INVITATION without an invitation,
        // and the other invite path without a cached account, return early, before any watcher or
        // listener below is attached.
        if(viewType == ViewType.VERIFY_INVITATION) {
            if(mInvitation  == null) {
                return;
            }
            getBirthDay(null);
        }else if(viewType == ViewType.UPGRADE_TAGGED){
            getBirthDay(null);
        }else {
            // Besides stopping early, this check guarantees that currentAccount is non-null when
            // the TAGGED branch below copies its contact fields.
            if (currentAccount == null) {
                return;
            }
            getBirthDay(currentAccount.getBirthday());

        }
        // A shared watcher: any change in a field it is attached to re-runs checkEnableNextButton,
        // which decides whether Next is enabled.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkEnableNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        edtFirstName.addTextChangedListener(textWatcher);
        edtLastName.addTextChangedListener(textWatcher);
        // Male is the starting gender. The selected button is shown disabled with white text, so
        // later code reads btnSelectMale.isEnabled() as meaning female was chosen.
        btnSelectMale.setEnabled(false);
        txtMale.setTextColor(getResources().getColor(R.color.color_white));
        imgMale.setImageDrawable(getResources().getDrawable(R.drawable.ic_male));
        btnSelectFemale.setEnabled(true);
        txtFemale.setTextColor(getResources().getColor(R.color.color_gray_9));
        imgFemale.setImageDrawable(getResources().getDrawable(R.drawable.ic_female_gray));
        // Same behaviour as textWatcher, but kept as a separate instance that is attached only to
        // the mobile field.
        TextWatcher textWatcherMobile = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkEnableNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Which fields get a watcher depends on the flow. Only the watched fields, and the
        // birthday through the date listener, re-check the Next button.
        switch (viewType) {
            case INVITE_DEPENDENT:
                if (dependentFlowType != null) {
                    // Next starts disabled and is enabled only by checkEnableNextButton once every
                    // required field is filled.
                    btnNext.setEnabled(false);
                    switch (dependentFlowType) {
                        // TAGGED copies the contact fields from the user's own account and locks
                        // them (disabled, alpha 0.5), so only the names and the birthday can
                        // change; those are the only watched inputs in this case.
                        case TAGGED:
                            edtCountryCode.setText(currentAccount.getCountry_code());
                            edtPhoneNumber.setText(currentAccount.getMobile());
                            edtEmail.setText(currentAccount.getEmail());
                            edtConfirmEmail.setText(currentAccount.getEmail());
                            edtEmail.setEnabled(false);
                            edtConfirmEmail.setEnabled(false);
                            edtPhoneNumber.setEnabled(false);
                            tvInfoTagged.setVisibility(View.VISIBLE);
                            llConfirmEmail.setVisibility(View.GONE);
                            llCountryCode.setEnabled(false);
                            llPhoneNumber.setEnabled(false);
                            llEmail.setEnabled(false);
                            llCountryCode.setAlpha(0.5f);
                            llPhoneNumber.setAlpha(0.5f);
                            llEmail.setAlpha(0.5f);
                            AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.SCREEN_VIEW_EVENT, Analytics.Type.FIREBASE, ParamsEvent.getScreenViewParams(ParamsEvent.TypeParams.FAMILY_TREE_STEP_3));
                            // setBackgroundTintList on views exists only from API 21, hence the
                            // version check.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                edtCountryCode.setBackgroundTintList(ContextCompat.getColorStateList(Objects.requireNonNull(getActivity()), R.color.color_gray_25));
                                edtPhoneNumber.setBackgroundTintList(ContextCompat.getColorStateList(Objects.requireNonNull(getActivity()), R.color.color_gray_25));
                                edtEmail.setBackgroundTintList(ContextCompat.getColorStateList(Objects.requireNonNull(getActivity()), R.color.color_gray_25));
                                edtConfirmEmail.setBackgroundTintList(ContextCompat.getColorStateList(Objects.requireNonNull(getActivity()), R.color.color_gray_25));
                            }
                            // The prefilled contact values are logged once here, because the
                            // disabled fields never produce the focus-loss events that log them in
                            // the other flows.
                            if (!edtPhoneNumber.getText().toString().isEmpty()) {
                                crypto.encrypt(edtPhoneNumber.getText().toString(), new OnCryptoListener() {
                                    @Override
                                    public void onSuccess(String value) {
                                        AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_5, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_PERSONAL_DETAIL_5, value));
                                    }

                                    @Override
                                    public void onFailure(Error error) {

                                    }
                                });
                            }

                            if (!edtEmail.getText().toString().isEmpty()) {
                                crypto.encrypt(edtEmail.getText().toString(), new OnCryptoListener() {
                                    @Override
                                    public void onSuccess(String value) {
                                        AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_6, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_PERSONAL_DETAIL_6, value));
                                    }

                                    @Override
                                    public void onFailure(Error error) {

                                    }
                                });
                            }
                            break;
                        // INDEPENDENT keeps every contact field editable, so each one is watched;
                        // the mobile field uses its own watcher instance.
                        case INDEPENDENT:
                            edtEmail.addTextChangedListener(textWatcher);
                            edtConfirmEmail.addTextChangedListener(textWatcher);
                            edtCountryCode.addTextChangedListener(textWatcher);
                            edtPhoneNumber.addTextChangedListener(textWatcherMobile);
                            break;
                    }
                }
                break;
            // Verifying an invitation hides both title texts and watches all contact fields, as in
            // the INDEPENDENT invite.
            case VERIFY_INVITATION:
                tvTitle.setVisibility(View.GONE);
                tvTitleDesc.setVisibility(View.GONE);
                edtEmail.addTextChangedListener(textWatcher);
                edtConfirmEmail.addTextChangedListener(textWatcher);
                edtCountryCode.addTextChangedListener(textWatcher);
                edtPhoneNumber.addTextChangedListener(textWatcherMobile);
                btnNext.setEnabled(false);
                break;
            // Upgrading a tagged account watches all contact fields so that Next reacts to any
            // edit.
            case UPGRADE_TAGGED:
                edtEmail.addTextChangedListener(textWatcher);
                edtConfirmEmail.addTextChangedListener(textWatcher);
                edtCountryCode.addTextChangedListener(textWatcher);
                edtPhoneNumber.addTextChangedListener(textWatcherMobile);
                btnNext.setEnabled(false);
                break;
        }

        // Names and birthday are logged with an empty parameter, recording only that they were
        // filled, not their text.
        edtFirstName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!edtFirstName.getText().toString().isEmpty()) {
                    AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_2, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_PERSONAL_DETAIL_2, ""));
                }
            }
        });

        edtLastName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!edtLastName.getText().toString().isEmpty()) {
                    AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_3, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_PERSONAL_DETAIL_3, ""));
                }
            }
        });


        // afterTextChanged fires each time the date listener writes a new date, so every pick logs
        // EVENT_4 once.
        txtBirthday.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!txtBirthday.getText().toString().isEmpty()) {
                    AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_4, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_PERSONAL_DETAIL_4, ""));
                }
            }
        });

        // Phone and email are encrypted asynchronously, and the event is logged from onSuccess
        // with the encrypted string rather than the raw value.
        edtPhoneNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!edtPhoneNumber.getText().toString().isEmpty()) {
                    crypto.encrypt(edtPhoneNumber.getText().toString(), new OnCryptoListener() {
                        @Override
                        public void onSuccess(String value) {
                            AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_5, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_PERSONAL_DETAIL_5, value));
                        }

                        @Override
                        public void onFailure(Error error) {

                        }
                    });

                }
            }
        });

        edtEmail.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!edtEmail.getText().toString().isEmpty()) {
                    crypto.encrypt(edtEmail.getText().toString(), new OnCryptoListener() {
                        @Override
                        public void onSuccess(String value) {
                            AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_6, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_PERSONAL_DETAIL_6, value));
                        }

                        @Override
                        public void onFailure(Error error) {

                        }
                    });
                }
            }
        });
    }

    @Override
    public void retrieveData() {
        // The relationship row is hidden in every flow.
        llRelation.setVisibility(View.GONE);
    }

    /**
     * ButterKnife binds one handler to all eight views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.btnDate, R.id.btnNext, R.id.ivAvatar, R.id.edtRelation, R.id.dropDown1, R.id.llCountryCode, R.id.btnSelectMale, R.id.btnSelectFemale})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dropDown1:
            case R.id.llCountryCode:
                // In the TAGGED invite the country code comes from the account and is locked, so
                // the picker is not opened.
                if(dependentFlowType != null && dependentFlowType.equals(DependentFlowType.TAGGED)) {
                    return;
                }
                edtCountryCode.clearFocus();
                // Making the field non-focusable stops it taking typed input. The code is chosen
                // in the host's picker and written into the field by onMessageEvent when a
                // CountryCode event arrives.
                edtCountryCode.setFocusable(false);
                // Only these three hosts offer a country picker; with any other host the click
                // does nothing.
                if (getBaseActivity() instanceof UpgradeAccountActivity) {
                    ((UpgradeAccountActivity) getActivity()).showSelectCountryCode();
                } else if (getBaseActivity() instanceof IncomeAddDependantActivity) {
                    ((IncomeAddDependantActivity) getActivity()).showSelectCountryCode();
                }else if(getBaseActivity() instanceof VerifyDependentActivity) {
                    ((VerifyDependentActivity) getActivity()).showSelectCountryCode();
                }
                break;
            // The relation picker belongs to IncomeAddDependantActivity, so this click assumes
            // that host.
            case R.id.edtRelation:
                ((IncomeAddDependantActivity) getActivity()).showSelectInformation("relation");
                break;
            case R.id.btnNext:
                // The tap is logged before validation, so it is recorded even when onNext rejects
                // the input.
                AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_7, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_PERSONAL_DETAIL_7, ""));
                onNext();
                break;
            case R.id.ivAvatar:
                selectImage();
                break;
            case R.id.btnDate:
                // Relies on getBirthDay having built the dialog while setListener ran.
                datePickerDialog.show();
                break;
            // Choosing a gender disables and highlights its own button and re-enables the other
            // one, so the disabled button always marks the current choice.
            case R.id.btnSelectMale:
                btnSelectMale.setEnabled(false);
                txtMale.setTextColor(getResources().getColor(R.color.color_white));
                imgMale.setImageDrawable(getResources().getDrawable(R.drawable.ic_male));
                btnSelectFemale.setEnabled(true);
                txtFemale.setTextColor(getResources().getColor(R.color.color_gray_9));
                imgFemale.setImageDrawable(getResources().getDrawable(R.drawable.ic_female_gray));
                break;
            case R.id.btnSelectFemale:
                btnSelectFemale.setEnabled(false);
                txtFemale.setTextColor(getResources().getColor(R.color.color_white));
                imgFemale.setImageDrawable(getResources().getDrawable(R.drawable.ic_female));
                btnSelectMale.setEnabled(true);
                txtMale.setTextColor(getResources().getColor(R.color.color_gray_9));
                imgMale.setImageDrawable(getResources().getDrawable(R.drawable.ic_male_gray));
                break;
        }
    }

    /**
     * Runs on the main thread because it writes to a view. Setting the text also fires any watcher
     * attached to edtCountryCode, which re-checks Next.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountryCode event) {
        edtCountryCode.setText(event.getCode());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while the fragment is started, so CountryCode events posted while it is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by the host after a relationship is picked. It updates the label and re-checks Next,
     * because role takes part in that check.
     */
    public void setRole(RelationShipRoleType role) {
        this.role = role;
        edtRelation.setText(role.getName());
        checkEnableNextButton();
    }

    /**
     * Next needs every text field non-empty after trimming, plus a birthday (that text comes only
     * from the picker, so it is not trimmed). For example, a last name of "  " counts as empty and
     * keeps Next disabled. In INVITE_DEPENDENT the role must also differ from OTHER.
     */
    private void checkEnableNextButton() {
        boolean enable = !edtFirstName.getText().toString().trim().isEmpty() &&
                !edtLastName.getText().toString().trim().isEmpty() &&
                !edtCountryCode.getText().toString().trim().isEmpty() &&
                !edtPhoneNumber.getText().toString().trim().isEmpty() &&
                !edtEmail.getText().toString().trim().isEmpty() &&
                !edtConfirmEmail.getText().toString().trim().isEmpty() &&
                !txtBirthday.getText().toString().isEmpty();
        if (viewType == ViewType.INVITE_DEPENDENT) {
            enable = enable && role != RelationShipRoleType.OTHER;
        }
        btnNext.setEnabled(enable);
    }

    /**
     * Shows the upload guideline dialog first; its onContinue opens the camera-or-gallery chooser.
     * Both choices resize the image to a longest side of 600 in portrait before the callback runs.
     */
    private void selectImage() {
        GuildUploadProfileDialog.OnShowGuidelineListenter onShowGuidelineListenter = new GuildUploadProfileDialog.OnShowGuidelineListenter() {
            @Override
            public void onContinue() {
                Context context = getBaseActivity();
                TakePhotoDialog takePhotoDialog = new TakePhotoDialog(context);
                takePhotoDialog.setOnTakePhotoAction(new TakePhotoDialog.OnTakePhotoAction() {
                    @Override
                    public void takePhoto() {
                        takePhotoUtils.takePhoto().resizeToMaxSide(600).toPortrait().setListener(new TakePhotoCallback() {
                            @Override
                            public void onSuccess(String pathFile, int px, int py) {
                                // The guideline dialog is closed on success and on failure. The
                                // path is given to the host UploadAvatarActivity and the image is
                                // loaded into ivAvatar.
                                guildUploadProfileDialog.dismiss();
                                ((UploadAvatarActivity) Objects.requireNonNull(getActivity())).setPickedImagePath(pathFile);
                                Glide.with(context).load(pathFile).into(ivAvatar);
                            }

                            @Override
                            public void onFail(String messageError) {
                                guildUploadProfileDialog.dismiss();
                                Toast.makeText(context, messageError, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void chooseFromLibrary() {
                        // The gallery path applies the same resizing and handles the result the
                        // same way as the camera path.
                        takePhotoUtils.getImageFromGallery().resizeToMaxSide(600).toPortrait().setListener(new TakePhotoCallback() {
                            @Override
                            public void onSuccess(String pathFile, int px, int py) {
                                guildUploadProfileDialog.dismiss();
                                ((UploadAvatarActivity) Objects.requireNonNull(getActivity())).setPickedImagePath(pathFile);
                                Glide.with(context).load(pathFile).into(ivAvatar);
                            }

                            @Override
                            public void onFail(String messageError) {
                                guildUploadProfileDialog.dismiss();
                                Toast.makeText(context, messageError, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                });
                takePhotoDialog.show();
            }

            @Override
            public void chatSupport() {

            }

            @Override
            public void onCancel() {

            }
        };
        guildUploadProfileDialog = new GuildUploadProfileDialog(Objects.requireNonNull(getBaseActivity()), onShowGuidelineListenter);
        guildUploadProfileDialog.show();
    }

    private void getBirthDay(String value) {
        // The next two steps move now to yesterday, which becomes both the initial picker date and
        // the picker's maximum.
        Calendar now = Calendar.getInstance();

        now.add(Calendar.YEAR, 0);
        // Calendar is lenient by default, so on the 1st of a month day 0 rolls back to the last
        // day of the previous month.
        now.set(Calendar.DATE, now.get(Calendar.DATE) - 1);

        // Only the first call seeds birthDay. A later call keeps the picked date and writes its
        // text back into txtBirthday.
        if (birthDay == null) {
            birthDay = now;
        } else {
            txtBirthday.setText(birthDate);
        }

        // Today's date is captured when the dialog is built, and the age check in the listener
        // compares against these values.
        Calendar toDay = Calendar.getInstance();
        int yearNow = toDay.get(Calendar.YEAR);
        int mothNow = toDay.get(Calendar.MONTH);
        int dayNow = toDay.get(Calendar.DATE);

        DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, dayOfMonth) -> {
            birthDay.set(year, month, dayOfMonth);
            // DatePicker months are zero-based. For example, year 1990, month 2 and day 5 give
            // monthTemp 3 and the text "1990-03-05", with each part padded to two digits.
            int monthTemp = month + 1;
            birthDate = year + "-" + (monthTemp < 10 ? "0" + monthTemp : monthTemp) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);

            txtBirthday.setText(birthDate);

            // Worked case: yearUser 18 with mothUser -1 means the birthday month has not come yet,
            // so the dependant is under 18. With yearUser 18, mothUser 0 and dayUser 0 the
            // birthday is today, so the dependant counts as 18.
            int yearUser = yearNow - year;
            int mothUser = mothNow - month;
            int dayUser = dayNow - dayOfMonth;

            // Younger than 18 if the 18th birthday has not been reached yet today
            ageLowerThan18 = yearUser < 18 || yearUser == 18 && (mothUser < 0 || mothUser == 0 && dayUser < 0);
            checkEnableNextButton();
        };

        // The dialog opens on birthDay, whose Calendar month is already zero-based like the
        // picker's.
        datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, birthDay.get(Calendar.YEAR), birthDay.get(Calendar.MONTH), birthDay.get(Calendar.DATE));
        // The maximum date is yesterday, so neither today nor a future day can be chosen.
        long maxDate = now.getTime().getTime();
        datePickerDialog.getDatePicker().setMaxDate(maxDate);
    }

    private void onNext() {
        // The age gate covers verifying an invitation, upgrading a tagged account and the
        // INDEPENDENT invite; a TAGGED invite skips it. The upgrade flow gets its own wording.
        if (viewType == ViewType.VERIFY_INVITATION || viewType == ViewType.UPGRADE_TAGGED || (viewType == ViewType.INVITE_DEPENDENT && dependentFlowType != null && dependentFlowType == DependentFlowType.INDEPENDENT)) {
            if (ageLowerThan18) {
                switch (viewType){
                    case UPGRADE_TAGGED:
                        showDialogNotification("Your dependant needs to be at least 18 years old for them to be upgraded.");
                        break;
                    default:
                        showDialogNotification("Your dependant needs to be at least 18 years old.");
                }
                return;
            }
        }
        // The email must match the platform's EMAIL_ADDRESS pattern before the confirmation is
        // compared.
        if (!Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText().toString()).matches()) {
            showDialogNotification("Email is not valid.  ");
            return;
        }
        if (!edtEmail.getText().toString().equalsIgnoreCase(edtConfirmEmail.getText().toString())) {
            showDialogNotification("Confirm email address does not match. ");
            return;
        }

        // After validation, each flow hands the values off in its own way.
        switch (viewType) {
            case INVITE_DEPENDENT:
                onDependentNext();
                break;
            case VERIFY_INVITATION:
                onConfirmDependentNext();
                break;
            case UPGRADE_TAGGED:
                onUpgradeAccountNext();
                break;
        }
    }

    private void onUpgradeAccountNext() {
        callUpgradeTaggedAccount();
    }

    private void onDependentNext() {
        // Without a cached account nothing is submitted and no message is shown.
        if(Account.getCache() == null) {
            return;
        }
        // The InputDependent belongs to the host activity. It is filled in place here before the
        // host is asked to continue.
        InputDependent inputDependent = ((IncomeAddDependantActivity) getActivity()).getInputDependent();
        inputDependent.setFirstName(edtFirstName.getText().toString().trim());
        inputDependent.setLastName(edtLastName.getText().toString().trim());
        inputDependent.setBirthday(birthDate);
        inputDependent.setCountryCode(edtCountryCode.getText().toString().trim());
        inputDependent.setMobile(edtPhoneNumber.getText().toString().trim());
        // Only this flow lowercases the email; the upgrade and verification flows send it as
        // typed, after trimming.
        inputDependent.setEmail(edtEmail.getText().toString().trim().toLowerCase());
        inputDependent.setRole(role);
        // A disabled male button means male is selected, so an enabled one gives "f". The same
        // mapping is used in every flow.
        inputDependent.setGender(btnSelectMale.isEnabled() ? "f" : "m");
        switch (dependentFlowType) {
            case TAGGED:
                // When the arguments named an existing dependant, the host shows a
                // tagged-confirmation step; otherwise the host's callApiAddDependentNew runs.
                if (existedDependent != null) {
                   ((IncomeAddDependantActivity) getActivity()).showConfirmationTagged(existedDependent, null);
                } else {
                    ((IncomeAddDependantActivity) getActivity()).callApiAddDependentNew();
                }
                break;
            case INDEPENDENT:
                ((IncomeAddDependantActivity) getActivity()).callApiAddDependentNew();
                break;
        }
    }

    private void onConfirmDependentNext(){
        callCheckDependentByEmailAndMobile(edtEmail.getText().toString().trim(), edtPhoneNumber.getText().toString().trim());
    }


    private void callUpgradeTaggedAccount() {
        // Copies the trimmed form values into the request info and leaves the upgrade call to
        // UpgradeAccountActivity.
        IncomeUpgradeTaggedAccountRequest.Info info = new IncomeUpgradeTaggedAccountRequest.Info();

        info.setFirstName(edtFirstName.getText().toString().trim());
        info.setLastName(edtLastName.getText().toString().trim());
        info.setCountryCode(edtCountryCode.getText().toString().trim());
        info.setMobile(edtPhoneNumber.getText().toString().trim());
        info.setBirthday(birthDate);
        info.setEmail(edtEmail.getText().toString().trim());
        info.setGender(btnSelectMale.isEnabled() ? "f" : "m");

        ((UpgradeAccountActivity)getActivity()).upgradeTaggedAccount(mUpgradeTaggedFlowType,info);
    }


    private void callCheckDependentByEmailAndMobile(String email, String mobile){
        // When both values are empty there is nothing to check, so no request is sent.
        if(TextUtils.isEmpty(email) && TextUtils.isEmpty(mobile)) {
            return;
        }
        // The loading indicator is hidden in both callbacks, whether the call succeeds or fails.
        getBaseActivity().showLoading();
        ValidateEmailAndMobileRequest validateEmailAndMobileRequest = new ValidateEmailAndMobileRequest(email, mobile);
        // Sends a GraphQL mutation named checkEmailAndMobile that takes email and mobile as
        // variables and asks for an error code and message plus a status.
        BaseRequest baseRequest = new BaseRequest<>("checkEmailAndMobile",validateEmailAndMobileRequest,"mutation checkEmailAndMobile($email:String, $mobile:String) { checkEmailAndMobile(email:$email, mobile:$mobile) {\n" +
                "         error{\n" +
                "             code\n" +
                "             msg\n" +
                "             }\n" +
                "         status\n" +
                "      }\n" +
                "      }");
        // Retrofit's enqueue delivers callbacks on Android's main thread, so the callbacks can
        // show dialogs and read views directly.
        APIController.builderV1().validateEmailAndMobile(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<ValidateEmailAndMobileResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ValidateEmailAndMobileResponse>> call, Response<BaseResponse<ValidateEmailAndMobileResponse>> response) {
                getBaseActivity().hideLoading();
                // A missing body, data or inner response shows the common error text.
                if(response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null){
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                // An error reported by the server shows its own message and stops here; only an
                // error-free answer continues.
                ErrorResponse errorResponse = response.body().getData().getDataResponse().getError();
                if(errorResponse != null) {
                    showDialogNotification(errorResponse.getMsg());
                    return;
                }

                // The form values are copied into the invitation only after the server accepts
                // email and mobile, and the result is then passed to VerifyDependentActivity.
                mInvitation.setEmail(edtEmail.getText().toString().trim());
                mInvitation.setFirstName(edtFirstName.getText().toString().trim());
                mInvitation.setLastName(edtLastName.getText().toString().trim());
                mInvitation.setCountryCode(edtCountryCode.getText().toString().trim());
                mInvitation.setMobile(edtPhoneNumber.getText().toString().trim());
                mInvitation.setBirthday(birthDate);
                mInvitation.setGender(btnSelectMale.isEnabled() ? "f" : "m");
                ((VerifyDependentActivity)getActivity()).confirmDetails(mInvitation);
            }

            @Override
            public void onFailure(Call<BaseResponse<ValidateEmailAndMobileResponse>> call, Throwable t) {
                getBaseActivity().hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results come back through the fragment, so they must reach
        // TakePhotoUtils for the photo callbacks in selectImage to run.
        takePhotoUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers are forwarded for the same reason, so TakePhotoUtils can continue the
        // photo request after permission is granted.
        takePhotoUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        // Logged before super.onDestroy, while getActivity can still return the host.
        AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_1, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_PERSONAL_DETAIL_1, ""));
        super.onDestroy();
    }

    /**
     * The three flows this form serves, read from the "VIEW_TYPE" argument; each one picks its own
     * watchers, age rule and submit path.
     */
    public enum ViewType {
        INVITE_DEPENDENT,
        VERIFY_INVITATION,
        UPGRADE_TAGGED
    }
}
