/*
 * Same two-option identity chooser as the dependent variant, with the back control and styling
 * controlled by hideBack. newInstance stores the listener and the flag. When the flag is true,
 * setListener hides the back view, sets white backgrounds and sets the labels "NRIC / FIN" and
 * "Foreigner". When it is false, the layout's own labels and colors stay and back stays visible.
 * Selection and submit behave as in the dependent variant. Choosing an option enables submit and
 * makes the chosen button inert, and submit passes exactly "Singaporean" or "foreigner" to the
 * listener. Back calls the activity's onBackPressed.
 */
package com.zalratra.teleconsultpatientdev.fragments.nric;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class IdentityVerifycationFragment extends BaseFragment {

    @BindView(R.id.btnSingaporean)
    CustomTextviewFonts btnSingaporean;
    @BindView(R.id.btnForeigner)
    CustomTextviewFonts btnForeigner;
    @BindView(R.id.btnSubmit)
    CustomTextviewFonts btnSubmit;
    @BindView(R.id.btnBack)
    View btnBack;
    @BindView(R.id.view_wrapper)
    ViewGroup viewWrapper;
    @BindView(R.id.layout_content)
    ViewGroup layoutContent;

    private OnIVFActionListener onIVFActionListener;
    /**
     * Read only in setListener, so it must be set before the views are set up; newInstance does
     * this at creation.
     */
    private boolean hideBack;
    /**
     * "" until an option is tapped, then exactly "Singaporean" or "foreigner"; listener code must
     * match this casing.
     */
    private String isCheck = "";

    public static IdentityVerifycationFragment newInstance(boolean hideBack,OnIVFActionListener listener) {

        IdentityVerifycationFragment fragment = new IdentityVerifycationFragment();
        fragment.setOnIVFActionListener(listener);
        fragment.setHideBack(hideBack);
        return fragment;
    }

    @Override
    public void setListener() {
        btnSubmit.setEnabled(false);
        btnSingaporean.setEnabled(true);
        btnForeigner.setEnabled(true);
        // With hideBack false, none of these styling or label changes are applied, so the layout's
        // defaults are shown.
        if(hideBack) {
            btnBack.setVisibility(View.GONE);
            viewWrapper.setBackgroundColor(Color.parseColor("#FFFFFF"));
            layoutContent.setBackgroundColor(Color.parseColor("#FFFFFF"));
            btnSingaporean.setText("NRIC / FIN");
            btnForeigner.setText("Foreigner");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_identity_verifycation;
    }

    @OnClick({R.id.btnSubmit, R.id.btnBack, R.id.btnSingaporean, R.id.btnForeigner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                if (onIVFActionListener != null) {
                    // An empty isCheck matches neither branch, so nothing is sent. The disabled
                    // submit button from setListener normally prevents that case.
                    if(isCheck.equals("Singaporean")){
                        onIVFActionListener.onClickSubmit("Singaporean");
                    }else if(isCheck.equals("foreigner")){
                        onIVFActionListener.onClickSubmit("foreigner");
                    }

                }
                break;
            case R.id.btnSingaporean:
                btnSubmit.setEnabled(true);
                btnSingaporean.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                // The selected option is disabled and the other is re-enabled, so after the first
                // choice exactly one option can be tapped. Tapping it flips the selection and
                // isCheck.
                btnSingaporean.setEnabled(false);
                btnForeigner.setTextColor(getActivity().getResources().getColor(R.color.color_gray_20));
                btnForeigner.setEnabled(true);
                isCheck = "Singaporean";
                break;
            case R.id.btnForeigner:
                btnSubmit.setEnabled(true);
                btnForeigner.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                btnForeigner.setEnabled(false);
                btnSingaporean.setTextColor(getActivity().getResources().getColor(R.color.color_gray_20));
                btnSingaporean.setEnabled(true);
                isCheck = "foreigner";
                break;
            case R.id.btnBack:
                // Reachable only when hideBack is false, because hideBack hides this view.
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    public void setOnIVFActionListener(OnIVFActionListener onIVFActionListener) {
        this.onIVFActionListener = onIVFActionListener;
    }

    /**
     * A distinct type from the dependent fragment's OnIVFActionListener, even though the method is
     * the same.
     */
    public interface OnIVFActionListener {
        void onClickSubmit(String name);

    }

    public void setHideBack(boolean hideBack) {
        this.hideBack = hideBack;
    }
}
