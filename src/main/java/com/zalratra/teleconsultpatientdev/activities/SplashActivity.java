/*
 * Launcher activity with a fixed flow. foundView calls checkVersion, whose reply stores the
 * password rule and then either shows UpdateVersionFragment or calls start. start shows
 * IntroFragment to a user without a token, or calls check. check validates the token with the
 * server, then opens home or the onboarding screen and finishes. check is public so fragments
 * hosted here can end the splash. Every network failure still ends in start or home.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.UpdateVersionFragment;
import com.zalratra.teleconsultpatientdev.fragments.splash.IntroFragment;
import com.zalratra.teleconsultpatientdev.models.PasswordConfig;
import com.zalratra.teleconsultpatientdev.models.account.checktoken.CheckTokenRequest;
import com.zalratra.teleconsultpatientdev.models.account.checktoken.CheckTokenResponse;
import com.zalratra.teleconsultpatientdev.models.updateversion.CheckVersionRequest;
import com.zalratra.teleconsultpatientdev.models.updateversion.CheckVersionResponse;
import com.zalratra.teleconsultpatientdev.models.updateversion.Version;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher. Checks the published version (and stores the server's password rule), offers an
 * update, then sends a saved session home after checkToken, or shows the intro pages and the login
 * screen to a new user. A tapped push's data travels on to the home screen.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public int getViewResource() {
        return R.layout.activity_splash;
    }

    @Override
    public void foundView(View view) {
        // The whole flow runs from this version check; nothing else starts it.
        checkVersion();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void notFoundView() {

    }

    /**
     * AppsFlyer events that arrive here are kept in mEvent and handed to the login screen.
     */
    @Override
    protected boolean canPerformAppsflyerEvent() {
        return false;
    }

    private void checkVersion() {
        BaseRequest<CheckVersionRequest> request = new BaseRequest<>("checkVersion", new CheckVersionRequest(),
                "query checkVersion {\n  getVersion {\n    listVersion {\n      id\n      version\n      system\n      title\n      content\n      force_update\n    }\n    passwordConfig {\n      password_regex\n      password_error_message\n    }\n    error {\n      code\n      msg\n    }\n  }\n}");
        APIController.builderV1().checkVersion(request).enqueue(new Callback<BaseResponse<CheckVersionResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CheckVersionResponse>> call, Response<BaseResponse<CheckVersionResponse>> response) {
                // The reply can arrive after the user has left, and a finishing activity starts
                // nothing.
                if (isFinishing()) return;
                // A reply without version data only skips the prompt; the start goes on.
                if (response.body() == null || response.body().getData() == null
                        || response.body().getData().getCheckVersionDataResponse() == null) {
                    start();
                    return;
                }
                CheckVersionResponse.CheckVersionDataResponse data = response.body().getData().getCheckVersionDataResponse();
                PasswordConfig passwordConfig = data.getPasswordConfig();
                if (passwordConfig != null) {
                    // Nulls are stored as empty strings, so readers of these prefs always get a
                    // string.
                    Utils.shared().setSharedPreference("password_regex", passwordConfig.getPassword_regex() == null ? "" : passwordConfig.getPassword_regex());
                    Utils.shared().setSharedPreference("password_error_message", passwordConfig.getPassword_error_message() == null ? "" : passwordConfig.getPassword_error_message());
                }
                // The update prompt takes the place of start, which runs later only if the user
                // declines.
                Version newVersion = findNewerVersion(data);
                if (newVersion != null) {
                    showUpdateVersion(newVersion);
                } else {
                    start();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CheckVersionResponse>> call, Throwable t) {
                // A network failure skips the update check rather than blocking launch.
                if (!isFinishing()) start();
            }
        });
    }

    /**
     * The android entry of the list, if its version is above the installed one.
     */
    private Version findNewerVersion(CheckVersionResponse.CheckVersionDataResponse data) {
        if (data.getGetVersion() == null) return null;
        String installed;
        try {
            // versionName is the installed build's version string, for example "2.3.1".
            installed = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the installed version cannot be read, no prompt is shown.
            return null;
        }
        if (installed == null) return null;
        // The first newer android entry in server order wins, even if a later entry is newer
        // still.
        for (Version version : data.getGetVersion()) {
            if ("android".equalsIgnoreCase(version.getSystem()) && version.getVersion() != null
                    && compareVersion(version.getVersion(), installed) > 0) {
                return version;
            }
        }
        return null;
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" is above "1.9").
     */
    private int compareVersion(String first, String second) {
        String[] a = first.trim().split("\\.");
        String[] b = second.trim().split("\\.");
        // The shorter version is padded with zeros, so "1.2" equals "1.2.0" and "1.2.1" is above
        // "1.2".
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseVersionPart(a[i]) : 0;
            int y = i < b.length ? parseVersionPart(b[i]) : 0;
            // For "1.10" against "1.9", part 0 gives 1 and 1, and part 1 gives 10 and 9, so 1 is
            // returned.
            if (x != y) return x < y ? -1 : 1;
        }
        return 0;
    }

    private int parseVersionPart(String part) {
        // Non-digits are stripped, so "3rc" reads as 3 and "rc" as 0. A part with more digits than
        // an int can hold makes parseInt throw.
        String digits = part.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private void showUpdateVersion(Version version) {
        UpdateVersionFragment fragment = UpdateVersionFragment.newInstance(version, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The store has been opened; this copy is not started any further.
                finish();
            }

            @Override
            public void onCancel() {
                // Declining the update continues the normal launch.
                start();
            }
        });
        // commitAllowingStateLoss is used because this runs from a network callback that can
        // arrive after the state is saved, when a plain commit would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).commitAllowingStateLoss();
    }

    /**
     * A saved session is checked at once; a new user sees the intro pages first.
     */
    private void start() {
        if (TextUtils.isEmpty(Utils.getToken())) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, new IntroFragment()).commitAllowingStateLoss();
        } else {
            // false here means a user with a saved session never sees the intro welcome.
            check(false);
        }
    }

    /**
     * Leaves the splash: to the login screen (with the intro welcome when isIntro) without a
     * session, or home once the server accepts the saved token. A refused token ends the session.
     */
    public void check(boolean isIntro) {
        String token = Utils.getToken();
        if (TextUtils.isEmpty(token)) {
            goToOnboard(isIntro);
            return;
        }
        // The loading indicator stays until a reply comes, and both callbacks hide it before
        // navigating.
        showLoading();
        BaseRequest<CheckTokenRequest> request = new BaseRequest<>("checkToken", new CheckTokenRequest(token),
                "query checkToken($token: String) {\n  checkToken(token: $token) {\n    valid\n    error {\n      code\n      msg\n    }\n  }\n}");
        APIController.builderV1().checkToken(token, request).enqueue(new Callback<BaseResponse<CheckTokenResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CheckTokenResponse>> call, Response<BaseResponse<CheckTokenResponse>> response) {
                hideLoading();
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getCheckTokenDataResponse() != null
                        && response.body().getData().getCheckTokenDataResponse().isValid()) {
                    goToHome();
                } else {
                    // A reply without a valid flag, including an empty body, counts as refused and
                    // clears the session.
                    Utils.logout();
                    goToOnboard(isIntro);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CheckTokenResponse>> call, Throwable t) {
                // Unreachable server: the saved session is kept, as it was not refused.
                hideLoading();
                goToHome();
            }
        });
    }

    private void goToOnboard(boolean isIntro) {
        Intent intent = OnboardActivity.getStartIntent(this, isIntro);
        // mEvent comes from the base class, and passing it on lets the onboarding screen act on a
        // link that arrived during the splash.
        if (mEvent != null) {
            intent.putExtra("AF_EVENT_EXTRA", mEvent);
        }
        startActivity(intent);
        // finish is called so that back from the next screen does not return to the splash.
        finish();
    }

    /**
     * A push tapped in the tray opens this launcher with the push data as extras. Its type goes on
     * as NOTIFICATION_ACTION (HomeActivity) and stays as "type" (IncomeHomeActivity), with the
     * notifications page open.
     */
    private void goToHome() {
        Intent intent = HomeActivity.getStartIntent(this);
        Bundle extras = getIntent().getExtras();
        // Only extras with a non-empty type count as a push, and a plain launch opens home with no
        // extras.
        if (extras != null && !TextUtils.isEmpty(extras.getString("type"))) {
            // All extras are copied, not just type, so home receives the whole push payload.
            intent.putExtras(extras);
            intent.putExtra("NOTIFICATION_ACTION", extras.getString("type"));
            intent.putExtra("CURRENT_PAGE", 1);
        }
        startActivity(intent);
        finish();
    }
}
