/*
 * Activity hosting a one-container fragment flow. The first fragment is swapped in when the layout
 * is found, and each later step is added on top with its own back-stack entry. Fragments move the
 * flow on by calling the public show methods, and read the notification payload through
 * getNotifyData. Back pops one step at a time, and from the first fragment it leaves the activity.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.CheckOutProductFragment;
import com.zalratra.teleconsultpatientdev.fragments.healthscreening.CheckoutHealthScreeningFragment;
import com.zalratra.teleconsultpatientdev.fragments.healthscreening.DetailsHealthScreeningFragment;
import com.zalratra.teleconsultpatientdev.fragments.healthscreening.PurchaseSuccessFragment;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.DetailMarketPlaceFragment;
import com.zalratra.teleconsultpatientdev.models.NotifyData;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.MarketPlace;

/**
 * Opened from a "message_health" notification. It first shows the offered product, then the
 * marketplace detail or the health screening detail, checkout and success screens, each on the
 * back stack above the one before.
 */
public class CheckOutProductActivity extends BaseActivity {

    public static Intent getStartIntent(Context context, NotifyData notifyData) {
        Intent intent = new Intent(context, CheckOutProductActivity.class);
        // NotifyData must be Serializable to travel as an extra, and getNotifyData reads it back
        // under the same key.
        intent.putExtra("notify_data", notifyData);
        return intent;
    }

    public NotifyData getNotifyData() {
        // This returns null if the activity was started without the extra.
        return (NotifyData) getIntent().getSerializableExtra("notify_data");
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_check_out_product;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void foundView(View view) {
        // The first fragment goes in with replace and no back-stack entry, so it is the root that
        // back cannot pop.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new CheckOutProductFragment()).commit();
    }

    @Override
    public void notFoundView() {

    }

    /**
     * A marketplace product opens its detail with the checkout panel and the detail's own action
     * bar, since this screen has none.
     */
    public void showProductDetail(MarketPlace marketPlace) {
        // A null product opens nothing.
        if (marketPlace == null) {
            return;
        }
        Fragment fragment = new DetailMarketPlaceFragment();
        Bundle bundle = new Bundle();
        // The detail fragment reads these values back by key, so the exact spelling matters,
        // spaces included.
        bundle.putInt("id product", marketPlace.getId());
        bundle.putString("type product", "medicine");
        bundle.putBoolean("type cart", false);
        bundle.putBoolean("SHOW_ACTION_BAR", true);
        fragment.setArguments(bundle);
        showFragment(fragment);
    }

    public void showDetailHealthScreening(MarketPlace marketPlace) {
        if (marketPlace == null) {
            return;
        }
        DetailsHealthScreeningFragment fragment = new DetailsHealthScreeningFragment();
        fragment.setMarketPlace(marketPlace);
        showFragment(fragment);
    }

    /**
     * Unlike the two methods above, this has no null check, so a null product reaches the fragment
     * as it is.
     */
    public void showConfirmAndCheckout(MarketPlace marketPlace) {
        CheckoutHealthScreeningFragment fragment = new CheckoutHealthScreeningFragment();
        fragment.setMarketPlace(marketPlace);
        showFragment(fragment);
    }

    public void showPurchaseSuccess(String purchaseId) {
        PurchaseSuccessFragment fragment = new PurchaseSuccessFragment();
        fragment.setPurchaseId(purchaseId);
        showFragment(fragment);
    }

    private void showFragment(Fragment fragment) {
        // add leaves the earlier screens in place beneath the new one. Naming each entry after the
        // fragment class allows popping back to a given step by name.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).addToBackStack(fragment.getClass().getName()).commit();
    }
}
