package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

import java.util.Objects;

public class AnonymousInteractDeepLinkFragment extends BaseFragment {
    @BindView(R.id.tvInfo)
    TextView tvInfo;

    private String mMessage;

    /**
     * The message is only stored here; it reaches the screen when retrieveData() runs after the
     * views are bound.
     */
    public AnonymousInteractDeepLinkFragment(String message) {
        mMessage = message;
    }


    @Override
    public void retrieveData() {
        tvInfo.setText(mMessage);

    }

    @Override
    public void setListener() {

    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_anonymous_interact_deep_link;
    }

    @OnClick
    public void onViewClicked() {
        // Closing leaves through the host's back press; throws if the fragment is no longer
        // attached.
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

}
