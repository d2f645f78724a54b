/*
 * Hosts the appointment records screen: a tabbed ViewPager built from the cached account's id,
 * plus a container that can hold a booking fragment. currentView is a two-state flag.
 * showBookAppointmentFragment sets it to the date-selection state, removeAppointmentFragment
 * resets it, and onBackPressed reads it, so Back first dismisses the booking fragment before it
 * leaves the activity. setListener runs after the views are bound, because setupViewPager needs
 * vpRecord, tabLayout and the account loaded just before.
 */
package com.zalratra.teleconsultpatientdev.activities.appointment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.appointment.AppointmentPagerAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.appointment.BookDoctorAppointmentFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.myAppointment.userAppointment.UserAppointment;

public class AppointmentRecordsActivity extends BaseActivity {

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

    Account account;
    private AppointmentPagerAdapter adapter;
    /**
     * Starts in the list state. Only the literal "select_appointment_date" changes Back behaviour,
     * so the strings in the two fragment methods and in onBackPressed must match.
     */
    private String currentView = "select_list_appointment";

    @Override
    public int getViewResource() {
        return R.layout.activity_appointment_records;
    }

    @Override
    public void foundView(View view) {
        txtTitle.setText("Appointment");
    }

    @Override
    public void setListener() {
        // Loaded before setupViewPager, which passes account.getId() to the adapter.
        account = Account.getCache();
        setupViewPager();
    }

    public void showBookAppointmentFragment(UserAppointment userAppointment) {
        BookDoctorAppointmentFragment bookDoctorAppointmentFragment =
                new BookDoctorAppointmentFragment();
        bookDoctorAppointmentFragment.setData(userAppointment);

        // replace drops whatever fragment frContainer already holds, so at most one booking
        // fragment is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer,
                bookDoctorAppointmentFragment).commit();
        currentView = "select_appointment_date";
    }

    public void removeAppointmentFragment() {
        Fragment fragment =
                getSupportFragmentManager().findFragmentById(R.id.frContainer);
        // When the container is empty or holds some other fragment, nothing is removed, but
        // currentView is still reset to the list state.
        if (fragment instanceof BookDoctorAppointmentFragment) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        currentView = "select_list_appointment";
    }

    private void setupViewPager() {
        adapter = new AppointmentPagerAdapter(getSupportFragmentManager(),
                account.getId());
        adapter.setTitle();
        vpRecord.setAdapter(adapter);
        // Selecting a tab moves the pager. setupWithViewPager below also links tabs and pages.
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

        tabLayout.setupWithViewPager(vpRecord);

    }

    @Override
    public void notFoundView() {
    }

    @Override
    public void onBackPressed() {
        // Example: after showBookAppointmentFragment, the first Back removes the fragment and the
        // second Back reaches super and closes the activity.
        if (currentView.equals("select_appointment_date")) {
            removeAppointmentFragment();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The on-screen back button goes through onBackPressed, so it follows the same two-step
     * behaviour.
     */
    @OnClick(R.id.btn_back)
    public void onBackClicked() {
        onBackPressed();
    }
}
