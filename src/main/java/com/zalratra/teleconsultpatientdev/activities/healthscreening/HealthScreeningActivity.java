/*
 * Runs the health-screening flow inside one fragment container, pushing the home list, details,
 * checkout, My Journey or purchase-success screens on top of each other. The currentPage counter
 * tracks how deep the stack is: each shown screen adds one, and each back press takes one away
 * until it reaches zero and the activity finishes with RESULT_OK. Event items that already have an
 * appointment open AppointmentDetailsActivity instead and leave the counter alone. The cart badge
 * is read from the cached Account when listeners are set and again when the cart screen returns
 * OK.
 */
package com.zalratra.teleconsultpatientdev.activities.healthscreening;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.marketplace.CartActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.AppointmentDetailsActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.healthscreening.CheckoutHealthScreeningNotNotiFragment;
import com.zalratra.teleconsultpatientdev.fragments.healthscreening.DetailsHealthScreeningNotNotiFragment;
import com.zalratra.teleconsultpatientdev.fragments.healthscreening.HomeHealthScreeningFragment;
import com.zalratra.teleconsultpatientdev.fragments.healthscreening.MyJourneyGraphicFragment;
import com.zalratra.teleconsultpatientdev.fragments.healthscreening.PurchaseSuccessFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.MarketPlace;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Objects;

public class HealthScreeningActivity extends BaseActivity {
    @BindView(R.id.txtCount)
    TextView txtCount;
    @BindView(R.id.rlTab)
    ConstraintLayout rlTab;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.rlCart)
    RelativeLayout rlCart;
    /**
     * Depth of shown screens; the first showMarketPlace turns 0 into 1, so a back press from the
     * home list reaches 0 and finishes.
     */
    int currentPage = 0;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, HealthScreeningActivity.class);
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_health_screening;
    }

    @Override
    public void foundView(View view) {
        showMarketPlace();
    }

    /**
     * Hides the tab strip; showMarketPlace shows it again.
     */
    public void hideTab(){
        rlTab.setVisibility(View.GONE);
    }


    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {
        // The same cached cart count drives both the cart view's state and the badge text.
        Utils.checkCountCart(Account.getCache().getCount_cart(),rlCart);
        txtCount.setText(String.valueOf(Objects.requireNonNull(Account.getCache()).getCount_cart()));
    }

    public void showMarketPlace(){
        rlTab.setVisibility(View.VISIBLE);
        txtTitle.setText(R.string.health_screening);
        // For example, on first load 0 becomes 1.
        currentPage+=1;
        // popBackStack is queued rather than run at once; two calls remove up to two added screens
        // before the home fragment replaces the container content.
        getSupportFragmentManager().popBackStack();
        getSupportFragmentManager().popBackStack();
        HomeHealthScreeningFragment fragment = new HomeHealthScreeningFragment();
        // This replace is not put on the back stack, so the counter, not the fragment manager,
        // decides when back leaves the home list.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,fragment).commit();
    }


    /**
     * "market_place" items push the details screen, "event" items either open their appointment or
     * push My Journey, and any other type does nothing.
     */
    public void showDetail(MarketPlace marketPlace){
        if(marketPlace.getType().equals("market_place")){
            currentPage+=1;
            DetailsHealthScreeningNotNotiFragment fragment = new DetailsHealthScreeningNotNotiFragment();
            fragment.setMarketPlace(marketPlace);
            // Using add keeps the home fragment underneath, so popping this entry shows it again.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,fragment).addToBackStack(DetailsHealthScreeningNotNotiFragment.class.getName()).commit();
        }else
        if(marketPlace.getType().equals("event")){
            if(marketPlace.getAppointmentId()!=null){
                // The counter is not raised here because a new activity opens, and its back press
                // does not reach this onBackPressed.
                startActivity(AppointmentDetailsActivity.getStartIntent(this,marketPlace.getAppointmentId()));
            }
            else
            {
                txtTitle.setText("My Journey");
                currentPage+=1;
                MyJourneyGraphicFragment fragment = new MyJourneyGraphicFragment();
                fragment.setMarket(marketPlace);
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,fragment).addToBackStack(null).commit();
            }
        }
    }
    /**
     * Same branching as showDetail, except that market-place items go straight to the checkout
     * screen.
     */
    public void showConfirmAndCheckout(MarketPlace marketPlace){
        if(marketPlace.getType().equals("market_place")) {
            currentPage += 1;
            CheckoutHealthScreeningNotNotiFragment fragment = new CheckoutHealthScreeningNotNotiFragment();
            fragment.setMarketPlace(marketPlace);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).addToBackStack(CheckoutHealthScreeningNotNotiFragment.class.getName()).commit();
        }else if(marketPlace.getType().equals("event")) {
            if (marketPlace.getAppointmentId() != null) {
                startActivity(AppointmentDetailsActivity.getStartIntent(this, marketPlace.getAppointmentId()));
            } else {
                txtTitle.setText("My Journey");
                currentPage += 1;
                MyJourneyGraphicFragment fragment = new MyJourneyGraphicFragment();
                fragment.setMarket(marketPlace);
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).addToBackStack(null).commit();
            }
        }
    }

    public void showPurchaseSuccess(String purchaseId){
        currentPage+=1;
        // The tab strip is hidden while the success screen shows, and showMarketPlace brings it
        // back.
        rlTab.setVisibility(View.GONE);
        PurchaseSuccessFragment fragment = new PurchaseSuccessFragment();
        fragment.setPurchaseId(purchaseId);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,fragment).addToBackStack(PurchaseSuccessFragment.class.getName()).commit();
    }

    @Override
    public void onBackPressed() {
        // The title is reset on every back press, including when it leaves My Journey.
        txtTitle.setText(R.string.health_screening);
        currentPage-=1;
        // Example: home (1), details (2), back gives 1 and super pops details, then back again
        // gives 0, which sets RESULT_OK and finishes.
        if(currentPage==0){
            setResult(RESULT_OK);
            finish();
        }else{
            super.onBackPressed();
        }
    }

    @OnClick({R.id.btnChatSupport, R.id.btn_back, R.id.btnCart, R.id.rlCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnChatSupport:
                Utils.startChatSupport(this);
                break;
            case R.id.btn_back:
                // Goes through onBackPressed so the header back button keeps currentPage in step.
                onBackPressed();
                break;
            case R.id.rlCart:
            case R.id.btnCart:
                // Both cart views start the cart with request code 101, which onActivityResult
                // matches to refresh the badge.
                startActivityForResult(CartActivity.getStartIntent(this), 101);
                break;
        }
    }

    @Override
    protected int getWindowSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The badge is refreshed only when the cart returns RESULT_OK for request 101, and other
        // results are ignored.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            Utils.checkCountCart(Account.getCache().getCount_cart(), rlCart);
            txtCount.setText(String.valueOf(Account.getCache().getCount_cart()));
        }
    }
}
