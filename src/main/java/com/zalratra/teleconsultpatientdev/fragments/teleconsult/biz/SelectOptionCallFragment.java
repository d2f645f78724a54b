/*
 * Lets the user choose between calling for themself and calling for a dependant inside a
 * CallForDoctorActivity host. Six tappable views collapse into two actions in onViewClicked. The
 * self path starts TeleconsultActivity for a result and, on RESULT_OK, passes OK to the host and
 * closes it. The dependant path asks the host to show its insert-dependant screen.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.biz;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.CallForDoctorActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.TeleconsultActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class SelectOptionCallFragment extends BaseFragment {

    @BindView(R.id.txtCallMySelf)
    CustomTextviewFonts txtCallMySelf;

    @Override
    public void retrieveData() {
        // Replaces whatever text the layout gives txtCallMySelf.
        txtCallMySelf.setText("Call For myself");
    }

    @Override
    public void setListener() {

    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_select_option;
    }

    @OnClick({R.id.imgCallMyDependant, R.id.txtCallMyDependant, R.id.txtTitleMyDependant,
            R.id.txtTitleMySelf, R.id.imgCallMySelf, R.id.txtCallMySelf})
    public void onViewClicked(View view) {
        // The image, call text and title of each option lead to the same action, e.g. tapping
        // imgCallMyDependant or txtTitleMyDependant both call onCallOthers.
        switch (view.getId()) {
            case R.id.imgCallMyDependant:
            case R.id.txtCallMyDependant:
                onCallOthers();

                break;
            case R.id.txtTitleMyDependant:
                onCallOthers();

                break;
            case R.id.txtTitleMySelf:
                onCallMySelf();

                break;
            case R.id.imgCallMySelf:
            case R.id.txtCallMySelf:
                onCallMySelf();

                break;
        }
    }

    protected void onCallMySelf() {
        Intent intent = TeleconsultActivity.getStartIntent(getActivity());
        // 647 is the request code that onActivityResult checks, so both places must use the same
        // value.
        startActivityForResult(intent, 647);
    }

    /**
     * The host must be a CallForDoctorActivity; any other host makes the cast throw
     * ClassCastException.
     */
    protected void onCallOthers() {
        ((CallForDoctorActivity) getActivity()).showInsertDependant();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves the host open.
        if (requestCode == 647 && resultCode == Activity.RESULT_OK) {
            ((CallForDoctorActivity) getActivity()).setResult(Activity.RESULT_OK);
            ((CallForDoctorActivity) getActivity()).finish();
        }
    }
}
