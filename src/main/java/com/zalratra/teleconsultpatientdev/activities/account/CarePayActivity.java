/*
 * Hosts the wallet screens in one container, swapping in a CarePayFragment or a ViewAllFragment
 * and keeping the header title in step. A private count tracks how many screens have been shown.
 * On back, that count decides whether to pop a fragment or to close the activity with RESULT_OK,
 * which a caller that started it for a result can use to refresh.
 */
package com.zalratra.teleconsultpatientdev.activities.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.carepay.CarePayFragment;
import com.zalratra.teleconsultpatientdev.fragments.carepay.ViewAllFragment;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class CarePayActivity extends BaseActivity {

    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.btnChatSupport)
    ImageView btnChatSupport;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, CarePayActivity.class);
    }

    /**
     * Screen depth counter: each setUp method adds one and each back press removes one.
     */
    private int count = 0;

    @Override
    public int getViewResource() {
        return R.layout.activity_care_pay;
    }

    @Override
    public void foundView(View rootView) {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setListener() {
        setUpCarePay();
    }

    /**
     * The root screen is committed without addToBackStack, so it cannot be popped, only left by
     * finishing.
     */
    public void setUpCarePay() {
        count++;
        txtTitle.setText("eWallet");
        CarePayFragment carePayFragment = new CarePayFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, carePayFragment).commit();
    }

    /**
     * Pushes the pay-by-wallet list for one visit, and the visit id reaches the fragment through
     * its arguments under "visit_id". It is added to the back stack so a back press returns to the
     * wallet screen.
     */
    public void setUpViewAll(String visit_id) {
        count++;
        txtTitle.setText("Pay by Wallet");
        Fragment fragment = new ViewAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("visit_id", visit_id);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).addToBackStack(null).commit();

    }

    @OnClick({R.id.btnBack, R.id.btnChatSupport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnChatSupport:
                Utils.startChatSupport(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: setUpCarePay then setUpViewAll leave count at 2. Back makes it 1, so the title
        // resets and the stack is popped, and back again makes it 0, which finishes with
        // RESULT_OK. With only the root shown, one back goes from 1 to 0 and finishes.
        count--;
        if (count == 1) {
            txtTitle.setText("eWallet");
            super.onBackPressed();
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
