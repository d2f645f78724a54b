package com.zalratra.teleconsultpatientdev.fragments.payment;

import android.widget.TextView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

/**
 * Only the bound txtCard is its own; everything else comes from BaseFragment.
 */
public class CardInfoFragment extends BaseFragment {
    @BindView(R.id.txt_card)
    TextView txtCard;
}
