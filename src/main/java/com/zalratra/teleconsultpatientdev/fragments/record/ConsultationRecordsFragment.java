/*
 * Shows the patient's consultation or visit records and a cart badge. The "type record" argument
 * picks the title, then the cached account's business flags pick the content: the teleconsult list
 * alone, the visit history alone, or a tabbed pager whose RecordAdapter gets a type from 1 to 4.
 * Tabs and pages are linked so that moving either one moves the other. Header clicks open the
 * cart, open chat support or go back through the host activity. The badge count is read again when
 * the cart screen returns with success.
 */
package com.zalratra.teleconsultpatientdev.fragments.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.IncomeHomeActivity;
import com.zalratra.teleconsultpatientdev.activities.marketplace.CartActivity;
import com.zalratra.teleconsultpatientdev.adapters.record.RecordAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.utils.Utils;

/**
 * Its content is put in place by setListener, either as a child fragment in frContainer or as
 * pages of vpRecord, so the record list fragments are held by the child fragment manager.
 */
public class ConsultationRecordsFragment extends BaseFragment {
  private RecordAdapter recordAdapter;
  @BindView(R.id.txtCount)
  TextView txtCount;
  @BindView(R.id.rlCart)
  RelativeLayout rlCart;
  @BindView(R.id.txtTitle)
  TextView txtTitle;
  @BindView(R.id.vpRecord)
  ViewPager vpRecord;
  @BindView(R.id.tabLayout)
  TabLayout tabLayout;

  public ConsultationRecordsFragment() {
    // Required empty public constructor
  }

  /**
   * Builds the fragment with its record type stored under the "type record" key, which setListener
   * reads back; "teleconsult" gives the consultation title and any other value gives the visits
   * title.
   */
  public static ConsultationRecordsFragment getFragmentInstance(String type_record) {
    ConsultationRecordsFragment consultationRecordsFragment = new ConsultationRecordsFragment();
    Bundle bundle = new Bundle();
    bundle.putString("type record", type_record);
    consultationRecordsFragment.setArguments(bundle);
    return consultationRecordsFragment;
  }

  /**
   * Replacing the contents of frContainer means a later call swaps out whatever child fragment was
   * shown before.
   */
  public void setUpTeleconsult() {
    TeleconsultFragment teleconsultFragment = new TeleconsultFragment();
    getChildFragmentManager().beginTransaction().replace(R.id.frContainer, teleconsultFragment).commit();
  }

  public void setUpPhysicalVisit() {
    VisitHistoryFragment visitHistoryFragment = new VisitHistoryFragment();
    getChildFragmentManager().beginTransaction().replace(R.id.frContainer, visitHistoryFragment).commit();
  }

  @Override
  public void setListener() {
    // The badge is updated before the argument check, so it shows the cached cart count even when
    // no record type was given.
    Utils.checkCountCart(Account.getCache().getCount_cart(), rlCart);
    txtCount.setText(String.valueOf(Account.getCache().getCount_cart()));
    // With no record type, the method returns before it sets the title or any content.
    if (getArguments().getString("type record") == null) {
      return;
    }
    if (getArguments().getString("type record", "").equals("teleconsult")) {
      txtTitle.setText("Consultation Record");
    } else {
      txtTitle.setText("My Visits");
    }
    Account account = Account.getCache();
    // Only these six flag combinations attach content. A business account with only the claim flag
    // set, or with none of the three flags set, gets no list and no pager. For example,
    // teleconsult and gp set with claim unset gives setUpViewPager(1), and all three set gives
    // type 4.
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
      // A non-business account always gets the teleconsult list, whatever its flags.
      setUpTeleconsult();
    }
  }

  /**
   * The type is handed to RecordAdapter, which decides the pages for each flag combination;
   * setTitle is called before the adapter is attached to the pager.
   */
  private void setUpViewPager(int type) {
    recordAdapter = new RecordAdapter(getChildFragmentManager());
    recordAdapter.setTitle();
    recordAdapter.setType(type);
    vpRecord.setAdapter(recordAdapter);
    // Selecting a tab moves the pager to the same position, and the page listener below selects
    // the matching tab when the user swipes, so the two stay in step in both directions.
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
        tabLayout.getTabAt(position).select();
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // setupWithViewPager fills the tabs from the adapter's page titles and links the tabs to the
    // pager.
    tabLayout.setupWithViewPager(vpRecord);
  }

  @OnClick({R.id.btn_back, R.id.btnChatSupport, R.id.btnCart, R.id.rlCart})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rlCart:
      case R.id.btnCart:
        // Request code 102 must match the check in onActivityResult, or the badge will not refresh
        // when the cart closes.
        startActivityForResult(CartActivity.getStartIntent(getBaseActivity()), 102);
        break;
      case R.id.btn_back:
        // Back is sent only to the two known host activities; under any other host the click does
        // nothing.
        if (getActivity() instanceof HomeActivity) {
          ((HomeActivity) getActivity()).onBackPressed();
        } else if (getActivity() instanceof IncomeHomeActivity) {
          ((IncomeHomeActivity) getActivity()).onBackPressed();
        }
        break;
      case R.id.btnChatSupport:
        Utils.startChatSupport(getBaseActivity());
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful return from the cart screen reloads the badge; a cancelled result keeps
    // the count shown before.
    if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
      Utils.checkCountCart(Account.getCache().getCount_cart(), rlCart);
      txtCount.setText(String.valueOf(Account.getCache().getCount_cart()));
    }
  }

  @Override
  public int getViewResource() {
    return R.layout.activity_consultation_records;
  }

  @Override
  public void retrieveData() {

  }
}
