/*
 * Shows a sign-up success screen whose texts depend on the cached account's business type and on a
 * view code passed at creation. Taps on the continue text are forwarded to a caller-supplied
 * listener. setListener fills in the texts once the views are bound, and the binding class calls
 * onViewClicked when txt_continute is tapped.
 */
package com.zalratra.teleconsultpatientdev.fragments.informationdetails;

import android.text.Html;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.BizType;

public class CongratulationsFragment extends BaseFragment {

    @BindView(R.id.txtContent2)
    CustomTextviewFonts txtContinute, txtContent2;
    private OnActionListener onActionListener;
    /**
     * View code set by newInstance. In the non-INCOME branch only 201 switches to the journey text
     * and a blue Next button; the default 200 or any other value shows the signup text.
     */
    private int view = 200;

    public static CongratulationsFragment newInstance(OnActionListener onActionListener) {
        CongratulationsFragment fragment = new CongratulationsFragment();
        fragment.setOnActionListener(onActionListener);
        return fragment;
    }

    public static CongratulationsFragment newInstance(int viewId, OnActionListener onActionListener) {
        CongratulationsFragment fragment = new CongratulationsFragment();
        fragment.view = viewId;
        fragment.setOnActionListener(onActionListener);
        return fragment;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        Account acc = Account.getCache();
        // Without a cached account the texts from the layout stay unchanged.
        if (acc == null) return;
        if (acc.getBizType() == BizType.INCOME) {
            txtContent2.setText("Let us connect you to our doctors!");
            txtContinute.setText("Start Teleconsult BetterHealth");
        } else {

            if (view == 201) {
                txtContent2.setText(R.string.begin_your_betterhealth_journey);
                txtContinute.setText(R.string.next);
                txtContinute.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_blue_2_corner));
            } else {
                txtContent2.setText(Html.fromHtml(getString(R.string.signup_successfully)));
            }

        }
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_congratulations;
    }

    /**
     * Has no id of its own: the binding class attaches it to txt_continute through a debounced
     * click listener. When no listener has been set, the tap does nothing.
     */
    @OnClick
    public void onViewClicked() {
        if (onActionListener != null) {
            onActionListener.onClickStartUsing();
        }
    }

    public void setOnActionListener(final OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public interface OnActionListener {
        void onClickStartUsing();
    }
}
