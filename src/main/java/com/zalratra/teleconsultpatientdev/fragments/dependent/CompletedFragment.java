/*
 * Shows the dependent that was just added, with name, relation and an optional avatar, and decides
 * where Done leads. retrieveData reads everything from the fragment arguments, including the
 * ViewType that picks the exit path. For INVITE the host activity is asked to dismiss. For
 * VERIFY_INVITE the app opens the dependants screen when a token is stored, or restarts onboarding
 * in a fresh task when none is, and then finishes the current activity.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.OnboardActivityOld;
import com.zalratra.teleconsultpatientdev.activities.dependant.IncomeAddDependantActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.IncomeDependantActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Objects;

/**
 * Fragment to notify add dependent successfully
 */
public class CompletedFragment extends BaseFragment {

    @BindView(R.id.tvRelation)
    TextView tvRelation;
    @BindView(R.id.tvFullName)
    TextView tvFullName;
    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;

    /**
     * Set only from the VIEW_TYPE argument and read only by the Done handler.
     */
    private ViewType mViewType;


    @Override
    public void retrieveData() {
        if (getArguments() != null) {
            tvFullName.setText(getArguments().getString("DEPENDENT_FULL_NAME_EXTRA"));
            tvRelation.setText(getArguments().getString("DEPENDENT_RELATION_EXTRA"));
            String url = getArguments().getString("DEPENDENT_AVATAR_EXTRA");
            // The avatar is loaded only for a non-empty URL, which is first resolved by
            // Utils.getExactUrl; otherwise the image view keeps whatever the layout gives it.
            if (url != null && !url.isEmpty()) {
                Glide.with(Objects.requireNonNull(getActivity()))
                        .load(Utils.getExactUrl(url)).into(ivAvatar);
            }

            mViewType = (ViewType) getArguments().getSerializable("VIEW_TYPE");
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_completed_add_dependent;
    }

    @OnClick
    public void onViewClicked(View view) {
        viewClick : {
            switch (view.getId()) {
                case R.id.btnDone:
                    switch (mViewType) {
                        case INVITE:
                            ((IncomeAddDependantActivity) Objects.requireNonNull(getActivity())).onDismiss();
                            break;
                        case VERIFY_INVITE:
                            // With a stored token the user goes to the dependants list; with an
                            // empty one the user goes to onboarding.
                            if (!TextUtils.isEmpty(Utils.getToken())) {
                                startActivity(IncomeDependantActivity.getStartIntent(getActivity()));
                            } else {
                                // NEW_TASK together with CLEAR_TASK removes every existing
                                // activity in the task, so pressing back cannot return here.
                                startActivity(OnboardActivityOld.getStartIntent(getActivity()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            }

                            Objects.requireNonNull(getActivity()).finish();
                            break;
                    }
                    // Leaves the labelled block after Done, and any other id falls through without
                    // an action.
                    break viewClick;
            }
        }
    }

    public enum ViewType {
        INVITE, VERIFY_INVITE
    }

}
