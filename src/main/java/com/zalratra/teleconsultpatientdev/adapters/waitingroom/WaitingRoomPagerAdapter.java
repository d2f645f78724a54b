/*
 * Builds the waiting room tabs from two parallel arrays: FILTERS gives each page its status filter
 * and TITLES gives its tab label. Every page is created with the same action listener.
 */
package com.zalratra.teleconsultpatientdev.adapters.waitingroom;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalratra.teleconsultpatientdev.fragments.virtualqueue.WaitingRoomListFragment;

/**
 * Four fixed tabs of waiting rooms, one WaitingRoomListFragment per status filter. The order
 * matches WaitingRoomActivity's filter mapping: WAITING 0, PENDING 1, COMPLETED 2, CANCELLED 3.
 */
public class WaitingRoomPagerAdapter extends FragmentPagerAdapter {

    /**
     * FILTERS and TITLES share their indexes, so they must keep the same length and order;
     * getCount is taken from FILTERS.
     */
    private static final String[] FILTERS = {"WAITING", "PENDING", "COMPLETED", "CANCELLED"};
    private static final String[] TITLES = {"Waiting", "Pending", "Completed", "Cancelled"};

    private final WaitingRoomListFragment.OnActionListener onActionListener;

    public WaitingRoomPagerAdapter(FragmentManager fm, WaitingRoomListFragment.OnActionListener onActionListener) {
        super(fm);
        this.onActionListener = onActionListener;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only for a page the manager does not hold yet; a page kept from an earlier
        // adapter keeps the listener it was made with.
        return WaitingRoomListFragment.newInstance(FILTERS[position], onActionListener);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same index as FILTERS, so tab 2 shows "Completed" above the COMPLETED list.
        return TITLES[position];
    }

    @Override
    public int getCount() {
        return FILTERS.length;
    }
}
