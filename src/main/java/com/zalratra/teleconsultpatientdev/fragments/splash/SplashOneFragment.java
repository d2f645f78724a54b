/*
 * Provides one static intro page: it supplies only its layout, and its listener and data hooks do
 * nothing.
 */
package com.zalratra.teleconsultpatientdev.fragments.splash;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class SplashOneFragment extends BaseFragment {

    @Override
    public int getViewResource() {
        return R.layout.fragment_splash_one;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void retrieveData() {

    }
}
