/*
 * Shows a confirmation dialog for adding a dependent, with either the tagged or the independent
 * explanation panel depending on the flow type passed to setFlowType. The proceed button reports
 * onConfirm, and the back button and the back key report onCancel, each to an optional
 * OnConfirmListener before the dialog is dismissed. setFlowType writes to the bound views, so it
 * must run after the binding class has filled those fields, because they are null until then.
 */
package com.zalratra.teleconsultpatientdev.dialogs.dependent;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import carbon.widget.ConstraintLayout;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.dialogs.IncomeBaseDialog;
import com.zalratra.teleconsultpatientdev.models.dependent.DependentFlowType;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

public class IncomeConfirmationChooseAddDependentTypeDialog extends IncomeBaseDialog {
    private OnConfirmListener mListener;

    @BindView(R.id.clContainerIndependent)
    ConstraintLayout clContainerIndependent;

    @BindView(R.id.clContainerTagged)
    ConstraintLayout clContainerTagged;

    @BindView(R.id.tvInfoIndependent)
    TextView tvInfoIndependent;

    @BindView(R.id.tvInfoTagged)
    TextView tvInfoTagged;

    private DependentFlowType mFlowType;

    public IncomeConfirmationChooseAddDependentTypeDialog(Context mContext) {
        super(mContext);
    }

    /**
     * Only the container whose type matches the value becomes VISIBLE and the other becomes GONE,
     * so a null type hides both. Both info texts are filled and both containers are marked
     * selected whatever the type.
     */
    public void setFlowType(DependentFlowType type) {
        this.mFlowType = type;
        clContainerTagged.setVisibility(mFlowType == DependentFlowType.TAGGED ? View.VISIBLE : View.GONE);
        clContainerIndependent.setVisibility(mFlowType == DependentFlowType.INDEPENDENT ? View.VISIBLE : View.GONE);

        // Html.fromHtml is used so any HTML markup in these string resources is rendered instead
        // of shown as raw tags.
        tvInfoTagged.setText(Html.fromHtml(mContext.getString(R.string.info_income_add_tagged_desc)));
        tvInfoIndependent.setText(Html.fromHtml(mContext.getString(R.string.info_income_add_independent_desc)));

        clContainerIndependent.setSelected(true);
        clContainerTagged.setSelected(true);
    }

    public void setListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_income_confirmation_choose_add_dependent_type;
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    /**
     * The back key counts as a cancel, so the listener hears the same outcome as from btnBack.
     */
    @Override
    public void onBackPressed() {
        if (mListener != null) {
            mListener.onCancel();
        }
        dismiss();
    }

    /**
     * The binding class routes btnProceed and btnBack here. The dismiss after the switch runs for
     * any clicked id, including one that matches neither case.
     */
    @OnClick
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnProceed:
                if (mListener != null) {
                    mListener.onConfirm();
                }
                break;
            case R.id.btnBack:
                if (mListener != null) {
                    mListener.onCancel();
                }
                break;
        }
        dismiss();
    }
}
