/*
 * Keeps the current step in a field and redraws the four step labels whenever the step changes or
 * the view is set up. The value is not clamped: a state above 3 marks every step and a negative
 * one marks none.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.view.View;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

/**
 * Step header of the e-claim flow: claim details (0), documents (1), submit (2) and done (3).
 * Steps up to the current one are marked; later ones are dimmed.
 */
public class ClaimStateFragment extends BaseFragment {

    /**
     * Order matters, because index i stands for step i and is compared against state.
     */
    private static final int[] STEP_IDS = {R.id.tv_state_details, R.id.tv_state_documents, R.id.tv_state_submit, R.id.tv_state_done};

    private int state = 0;

    /**
     * May be called before the header is shown; the state is kept and drawn when the view is made.
     */
    public void setState(int state) {
        this.state = state;
        showState();
    }

    /**
     * Back from the header moves the marked step back by one.
     */
    public void onBackPressed() {
        if (state > 0) {
            setState(state - 1);
        }
    }

    private void showState() {
        View view = getContainerView();
        // Before the view exists nothing is drawn; setListener draws the kept state later.
        if (view == null) {
            return;
        }
        for (int i = 0; i < STEP_IDS.length; i++) {
            View step = view.findViewById(STEP_IDS[i]);
            step.setSelected(i <= state);
            // For state 1, steps 0 and 1 are selected at full opacity and steps 2 and 3 are dimmed
            // to 0.4.
            step.setAlpha(i <= state ? 1f : 0.4f);
        }
    }

    @Override
    public void setListener() {
        showState();
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_claim_state;
    }
}
