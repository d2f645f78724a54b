/*
 * Runs the profile edit screen. AccountDataFragment sits in frContainer, and
 * SelectInformationFragment can open as a back-stack overlay in frContainer2 on top of a blurred
 * view. Two launch extras, the show-error flag and the pre-teleconsult flag, are read in
 * setListener and decide whether Back is shown, what it does, and whether the system back can
 * close the screen. Activity and permission results are passed to every fragment. The fragment's
 * upload-ID-card callback opens the NRIC screen.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.marketplace.CartActivity;
import com.zalratra.teleconsultpatientdev.activities.nric.NRICMainActivity;
import com.zalratra.teleconsultpatientdev.activities.support.SupportActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.informationdetails.AccountDataFragment;
import com.zalratra.teleconsultpatientdev.fragments.informationdetails.SelectInformationFragment;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import jp.wasabeef.blurry.Blurry;

public class UpdateAccount1Activity extends BaseActivity implements AccountDataFragment.OnActionListener {

    @BindView(R.id.btnBack)
    ImageView btnBack;

    @BindView(R.id.tv_header)
    CustomTextviewFonts tvHeader;

    @BindView(R.id.tv_count_cart)
    TextView tvCartCount;

    @BindView(R.id.rlTab)
    RelativeLayout rlTab;

    @BindView(R.id.viewGroup)
    ConstraintLayout viewGroup;


    /**
     * Set from the "B" extra; when true, an error prompt is shown on open and Back goes to support
     * instead of returning.
     */
    private boolean isShowError = false;
    /**
     * When true, Back is hidden and the system back only pops fragments, so this screen cannot be
     * closed by back.
     */
    private boolean isPreTeleconsult = false;

    /**
     * Leaves out the pre_teleconsult extra, so that flag reads as false.
     */
    public static Intent getStartIntent(Context context, boolean isShowError) {
        Intent intent = new Intent(context, UpdateAccount1Activity.class);
        intent.putExtra("B", isShowError);
        intent.setAction("NOT_SHOW_DIALOG");
        return intent;
    }

    public static Intent getStartIntent(Context context, boolean isShowError, boolean isPreTeleconsult) {
        Intent intent = new Intent(context, UpdateAccount1Activity.class);
        intent.putExtra("B", isShowError);
        intent.putExtra("pre_teleconsult", isPreTeleconsult);
        intent.setAction("NOT_SHOW_DIALOG");
        return intent;
    }



    @Override
    public int getViewResource() {
        return R.layout.activity_update_account1;
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected int getWindowSoftInputMode() {
        // Pan mode moves the window so the focused field stays visible instead of resizing the
        // layout when the keyboard opens.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;

    }

    @Override
    public void foundView(View view) {
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {
        // Both extras default to false when absent, so an intent built elsewhere gives normal back
        // behaviour with no error prompt.
        isShowError = getIntent().getBooleanExtra("B", false);
        isPreTeleconsult = getIntent().getBooleanExtra("pre_teleconsult", false);
        setupBackButton();
        if (isShowError) {
            showDialogNotification("Please key in the information before using EAP!");
        }

        // The account fragment is added after the flags are read, because it is created with
        // isPreTeleconsult.
        showAccountDataFragment();
    }

    private void setupBackButton() {
        // The back button is removed from layout entirely (GONE) in pre-teleconsult mode.
        if (isPreTeleconsult) {
            btnBack.setVisibility(View.GONE);


        } else {
            btnBack.setVisibility(View.VISIBLE);

        }
    }

    public boolean getShowError() {
        return isShowError;
    }

    /**
     * Blurs the screen and shows the selection fragment for the given information key.
     */
    public void showSelectInformation( String key) {
        // The blur is drawn onto viewGroup and stays until onBackPressed calls Blurry.delete.
        Blurry.with(this).radius(18).sampling(10).color(Color.argb(66, 255, 255, 255)).onto(viewGroup);
        Fragment fragment = new SelectInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_information", key);
        fragment.setArguments(bundle);
        // Adding to the back stack lets back pop the overlay and return to the account form.
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer2, fragment).addToBackStack(null).commit();
    }
    /**
     * The blur is always removed first. A count of 1 means the overlay is the only entry being
     * popped, so the header is reset. In pre-teleconsult mode an empty stack makes back do
     * nothing; otherwise the default handling pops the overlay or finishes.
     */
    @Override public void onBackPressed() {
        Blurry.delete(viewGroup);
        if(getSupportFragmentManager().getBackStackEntryCount()==1) {
            tvHeader.setText("Edit Profile");
        }
        if (isPreTeleconsult) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            }
        } else {
            super.onBackPressed();
        }
    }
    @OnClick({R.id.btnBack, R.id.btnChatSupport,R.id.btn_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                // With the error flag set, Back opens the support screen (argument 1) and closes
                // this one instead of popping anything.
                if (isShowError) {
                    startActivity(SupportActivity.getStartIntent(UpdateAccount1Activity.this, 1));
                    finish();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.btnChatSupport:
                Utils.startChatSupport(this);
                break;
            case R.id.btn_cart:
                startActivity(CartActivity.getStartIntent(this));
                break;
        }
    }


    public void goToIdCard() {
        startActivity(NRICMainActivity.getStartIntent(this, false));
    }




    public void showAccountDataFragment() {
        // replace without addToBackStack makes the account form the base of frContainer, so back
        // never pops it.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frContainer, AccountDataFragment.newInstance(UpdateAccount1Activity.this,isPreTeleconsult))
                .commit();
    }


    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to each fragment in the manager, including fragments that did not
        // start the request.
        for (Fragment f: getSupportFragmentManager().getFragments()) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment f: getSupportFragmentManager().getFragments()) {
            f.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The account fragment calls this when the user chooses to upload an ID card.
     */
    @Override public void onClickUploadIdCard() {
        goToIdCard();
    }
}
