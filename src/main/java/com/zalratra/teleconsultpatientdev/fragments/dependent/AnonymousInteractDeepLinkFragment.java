package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.os.Bundle;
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

    /** Used by the system to recreate the screen; the message comes back from the arguments. */
    public AnonymousInteractDeepLinkFragment() {
    }

    /**
     * The message is kept in the arguments and read back in handleArguments(); it reaches the
     * screen when retrieveData() runs after the views are bound.
     */
    public AnonymousInteractDeepLinkFragment(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        setArguments(args);
    }

    @Override
    public void handleArguments(Bundle argument) {
        mMessage = argument.getString("message");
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
