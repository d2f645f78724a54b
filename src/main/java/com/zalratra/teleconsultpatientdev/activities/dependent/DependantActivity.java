/*
 * Shows the user's dependents in a three-page ViewPager (dependents, pending and rejected) with a
 * tab row above it, and starts the add-dependent flow. setListener decides whether the add button
 * is shown and installs ListDependentAdapter and a page listener. Every page change, whether by
 * swipe or by tab tap, goes through onPageSelected into setCurrentItem, which restyles the tabs.
 * loadUI lets other code jump to the pending page and broadcast a Reload event. The add button
 * picks its destination from flags on the cached Account.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.dependant.AddDependantActivity;
import com.zalratra.teleconsultpatientdev.activities.dependant.IncomeAddDependantActivity;
import com.zalratra.teleconsultpatientdev.adapters.dependent.ListDependentAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.reload.Reload;

import org.greenrobot.eventbus.EventBus;

    public class DependantActivity extends BaseActivity {

        @BindView(R.id.btnBack)
        ImageView btnBack;
        @BindView(R.id.tv_header)
        CustomTextviewFonts tvHeader;
        @BindView(R.id.tv_count_cart)
        CustomTextviewFonts tvCountCart;
        @BindView(R.id.rlTab)
        RelativeLayout rlTab;
        @BindView(R.id.btnDependant)
        CustomTextviewFonts btnDependant;
        @BindView(R.id.lnlDependent)
        ConstraintLayout lnlDependent;
        @BindView(R.id.btnPending)
        CustomTextviewFonts btnPending;
        @BindView(R.id.lnlPending)
        ConstraintLayout lnlPending;
        @BindView(R.id.btnAddDependants)
        CustomTextviewFonts btnAddDependants;
        @BindView(R.id.btnChatSupport)
        ImageView btnChatSupport;
        @BindView(R.id.lnlReject)
        ConstraintLayout lnlReject;
        @BindView(R.id.cslTabLayout)
        ConstraintLayout cslTabLayout;
        @BindView(R.id.btnReject)
        CustomTextviewFonts btnReject;
        @BindView(R.id.vpDependent)
        ViewPager vpDependent;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.view2)
        View view2;
        @BindView(R.id.view3)
        View view3;
        /**
         * Supplies the three pages and is built with the activity's fragment manager in
         * setListener.
         */
        private ListDependentAdapter listDependentAdapter;

        public static Intent getStartIntent(Context context) {
            Intent i = new Intent(context, DependantActivity.class);
            return i;
        }

        @Override
        public void foundView(View view) {

        }

        @Override
        public int getViewResource() {
            return R.layout.activity_dependant;
        }

        @Override
        public void setListener() {
            // For a type_self of "companypay" the add button is removed from the layout (GONE).
            // Any other value shows it.
            if (Account.getCache().getType_self().equals("companypay"))
                btnAddDependants.setVisibility(View.GONE);
            else
                btnAddDependants.setVisibility(View.VISIBLE);
            listDependentAdapter = new ListDependentAdapter(getSupportFragmentManager());
            vpDependent.setAdapter(listDependentAdapter);
            // The page listener below fires only on changes, so the styling for the first page,
            // page 0, is applied by hand.
            setCurrentItem(0);
            vpDependent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the tab styling in step with the pager. Tab taps rely on this too,
                    // because onViewClicked only moves the pager.
                    setCurrentItem(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        @Override
        public void notFoundView() {

        }

        /**
         * Moves the pager to the pending page and posts a Reload on the default EventBus so that
         * subscribed pages can refresh their data.
         */
        public void loadUI() {
            vpDependent.setCurrentItem(1);
            EventBus.getDefault().post(new Reload());
        }

        /**
         * Highlights the tab for the given position. The selected label gets 16.5sp dark text and
         * its underline view, and the other two get 14.5sp light grey text with hidden underlines.
         * For position 2, btnReject is large and dark and only view3 shows. Positions outside 0 to
         * 2 leave the tabs as they are.
         */
        public void setCurrentItem(int position) {
            switch (position) {
                case 0:
                    btnDependant.setTextSize(16.5f);
                    btnDependant.setTextColor(Color.parseColor("#292929"));
                    btnPending.setTextSize(14.5f);
                    btnPending.setTextColor(Color.parseColor("#B9B9B9"));
                    btnReject.setTextSize(14.5f);
                    btnReject.setTextColor(Color.parseColor("#B9B9B9"));
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);
                    break;
                case 1:
                    btnDependant.setTextSize(14.5f);
                    btnDependant.setTextColor(Color.parseColor("#B9B9B9"));
                    btnPending.setTextSize(16.5f);
                    btnPending.setTextColor(Color.parseColor("#292929"));
                    btnReject.setTextSize(14.5f);
                    btnReject.setTextColor(Color.parseColor("#B9B9B9"));
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.GONE);
                    break;
                case 2:
                    btnDependant.setTextSize(14.5f);
                    btnDependant.setTextColor(Color.parseColor("#B9B9B9"));
                    btnPending.setTextSize(14.5f);
                    btnPending.setTextColor(Color.parseColor("#B9B9B9"));
                    btnReject.setTextSize(16.5f);
                    btnReject.setTextColor(Color.parseColor("#292929"));
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        @OnClick
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.btnAddDependants: {
                    // The income-50 flag leads to IncomeAddDependantActivity. Otherwise, a
                    // business teleconsult account without business GP goes straight to
                    // AddDependantActivity. Any other account needs an active e-card, and without
                    // one a notification dialog shows error_ecard_not_active.
                    if (Account.isIncome50()) {
                        startActivity(IncomeAddDependantActivity.getStartIntent(this));
                    } else {
                        Account account = Account.getCache();
                        if (account.isBusiness_teleconsult() && !account.isBusiness_gp())
                            startActivity(AddDependantActivity.getStartIntent(this));
                        else if (account.isEcardActive())
                            startActivity(AddDependantActivity.getStartIntent(this));
                        else
                            showDialogNotification(getString(R.string.error_ecard_not_active));
                    }
                    break;
                }
                case R.id.btnBack: {
                    onBackPressed();
                    break;
                }
                // The three tab containers only change the pager page, and the restyling follows
                // through onPageSelected.
                case R.id.lnlDependent: {
                    vpDependent.setCurrentItem(0);
                    break;
                }
                case R.id.lnlPending: {
                    vpDependent.setCurrentItem(1);
                    break;
                }
                case R.id.lnlReject: {
                    vpDependent.setCurrentItem(2);
                    break;
                }
            }
        }
    }
