/*
 * Hosts the mobile or email entry flow in a single container. It reads a token, a first-login flag
 * and an optional type from its launch intent, then shows AddMobileFragment. It also holds the
 * country code, phone number and email that the fragment writes. showVerifyCode either stacks
 * VerifyMobileFragment on first login or returns the country code, mobile and type to the caller
 * as RESULT_OK and finishes. A country picker replaces the entry fragment, and the chosen code
 * comes back as a CountryCode event. The entry fragment reads that code on its next resume.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.informationdetails.SelectCountryCodeFragment;
import com.zalratra.teleconsultpatientdev.models.countrycode.CountryCode;
import com.zalratra.teleconsultpatientdev.utils.Log;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddPhoneNumberActivity extends BaseActivity {
    private boolean isFirstLogin = false;
    private String countryCode;
    private String phoneNumber;
    private String type;
    private String email;
    /**
     * Holds "" until setListener runs. It then becomes the "TOKEN" extra, which is null if the
     * intent has none.
     */
    private String token = "";

    //first_login_status: true if first login
    public static Intent getStartIntent(String token, boolean first_login_status, Context context) {
        Intent intent = new Intent(context, AddPhoneNumberActivity.class);
        intent.putExtra("TOKEN", token);
        intent.putExtra("first_login_status", first_login_status);
        return intent;
    }

    /**
     * Same as the three-argument factory but also stores "type", which getType returns and
     * showVerifyCode puts into the result. The other factory leaves getType null.
     */
    public static Intent getStartIntent(String token, boolean first_login_status, String type, Context context) {
        Intent intent = new Intent(context, AddPhoneNumberActivity.class);
        intent.putExtra("TOKEN", token);
        intent.putExtra("first_login_status", first_login_status);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_add_phone_number;
    }

    @Override
    public void foundView(View view) {
        // Gives "+65" only when no code has been set yet, so a code chosen earlier is kept.
        if (countryCode == null) {
            countryCode = "+65";
        }
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {
        // The extras are read before the fragment is shown, because the fragment's setup calls
        // getToken and isFirstLogin on this activity.
        token = getIntent().getStringExtra("TOKEN");
        isFirstLogin = getIntent().getBooleanExtra("first_login_status", false);
        type = getIntent().getStringExtra("type");
        showEnterMobileFragment();
    }


    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getType() {
        return type;
    }

    public void showEnterMobileFragment() {
        AddMobileFragment addMobileFragment = new AddMobileFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frContainer, addMobileFragment);
        transaction.commit();
    }

    public void showVerifyCode() {
        // After onSaveInstanceState this returns without doing anything. A reply that arrives late
        // therefore neither shows verification nor finishes the activity.
        if (getSupportFragmentManager().isStateSaved()) {
            return;
        }
        Log.d("isFirstLogin", String.valueOf(isFirstLogin));
        if (isFirstLogin) {
            VerifyMobileFragment verifyMobileFragment = new VerifyMobileFragment();
            // This uses add rather than replace, together with the back stack, so pressing back
            // removes only the verification fragment and shows the entry fragment still under it.
            getSupportFragmentManager().beginTransaction().add(R.id.frContainer, verifyMobileFragment).addToBackStack(null)
                    .commitAllowingStateLoss();
        } else {
            Intent intent = new Intent();
            intent.putExtra("country_code", getCountryCode());
            // This is null when the user took the email path, because only the fragment's sms
            // branch calls setPhoneNumber.
            intent.putExtra("mobile", getPhoneNumber());
            intent.putExtra("type", getType());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public void showSelectCountryCodeFragment() {
        if (getSupportFragmentManager().isStateSaved()) {
            return;
        }
        SelectCountryCodeFragment selectCountryCodeFragment = new SelectCountryCodeFragment();
        // Because the replacement is on the back stack, pressing back restores the entry fragment,
        // and its onResume reads the code stored by onMessageEvent.
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, selectCountryCodeFragment).addToBackStack(null).commit();
    }

    /**
     * Delivered on the main thread. It only stores the code, and the area-code button changes when
     * the entry fragment next resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountryCode code) {
        setCountryCode(code.getCode());
    }

    public String getToken() {
        return token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isFirstLogin() {
        return isFirstLogin;
    }
}
