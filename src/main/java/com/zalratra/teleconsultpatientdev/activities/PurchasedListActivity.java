/*
 * Activity with a tabbed pager of purchase lists and a container above it for details. setListener
 * attaches the pager adapter and ties the tabs to it. List fragments call the two show methods,
 * which wrap the item in arguments and add a detail fragment on the back stack. Back, from the
 * header button or the system, therefore closes a detail before leaving the screen.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.purchasedlist.PurchasedListAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.healthscreening.DetailProductPurchaseFragment;
import com.zalratra.teleconsultpatientdev.fragments.purchasedlist.DetailPurchasedFragment;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.MarketPlaceData;
import com.zalratra.teleconsultpatientdev.models.purchasedlist.DrugPurchased;
import com.zalratra.teleconsultpatientdev.utils.Utils;

/**
 * Purchased items in two tabs, health screening packages and marketplace orders. A tapped item
 * opens its detail above the tabs; back returns to the list.
 */
public class PurchasedListActivity extends BaseActivity {
    @BindView(R.id.vpPurchased)
    ViewPager vpPurchased;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.txtTitle)
    CustomTextviewFonts txtTitle;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, PurchasedListActivity.class);
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_purchased_list;
    }

    @Override
    public void setListener() {
        vpPurchased.setAdapter(new PurchasedListAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(vpPurchased);
        // The pager gives no titles; tabs follow its pages in this order.
        int[] titles = {R.string.health_screening, R.string.purchased_tab_marketplace};
        // Both bounds are checked. If the adapter has more pages than titles, the extra tabs stay
        // blank, and if it has fewer, the unused titles are skipped.
        for (int i = 0; i < tabLayout.getTabCount() && i < titles.length; i++) {
            // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
            // adapter and would overwrite earlier text.
            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }

    @Override
    public void foundView(View view) {

    }

    @Override
    public void notFoundView() {

    }

    public void showDetailProductPurchaseFragment(MarketPlaceData marketPlaceData) {
        Fragment fragment = new DetailProductPurchaseFragment();
        Bundle bundle = new Bundle();
        // The whole item travels serialized in the fragment arguments, which the fragment manager
        // keeps across recreation.
        bundle.putSerializable("market place data", marketPlaceData);
        // marketPlaceData must not be null, since its isAppointment is read here.
        bundle.putBoolean("is appointment", marketPlaceData.isAppointment());
        fragment.setArguments(bundle);
        showDetail(fragment);
    }

    public void showDetailDrugPurchased(DrugPurchased drugPurchased) {
        Fragment fragment = new DetailPurchasedFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("purchased drug", drugPurchased);
        fragment.setArguments(bundle);
        showDetail(fragment);
    }

    private void showDetail(Fragment fragment) {
        // The detail is added over the tab content with an unnamed back-stack entry, so the list
        // fragments stay underneath.
        getSupportFragmentManager().beginTransaction().add(R.id.frContainer, fragment).addToBackStack(null).commit();
    }

    @OnClick({R.id.btnBack, R.id.btnChatSupport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                // onBackPressed pops an open detail first and leaves the activity only when none
                // is open.
                onBackPressed();
                break;
            case R.id.btnChatSupport:
                Utils.startChatSupport(this);
                break;
        }
    }
}
