/*
 * Walks the user through the medical history and emergency contact steps, picking the starting
 * step from completion flags passed in the intent. It ends on a congratulations screen whose
 * callback returns RESULT_OK and closes the activity. foundView branches on the flags that
 * setListener reads, so setListener must run first; unread flags stay false and lead to the
 * medical history step. Starting either step also posts a one-time-process prompt that blurs the
 * layout for income-type accounts. Back reports RESULT_CANCELED.
 */
package com.zalratra.teleconsultpatientdev.activities.mc_ec;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.ProceedInfoDialog;
import com.zalratra.teleconsultpatientdev.fragments.informationdetails.CongratulationsFragment;
import com.zalratra.teleconsultpatientdev.fragments.informationdetails.SelectCountryCodeFragment;
import com.zalratra.teleconsultpatientdev.fragments.mc_ec.EmergencyContactFragment;
import com.zalratra.teleconsultpatientdev.fragments.mc_ec.MedicalHistoryFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.BizType;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

import jp.wasabeef.blurry.Blurry;

public class EcMcMainActivity extends BaseActivity {
    /**
     * Completion flags read from the intent. Their keys contain spaces and must match the start
     * intents exactly.
     */
    private boolean isCheckMedicalHistory;
    private boolean isCheckAddress;
    private boolean isCheckEmergencyContact;
    private boolean isTeleConsult;
    @BindView(R.id.viewGroup)
    ViewGroup viewGroup;
    @BindView(R.id.fragment_container)
    FrameLayout fragment_container;

    /**
     * All three start intents share the flag keys. Only the five-argument overload sets
     * is_tele_consult, and only the side-menu builder sets the side-menu key.
     */
    public static Intent getStartIntent(Context context, boolean isCheckMedicalHistory, boolean isCheckAddress, boolean isCheckEmergencyContact) {
        Intent i = new Intent(context, EcMcMainActivity.class);
        i.putExtra("medical history", isCheckMedicalHistory);
        i.putExtra("address", isCheckAddress);
        i.putExtra("emergency contact", isCheckEmergencyContact);
        return i;
    }

    public static Intent getStartIntentForMedicalSideMenu(Context context, boolean isCheckMedicalHistory,
                                                          boolean isCheckAddress, boolean isCheckEmergencyContact,
                                                          boolean openMedicalReportFromSideMenu) {
        Intent i = new Intent(context, EcMcMainActivity.class);
        i.putExtra("medical history", isCheckMedicalHistory);
        i.putExtra("address", isCheckAddress);
        i.putExtra("emergency contact", isCheckEmergencyContact);
        i.putExtra("open_medical_report_from_left_menu", openMedicalReportFromSideMenu);
        return i;
    }


    public static Intent getStartIntent(Context context, boolean isCheckMedicalHistory,
                                        boolean isCheckAddress, boolean isCheckEmergencyContact, boolean isTeleConsult) {
        Intent i = new Intent(context, EcMcMainActivity.class);
        i.putExtra("medical history", isCheckMedicalHistory);
        i.putExtra("address", isCheckAddress);
        i.putExtra("emergency contact", isCheckEmergencyContact);
        i.putExtra("is_tele_consult", isTeleConsult);
        return i;
    }

    @Override
    public void foundView(View v) {
        // post queues the prompt on the UI thread so it runs after this method returns. Example:
        // flags (true, false, true) skip the first branch and fail the second, so emergency
        // contact is shown; (true, true, true) goes straight to the success screen.
        if (!isCheckMedicalHistory) {
            viewGroup.post(this::showOnceTimeProcess);
            showMedicalHistory();
        } else if (isCheckAddress && isCheckEmergencyContact) {
            showSuccessful();
        } else {
            viewGroup.post(this::showOnceTimeProcess);
            showEmergencyContact();
        }
    }

    @Override
    public void setListener() {
        isCheckMedicalHistory = getIntent().getBooleanExtra("medical history", false);
        isCheckAddress = getIntent().getBooleanExtra("address", false);
        isCheckEmergencyContact = getIntent().getBooleanExtra("emergency contact", false);
        isTeleConsult = getIntent().getBooleanExtra("is_tele_consult", false);

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public int getViewResource() {
        return R.layout.activity_information_details;
    }

    public void showMedicalHistory() {
        MedicalHistoryFragment medicalHistoryFragment = new MedicalHistoryFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, medicalHistoryFragment).commit();
    }

    public void showEmergencyContact() {
        EmergencyContactFragment emergencyContactFragment = new EmergencyContactFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, emergencyContactFragment).commit();

    }

    public void showSelectCountryCode() {
        SelectCountryCodeFragment selectCountryCodeFragment = new SelectCountryCodeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_2, selectCountryCodeFragment).addToBackStack(null).commit();
    }

    public void showSuccessful() {
        // Tele-consult is checked before the side-menu key. Both branches pass 201 to the fragment
        // and return RESULT_OK.
        if (isTeleConsult) {
            CongratulationsFragment completeFragment = CongratulationsFragment.newInstance(201, () -> {
                setResult(RESULT_OK);
                finish();
            });
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, completeFragment).commit();
        } else {
            // Only the key's presence is checked, so a side-menu intent built with false still
            // takes this branch. Its result carries an empty intent.
            if (getIntent().hasExtra("open_medical_report_from_left_menu")) {
                CongratulationsFragment completeFragment = CongratulationsFragment.newInstance(201, () -> {
                    Intent returnIntent = new Intent();
                    setResult(RESULT_OK, returnIntent);
                    finish();
                });
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, completeFragment).commit();
                return;
            }

            // Default case: the callback finishes only when a cached account exists. With none it
            // returns early and the activity stays open.
            CongratulationsFragment congratulationsFragment = CongratulationsFragment.newInstance(() -> {
                Account account = Account.getCache();
                if (account == null) return;

                setResult(RESULT_OK);
                finish();
            });
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, congratulationsFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super so the caller sees a cancel when Back closes the activity. The prompt's
        // cancel button also comes through here.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public boolean isCheckAddress() {
        return isCheckAddress;
    }

    public boolean isCheckEmergencyContact() {
        return isCheckEmergencyContact;
    }

    /**
     * Does nothing when there is no cached account or when the business type is anything but
     * INCOME.
     */
    private void showOnceTimeProcess() {
        Account account = Account.getCache();
        if (account == null) return;

        BizType bizType = account.getBizType();
        if (bizType == BizType.INCOME) {
            // Blurs the root layout (radius 18, sampling 10, faint tint) behind the dialog.
            // Confirming removes the blur.
            Blurry.with(this)
                    .radius(18)
                    .sampling(10)
                    .color(Color.argb(22, 235, 240, 247))
                    .onto(viewGroup);

            ProceedInfoDialog proceedInfoDialog = new ProceedInfoDialog(this);
            proceedInfoDialog.setInfo("This is a one time process.");
            proceedInfoDialog.setListener(new OnConfirmListener() {

                @Override
                public void onConfirm() {
                    Blurry.delete(viewGroup);
                }

                @Override
                public void onCancel() {
                    // Declining acts as Back: it pops the back stack, or closes the activity with
                    // RESULT_CANCELED.
                    onBackPressed();
                }
            });
            proceedInfoDialog.show();
        }
    }
}
