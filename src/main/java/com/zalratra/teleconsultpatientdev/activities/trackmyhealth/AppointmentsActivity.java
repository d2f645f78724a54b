/*
 * Shows a two-tab appointment screen over a view pager fed by AppointmentsPagerAdapter, with
 * swiping turned off. Each tab click marks its own label selected and white, marks the other label
 * unselected in the tab color, and moves the pager to page 0 for upcoming or page 1 for past.
 * foundView starts on the upcoming tab.
 */
package com.zalratra.teleconsultpatientdev.activities.trackmyhealth;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomViewPager;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.trackmyhealth.AppointmentsPagerAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;

public class AppointmentsActivity extends BaseActivity {

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, AppointmentsActivity.class);
        return intent;
    }

    @BindView(R.id.txt_tab_upcoming)
    TextView txtTabUpComing;
    @BindView(R.id.txt_tab_past)
    TextView txtTabUpPast;

    @BindView(R.id.viewpager)
    CustomViewPager viewpager;

    @Override
    public int getViewResource() {
        return R.layout.activity_appointments;
    }

    @Override
    public void foundView(View view) {
        viewpager.setAdapter(new AppointmentsPagerAdapter(getSupportFragmentManager()));
        // With swiping off, pages change only through the two tab handlers below, which keep the
        // highlight and the page index matched.
        viewpager.setSwipeable(false);
        // Calling the click handler directly sets the first highlight and page, with no click
        // needed.
        clickUpComing();

    }

    @Override
    public void setListener() {

    }

    @Override
    public void notFoundView() {

    }

    @OnClick
    public void back() {
        onBackPressed();
    }

    @OnClick
    public void clickUpComing() {
        txtTabUpComing.setSelected(true);
        txtTabUpComing.setTextColor(getResources().getColor(R.color.color_white));

        txtTabUpPast.setSelected(false);
        txtTabUpPast.setTextColor(getResources().getColor(R.color.color_text_tab_appointments_selected));

        // Page index 0 is used for the upcoming tab, and clickUpPast uses index 1. Both must match
        // the page order in the adapter.
        viewpager.setCurrentItem(0);
    }

    @OnClick
    public void clickUpPast() {
        txtTabUpComing.setSelected(false);
        txtTabUpComing.setTextColor(getResources().getColor(R.color.color_text_tab_appointments_selected));

        txtTabUpPast.setSelected(true);
        // The colors are the mirror image of clickUpComing, so exactly one tab looks selected at a
        // time.
        txtTabUpPast.setTextColor(getResources().getColor(R.color.color_white));

        viewpager.setCurrentItem(1);
    }
}
