/*
 * Supplies the income home screen's pages to a ViewPager. Each fragment is created on its first
 * request and then kept in a field for reuse. setShowProfile sets the page count and decides
 * whether position 2 is the account page or the records page, which shifts the later pages by one.
 * getItemPosition maps TabType identifiers to positions through a list built from the market and
 * profile flags. Anything that is not a TabType is reported as POSITION_NONE, so a data-set change
 * rebuilds those pages.
 */
package com.zalratra.teleconsultpatientdev.adapters.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalratra.teleconsultpatientdev.fragments.appointment.ManageAppointmentFragment;
import com.zalratra.teleconsultpatientdev.fragments.home.AccountFragment;
import com.zalratra.teleconsultpatientdev.fragments.home.IncomeHomeFragment;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.IncomeAllMarketPlaceFragment;
import com.zalratra.teleconsultpatientdev.fragments.notifications.NotificationsFragment;
import com.zalratra.teleconsultpatientdev.fragments.record.ConsultationRecordsFragment;

import java.util.ArrayList;
import java.util.List;

public class IncomeHomePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * getCount reports 5 until setShowProfile runs. After that it is 4 with the profile page and 3
     * without.
     */
    private int mProgress = 5;

    private IncomeHomeFragment homeFragment;
    private ManageAppointmentFragment manageAppointmentFragment;

    private ConsultationRecordsFragment consultationRecordsFragment;
    private NotificationsFragment notificationsFragment;
    private IncomeAllMarketPlaceFragment allMarketPlaceFragment;
    private AccountFragment accountFragment;

    private boolean isShowProfile;
    /**
     * Stored at construction and read only by types(), where it decides whether MARKET appears.
     */
    private boolean showMarket;

    public IncomeHomePagerAdapter(FragmentManager fm, boolean hasGroupCare, boolean showMarket) {
        super(fm);
        this.showMarket = showMarket;
    }
    public void setShowProfile(boolean isShowProfile) {
        this.isShowProfile = isShowProfile;
        if (isShowProfile) {
            mProgress = 4;
        } else {
            mProgress = 3;
        }
    }

    public void setShowMarketplace(boolean showMarket) {
    }

    public void setGroupCare(boolean hasGroupCare) {
    }

    @Override
    public Fragment getItem(int position) {
        // Before setShowProfile runs, the flag is false and the count is 5. Positions 0 to 4 then
        // give home, notifications, records, appointments and the marketplace. With the profile
        // page and a count of 4, they give home, notifications, account and records.
        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new IncomeHomeFragment();
                }
                return homeFragment;
            case 1:
                if (notificationsFragment == null) {
                    notificationsFragment = new NotificationsFragment();
                }
                return notificationsFragment;
            case 2:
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
                        manageAppointmentFragment = new ManageAppointmentFragment("dsgf");
                    }
                    return manageAppointmentFragment;
                }
            case 4:

                if (isShowProfile) {
                    if (manageAppointmentFragment == null) {
                        manageAppointmentFragment = new ManageAppointmentFragment("dsgf");
                    }
                    return manageAppointmentFragment;
                } else {
                    if (allMarketPlaceFragment == null) {
                        allMarketPlaceFragment = new IncomeAllMarketPlaceFragment();
                    }
                    return allMarketPlaceFragment;
                }


            case 5:
                if (allMarketPlaceFragment == null) {
                    allMarketPlaceFragment = new IncomeAllMarketPlaceFragment();
                }
                return allMarketPlaceFragment;
            default:
                return null;
        }
    }

    /**
     * Builds the ordered tab list: HOME, then MARKET when showMarket is set, then NOTIFY, then
     * ACCOUNT when the profile is shown. For example, market on and profile off gives HOME,
     * MARKET, NOTIFY.
     */
    private TabType[] types() {
        List<TabType> types = new ArrayList<>();
        types.add(TabType.HOME);
        if (showMarket) types.add(TabType.MARKET);
        types.add(TabType.NOTIFY);
        if (isShowProfile) {
            types.add(TabType.ACCOUNT);
        }

        return types.toArray(new TabType[types.size()]);
    }

    @Override
    public int getCount() {
        return mProgress;
    }

    @Override
    public int getItemPosition(Object object) {
        // A TabType's position is its index in types(). The counter starts at -1 so the first
        // match returns 0; with market on and profile off, NOTIFY returns 2. A TabType that is not
        // in the list, such as ACCOUNT without the profile, falls through to POSITION_NONE.
        if (object instanceof TabType) {
            int inedx = -1;
            for (TabType tabType : types()) {
                inedx++;
                if (object == tabType) {
                    return inedx;
                }
            }
        }
        return POSITION_NONE;
    }

    /**
     * Identifiers used by types() and getItemPosition. Their positions come from the list types()
     * builds, not from the order they are declared in here.
     */
    public enum TabType {
        HOME,
        MARKET,
        NOTIFY,
        ACCOUNT
    }

}
