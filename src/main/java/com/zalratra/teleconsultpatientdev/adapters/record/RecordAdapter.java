/*
 * Supplies the tabs of a records pager and chooses which of three fragments appear, and in what
 * order, from a type value. Type 1 shows teleconsult and visit records, type 2 shows teleconsult
 * and claims, type 3 shows visit records and claims, and type 4 shows all three. Fragments are
 * created lazily and kept in fields, so a tab reuses its instance across calls and across type
 * changes. setTitle must fill the title list before getPageTitle runs, because titles are read
 * from it by index.
 */
package com.zalratra.teleconsultpatientdev.adapters.record;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalratra.teleconsultpatientdev.fragments.claim.ClaimListFragment;
import com.zalratra.teleconsultpatientdev.fragments.record.TeleconsultFragment;
import com.zalratra.teleconsultpatientdev.fragments.record.VisitHistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends FragmentPagerAdapter {
  /**
   * Titles sit at fixed indexes: 0 is teleconsultation, 1 is visit records and 2 is claim history.
   * The list stays empty until setTitle is called.
   */
  private List<String> list = new ArrayList<>();
  private VisitHistoryFragment visitHistoryFragment;
  private ClaimListFragment claimListFragment;
  private TeleconsultFragment teleconsultFragment;
  /**
   * The type is zero until setType is called. With zero, getItem and getPageTitle return null for
   * every position while getCount reports three.
   */
  private int type = 0;

  public RecordAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public Fragment getItem(int num) {
    switch (type){
      case 1:
        if(num == 0){
          if(teleconsultFragment == null)
            teleconsultFragment = new TeleconsultFragment();
          return teleconsultFragment;
        } else if(num == 1){
          if(visitHistoryFragment == null)
            visitHistoryFragment = new VisitHistoryFragment();
          return visitHistoryFragment;
        }
        break;
      case 2:
        if(num == 0){
          if(teleconsultFragment == null)
            teleconsultFragment = new TeleconsultFragment();
          return teleconsultFragment;
        } else if(num == 1){
          if(claimListFragment == null)
            claimListFragment = new ClaimListFragment();
          return claimListFragment;
        }
        break;
      case 3:
        if(num == 0){
          if(visitHistoryFragment == null)
            visitHistoryFragment = new VisitHistoryFragment();
          return visitHistoryFragment;
        } else if(num == 1){
          if(claimListFragment == null)
            claimListFragment = new ClaimListFragment();
          return claimListFragment;
        }
        break;
      case 4:
        if(num == 0){
          if(teleconsultFragment == null)
            teleconsultFragment = new TeleconsultFragment();
          return teleconsultFragment;
        } else if(num == 1){
          if(visitHistoryFragment == null)
            visitHistoryFragment = new VisitHistoryFragment();
          return visitHistoryFragment;
        } else if(num == 2){
          if(claimListFragment == null)
            claimListFragment = new ClaimListFragment();
          return  claimListFragment;
        }
        break;
    }

    return null;
  }

  @Override
  public int getCount() {
    // Types 1 to 3 show two tabs; every other value, type 4 included, reports three.
    if(type == 1 || type == 2 || type==3)
      return 2;
    else
      return 3;
  }

  /**
   * Appends each time it is called; indexes 0 to 2 keep the same titles on repeat calls.
   */
  public void setTitle(){
    list.add("Teleconsultation");
    list.add("Visit Records");
    list.add("Claim History");
  }



  // Cases 1 to 3 fall through to the following cases when no position matches.
  @Override
  public CharSequence getPageTitle(int num) {
    // For example, type 3 with position 0 returns entry 1, Visit Records. Type 1 with position 2
    // falls through cases 2 and 3 and returns Claim History.
    switch (type){
      case 1:
        if(num == 0){
          return list.get(0);
        } else if(num == 1){
          return list.get(1);
        }
      case 2:
        if(num == 0){
          return list.get(0);
        } else if(num == 1){
          return list.get(2);
        }
      case 3:
        if(num == 0){
          return list.get(1);
        } else if(num == 1){
          return list.get(2);
        }
      case 4:
        if(num == 0){
          return list.get(0);
        } else if(num == 1){
          return list.get(1);
        } else if(num == 2){
          return list.get(2);
        }
        break;
    }

    return null;
  }

  public void setType(int type) {
    this.type = type;
  }
}
