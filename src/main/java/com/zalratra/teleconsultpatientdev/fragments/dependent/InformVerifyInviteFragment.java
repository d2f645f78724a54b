/*
 * A fragment whose only member is a text view, which its companion binding class fills in.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.widget.TextView;

import butterknife.BindView;

import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class InformVerifyInviteFragment extends BaseFragment {

    @BindView
    TextView tvInfo;
}
