/*
 * Supplies a ViewPager with the four fixed intro pages, creating a fresh fragment for each
 * position the pager asks for.
 */
package com.zalratra.teleconsultpatientdev.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalratra.teleconsultpatientdev.fragments.splash.SplashFourFragment;
import com.zalratra.teleconsultpatientdev.fragments.splash.SplashOneFragment;
import com.zalratra.teleconsultpatientdev.fragments.splash.SplashThreeFragment;
import com.zalratra.teleconsultpatientdev.fragments.splash.SplashTwoFragment;

/**
 * The four intro pages, in order. IntroFragment's indicator and Next button assume positions 0 to
 * 3.
 */
public class SplashFirstAdapter extends FragmentPagerAdapter {

    public SplashFirstAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new SplashOneFragment();
            case 1:
                return new SplashTwoFragment();
            case 2:
                return new SplashThreeFragment();
            // Position 3 and any higher position give the fourth page, so only getCount keeps the
            // pager within range.
            default:
                return new SplashFourFragment();
        }
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in getItem.
        return 4;
    }
}
