/*
 * Lets the user choose between two identity document types, then passes the choice to a listener
 * on submit. setListener sets white backgrounds, sets the two option labels and disables submit
 * until an option is picked. Picking one option disables it and turns its text white, while
 * re-enabling the other option with gray text. The choice is recorded in isCheck. Submit forwards
 * that choice as the exact string "Singaporean" or "foreigner". Back delegates to the host
 * activity's onBackPressed.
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

public class IdentityVerifycationDependentFragment extends BaseFragment {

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

    /**
     * Set only through newInstance or the setter. If it is null, submit does nothing.
     */
    private OnIVFActionListener onIVFActionListener;
    /**
     * Empty until an option is tapped, then exactly "Singaporean" or "foreigner"; listeners must
     * match this casing.
     */
    private String isCheck = "";

    public static IdentityVerifycationDependentFragment newInstance(OnIVFActionListener listener) {

        IdentityVerifycationDependentFragment fragment = new IdentityVerifycationDependentFragment();
        // The listener is stored on the instance rather than in fragment arguments, so it lives
        // only as long as this object.
        fragment.setOnIVFActionListener(listener);
        return fragment;
    }

    @Override
    public void setListener() {
        // Submit starts disabled, so the empty isCheck is never submitted by a tap. Both options
        // start enabled and neither looks selected.
        btnSubmit.setEnabled(false);
        btnSingaporean.setEnabled(true);
        btnForeigner.setEnabled(true);
        viewWrapper.setBackgroundColor(Color.parseColor("#FFFFFF"));
        layoutContent.setBackgroundColor(Color.parseColor("#FFFFFF"));
        btnSingaporean.setText("NRIC / FIN / Birth Certificate");
        btnForeigner.setText("Foreigner");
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
        return R.layout.fragment_identity;
    }

    @OnClick({R.id.btnSubmit, R.id.btnBack, R.id.btnSingaporean, R.id.btnForeigner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                if (onIVFActionListener != null) {
                    // Compared against the same literals assigned below. An isCheck of any other
                    // value, including "", sends nothing.
                    if (isCheck.equals("Singaporean")) {
                        onIVFActionListener.onClickSubmit("Singaporean");
                    } else if (isCheck.equals("foreigner")) {
                        onIVFActionListener.onClickSubmit("foreigner");
                    }

                }
                break;
            case R.id.btnSingaporean:
                btnSubmit.setEnabled(true);
                btnSingaporean.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                // Disabling the chosen option keeps a second tap on it from re-running this
                // branch. Selecting the other option re-enables this one, so exactly one option
                // stays selectable at a time after the first choice.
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
                // Uses the activity's own back handling, so whatever it does on back applies here.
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
     * Separate from the interface of the same name in IdentityVerifycationFragment, so one
     * listener type cannot be passed to the other fragment.
     */
    public interface OnIVFActionListener {
        void onClickSubmit(String name);
    }
}
