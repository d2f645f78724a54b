/*
 * Hosts the password reset by SMS as a sequence of fragments in one container: enter mobile,
 * optionally pick a country code, verify the code, then set a new password. The fragments call
 * back into the public methods to move forward. They share the selected country code, phone number
 * and password rules held here. Methods that use plain commit first check isStateSaved and do
 * nothing once state is saved. The others commit allowing state loss.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.account.SelectCountryCodeFragment;
import com.zalratra.teleconsultpatientdev.fragments.resetpassword.NewPasswordFragment;
import com.zalratra.teleconsultpatientdev.fragments.signup.EnterMobileResetFragment;
import com.zalratra.teleconsultpatientdev.fragments.signup.VerifyAccountResetFragment;
import com.zalratra.teleconsultpatientdev.models.ItemCountryCode;
import com.zalratra.teleconsultpatientdev.models.PasswordConfig;

public class ResetPassSMSActivity extends BaseActivity {
    /**
     * Shared between fragments: written by the country picker and read by other screens through
     * the getter.
     */
    private ItemCountryCode itemCountryCodeSelected;
    private String phoneNumber;
    /**
     * Starts as a default config; a value set through setPasswordConfig before
     * showConfirmNewPassWord is what the new-password screen gets.
     */
    private PasswordConfig passwordConfig = new PasswordConfig();

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ResetPassSMSActivity.class);
    }


    @Override
    public int getViewResource() {
        return R.layout.activity_reset_pass_sms;
    }

    @Override
    public void foundView(View view) {

    }

    @Override
    public void notFoundView() {

    }

    /**
     * The root step: replace with no back stack entry, so Back from here leaves the activity.
     */
    public void showEnterMobileFragment(){
        EnterMobileResetFragment linkSendFragment = new EnterMobileResetFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frContainer, linkSendFragment);
        transaction.commitAllowingStateLoss();
    }

    public void showSelectCountryCodeFragment(){
        showSelectCountryCodeFragment(false);
    }

    /**
     * isEnableBack is not used; both overloads behave the same way.
     */
    public void showSelectCountryCodeFragment(boolean isEnableBack){
        // commit() would throw once state is saved, so the call is dropped instead.
        if (getSupportFragmentManager().isStateSaved()) {
            return;
        }

        SelectCountryCodeFragment selectCountryCodeFragment = new SelectCountryCodeFragment();
        selectCountryCodeFragment.setOnSelectCountryListener(new SelectCountryCodeFragment.OnSelectCountryListener() {
            @Override
            public void onSelectCountry(ItemCountryCode countryCode) {
                setItemCountryCodeSelected(countryCode);
                // Storing the choice before going back lets the previous fragment read it when it
                // returns. Back pops the picker's back stack entry.
                onBackPressed();
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, selectCountryCodeFragment).addToBackStack(null).commit();
    }

    public void showVerifyCode(String token, String phoneNumber, String userName){
        if (getSupportFragmentManager().isStateSaved()) {
            return;
        }

        VerifyAccountResetFragment verifyAccountFragment = new VerifyAccountResetFragment();
        verifyAccountFragment.setPhoneNumber(phoneNumber);
        verifyAccountFragment.setUserName(userName);
        verifyAccountFragment.setToken(token);
        // Uses add, so the mobile-entry screen stays underneath and Back returns to it.
        getSupportFragmentManager().beginTransaction().add(R.id.frContainer, verifyAccountFragment).addToBackStack(null).commitAllowingStateLoss();
    }

    public void setPasswordConfig(PasswordConfig passwordConfig) {
        this.passwordConfig = passwordConfig;
    }

    public void showConfirmNewPassWord(String token){
        NewPasswordFragment newPasswordFragment = new NewPasswordFragment();
        newPasswordFragment.setToken(token);
        newPasswordFragment.setPasswordConfig(passwordConfig);
        // Reads passwordConfig at call time; a later setPasswordConfig does not reach a fragment
        // that has already been created.
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, newPasswordFragment).addToBackStack(null).commitAllowingStateLoss();
    }

    public void setItemCountryCodeSelected(ItemCountryCode itemCountryCodeSelected) {
        this.itemCountryCodeSelected = itemCountryCodeSelected;
    }

    public ItemCountryCode getItemCountryCodeSelected() {
        return itemCountryCodeSelected;
    }

    @Override
    public void setListener() {
        // The first fragment is shown from setListener, since foundView is left empty.
        showEnterMobileFragment();
    }

    /**
     * Kept here so later steps can read the number entered earlier.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
