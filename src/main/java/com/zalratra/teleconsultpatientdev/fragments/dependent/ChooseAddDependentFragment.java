/*
 * Lets the user choose between a tagged and an independent dependent, confirms the choice in a
 * dialog and hands it back to the caller. The two container views work as a radio pair:
 * changeFlowType stores the choice, enables proceed and marks exactly one container as selected.
 * Proceed opens a confirmation dialog that carries the current choice and blurs viewGroup behind
 * it. Confirming pops this screen and passes the choice to the listener given through
 * setListener(OnReturnObjectListener), while cancelling only removes the blur. Each of these taps
 * also logs a Firebase analytics event.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import carbon.widget.ConstraintLayout;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.dependent.IncomeConfirmationChooseAddDependentTypeDialog;
import com.zalratra.teleconsultpatientdev.models.dependent.DependentFlowType;
import com.zalratra.teleconsultpatientdev.utils.Analytics;
import com.zalratra.teleconsultpatientdev.utils.AnalyticsEngine;
import com.zalratra.teleconsultpatientdev.utils.ParamsEvent;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;
import com.zalratra.teleconsultpatientdev.utils.listener.OnReturnObjectListener;

import java.util.Objects;

import jp.wasabeef.blurry.Blurry;

/**
 * Fragment which allow user to choose add dependent type
 */
public class ChooseAddDependentFragment extends BaseFragment {
    @BindView(R.id.tvInfoIndependent)
    TextView tvInfoIndependent;
    @BindView(R.id.tvInfoTagged)
    TextView tvInfoTagged;
    @BindView(R.id.clContainerTagged)
    ConstraintLayout clContainerTagged;
    @BindView(R.id.clContainerIndependent)
    ConstraintLayout clContainerIndependent;
    @BindView(R.id.btnProceed)
    CustomTextviewFonts btnProceed;

    @BindView(R.id.viewGroup)
    ViewGroup viewGroup;

    /**
     * Defaults to TAGGED until a container is tapped, and this is the value given to both the
     * dialog and the listener.
     */
    private DependentFlowType mFlowType = DependentFlowType.TAGGED;

    /**
     * This may stay null, since onConfirm checks it before calling.
     */
    private OnReturnObjectListener<DependentFlowType> mListener;

    @Override
    public void retrieveData() {
        // Both descriptions go through Html.fromHtml, so any markup in the string resources is
        // rendered rather than shown as text.
        tvInfoTagged.setText(Html.fromHtml(getString(R.string.info_income_add_tagged_desc)));
        tvInfoIndependent.setText(Html.fromHtml(getString(R.string.info_income_add_independent_desc)));


        AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.SCREEN_VIEW_EVENT, Analytics.Type.FIREBASE, ParamsEvent.getScreenViewParams(ParamsEvent.TypeParams.FAMILY_TREE_STEP_2));
    }

    /**
     * The override is left empty because the return listener is supplied through the overload
     * below.
     */
    @Override
    public void setListener() {

    }


    public void setListener(OnReturnObjectListener<DependentFlowType> listener) {
        mListener = listener;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_choose_add_dependent;
    }

    /**
     * To change flow type
     */
    private void changeFlowType(DependentFlowType flowType) {
        mFlowType = flowType;

        btnProceed.setEnabled(true);

        // Selection follows the enum, so exactly one container is selected at a time: for
        // INDEPENDENT, tagged becomes false and independent becomes true.
        clContainerTagged.setSelected(mFlowType == DependentFlowType.TAGGED);
        clContainerIndependent.setSelected(mFlowType == DependentFlowType.INDEPENDENT);
    }


    @OnClick
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_1, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_PROFILE_1, ""));
                Objects.requireNonNull(getActivity()).onBackPressed();
                break;
            case R.id.clContainerTagged:
                AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_2, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_PROFILE_2, ""));
                changeFlowType(DependentFlowType.TAGGED);
                break;

            case R.id.clContainerIndependent:
                AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_2, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_PROFILE_2, ""));
                changeFlowType(DependentFlowType.INDEPENDENT);
                break;

            case R.id.btnProceed:
                AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_3, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_PROFILE_3, ""));
                // The dialog needs the Activity, and requireNonNull throws here if the fragment is
                // detached.
                IncomeConfirmationChooseAddDependentTypeDialog dialog = new IncomeConfirmationChooseAddDependentTypeDialog(Objects.requireNonNull(getActivity()));
                dialog.setFlowType(mFlowType);
                dialog.setListener(new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The blur is removed 500 ms later on the posting thread, while back
                        // navigation starts at once.
                        new Handler().postDelayed(() -> Blurry.delete(viewGroup), 500);

                        // onBackPressed is called before the listener hears the choice, so the
                        // receiver gets the result once this screen has already been asked to
                        // close.
                        Objects.requireNonNull(getActivity()).onBackPressed();

                        if (mListener != null) {
                            mListener.onReturn(mFlowType);
                        }
                    }

                    @Override
                    public void onCancel() {
                        Blurry.delete(viewGroup);
                    }
                });

                dialog.show();

                // The blur is applied after show() and covers viewGroup behind the dialog. Radius
                // 18 with sampling 10 gives a coarse blur, tinted with a light colour at alpha 22
                // of 255.
                Blurry.with(getActivity())
                        .radius(18)
                        .sampling(10)
                        .color(Color.argb(22, 235, 240, 247))
                        .onto(viewGroup);
                break;
        }
    }
}
