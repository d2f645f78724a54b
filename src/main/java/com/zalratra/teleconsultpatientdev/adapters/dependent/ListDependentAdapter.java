/*
 * Builds the three tabs of the dependent screen. Each tab is a ListDependentFragment set to a
 * type: "dependent" at position 0, "pending" at 1 and "reject" at 2.
 */
package com.zalratra.teleconsultpatientdev.adapters.dependent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalratra.teleconsultpatientdev.fragments.dependent.ListDependentFragment;

public class ListDependentAdapter extends FragmentPagerAdapter {
    private ListDependentFragment dependentFragment;
    private ListDependentFragment pendingFragment;
    private ListDependentFragment rejectFragment;

    public ListDependentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Positions 0 and 2 are created once and then reused from their fields.
                if (dependentFragment == null) {
                    dependentFragment = new ListDependentFragment();
                    dependentFragment.setType("dependent");
                }
                return dependentFragment;

            case 1:
                // Unlike the other tabs, a new pending fragment is built on every call and
                // replaces the cached one.
                pendingFragment = new ListDependentFragment();
                pendingFragment.setType("pending");
                return pendingFragment;


            case 2:
                if (rejectFragment == null) {
                    rejectFragment = new ListDependentFragment();
                    rejectFragment.setType("reject");
                }
                return rejectFragment;

        }

        // Reached only for positions outside 0 to 2, which the count of 3 keeps the pager from
        // requesting.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
