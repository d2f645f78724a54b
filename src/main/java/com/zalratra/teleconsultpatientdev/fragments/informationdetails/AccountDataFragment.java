/*
 * Shows and edits the signed-in patient's profile: names, birthday, designation, industry,
 * notification switch and avatar, plus links to bank, plan, dependant, ID card and cart screens.
 * setListener fills the views from Account.getCache(), shows or hides sections by account type,
 * and wires the watchers and the date picker. Pressing Done runs verifyDataInput, then save, which
 * either sends the update right away or first copies the new photo, uploads it and swaps
 * pathImgAvatar for the server path. A successful update calls getAccount, which refreshes the
 * stored account and closes or backs out of the host screen. Designation and industry picks arrive
 * as EventBus Information events, received only between onStart and onStop.
 */
package com.zalratra.teleconsultpatientdev.fragments.informationdetails;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.UpdateAccount1Activity;
import com.zalratra.teleconsultpatientdev.activities.bank_plan.BankDetailActivity;
import com.zalratra.teleconsultpatientdev.activities.bank_plan.ShowPdfActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.DependantActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.IncomeDependantActivity;
import com.zalratra.teleconsultpatientdev.activities.marketplace.CartActivity;
import com.zalratra.teleconsultpatientdev.activities.support.SupportActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.GuildUploadProfileDialog;
import com.zalratra.teleconsultpatientdev.dialogs.TakePhotoDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.BizType;
import com.zalratra.teleconsultpatientdev.models.Information;
import com.zalratra.teleconsultpatientdev.models.RequestCodes;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.account.updateaccount.PatientDetail;
import com.zalratra.teleconsultpatientdev.models.account.updateaccount.UpdateAccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.updateaccount.UpdateAccountResponse;
import com.zalratra.teleconsultpatientdev.models.eventbus.UpdateAccountEvent;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile editing screen hosted by UpdateAccount1Activity, which the designation and industry
 * clicks and getAccount cast getActivity() to. Views are bound through ButterKnife annotations, so
 * they are usable only after the layout from getViewResource has been inflated and bound.
 */
public class AccountDataFragment extends BaseFragment {

    /**
     * Path of the avatar to send. It is null or empty when no new photo was picked, a local file
     * path after the camera or gallery returns, a copied file path after renamePreviewImage, and
     * the server path after a successful upload.
     */
    public String pathImgAvatar;
    /**
     * Kept as a field so the photo callbacks, which run after the camera or gallery screen
     * returns, can dismiss the same guideline dialog that started them.
     */
    private GuildUploadProfileDialog guildUploadProfileDialog;
    /**
     * Created in setListener and fed the activity and permission results in onActivityResult and
     * onRequestPermissionsResult, so it must exist before either callback runs.
     */
    private TakePhotoUtils takePhotoUtils;
    /**
     * Snapshot of the cached account taken in showAccountData; the setup methods, getBirthDay and
     * updateAccount read it, so showAccountData must run before them.
     */
    private Account account;
    @BindView(R.id.edtFirstName)
    CustomEditTextFonts edtFirstName;
    @BindView(R.id.edtLastName)
    CustomEditTextFonts edtLastName;
    @BindView(R.id.txtUserName)
    CustomTextviewFonts txtUserName;
    @BindView(R.id.txtEmail)
    CustomTextviewFonts txtEmail;
    @BindView(R.id.txt_your_email)
    CustomTextviewFonts txtYourEmail;
    @BindView(R.id.txtDay)
    CustomEditTextFonts txtDay;
    @BindView(R.id.txtMonth)
    CustomEditTextFonts txtMonth;
    @BindView(R.id.btnDone)
    CustomTextviewFonts btnDone;
    @BindView(R.id.edtDesignation)
    EditText edtDesignation;
    @BindView(R.id.edtIndustry)
    EditText edtIndustry;
    @BindView(R.id.imgAvatar)
    RoundedImageView imgAvatar;
    @BindView(R.id.v_designation)
    View vDesignation;
    @BindView(R.id.v_industry)
    View vIndustry;
    @BindView(R.id.v_bank)
    View vBank;
    @BindView(R.id.v_email)
    View vEmail;
    @BindView(R.id.ll_designation)
    LinearLayout llDesignation;
    @BindView(R.id.ll_industry)
    LinearLayout llIndustry;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;

    @BindView(R.id.btn_add_dep)
    TextView btnAddDep;

    @BindView(R.id.txt_dependent)
    TextView titleDepedent;

