/*
 * Hosts the password reset and change screens in one container and picks the first screen from
 * intent extras. setListener reads the token, the password config and a boolean flag. When the
 * flag is true it shows the OTP request screen; otherwise it shows the change-password screen with
 * the token. showConfirmOtp gives its fragment a listener, and the string that listener returns
 * becomes the token for the new-password screen. Both password screens receive the activity's
 * current passwordConfig, which setPasswordConfig can replace before either screen is created.
 */
package com.zalratra.teleconsultpatientdev.activities.resetpass;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.resetpass.ConfirmOtpFragment;
import com.zalratra.teleconsultpatientdev.fragments.resetpass.RequestOtpFragment;
import com.zalratra.teleconsultpatientdev.fragments.resetpassword.ChangePasswordFragment;
import com.zalratra.teleconsultpatientdev.fragments.resetpassword.NewPasswordFragment;
import com.zalratra.teleconsultpatientdev.models.PasswordConfig;
import com.zalratra.teleconsultpatientdev.utils.listener.OnReturnObjectListener;

public class ResetPassActivity extends BaseActivity {

    /**
     * Builds a start intent that carries only the flow flag and the token, with no password config
     * extra.
     */
    public static Intent getStartIntent(Context context, boolean isRequestOtp, String token) {
        Intent intent = new Intent(context, ResetPassActivity.class);
        intent.putExtra("type_password", isRequestOtp);
        intent.putExtra("TOKEN", token);
        return intent;
    }

    /**
     * Builds the same intent as the shorter overload and also carries a serializable
     * PasswordConfig under "PASSWORD_CONFIG".
     */
    public static Intent getStartIntent(Context context,
                                        boolean isRequestOtp,
                                        String token,
                                        PasswordConfig passwordConfig) {
        Intent intent = new Intent(context, ResetPassActivity.class);
        intent.putExtra("type_password", isRequestOtp);
        intent.putExtra("TOKEN", token);
        intent.putExtra("PASSWORD_CONFIG", passwordConfig);
        return intent;
    }

    private String token;
    private PasswordConfig passwordConfig = new PasswordConfig();

    @Override
    public int getViewResource() {
        return R.layout.activity_reset_pass;
    }

    @Override
    public void setListener() {
        token = getIntent().getStringExtra("TOKEN");
        // Replaces the default instance created at field declaration with whatever the intent
        // carries.
        passwordConfig = (PasswordConfig) getIntent().getSerializableExtra("PASSWORD_CONFIG");
        // A missing flag reads as false, so an intent without it opens the change-password screen.
        boolean isRequestOtp = getIntent().getBooleanExtra("type_password", false);
        if (isRequestOtp) showRequestOtp();
        else showConfirmChangePassWord(token);
    }

    /**
     * Bound to the back button by the generated binding class, so the toolbar button behaves like
     * the system back key.
     */
    @OnClick({R.id.btnBack})
    public void onViewClicked() {
        onBackPressed();
    }

//<editor-fold desc="Load fragment functions">

    public void showRequestOtp() {
        // This first screen is not put on the back stack, so pressing back from it finishes the
        // activity instead of leaving an empty container.
        RequestOtpFragment fragment = new RequestOtpFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frContainer, fragment)
                .commit();
    }

    public void showConfirmOtp(String userName, String email, String token) {
        // Once the OTP is confirmed, the fragment returns a string, and that string is passed on
        // as the token for setting the new password.
        OnReturnObjectListener listener = new OnReturnObjectListener<String>() {
            @Override
            public void onReturn(String res) {
                showConfirmNewPassWord(res);
            }
        };
        ConfirmOtpFragment fragment = new ConfirmOtpFragment(listener);
        fragment.setEmail(email);
        fragment.setToken(token);
        fragment.setUserName(userName);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frContainer, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Added to the back stack so back returns to OTP confirmation. commitAllowingStateLoss lets
     * the transaction run even if the activity's state was already saved, where commit would
     * throw.
     */
    public void showConfirmNewPassWord(String token) {
        NewPasswordFragment fragment = new NewPasswordFragment();
        fragment.setToken(token);
        fragment.setPasswordConfig(passwordConfig);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frContainer, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Only fragments created after this call see the new config, because each fragment receives
     * the reference when it is built.
     */
    public void setPasswordConfig(PasswordConfig passwordConfig) {
        this.passwordConfig = passwordConfig;
    }

    public void showConfirmChangePassWord(String token) {
        // Like the OTP request screen, this is an entry screen with no back stack entry.
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.setToken(token);
        fragment.setPasswordConfig(passwordConfig);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frContainer, fragment)
                .commit();
    }


    // </editor-fold>

    @Override
    public void notFoundView() {
    }

    @Override
    public void foundView(View view) {
    }
}
