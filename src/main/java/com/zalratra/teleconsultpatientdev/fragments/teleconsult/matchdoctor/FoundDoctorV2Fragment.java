/*
 * Swaps in a different layout for FoundDoctorFragment.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.matchdoctor;

import com.zalratra.teleconsultpatient.R;

public class FoundDoctorV2Fragment extends FoundDoctorFragment {

    /**
     * Built like the parent's newInstance but as a FoundDoctorV2Fragment; the inherited
     * setListener still fills imgDoctor, txtDoctorName and slideToActView, so the v2 layout has to
     * supply them.
     */
    public static FoundDoctorFragment newInstance(DataContainer dataContainer, OnSlideActionListener onSlideActionListener) {
        FoundDoctorFragment fragment = new FoundDoctorV2Fragment();
        fragment.setDataContainer(dataContainer);
        fragment.setOnSlideActionListener(onSlideActionListener);
        return fragment;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_found_doctor_v2;
    }

}
