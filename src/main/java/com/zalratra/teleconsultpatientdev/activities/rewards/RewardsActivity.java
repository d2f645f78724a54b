/*
 * Drives the rewards browsing flow by swapping fragments in one container: category list, then
 * rewards of a category, then reward detail, then the redeem page. Every screen after the category
 * list goes on the back stack, so back walks the flow in reverse order. Opening a reward's detail
 * requires an identity card number and picture in the cached account. If either is missing, a
 * dialog offers to open the card screen instead, and no detail screen is shown.
 */
package com.zalratra.teleconsultpatientdev.activities.rewards;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.nric.NRICMainActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.NoIdentificationCardDialog;
import com.zalratra.teleconsultpatientdev.fragments.rewards.ListCategoryFragment;
import com.zalratra.teleconsultpatientdev.fragments.rewards.ListRewardFragment;
import com.zalratra.teleconsultpatientdev.fragments.rewards.RedeemPageFragment;
import com.zalratra.teleconsultpatientdev.fragments.rewards.RewardDetailFragment;
import com.zalratra.teleconsultpatientdev.models.Account;

public class RewardsActivity extends BaseActivity {

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, RewardsActivity.class);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_rewards;
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView(View view) {

    }

    @Override
    public void setListener() {
        // The activity always opens on the category list, whatever the starting intent holds.
        showListCategory();
    }

    public void showListCategory() {
        // This root screen has no back stack entry, so back from it closes the activity.
        ListCategoryFragment fragment = new ListCategoryFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frContainer, fragment)
                .commit();
    }

    public void showListReward(String slug, String categoryName) {
        ListRewardFragment fragment = new ListRewardFragment();
        // The slug chooses which rewards the list shows, and the category name is passed along for
        // display.
        fragment.setCategory_slug(slug);
        fragment.setCategoryName(categoryName);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frContainer, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void showRewardDetail(String pk, String name) {
        Account account = Account.getCache();
        // TextUtils.isEmpty is true for both null and "", so an account with no card number or no
        // card picture is stopped here.
        if (TextUtils.isEmpty(account.getNric()) || TextUtils.isEmpty(account.getNricPic())) {
            // Identity card is required before viewing reward details
            new NoIdentificationCardDialog(this, new NoIdentificationCardDialog.OnActionListener() {
                @Override
                public void onClickAction() {
                    // Opens the card screen with action "add_card" on top of this activity, so the
                    // rewards flow is still there afterwards.
                    startActivity(NRICMainActivity.getStartIntent(RewardsActivity.this, false)
                            .setAction("add_card"));
                }

                @Override
                public void onCancelAction() {

                }
            }).show();
            // Returns without creating a fragment, which leaves the current screen and the back
            // stack unchanged.
            return;
        }
        RewardDetailFragment fragment = new RewardDetailFragment();
        fragment.setPk(pk);
        fragment.setName(name);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frContainer, fragment)
                .addToBackStack(null)
                .commit();
    }


    /**
     * Called for the last step of the flow, opened from the reward detail screen.
     */
    public void showRedeemDetail(String pk, String name ) {
        RedeemPageFragment fragment = new RedeemPageFragment();
        fragment.setPk(pk);
        fragment.setName(name);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frContainer, fragment)
                .addToBackStack(RedeemPageFragment.class.getName())
                .commit();
    }


}
