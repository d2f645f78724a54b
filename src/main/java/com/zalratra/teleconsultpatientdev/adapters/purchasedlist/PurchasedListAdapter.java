/*
 * Supplies the fragments for a purchased-list pager. Position 0 gives a health-screening fragment
 * and position 1 a marketplace fragment, and each is created once and then reused. getCount
 * reports a single page, so the pager asks only for position 0.
 */
package com.zalratra.teleconsultpatientdev.adapters.purchasedlist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalratra.teleconsultpatientdev.fragments.purchasedlist.HealthScreeningPurchasedFragment;
import com.zalratra.teleconsultpatientdev.fragments.purchasedlist.MarketPlacePurchasedFragment;

public class PurchasedListAdapter extends FragmentPagerAdapter {

    /**
     * Created on the first request for its position and returned on every later request.
     */
    private HealthScreeningPurchasedFragment screeningPurchasedFragment;
    private MarketPlacePurchasedFragment placePurchasedFragment;

    public PurchasedListAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                if (screeningPurchasedFragment == null) {
                    screeningPurchasedFragment = new HealthScreeningPurchasedFragment();
                }
                return screeningPurchasedFragment;
            case 1:
                if (placePurchasedFragment == null) {
                    placePurchasedFragment = new MarketPlacePurchasedFragment();
                }
                return placePurchasedFragment;
        }
        // Any position other than 0 or 1 gives null.
        return null;
    }

    @Override
    public int getCount() {
        return 1;
    }

}
