/*
 * Gives AppointmentsActivity's pager its two list pages; each is an AppointmentsFragment given a
 * list type by its position.
 */
package com.zalratra.teleconsultpatientdev.adapters.trackmyhealth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalratra.teleconsultpatientdev.fragments.trackmyhealth.AppointmentsFragment;

/**
 * The two pages of AppointmentsActivity: position 0 lists upcoming appointments (type 1) and
 * position 1 past ones (type 2).
 */
public class AppointmentsPagerAdapter extends FragmentPagerAdapter {

    public AppointmentsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // setType returns the fragment, so the call can be returned as is; position 1 maps to type
        // 2.
        return new AppointmentsFragment().setType(position == 0 ? 1 : 2);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
