/*
 * Two-tab pager of appointment lists: tab 0 holds ongoing appointments and tab 1 finished ones.
 * Both are ListAppointmentFragment instances for the same user, each created on first request and
 * kept. Tab titles come from a list that setTitle fills, so setTitle must run before the pager
 * asks for any title.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalratra.teleconsultpatientdev.fragments.appointment.ListAppointmentFragment;

import java.util.ArrayList;
import java.util.List;

public class AppointmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Cached so later getItem calls return the same fragment instead of building a new one.
     */
    private ListAppointmentFragment ongoingFragment, finishedFragment;

    private List<String> list = new ArrayList<>();
    int userId;

    public AppointmentPagerAdapter(FragmentManager fm, int userId) {
        super(fm);
        this.userId = userId;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (ongoingFragment == null) {
                    ongoingFragment = new ListAppointmentFragment();
                    ongoingFragment.setData(true,userId);
                }
                return ongoingFragment;

            case 1:
                if (finishedFragment == null) {
                    finishedFragment = new ListAppointmentFragment();
                    finishedFragment.setData(false,userId);
                }
                return finishedFragment;
        }
        // Only positions 0 and 1 get a fragment, which matches the fixed count of 2.
        return null;
    }

    /**
     * Each call appends both titles again; getPageTitle reads only indices 0 and 1, so the first
     * pair is what shows.
     */
    public void setTitle() {
        list.add("Ongoing");
        list.add("Finished");
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException if setTitle has not been called.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return 2;
    }

}
