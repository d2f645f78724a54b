/*
 * Shows a health-screening package: banner, title, HTML description, breakdown, the first listed
 * price with GST, and a cart badge, with collapsible description sections. setMarketPlace must be
 * called before setListener runs, because setListener dereferences the package. Purchase hands the
 * package to the host activity when it is a HealthScreeningActivity or a CheckOutProductActivity.
 * The cart opens CartActivity with request code 101; onActivityResult refreshes the badge from the
 * cached account count when that request returns RESULT_OK.
 */
package com.zalratra.teleconsultpatientdev.fragments.healthscreening;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.CheckOutProductActivity;
import com.zalratra.teleconsultpatientdev.activities.healthscreening.HealthScreeningActivity;
import com.zalratra.teleconsultpatientdev.activities.marketplace.CartActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.MarketPlace;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Locale;

public class DetailsHealthScreeningFragment extends BaseFragment {

    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_des)
    WebView webView;
    @BindView(R.id.txt_des_package_breakout)
    TextView txtDesPackageBreakout;
    @BindView(R.id.txt_des_2)
    TextView txtDes2;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_price_after_gst)
    TextView txtPriceAfterGST;
    @BindView(R.id.txt_count)
    TextView txtCount;
    @BindView(R.id.rlCart)
    RelativeLayout rlCart;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btnChatSupport)
    ImageView btnChatSupport;
    /**
     * Assigned only through setMarketPlace; it must be non-null by the time setListener runs.
     */
    private MarketPlace marketPlace;

    @Override
    public int getViewResource() {
        return R.layout.fragment_details_health_screening;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        Glide.with(this).load(marketPlace.getImage()).into(imgBanner);
        // The badge layout and its count text both come from the cached account's cart count.
        Utils.checkCountCart(Account.getCache().getCount_cart(), rlCart);
        txtCount.setText(String.valueOf(Account.getCache().getCount_cart()));
        txtTitle.setText(marketPlace.getName());
        webView.loadDataWithBaseURL(null, marketPlace.getDescription(), "text/html", "UTF-8", null);
        webView.setVerticalScrollBarEnabled(false);
        // The mode-flag overload of Html.fromHtml exists only from API 24 (N); older devices use
        // the single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtDesPackageBreakout.setText(Html.fromHtml(marketPlace.getBreakdown(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtDesPackageBreakout.setText(Html.fromHtml(marketPlace.getBreakdown()));
        }
        // Only the first price entry is shown, so getPrices must be non-empty or get(0) throws.
        // Locale.US keeps '.' as the decimal separator.
        txtPrice.setText(String.format(Locale.US, "$%.2f", marketPlace.getPrices().get(0).getPrice()));
        // Adds 7% GST: a price of 100 becomes 100 × 107 / 100 = 107, shown as "($107.00 after
        // GST)".
        txtPriceAfterGST.setText(String.format(Locale.US, "($%.2f after GST)", marketPlace.getPrices().get(0).getPrice() * 107f / 100f));
        // Each handler flips the current state, so sections visible in the layout start collapsed.
        // The delay lets the arrows be measured first, so their rotation pivot is not (0, 0).
        new Handler().postDelayed(() -> {
            showOrHidePackageBreakdown();
            showOrHideInstruction();
            showOrHideTerms();
        }, 200);
    }

    @OnClick(R.id.imageView47)
    public void showOrHidePackageBreakdown() {
        actionOn(R.id.txt_des_package_breakdown, R.id.imageView47);
    }

    @OnClick(R.id.imageView478)
    public void showOrHideInstruction() {
        actionOn(R.id.txt_des_instructions, R.id.imageView478);
    }

    @OnClick(R.id.imageView477)
    public void showOrHideTerms() {
        actionOn(R.id.txt_des_terms, R.id.imageView477);
    }

    /**
     * Looks both views up by id on every call rather than using bound fields; an id missing from
     * the container makes findViewById return null and the next line throw. The toggle hides the
     * text while turning the arrow from 90 to 0 degrees, or shows it while turning 0 to 90, around
     * the arrow's centre over 300 ms.
     */
    private void actionOn(int id, int idImage) {
        TextView txtDesPackageBreakdown = getContainerView().findViewById(id);
        ImageView imageViewAction = getContainerView().findViewById(idImage);
        if (txtDesPackageBreakdown.getVisibility() == View.VISIBLE) {
            txtDesPackageBreakdown.setVisibility(View.GONE);
            RotateAnimation rotate = new RotateAnimation(90, 0, imageViewAction.getWidth() / 2, imageViewAction.getHeight() / 2);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            imageViewAction.startAnimation(rotate);
        } else {
            txtDesPackageBreakdown.setVisibility(View.VISIBLE);
            RotateAnimation rotate = new RotateAnimation(0, 90, imageViewAction.getWidth() / 2, imageViewAction.getHeight() / 2);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            imageViewAction.startAnimation(rotate);
        }
    }

    @OnClick(R.id.btn_purchase)
    public void showCheckout() {
        // Any other host activity makes the purchase click do nothing.
        if (getActivity() instanceof HealthScreeningActivity) {
            ((HealthScreeningActivity) getActivity()).showConfirmAndCheckout(marketPlace);
        } else if (getActivity() instanceof CheckOutProductActivity) {
            ((CheckOutProductActivity) getActivity()).showConfirmAndCheckout(marketPlace);
        }
    }

    public void setMarketPlace(MarketPlace marketPlaceData) {
        this.marketPlace = marketPlaceData;
    }

    @OnClick({R.id.rlCart, R.id.btnCart, R.id.btnChatSupport, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCart:
            case R.id.rlCart:
                // Code 101 is the value onActivityResult checks before refreshing the badge.
                startActivityForResult(CartActivity.getStartIntent(getActivity()), 101);
                break;
            case R.id.btnChatSupport:
                Utils.startChatSupport(getActivity());
                break;
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or another request code leaves the badge as it was, even if the cart
        // changed.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            Utils.checkCountCart(Account.getCache().getCount_cart(), rlCart);
            txtCount.setText(String.valueOf(Account.getCache().getCount_cart()));
        }
    }
}