    @BindView(R.id.dropDown1)
    ImageView dropDown1;
    @BindView(R.id.dropDown2)
    ImageView dropDown2;
    @BindView(R.id.imgWarning1)
    ImageView imgWarning1;
    @BindView(R.id.imgWarning2)
    ImageView imgWarning2;
    @BindView(R.id.rl_plan)
    RelativeLayout rlPlan;
    @BindView(R.id.txtYear)
    CustomEditTextFonts txtYear;
    /**
     * Calendar the date picker opens on and writes its picks into; set once in getBirthDay and
     * then mutated by the picker callback.
     */
    private Calendar birthDay;
    protected DatePickerDialog datePickerDialog;
    /**
     * Birthday as "yyyy-MM-dd", rebuilt by the year, month and day watchers and by the picker.
     * updateAccount builds its own birthday string from the three fields instead.
     */
    private String birthDate;
    @BindView(R.id.btnNotify)
    SwitchCompat btnNotify;

    @BindView(R.id.v_dependent)
    View vDependent;

    @BindView(R.id.rl_dependent)
    ViewGroup viewAddDependent;

    @BindView(R.id.tv_main_account)
    TextView tvMainAccount;

    /**
     * True when the screen is opened before a teleconsult; it adds the NRIC check in
     * verifyDataInput and makes getAccount finish with RESULT_OK rather than go back.
     */
    boolean isPreTeleConsult = false;

