/*
 * Shows the start screen of the self-assessment. Back hands control to the activity's back
 * handling. Start opens a dialog: yes leads to the deep-breath screen and no leads to the
 * questionnaire. Both answers replace the content of frContainer and close the dialog.
 */
package com.zalratra.teleconsultpatientdev.fragments.selfassessment;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.selfassessment.SucideThoughDialog;

import java.util.Objects;

public class SelfAssessmentIntroFragment  extends BaseFragment {
    @BindView(R.id.btnBackfromassessment)
    ImageView btnBackfromassessment;


    @OnClick
    public void onClickBack() {

      Objects.requireNonNull(getActivity()).onBackPressed();

    }


    /**
     * The dialog's tv_yes and tv_no views get their handlers before show, so either choice both
     * navigates and closes the dialog.
     */
    @OnClick
    public void onclickStart() {

        SucideThoughDialog sucideThoughXLDialog = new SucideThoughDialog(requireContext());

        sucideThoughXLDialog.tv_yes.setOnClickListener(view -> {

            TakeADeepBreathFragment fragment = new TakeADeepBreathFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).commit();

            sucideThoughXLDialog.dismiss();

        });
        sucideThoughXLDialog.tv_no.setOnClickListener(view -> {
            QuestionariesFragment fragment = new QuestionariesFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).commit();

            sucideThoughXLDialog.dismiss();
        });

        sucideThoughXLDialog.show();
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_intoassessment;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {

    }
}
