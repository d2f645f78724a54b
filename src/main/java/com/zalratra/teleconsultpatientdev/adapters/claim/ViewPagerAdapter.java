/*
 * Supplies fragments to a ViewPager in the order they were added. Two parallel lists grow
 * together, so position i gives both the fragment and its tab title.
 */
package com.zalratra.teleconsultpatientdev.adapters.claim;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> claimFragmentList = new ArrayList<>();
    private final List<String> claimtTitleList = new ArrayList<>();

    /**
     * behavior is passed unchanged to FragmentPagerAdapter and sets which page reaches the resumed
     * state.
     */
    public ViewPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return claimFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return claimFragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Position must be below getCount. addFragment keeps both lists the same length, so every
        // valid page has a title.
        return claimtTitleList.get(position);
    }

    /**
     * Appends the fragment and its title as one pair, which keeps the two lists aligned by index.
     */
    public void addFragment(Fragment fragment, String title) {
        claimFragmentList.add(fragment);
        claimtTitleList.add(title);
    }
}
