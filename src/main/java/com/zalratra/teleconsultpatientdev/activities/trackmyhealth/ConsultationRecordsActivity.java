/*
 * Shows the patient's records screen with a cart badge, a title and either one record fragment or
 * a tabbed pager. foundView sets the badge from the cached account's cart count and picks the
 * title from the "type record" intent extra. setListener reads the cached account's business flags
 * and either puts one fragment into frContainer or builds a ViewPager backed by RecordAdapter
 * whose tabs follow the pages. Tapping the cart starts the cart screen with request code 102, and
 * a RESULT_OK return refreshes the badge from the cache.
 */
package com.zalratra.teleconsultpatientdev.activities.trackmyhealth;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.marketplace.CartActivity;
import com.zalratra.teleconsultpatientdev.adapters.record.RecordAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.record.TeleconsultFragment;
import com.zalratra.teleconsultpatientdev.fragments.record.VisitHistoryFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.utils.Utils;

public class ConsultationRecordsActivity extends BaseActivity {
    @BindView(R.id.vpRecord)
    ViewPager vpRecord;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    /**
     * Created only in setUpViewPager, so it stays null whenever a single fragment is shown instead
     * of tabs.
     */
    private RecordAdapter recordAdapter;
    @BindView(R.id.rlCart)
    RelativeLayout rlCart;
    @BindView(R.id.txtCount)
    TextView txtCount;

    /**
     * Stores the type under the key "type record", which foundView reads back; both places must
     * use the same key or the title logic sees no extra.
     */
    public static Intent getStartIntent(Context context, String type) {
        Intent intent = new Intent(context, ConsultationRecordsActivity.class);
        intent.putExtra("type record",type);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_consultation_records;
    }

    @Override
    public void foundView(View v) {
        // checkCountCart receives the cached count and the rlCart layout, and the badge text is
        // set to the same count; onActivityResult repeats these two lines to refresh it.
        Utils.checkCountCart(Account.getCache().getCount_cart(),rlCart);
        txtCount.setText(String.valueOf(Account.getCache().getCount_cart()));
        // With no extra the method returns early and the title text stays as it is in the layout.
        if (getIntent().getStringExtra("type record") == null){
            return;
        }
        // Only the exact value "teleconsult" gives "Consultation Record"; any other non-null
        // value, for example "visit", gives "My Visits".
        if (getIntent().getStringExtra("type record").equals("teleconsult")) {
            txtTitle.setText("Consultation Record");
        }else {
            txtTitle.setText("My Visits");
        }

    }

    @Override
    public void notFoundView() {

    }

    /**
     * Replaces whatever fragment is in frContainer, so calling this and setUpPhysicalVisit in turn
     * leaves only the last one shown.
     */
    public void setUpTeleconsult() {
        TeleconsultFragment teleconsultFragment = new TeleconsultFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frContainer, teleconsultFragment)
                .commit();
    }

    public void setUpPhysicalVisit() {
        VisitHistoryFragment visitHistoryFragment = new VisitHistoryFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, visitHistoryFragment).commit();
    }

    @Override
    public void setListener() {
        // Non-business accounts always get the teleconsult fragment. For business accounts the
        // three flags select the view. Teleconsult only uses the teleconsult fragment, and gp only
        // uses the visit fragment. Both teleconsult and gp, without claim, use pager type 1.
        // Teleconsult and claim use 2, gp and claim use 3, and all three use 4. Claim alone, or no
        // flag at all, matches no branch, so neither a fragment nor a pager is set up.
        Account account = Account.getCache();
        if (account.isBusiness()) {
            if (account.isBusiness_teleconsult() && !account.isBusiness_gp() && !account.isBusiness_claim()) {
                setUpTeleconsult();

            } else if (!account.isBusiness_teleconsult() && account.isBusiness_gp() && !account.isBusiness_claim()) {
                setUpPhysicalVisit();

            } else if (account.isBusiness_teleconsult() && account.isBusiness_gp() && !account.isBusiness_claim()) {
                setUpViewPager(1);

            } else if (account.isBusiness_teleconsult() && !account.isBusiness_gp() && account.isBusiness_claim()) {
                setUpViewPager(2);

            } else if (!account.isBusiness_teleconsult() && account.isBusiness_gp() && account.isBusiness_claim()) {
                setUpViewPager(3);

            } else if (account.isBusiness_teleconsult() && account.isBusiness_gp() && account.isBusiness_claim()) {
                setUpViewPager(4);

            }
        } else {
            setUpTeleconsult();
        }
    }

    /**
     * Builds the adapter, calling setTitle before setType, then attaches it before wiring the
     * tabs, because setupWithViewPager at the end reads tabs from the attached adapter.
     */
    private void setUpViewPager(int type) {
        recordAdapter = new RecordAdapter(getSupportFragmentManager());
        recordAdapter.setTitle();
        recordAdapter.setType(type);
        vpRecord.setAdapter(recordAdapter);
        // Selecting a tab moves the pager to the page at the same position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpRecord.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vpRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moving to a page selects the tab at that index; this relies on a tab existing
                // for every page, since getTabAt returns null for an index with no tab.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setupWithViewPager builds the tabs from the adapter's page titles and links tab
        // selection with page changes.
        tabLayout.setupWithViewPager(vpRecord);
    }


    /**
     * Both the cart button and the rlCart badge open the cart with request code 102, which
     * onActivityResult matches.
     */
    @OnClick({R.id.btnCart, R.id.rlCart, R.id.btnChatSupport, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btnCart:
            case R.id.rlCart:
                startActivityForResult(CartActivity.getStartIntent(this), 102);
                break;
            case R.id.btnChatSupport:
                Utils.startChatSupport(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the cart refreshes the badge; a cancelled return or any
        // other request code leaves the old count shown.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            Utils.checkCountCart(Account.getCache().getCount_cart(),rlCart);
            txtCount.setText(String.valueOf(Account.getCache().getCount_cart()));
        }
    }
}
