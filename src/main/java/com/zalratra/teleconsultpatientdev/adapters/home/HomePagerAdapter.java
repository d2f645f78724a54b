/*
 * Supplies the home screen's pages to a ViewPager. Each fragment is created on its first request
 * and then reused from a field. The page count is fixed at construction from the profile flag: 4
 * with the profile page and 3 without. setShowProfile changes only which fragment sits at
 * positions 2 to 4.
 */
package com.zalratra.teleconsultpatientdev.adapters.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalratra.teleconsultpatientdev.fragments.appointment.ManageAppointmentFragment;
import com.zalratra.teleconsultpatientdev.fragments.home.AccountFragment;
import com.zalratra.teleconsultpatientdev.fragments.home.HomeFragment;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.AllMarketPlaceFragment;
import com.zalratra.teleconsultpatientdev.fragments.notifications.NotificationsFragment;
import com.zalratra.teleconsultpatientdev.fragments.record.ConsultationRecordsFragment;

public class HomePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds the value getCount returns. The constructor always overwrites this starting value, so
     * it reflects only the constructor's profile flag.
     */
    private int mProgress = 4;

    private HomeFragment homeFragment;
    private ManageAppointmentFragment manageAppointmentFragment;

    ConsultationRecordsFragment consultationRecordsFragment;
    private NotificationsFragment notificationsFragment;
    private AllMarketPlaceFragment allMarketPlaceFragment;
    private AccountFragment accountFragment;

    private boolean isShowProfile;

    public HomePagerAdapter(FragmentManager fm, boolean hasGroupCare, boolean isShowProfile, boolean isPregnancyPlan) {
        super(fm);
        this.isShowProfile = isShowProfile;
        if (isShowProfile) {
            mProgress = 4;
        } else {
            mProgress = 3;
        }
    }
    public void setShowProfile(boolean isShowProfile) {
        this.isShowProfile = isShowProfile;
    }

    public void setGroupCare(boolean hasGroupCare) {
    }

    @Override
    public Fragment getItem(int position) {
        // With the profile page the count is 4, and positions 0 to 3 give home, notifications,
        // account and consultation records. Without it the count is 3, and positions 0 to 2 give
        // home, notifications and consultation records.
        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                return homeFragment;
            case 1:
                if (notificationsFragment == null) {
                    notificationsFragment = new NotificationsFragment();
                }
                return notificationsFragment;
            case 2:
                // One cached records fragment serves both positions 2 and 3. Switching the profile
                // flag moves that same instance between the two positions rather than creating a
                // new one.
                if (isShowProfile) {
                    if (accountFragment == null) {
                        accountFragment = new AccountFragment();
                    }
                    return accountFragment;
                }else {
                    if (consultationRecordsFragment == null) {
                        consultationRecordsFragment = ConsultationRecordsFragment.getFragmentInstance("physical visit");
                    }
                    return consultationRecordsFragment;
                }
            case 3:
                if (isShowProfile) {
                    if (consultationRecordsFragment == null) {
                        consultationRecordsFragment = ConsultationRecordsFragment.getFragmentInstance("physical visit");
                    }
                    return consultationRecordsFragment;
                }else {
                    if (manageAppointmentFragment == null) {
                        manageAppointmentFragment = new ManageAppointmentFragment("ForNavTab");
                    }
                    return manageAppointmentFragment;
                }
            case 4:

                if (isShowProfile) {
                    if (manageAppointmentFragment == null) {
                        manageAppointmentFragment = new ManageAppointmentFragment("ForNavTab");
                    }
                    return manageAppointmentFragment;
                } else {
                    if (allMarketPlaceFragment == null) {
                        allMarketPlaceFragment = new AllMarketPlaceFragment();
                    }
                    return allMarketPlaceFragment;
                }
            case 5:
                if (allMarketPlaceFragment == null) {
                    allMarketPlaceFragment = new AllMarketPlaceFragment();
                }
                return allMarketPlaceFragment;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mProgress;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
