/*
 * Shows the empty-cart layout and handles its two buttons: one closes the host activity and the
 * other opens HomeActivity through its start intent.
 */
package com.zalratra.teleconsultpatientdev.fragments.marketplace;

import android.view.View;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class CartEmptyFragment extends BaseFragment {

    /**
     * Both ids share this handler, and getActivity() is dereferenced directly. The marketplace
     * branch starts HomeActivity without finishing the current activity.
     */
    @OnClick({R.id.btnGoBack, R.id.btnGoToMarketPLace})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGoBack:
                getActivity().finish();
                break;
            case R.id.btnGoToMarketPLace:
                startActivity(HomeActivity.getStartIntent(getActivity(), true));
                break;
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_cart_empty;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void retrieveData() {

    }
}
