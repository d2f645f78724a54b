/*
 * Fragment with layout resource id 0 whose data-loading and listener hooks are empty.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class BookDoctorAppointmentFragmentDemo extends BaseFragment {
    @Override
    public int getViewResource() {
        return 0;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {

    }
}
