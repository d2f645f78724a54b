/*
 * Confirms the upgrade of a tagged account and logs whether the user accepted. retrieveData reads
 * the request info and the UpgradeTaggedFlowType from the arguments and shows the name. For
 * BECOME_MAIN it also shows a line saying the person will leave the family tree, and it hides that
 * line for other flow types. Accept sets isAccept and goes back. onDestroy then logs a decline
 * event only when the flow is BECOME_MAIN and Accept was never tapped, so leaving by any other
 * route counts as declining.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.dependent.IncomeUpgradeTaggedAccountRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.UpgradeTaggedFlowType;
import com.zalratra.teleconsultpatientdev.utils.Analytics;
import com.zalratra.teleconsultpatientdev.utils.AnalyticsEngine;
import com.zalratra.teleconsultpatientdev.utils.ParamsEvent;

import java.util.Objects;

public class CompletedUpgradeTaggedAccountFragment extends BaseFragment {

    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;

    @BindView(R.id.tvFullName)
    TextView tvFullName;

    @BindView(R.id.tvTaggedToMainDesc)
    TextView tvTaggedToMainDesc;

    /**
     * Stays null when the argument is absent; then neither analytics event is logged and the extra
     * line keeps its layout visibility.
     */
    UpgradeTaggedFlowType flowType;

    /**
     * Lets onDestroy tell whether the user left through Accept or by any other route.
     */
    private boolean isAccept = false;

    @Override
    public void retrieveData() {

        IncomeUpgradeTaggedAccountRequest.Info requestInfo = (IncomeUpgradeTaggedAccountRequest.Info) getArguments().getSerializable("INFO_EXTRA");
        flowType = (UpgradeTaggedFlowType) getArguments().getSerializable("UPGRADE_FLOW_TYPE_EXTRA");

        if (requestInfo != null) {
            tvFullName.setText(requestInfo.getFullName());
        }

        if (flowType != null) {
            switch (flowType) {
                case BECOME_MAIN:
                    tvTaggedToMainDesc.setText(String.format("Once %s has successfully upgraded the account, the individual will be removed from your family tree.", requestInfo.getFullName()));
                    tvTaggedToMainDesc.setVisibility(View.VISIBLE);
                    break;
                default:
                    // Every flow other than BECOME_MAIN hides the extra line.
                    tvTaggedToMainDesc.setVisibility(View.GONE);
                    break;
            }
        }

        AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.SCREEN_VIEW_EVENT, Analytics.Type.FIREBASE, ParamsEvent.getScreenViewParams(ParamsEvent.TypeParams.FAMILY_TREE_STEP_11));

    }

    @Override
    public void setListener() {

    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_income_completed_upgrade_tagged_account;
    }

    @OnClick
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnAccept:
                isAccept = true;
                // The flag is set for every flow type, but the accept event is logged only for
                // BECOME_MAIN.
                if (flowType != null && flowType == UpgradeTaggedFlowType.BECOME_MAIN) {
                    AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_2, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.UPGRADE_INVITATION_2, ""));
                }
                Objects.requireNonNull(getActivity()).onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // isAccept was set before onBackPressed in onViewClick, so an accepted BECOME_MAIN flow
        // arrives here true and logs nothing.
        if (!isAccept && flowType != null && flowType == UpgradeTaggedFlowType.BECOME_MAIN) {
            AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_1, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.UPGRADE_INVITATION_1, ""));
        }
        super.onDestroy();
    }
}
