/*
 * Support menu screen that either opens the EAP section as a fragment or starts chat support,
 * depending on which row is tapped. A caller can also request the EAP section at launch through
 * the int extra written by getStartIntent.
 */
package com.zalratra.teleconsultpatientdev.activities.support;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.support.EAPFragment;
import com.zalratra.teleconsultpatientdev.utils.Utils;

public class SupportActivity extends BaseActivity {

    @BindView(R.id.rlTab)
    RelativeLayout rlTab;

    /**
     * The "C" extra selects the first screen: 1 opens EAP at once, while any other value leaves
     * the plain menu.
     */
    public static Intent getStartIntent(Context context, int typeScreen) {
        Intent intent = new Intent(context, SupportActivity.class);
        intent.putExtra("C", typeScreen);
        return intent;
    }

    @Override
    public void setListener() {
        // A missing extra reads as the default 0, so the menu is shown.
        if (getIntent().getIntExtra("C", 0) == 1) {
            showEAP();
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_support;
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView(View view) {

    }

    public void showEAP() {
        EAPFragment fragment = new EAPFragment();
        // Adding to the back stack lets back return to the menu instead of closing the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).addToBackStack(null).commit();
    }

    /**
     * The back button uses the no-argument overload; onBackPressed pops the EAP fragment first if
     * it is on the stack.
     */
    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick({R.id.lnlEAP, R.id.lnlChatSupport})
    public void onViewClicked(View view) {
        // Ids other than the two listed fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.lnlEAP:
                showEAP();
                break;
            case R.id.lnlChatSupport:
                Utils.startChatSupport(this);
                break;
        }
    }
}