    /**
     * The flag travels in the arguments under "is_tele_consult" and is read back in setListener;
     * the listener is stored straight on the new instance.
     */
    public static AccountDataFragment newInstance(OnActionListener listener, boolean isPreTeleConsult) {
        AccountDataFragment fragment = new AccountDataFragment();
        fragment.setOnActionListener(listener);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_tele_consult", isPreTeleConsult);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_update_account;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        // The flag has to be read before anything else here, since verifyDataInput and getAccount
        // branch on it later.
        if (getArguments() != null) {
            isPreTeleConsult = getArguments().getBoolean("is_tele_consult", false);
        }

        // The views are filled before any watcher below is attached, so these setText calls do not
        // fire the designation, industry or date watchers. getBirthDay also needs account, which
        // showAccountData sets.
        showAccountData();
        getBirthDay();
        // Sets the starting state of the designation and industry markers: an empty field shows
        // the warning icon and hides the dropdown arrow, a filled one the reverse. The watchers
        // below keep this in step afterwards.
        if (edtDesignation.getText().toString().isEmpty()) {
            imgWarning1.setVisibility(View.VISIBLE);
            dropDown1.setVisibility(View.GONE);
        } else {
            imgWarning1.setVisibility(View.GONE);
            dropDown1.setVisibility(View.VISIBLE);
        }
        if (edtIndustry.getText().toString().isEmpty()) {
            imgWarning2.setVisibility(View.VISIBLE);
            dropDown2.setVisibility(View.GONE);
        } else {
            imgWarning2.setVisibility(View.GONE);
            dropDown2.setVisibility(View.VISIBLE);
        }

        // The name watchers read both name fields on every change but act on neither value.
        edtLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                String last_name_edt = edtLastName.getText().toString().trim();
                String first_name_edt = edtFirstName.getText().toString().trim();


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                String last_name_edt = edtLastName.getText().toString().trim();

                String first_name_edt = edtFirstName.getText().toString().trim();


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });
        // The authority string has to match a file provider declared for the app, because
        // TakePhotoUtils is given it to share camera output files.
        takePhotoUtils = new TakePhotoUtils(getBaseActivity(), "com.zalratra.teleconsultpatient.fileprovider");

        // Both fields start non-focusable so a tap opens the selection list through onViewClicked1
        // instead of the keyboard; they become typeable only after "Others" is chosen.
        edtDesignation.setFocusable(false);
        edtIndustry.setFocusable(false);

        edtDesignation.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Picking "Others" turns the field into free text: the text is cleared, a hint
                // shown and touch focus enabled. The setText("") re-enters this watcher with empty
                // text, which then shows the warning icon.
                if ( s.toString().equals("Others") ){
                    edtDesignation.setHint("Please fill in");
                    edtDesignation.setText("");
                    edtDesignation.clearFocus();
                    edtDesignation.setFocusableInTouchMode(true);
                }

                String last_name_edt = edtLastName.getText().toString().trim();
                String first_name_edt = edtFirstName.getText().toString().trim();
                if (edtDesignation.getText().toString().isEmpty()) {
                    imgWarning1.setVisibility(View.VISIBLE);
                    dropDown1.setVisibility(View.GONE);
                } else {
                    imgWarning1.setVisibility(View.GONE);
                    dropDown1.setVisibility(View.VISIBLE);
                }



            }
        });

        // Done or Enter hides the keyboard and makes the field non-focusable again, so the next
        // tap goes back to the selection list. Returning false lets the default editor action run
        // as well.
        edtDesignation.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    hideKeyboard();
                    edtDesignation.setFocusable(false);
                    return false;
                }
                return false;
            }
        });

        edtIndustry.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                if ( s.toString().equals("Others") ){
                    edtIndustry.setHint("Please fill in");
                    edtIndustry.setText("");
                    edtIndustry.clearFocus();
                    edtIndustry.setFocusableInTouchMode(true);
                }

                String last_name_edt = edtLastName.getText().toString().trim();
                String first_name_edt = edtFirstName.getText().toString().trim();
                if (edtIndustry.getText().toString().isEmpty()) {
                    imgWarning2.setVisibility(View.VISIBLE);
                    dropDown2.setVisibility(View.GONE);
                } else {
                    imgWarning2.setVisibility(View.GONE);
                    dropDown2.setVisibility(View.VISIBLE);
                }


            }
        });

        // The three date watchers each rebuild birthDate from all three fields as typed, so year
        // 1990, month "3" and day "07" give "1990-3-07" with no padding added.
        txtYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                birthDate = txtYear.getText().toString() + "-" + txtMonth.getText().toString() + "-" + txtDay.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                birthDate = txtYear.getText().toString() + "-" + txtMonth.getText().toString() + "-" + txtDay.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                birthDate = txtYear.getText().toString() + "-" + txtMonth.getText().toString() + "-" + txtDay.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtIndustry.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    hideKeyboard();
                    edtIndustry.setFocusable(false);
                    return false;
                }
                return false;
            }
        });

    }

    /**
     * Receives a chosen list value on the main thread. Any type other than "designation" is
     * written to industry. Only non-"Others" values lock focus, so "Others" stays editable after
     * the watcher clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Information information) {
        // getType() and getInformation() are dereferenced directly, so both must be non-null in
        // every posted Information.
        if (information.getType().equals("designation")) {
            if(!information.getInformation().equals("Others")){
                edtDesignation.setFocusable(false);
            }

            edtDesignation.setText(information.getInformation());
        } else {
            if(!information.getInformation().equals("Others")){
                edtIndustry.setFocusable(false);
            }
            edtIndustry.setText(information.getInformation());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so Information and UpdateAccountEvent posted
        // while the fragment is stopped are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering in onStop matches the register call in onStart; registering twice without
        // it would make EventBus throw.
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    private void showAccountData() {
        // With no cached account the method returns before any view is set, which leaves account
        // null for the setup methods and getBirthDay that follow.
        account = Account.getCache();
        if (account == null) {
            return;
        }
        txtUserName.setText(account.getFirstName() + " " + account.getLastName());
        txtEmail.setText(account.getEmail());
        edtFirstName.setText(account.getFirstName());
        edtLastName.setText(account.getLastName());
        // MBS business accounts cannot change their names; verifyDataInput skips the name checks
        // for them for the same reason.
        if (account.isMbsBusiness()) {
            edtFirstName.setEnabled(false);
            edtLastName.setEnabled(false);
        }
        setupBirtDayUI();
        setupYourEmailUI();
        setupBankDetailsUI();
        setupDesignationUI();
        setupIndustryUI();
        setupDependantUI();

        // A null image shows the bundled default picture, while a non-empty one is loaded from the
        // full URL built by Utils.getExactUrl. An empty string matches neither branch and leaves
        // the current image in place.
        if (account.getImg() == null) {
            if (getResources().getDrawable(R.drawable.default_profile) != null) {
                imgAvatar.setImageDrawable(getResources().getDrawable(R.drawable.default_profile));
            }
        }
        if (!TextUtils.isEmpty(account.getImg())) {
            new StringBuilder().
                    append("foundView: ").
                    append(account.getImg());
            new StringBuilder().
                    append("fo11undView11: ").
                    append(Utils.getExactUrl(account.getImg()));
            Glide.with(this).load(Utils.getExactUrl(account.getImg())).into(imgAvatar);
        }
        // The switch is only filled here; its value is read back in updateAccount when the form is
        // sent.
        btnNotify.setChecked(account.isNotify());
    }

    private void setupBirtDayUI() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try {
            // The birthday must be "yyyy-MM-dd". For "1990-03-07" the fields become "1990", "03"
            // (Calendar.MONTH 2 plus 1) and "07". A string that does not parse leaves the fields
            // as they were.
            date = dateFormat.parse(account.getBirthday());

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            txtYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));

            // Calendar.MONTH counts from 0, so one is added. Month and day are padded to two
            // digits so the later concatenation gives a valid date string.
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            if (currentMonth < 10) {
                txtMonth.setText("0" + currentMonth);
            } else {
                txtMonth.setText("" + currentMonth);
            }

            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            if (currentDay < 10) {
                txtDay.setText("0" + currentDay);
            } else {
                txtDay.setText("" + currentDay);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void setupDependantUI() {
        // Dependant management appears only for business accounts with no parent account when the
        // dependant feature flag is on. Income business accounts call the section "My Family",
        // others "My Dependants".
        if (account.isBusiness() && TextUtils.isEmpty(account.getParentAccount()) && Account.getCache().isShowDependantFeature()) {
            viewAddDependent.setVisibility(View.VISIBLE);
            vDependent.setVisibility(View.VISIBLE);

            if (account.getBizType() == BizType.INCOME) {
                titleDepedent.setText("My Family");
            } else {
                titleDepedent.setText("My Dependants");
            }

        } else {
            // Otherwise the add button is hidden and the section shows the parent account name
            // under the main account title.
            btnAddDep.setVisibility(View.GONE);
            vDependent.setVisibility(View.GONE);
            tvMainAccount.setVisibility(View.VISIBLE);
            tvMainAccount.setText(account.getParentAccount());
            titleDepedent.setText(R.string.main_account);

        }
    }

    private void setupIndustryUI() {
        if (account.isMbsBusiness()) {
            llIndustry.setVisibility(View.GONE);
            vIndustry.setVisibility(View.GONE);
        } else {
            llIndustry.setVisibility(View.VISIBLE);
            vIndustry.setVisibility(View.VISIBLE);
            edtIndustry.setText(account.getIndustry());
        }
    }

    private void setupDesignationUI() {
        if (account.isMbsBusiness()) {
            llDesignation.setVisibility(View.GONE);
            vDesignation.setVisibility(View.GONE);
        } else {
            llDesignation.setVisibility(View.VISIBLE);
            vDesignation.setVisibility(View.VISIBLE);
            edtDesignation.setText(account.getJob_designation());
        }
    }

    private void setupBankDetailsUI() {
        // Bank details are shown only when the account is not INCOME, not MBS and its type_self is
        // exactly "companypay"; any one failing hides both the row and its divider.
        if (account.getBizType() == BizType.INCOME || account.isMbsBusiness() || !account.getType_self().equals("companypay")) {
            rlBank.setVisibility(View.GONE);
            vBank.setVisibility(View.GONE);
        } else {
            rlBank.setVisibility(View.VISIBLE);
            vBank.setVisibility(View.VISIBLE);
        }
    }

    private void setupYourEmailUI() {
        // MBS business accounts do not see the email row; for the rest it shows the cached email,
        // which renamePreviewImage also puts into the photo file name.
        if (account.isMbsBusiness()) {
            rlEmail.setVisibility(View.GONE);
        } else {
            rlEmail.setVisibility(View.VISIBLE);
            txtYourEmail.setText(account.getEmail());
        }
    }

    @OnClick({R.id.imgAvatar, R.id.btnNotify, R.id.btnDone, R.id.btn_add_dep, R.id.btn_id_card, R.id.btnPlan, R.id.btnBank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Done starts the save chain: verifyDataInput, then save, then the optional photo
            // upload, then updateAccount.
            case R.id.btnDone:
                verifyDataInput();
                break;
            case R.id.imgAvatar:
                // The avatar tap first shows the upload guideline dialog. Continue opens the
                // camera or gallery choice, and chat support opens a live chat window.
                guildUploadProfileDialog = new GuildUploadProfileDialog(getBaseActivity(), new GuildUploadProfileDialog.OnShowGuidelineListenter() {
                    @Override
                    public void onContinue() {
                        TakePhotoDialog dialog = new TakePhotoDialog(getBaseActivity());
                        dialog.setOnTakePhotoAction(new TakePhotoDialog.OnTakePhotoAction() {
                            @Override
                            public void takePhoto() {
                                // Both sources resize to at most 600 pixels on the long side and
                                // rotate to portrait. The picked image is only previewed and
                                // remembered here; it is uploaded when Done is pressed.
                                takePhotoUtils.takePhoto().resizeToMaxSide(600).toPortrait().setListener(new TakePhotoCallback() {
                                    @Override
                                    public void onSuccess(String path, int orientation, int dayOffWeek) {
                                        guildUploadProfileDialog.dismiss();
                                        // A non-empty path makes save go through the permission,
                                        // copy and upload steps instead of updating straight away.
                                        pathImgAvatar = path;
                                        Glide.with(AccountDataFragment.this).load(path).into(imgAvatar);
                                    }

                                    @Override
                                    public void onFail(String message) {
                                        guildUploadProfileDialog.dismiss();
                                        Toast.makeText(getBaseActivity(), message, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void chooseFromLibrary() {
                                takePhotoUtils.getImageFromGallery().resizeToMaxSide(600).toPortrait().setListener(new TakePhotoCallback() {
                                    @Override
                                    public void onSuccess(String path, int orientation, int dayOffWeek) {
                                        guildUploadProfileDialog.dismiss();
                                        pathImgAvatar = path;
                                        Glide.with(AccountDataFragment.this).load(path).into(imgAvatar);
                                    }

                                    @Override
                                    public void onFail(String message) {
                                        guildUploadProfileDialog.dismiss();
                                        Toast.makeText(getBaseActivity(), message, Toast.LENGTH_SHORT).show();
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
                    public void chatSupport() {
                        // The chat window gets the visitor's name and email from the cached
                        // account.
                        Intent i = new Intent(getContext(), ChatWindowActivity.class);

                        i.putExtra("KEY_GROUP_ID", "");
                        i.putExtra("KEY_LICENCE_NUMBER", "YOUR_LICENCE_NUMBER");
                        i.putExtra("KEY_VISITOR_NAME", Account.getCache().getName());
                        i.putExtra("KEY_VISITOR_EMAIL", Account.getCache().getEmail());
                        i.putExtra("myParam", "Android Rules!");

                        startActivity(i);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                guildUploadProfileDialog.show();
                break;

            case R.id.btnBank:
                startActivity(BankDetailActivity.getStartIntent(getActivity()));
                break;
            case R.id.btnPlan:
                startActivity(ShowPdfActivity.getStartIntent(getActivity(), "pdf_my_plan"));
                break;
            case R.id.btn_add_dep:

                // Income accounts with the income50 status open the income dependant screen; every
                // other account opens the general one.
                if (Account.isIncome50()) {
                    /**
                     * Income Specific
                     */
                    startActivity(IncomeDependantActivity.getStartIntent(getActivity()));
                } else {
                    startActivity(DependantActivity.getStartIntent(getActivity()));
                }

                break;

            case R.id.btn_id_card:
                // ID card upload is left to the host through the listener; without one the tap
                // does nothing.
                if (onActionListener != null) {
                    onActionListener.onClickUploadIdCard();
                }
                break;

            case R.id.btn_cart:
                startActivity(CartActivity.getStartIntent(getBaseActivity()));
                break;
        }
    }

    private void verifyDataInput() {
        // Name checks run only for non-MBS accounts, whose name fields are editable; trimmed
        // blanks such as "  " count as empty.
        if (!Account.getCache().isMbsBusiness()) {
            if (TextUtils.isEmpty(edtFirstName.getText().toString().trim())) {
                showDialogNotification("First name is invalid!");
                return;
            }
            if (TextUtils.isEmpty(edtLastName.getText().toString().trim())) {
                showDialogNotification("Last name is invalid!");
                return;
            }
        }
        // All three date fields must be non-blank before they are parsed as numbers below.
        if (TextUtils.isEmpty(txtDay.getText().toString().trim()) || TextUtils.isEmpty(txtMonth.getText().toString().trim()) || TextUtils.isEmpty(txtYear.getText().toString().trim())) {
            showDialogNotification(getString(R.string.date_of_birth_field));
            return;
        }
        // The year must be before the current year, so a date in the current year, including
        // today's, is refused.
        if (Integer.parseInt(txtYear.getText().toString().trim()) >= Calendar.getInstance().get(Calendar.YEAR)) {
            showDialogNotification("Year is invalid!");
            return;
        }
        if (Integer.parseInt(txtMonth.getText().toString().trim()) > 12) {
            showDialogNotification("Month is invalid!");
            return;
        }
        if (Integer.parseInt(txtDay.getText().toString().trim()) > 31) {
            showDialogNotification("Day is invalid!");
            return;
        }
        // February allows up to 29 days whatever the year; other months allow up to 31, so 31
        // April passes this check.
        if (Integer.parseInt(txtMonth.getText().toString().trim()) == 2 && Integer.parseInt(txtDay.getText().toString().trim()) > 29) {
            showDialogNotification("Day is invalid!");
            return;
        }

        // Before a teleconsult both the NRIC number and its picture are required. With the number
        // present but no picture, the picture message is shown; with no number, the number message
        // is shown.
        if (isPreTeleConsult) {

            //check missing nric
            if (TextUtils.isEmpty(Account.getCache().getNric()) || TextUtils.isEmpty(Account.getCache().getNricPic())) {
                showDialogNotification(getString(!TextUtils.isEmpty(Account.getCache().getNric()) && TextUtils.isEmpty(Account.getCache().getNricPic()) ? R.string.nric_pic_field : R.string.nric_field));
                return;
            }

        }
        // save only runs once every check above has passed, since each failure returns after its
        // dialog.
        save();
    }

    private void save() {
        // With no new photo the current image path is reused by updateAccount; otherwise the file
        // must be copied and uploaded first.
        if (TextUtils.isEmpty(pathImgAvatar)) {
            updateAccount();
        } else {
            checkPermissionWriteAndRenameFile();
        }
    }

    public void checkPermissionWriteAndRenameFile() {
        // Write permission is only requested below API 33. The request code brings the flow back
        // through onRequestPermissionsResult, which calls this method again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getBaseActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RequestCodes.WRITE_EXTERNAL_STORAGE.getCode());
                return;
            }
        }
        renamePreviewImage();
    }

    public void renamePreviewImage() {
        File preImage = new File(pathImgAvatar);
        // The copy goes in the same folder as "nric-" plus the email text, a dash and the current
        // time in milliseconds, then ".jpeg", so each save gets a new file name.
        String newpath = preImage.getParentFile() + "/nric" + "-" + txtYourEmail.getText().toString().trim() + "-" + new Date().getTime() + ".jpeg";

        File renamedPreview = new File(newpath);
        try {
            InputStream inputStream = new FileInputStream(preImage);
            OutputStream outputStream = new FileOutputStream(renamedPreview);

            // The file is copied in 1024-byte chunks until read returns -1 at end of file.
            // pathImgAvatar then points at the copy, even when the size check below stops the
            // upload.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            inputStream.close();
            outputStream.close();
            pathImgAvatar = renamedPreview.getAbsolutePath();

            // 50 * 1024 * 1024 is 52,428,800 bytes; a larger copy shows the upload error and stops
            // before any request is made. An I/O error is only printed and nothing is sent.
            if (renamedPreview.length() > 50 * 1024 * 1024) {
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
        // The file at pathImgAvatar is sent as a multipart part named "image" together with the
        // user token.
        MultipartBody.Part part = Utils.convertStringToMultipart(getBaseActivity(), pathImgAvatar, "image");
        APIController.builderV1().uploadImage(Utils.getToken(), part).enqueue(new Callback<BaseResponseUploadImage>() {
            @Override
            public void onResponse(Call<BaseResponseUploadImage> call, Response<BaseResponseUploadImage> response) {
                // Only a success flag with a non-empty image path continues to updateAccount,
                // using the server path. Otherwise an error is shown, and only while the fragment
                // is still attached.
                if (response.body() != null && response.body().getSuccess() && response.body().getFilePaths() != null && !TextUtils.isEmpty(response.body().getFilePaths().getImage())) {
                    pathImgAvatar = response.body().getFilePaths().getImage();
                    updateAccount();
                } else if (isAdded()) {
                    showDialogNotification(getString(R.string.error_image_upload));
                }

            }

            @Override
            public void onFailure(Call<BaseResponseUploadImage> call, Throwable t) {
            }
        });
    }

    /**
     * Set while an update request is running so repeated Done presses do not send duplicate
     * updates; it is cleared in both callbacks once the fragment is attached.
     */
    private boolean isRequest = false;

    /**
     * update info patient
     */
    private void updateAccount() {
        // A second call while a request is pending returns at once, so the first response decides
        // what is shown.
        if (isRequest) {
            return;
        }
        isRequest = true;
        // Without a new photo the current account image is sent again, so the update keeps the
        // existing avatar.
        if (pathImgAvatar == null) {
            pathImgAvatar = account.getImg();
        }
        PatientDetail informationEdit = new PatientDetail();
        informationEdit.setJob_designation(edtDesignation.getText().toString().trim());
        informationEdit.setIndustry(edtIndustry.getText().toString().trim());
        informationEdit.setFirstName(edtFirstName.getText().toString().trim());
        informationEdit.setLastName(edtLastName.getText().toString().trim());
        informationEdit.setEmail(account.getEmail());
        // The birthday is concatenated from the three fields exactly as typed, so it is
        // "yyyy-MM-dd" only when month and day are two digits.
        informationEdit.setBirthday(txtYear.getText().toString() + "-" + txtMonth.getText().toString() + "-" + txtDay.getText().toString());
        informationEdit.setCountry(account.getNationality());
        informationEdit.setIdentification(account.getIdentification());
        informationEdit.setPhoneNumber(account.getMobile());
        informationEdit.setImage(pathImgAvatar);
        informationEdit.setNricPic(account.getNricPic());
        informationEdit.setAddress(account.getUserAddress());
        informationEdit.setCountry_code(account.getCountry_code());
        // Fields the screen does not edit, such as email, country, identification, phone, address
        // and NRIC picture, are copied from the cached account so the update sends them unchanged.
        informationEdit.setNotify(btnNotify.isChecked());

        informationEdit.setPostalCode(account.getPostalCode());
        informationEdit.setUnitNumber(account.getHouseUnitNumber());

        UpdateAccountRequest updateAccountRequest = new UpdateAccountRequest(informationEdit);
        // The request is a GraphQL mutation named updatePatientDataMobileAppsNew; the account
        // fields go in as its input variable.
        BaseRequest<UpdateAccountRequest> baseRequest = new BaseRequest<>("updatePatientDataMobileAppsNew", updateAccountRequest,
                "mutation updatePatientDataMobileAppsNew($input: updatePatientDataAppsInput) {\n  updatePatientDataMobileAppsNew(input: $input) {\n    detailPatient {\n      id\n      email\n      firstName\n      lastName\n      country\n      identification\n      phoneNumber\n      image\n      country_code\n      job_designation\n      industry\n      birthday\n    }\n    error\n  }\n}");
        APIController.builderV1().updateAccount(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<UpdateAccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<UpdateAccountResponse>> call, Response<BaseResponse<UpdateAccountResponse>> response) {
                // A response arriving after the fragment is detached is dropped before any dialog;
                // isRequest is then left as it was.
                if (!isAdded()) {
                    return;
                }
                isRequest = false;
                // An error string inside the response is shown as is; a body with no update data
                // shows the common error.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getUpdateAccountDataResponse() != null) {
                    if (!TextUtils.isEmpty(response.body().getData().getUpdateAccountDataResponse().getError())) {
                        showDialogNotification(response.body().getData().getUpdateAccountDataResponse().getError());
                        return;
                    }
                    // After success the account is fetched again, and getAccount decides how the
                    // screen closes.
                    showDialogSuccessNotification(getString(R.string.your_profile_has_been_updated));
                    getAccount();
                    return;
                }
                showDialogNotification(getString(R.string.error_common));
            }

            @Override
            public void onFailure(Call<BaseResponse<UpdateAccountResponse>> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                isRequest = false;
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * The field, its warning icon and its dropdown arrow all open the same selection list. The
     * date button opens the picker built in getBirthDay.
     */
    @OnClick({R.id.edtDesignation, R.id.edtIndustry, R.id.imgWarning1, R.id.imgWarning2, R.id.dropDown2, R.id.dropDown1, R.id.btnDate})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.btnDate:
                datePickerDialog.show();
                break;
            case R.id.dropDown1:
            case R.id.imgWarning1:
            case R.id.edtDesignation:
                edtDesignation.clearFocus();
                edtDesignation.setFocusable(false);
                // getActivity() must be non-null and an UpdateAccount1Activity; any other host
                // fails with a ClassCastException on the cast.
                Objects.requireNonNull(getActivity());
                ((UpdateAccount1Activity) getActivity()).showSelectInformation("designation");
                break;
            case R.id.dropDown2:
            case R.id.imgWarning2:
            case R.id.edtIndustry:
                edtIndustry.clearFocus();
                edtIndustry.setFocusable(false);
                Objects.requireNonNull(getActivity());
                ((UpdateAccount1Activity) getActivity()).showSelectInformation("industry");
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void getBirthDay() {
        // The picker allows dates up to one year before today
        Calendar birthdayCalendar = Calendar.getInstance();
        // The maximum date is captured as one year before now before birthdayCalendar is reused. The
        // same Calendar is then overwritten with the saved birthday, so a failed parse leaves the
        // picker opening on the one-year-ago date.
        birthdayCalendar.add(Calendar.YEAR, -1);
        long maxDate = birthdayCalendar.getTime().getTime();
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date beforeDate = sdf.parse(account.getBirthday());
            birthdayCalendar.setTime(beforeDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // birthDay is only set the first time, and the picker callback then writes into the same
        // Calendar, so it keeps the last picked date.
        if (birthDay == null) {
            birthDay = birthdayCalendar;
        }
        // The picker opens on birthDay; Calendar.MONTH is passed as is because the dialog counts
        // months from 0.
        datePickerDialog = new DatePickerDialog(getActivity(),
                (view, year, monthOfYear, dayOfMonth) -> {
                    birthDay.set(year, monthOfYear, dayOfMonth);
                    int monthMore = monthOfYear + 1;
                    // The picked month is shifted from 0-based and both parts padded, so year
                    // 1985, month 0, day 5 gives "1985-01-05". Setting the fields afterwards fires
                    // their watchers, which rebuild the same string.
                    birthDate = year + "-" + (monthMore < 10 ? "0" + monthMore : monthMore) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);

                    txtYear.setText(String.valueOf(year));
                    txtMonth.setText("" +
                            (monthMore < 10 ? "0" + monthMore : monthMore));
                    txtDay.setText("" +
                            (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth));
                }, birthDay.get(Calendar.YEAR), birthDay.get(Calendar.MONTH),
                birthDay.get(Calendar.DAY_OF_MONTH));
        // Dates later than one year before today cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(maxDate);
    }

    /**
     * Requests the full account record over GraphQL and calls save on the returned account, then
     * closes the screen. A failed request is ignored, so the screen stays open.
     */
    private void getAccount() {
        BaseRequest<AccountRequest> request = new BaseRequest<>("getAccountDetail", new AccountRequest(),
                "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");
        APIController.builderV1().getAccount(Utils.getToken(), request).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                if (response.body() != null
                        && response.body().getData() != null
                        && response.body().getData().getAccountDetail() != null
                        && response.body().getData().getAccountDetail().getAccount() != null) {
                    // The account is saved before the isAdded check, so fresh data is kept even
                    // when the fragment has left its activity.
                    response.body().getData().getAccountDetail().getAccount().save();
                    if (!isAdded()) return;

                    // When the host reports an error state, the support screen is opened with 1
                    // and the host is finished instead of the normal close.
                    if (getActivity() != null && ((UpdateAccount1Activity) getActivity()).getShowError()) {
                        //ShowError
                        startActivity(SupportActivity.getStartIntent(getActivity(), 1));
                        getActivity().finish();
                        return;
                    }

                    // Clearing the photo path and disabling Done stop another upload or update
                    // from this same form while the host closes.
                    pathImgAvatar = null;
                    btnDone.setEnabled(false);
                    // Before a teleconsult the host returns RESULT_OK to its caller and finishes;
                    // otherwise it goes back as if the back key were pressed.
                    if (isPreTeleConsult) {
                        if (getBaseActivity() != null) {
                            getBaseActivity().showLoading();
                        }
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else {
                        getActivity().onBackPressed();
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results go to TakePhotoUtils, which calls the TakePhotoCallback set
        // in onViewClicked. Done is enabled again here, since getAccount turns it off.
        takePhotoUtils.onActivityResult(requestCode, resultCode, data);
        btnDone.setEnabled(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed to TakePhotoUtils first so its own camera or gallery permission
        // requests are handled too.
        takePhotoUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The code matches the request made in checkPermissionWriteAndRenameFile. The check is re-entered,
        // and continues to renamePreviewImage, only once access is granted.
        if (requestCode == RequestCodes.WRITE_EXTERNAL_STORAGE.getCode() && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkPermissionWriteAndRenameFile();
        }
    }

    /**
     * Update account
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAccount(UpdateAccountEvent event) {
        // Any UpdateAccountEvent refills the form from the current cached account.
        showAccountData();
    }

    private OnActionListener onActionListener;

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Implemented by the host to handle the ID card button, since that upload happens outside this
     * fragment.
     */
    public interface OnActionListener {
        void onClickUploadIdCard();
    }
}
