/*
 * Shows the PDFs of a single appointment as pages in a ViewPager, each page a WebviewFragment
 * given one PDF's URL. The appointment arrives as a Serializable extra keyed by NewAppointment's
 * simple class name and is read in foundView. PagerAdapter reads that same field, so the field
 * must be set before the adapter is attached. An appointment with no PDFs shows only the empty
 * panel.
 */
package com.zalratra.teleconsultpatientdev.activities.trackmyhealth;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.trackmyhealth.WebviewFragment;
import com.zalratra.teleconsultpatientdev.models.newappointment.NewAppointment;

public class ResultsDetailsActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.ct_empty)
    ConstraintLayout ct_empty;
    NewAppointment appointment;

    public static Intent getStartIntent(Context context, NewAppointment appointment) {
        Intent intent = new Intent(context, ResultsDetailsActivity.class);
        // The extra key is the class's simple name, and it must match the key foundView reads.
        intent.putExtra(NewAppointment.class.getSimpleName(), appointment);
        return intent;
    }

    @Override
    public void foundView(View rootView) {
        appointment = (NewAppointment) getIntent().getSerializableExtra(NewAppointment.class.getSimpleName());
        // With zero PDFs the panel is shown and no adapter is ever set, so the pager stays blank.
        if (appointment.getPdfs().size() == 0) {
            ct_empty.setVisibility(View.VISIBLE);
            return;
        }

        ct_empty.setVisibility(View.GONE);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));

    }

    @Override
    public void setListener() {

    }

    @OnClick
    public void back() {
        // Delegates to onBackPressed, so the system back behaviour applies.
        onBackPressed();
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_results_details;
    }

    @Override
    public void notFoundView() {

    }

    /**
     * FragmentStatePagerAdapter destroys pages that go out of range and keeps only their saved
     * state, so each page is rebuilt through getItem when it is shown again.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Creates a new fragment for each position, using the PDF URL at the same index; with
            // three PDFs the positions are 0 to 2.
            return new WebviewFragment().setUrl(appointment.getPdfs().get(position));
        }

        @Override
        public int getCount() {
            return appointment.getPdfs().size();
        }
    }
}
