/*
 * Runs a paged intro inside a ViewPager whose pages come from SplashFirstAdapter, and keeps an
 * indicator image matched to the selected page. retrieveData attaches the adapter and a
 * page-change listener. The Skip and Next clicks arrive through onViewClicked. Next steps forward
 * one page, and Skip, or Next on the last page, hands control back to SplashActivity by calling
 * check(true).
 */
package com.zalratra.teleconsultpatientdev.fragments.splash;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.SplashActivity;
import com.zalratra.teleconsultpatientdev.adapters.SplashFirstAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class IntroFragment extends BaseFragment {
    @BindView(R.id.vpSplash)
    ViewPager vpSplash;
    private SplashFirstAdapter splashFirstAdapter;

    @Override
    public int getViewResource() {
        return R.layout.fragment_splash_first;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void retrieveData() {
        // The child fragment manager nests the page fragments inside this fragment rather than the
        // activity.
        splashFirstAdapter = new SplashFirstAdapter(getChildFragmentManager());
        vpSplash.setAdapter(splashFirstAdapter);
        vpSplash.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 3 map to ci_one through ci_four; any other position leaves the
                // indicator image as it was.
                switch (position){
                    case 0:
                        imgIndicator.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ci_one));
                        break;
                    case 1:
                        imgIndicator.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ci_two));
                        break;
                    case 2:
                        imgIndicator.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ci_three));
                        break;
                    case 3:
                        imgIndicator.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ci_four));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @BindView(R.id.imgIndicator)
    ImageView imgIndicator;

    @OnClick({R.id.btnSkip, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSkip:
                ((SplashActivity)getActivity()).check(true);
                break;
            case R.id.btnNext:
                // Index 3 counts as the last page: on page 2, Next moves to page 3, and on page 3
                // it calls check(true) just as Skip does.
                if(vpSplash.getCurrentItem() < 3){
                    vpSplash.setCurrentItem(vpSplash.getCurrentItem()+1);
                }else{
                    ((SplashActivity)getActivity()).check(true);
                }
                break;
        }
    }
}
