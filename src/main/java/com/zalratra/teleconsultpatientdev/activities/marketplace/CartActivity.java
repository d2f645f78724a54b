/*
 * Hosts the shopping cart. On start it shows either the cart list or the empty-cart screen, chosen
 * by the cached cart count, and from the cart it can push a product detail on top. The page
 * counter tracks whether a detail was opened. Both the on-screen back button and the system back
 * go through onBackPressed, which uses that counter to either pop the fragment stack or finish
 * with RESULT_OK.
 */
package com.zalratra.teleconsultpatientdev.activities.marketplace;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.CartEmptyFragment;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.CartFragment;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.DetailMarketPlaceFragment;
import com.zalratra.teleconsultpatientdev.models.Account;

public class CartActivity extends BaseActivity {
    @BindView(R.id.txtTitle)
    CustomTextviewFonts txtTitle;
    @BindView(R.id.rlTab)
    ConstraintLayout rlTab;
    /**
     * Detail depth counter: setUpCart resets it to 0, setUpMarketPlaceDetail raises it, and each
     * back press lowers it.
     */
    private int page = 0;

    public static Intent getStartIntent(Context context){
        Intent intent = new Intent(context, CartActivity.class);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_cart;
    }

    @Override
    public void foundView(View view) {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {
        // A cached count of 0 shows the empty screen, and any other value, negative included,
        // shows the cart.
        if (Account.getCache().getCount_cart() == 0){
            setUpCartEmpty();
        }else {
            setUpCart();
        }
    }

    public void setUpCart(){
        page = 0;
        txtTitle.setText("Cart");
        rlTab.setVisibility(View.VISIBLE);
        CartFragment cartFragment = new CartFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, cartFragment).addToBackStack("Cart").commit();
    }

    /**
     * Unlike setUpCart, this neither resets page nor sets the title.
     */
    public void setUpCartEmpty() {
        rlTab.setVisibility(View.GONE);
        CartEmptyFragment emptyFragment = new CartEmptyFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, emptyFragment).addToBackStack("CartEmpty").commit();
    }

    public void setUpMarketPlaceDetail(int idProduct,String typeProduct){
        page++;
        Fragment detailMarketPlaceFragment = new DetailMarketPlaceFragment();
        Bundle bundle = new Bundle();
        // The keys contain spaces and must match exactly the keys the detail fragment reads.
        bundle.putInt("id product", idProduct);
        bundle.putString("type product", typeProduct);
        bundle.putBoolean("type cart", true);
        detailMarketPlaceFragment.setArguments(bundle);

        // This uses the same back stack name, Cart, as setUpCart.
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, detailMarketPlaceFragment).addToBackStack("Cart").commit();
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: from the cart, opening one detail takes page from 0 to 1, and back brings it to
        // 0, so super pops the detail. Back from the cart with no detail open makes page -1, which
        // is not 0, so the activity sets RESULT_OK and finishes.
        page--;
        if (page == 0){
            super.onBackPressed();
        }else {
            setResult(RESULT_OK);
            finish();
        }

    }
}
