/*
 * Shows one purchased marketplace item with its image, name, HTML description, breakdown, quantity
 * and purchase time, plus three collapsible sections. setListener reads the MarketPlaceData and
 * the appointment flag from the fragment arguments. bindView dereferences marketPlaceData, which
 * only setListener assigns, so setListener must run first. The purchase button either shows the
 * redeem code in a dialog or starts an appointment request, depending on the flag. Each section
 * header calls actionOn, which flips the text's visibility and rotates its arrow.
 */
package com.zalratra.teleconsultpatientdev.fragments.healthscreening;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.healthscreening.RequestAppointmentActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.healthscreening.ShowCodeDialog;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.MarketPlaceData;
import com.zalratra.teleconsultpatientdev.utils.Utils;

public class DetailProductPurchaseFragment extends BaseFragment {

    @BindView(R.id.imgAvatarProduct)
    ImageView imgAvatarProduct;
    @BindView(R.id.txtName)
    CustomTextviewFonts txtName;
    /**
     * Read from the "is appointment" argument, which defaults to false when absent; it picks both
     * the button label and what the button does.
     */
    private boolean isAppointment = false;
    @BindView(R.id.webContent)
    WebView webContent;
    @BindView(R.id.imgBreak)
    ImageView imgBreak;
    @BindView(R.id.btnBreak)
    LinearLayout btnBreak;
    @BindView(R.id.txt_des_package_breakdown)
    CustomTextviewFonts txtDesPackageBreakdown;
    @BindView(R.id.imgInstruction)
    ImageView imgInstruction;
    @BindView(R.id.btnInstruction)
    LinearLayout btnInstruction;
    @BindView(R.id.txt_des_instructions)
    CustomTextviewFonts txtDesInstructions;
    @BindView(R.id.imgTerms)
    ImageView imgTerms;
    @BindView(R.id.btnTerms)
    LinearLayout btnTerms;
    @BindView(R.id.txt_des_terms)
    CustomTextviewFonts txtDesTerms;
    @BindView(R.id.txtQuantity)
    CustomTextviewFonts txtQuantity;
    @BindView(R.id.txtTime)
    CustomTextviewFonts txtTime;
    @BindView(R.id.btnPurchased)
    CustomTextviewFonts btnPurchased;
    /**
     * Null until setListener copies it from the arguments.
     */
    private MarketPlaceData marketPlaceData;

    @Override
    public int getViewResource() {
        return R.layout.fragment_detail_product_purchase;
    }

    @Override
    public void retrieveData() {
        // bindView dereferences marketPlaceData, so this only works after setListener has filled
        // it in.
        bindView();
    }

    @Override
    public void setListener() {
        // The arguments must exist and hold a MarketPlaceData under "market place data"; otherwise
        // the calls below throw NullPointerException.
        Bundle bundle = getArguments();
        marketPlaceData = (MarketPlaceData) bundle.getSerializable("market place data");
        isAppointment = bundle.getBoolean("is appointment");
        txtName.setText(marketPlaceData.getName());
        // Deleted market items hide the button entirely; otherwise its label follows
        // isAppointment.
        if (marketPlaceData.isMarketDel()) {
            btnPurchased.setVisibility(View.GONE);
        } else {
            if (isAppointment) {
                btnPurchased.setText("Redeem");
            } else {
                btnPurchased.setText("Request Appointment");
            }
        }
        // The description load is identical in both branches; only the fromHtml call differs,
        // because the overload taking a mode flag exists only from API 24 (N).
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            webContent.loadDataWithBaseURL(null, marketPlaceData.getDescription(), "text/html", "UTF-8", null);
            txtDesPackageBreakdown.setText(Html.fromHtml(marketPlaceData.getBreakdown(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            webContent.loadDataWithBaseURL(null, marketPlaceData.getDescription(), "text/html", "UTF-8", null);
            txtDesPackageBreakdown.setText(Html.fromHtml(marketPlaceData.getBreakdown()));
        }
        // The breakdown row is made visible only when the HTML renders to non-empty text; nothing
        // here hides it, so an empty breakdown keeps the layout's own visibility.
        if (!txtDesPackageBreakdown.getText().toString().isEmpty()) {
            btnBreak.setVisibility(View.VISIBLE);
        }
        // Each actionOn call flips the current state, so a section visible in the layout ends up
        // collapsed. The 200 ms delay gives the arrows time to be measured, because their width
        // and height set the rotation pivot and are 0 before layout.
        new Handler().postDelayed(() -> {
            actionOn(txtDesPackageBreakdown, imgBreak);
            actionOn(txtDesInstructions, imgInstruction);
            actionOn(txtDesTerms, imgTerms);
        }, 200);
    }

    public void bindView() {
        // Glide loads the image asynchronously, resolving the stored path through
        // Utils.getExactUrl first.
        Glide.with(getActivity())
                .load(Utils.getExactUrl(marketPlaceData.getImage()))
                .into(imgAvatarProduct);
        txtQuantity.setText(String.valueOf(marketPlaceData.getQuantity()));
        // The purchase time is cast to long and read as epoch milliseconds; "hh:mm a" gives a
        // 12-hour clock with an AM/PM marker.
        txtTime.setText(Utils.convertMillisecondsToDateString((long) marketPlaceData.getTimePurcharse(),
                "dd/MM/yy, hh:mm a"));

    }

    @OnClick({R.id.btnBreak, R.id.btnInstruction, R.id.btnTerms, R.id.btnPurchased})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;
            case R.id.btnBreak:
                actionOn(txtDesPackageBreakdown, imgBreak);
                break;
            case R.id.btnChatSupport:
                Utils.startChatSupport(getActivity());
                break;
            case R.id.btnInstruction:
                actionOn(txtDesInstructions, imgInstruction);
                break;
            case R.id.btnPurchased:
                // In appointment mode the button shows the stored redeem code in a dialog;
                // otherwise it starts RequestAppointmentActivity with the purchase id as text and
                // false.
                if (isAppointment) {
                    ShowCodeDialog showCodeDialog = new ShowCodeDialog(getActivity());
                    showCodeDialog.txtCode.setText(marketPlaceData.getCodeRedeem());
                    showCodeDialog.show();
                } else {
                    startActivity(RequestAppointmentActivity.getStartIntent(getActivity()
                            , String.valueOf(marketPlaceData.getPurchaseId()), false));
                }
                break;
            case R.id.btnTerms:
                actionOn(txtDesTerms, imgTerms);
                break;
        }
    }

    /**
     * Toggles one section: a visible text is hidden while its arrow turns from 90 to 0 degrees,
     * and a hidden text is shown while it turns from 0 to 90. The turn pivots on the arrow's
     * centre in pixels and takes 300 ms. setFillAfter keeps the final angle, because the animation
     * does not change the view's real rotation.
     */
    private void actionOn(CustomTextviewFonts text, ImageView imageView) {
        if (text.getVisibility() == View.VISIBLE) {
            text.setVisibility(View.GONE);
            // For a 48×48 arrow the pivot is (24, 24); integer division rounds odd sizes down.
            RotateAnimation rotate = new RotateAnimation(90, 0, imageView.getWidth() / 2, imageView.getHeight() / 2);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            imageView.startAnimation(rotate);
        } else {
            text.setVisibility(View.VISIBLE);
            RotateAnimation rotate = new RotateAnimation(0, 90, imageView.getWidth() / 2, imageView.getHeight() / 2);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            imageView.startAnimation(rotate);
        }
    }
}
