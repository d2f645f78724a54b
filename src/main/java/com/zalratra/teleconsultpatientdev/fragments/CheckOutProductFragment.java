/*
 * Shows a product checkout screen for the NotifyData held by the hosting CheckOutProductActivity.
 * setListener reads that data, starts the marketplace detail query and hides the checkout button
 * during an active group-care or mplify campaign. When the reply arrives, bindView fills the
 * title, description, product name, first price and image. A checkout click hands the fetched
 * MarketPlace back to the activity, with the product type choosing which detail screen opens.
 */
package com.zalratra.teleconsultpatientdev.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.CheckOutProductActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.NotifyData;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.MarketDetailRequest;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.MarketDetailResponse;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.MarketPlace;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckOutProductFragment extends BaseFragment {

    @BindView(R.id.rlTab)
    RelativeLayout rlTab;

    @BindView(R.id.txtName)
    CustomTextviewFonts txtName;

    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;

    @BindView(R.id.txtNameProduct)
    CustomTextviewFonts txtNameProduct;

    @BindView(R.id.txtContent)
    CustomTextviewFonts txtContent;

    @BindView(R.id.txtPrice)
    CustomTextviewFonts txtPrice;

    @BindView(R.id.btnCheckOut)
    CustomTextviewFonts btnCheckOut;
    /**
     * Set only in bindView, so it stays null until the detail request succeeds; checkout passes it
     * to the activity exactly as stored.
     */
    private MarketPlace marketPlace;
    /**
     * Taken from the activity in setListener; callApiGetProduct, bindView and the checkout click
     * all read it, so it must be set first.
     */
    private NotifyData notifyData;

    @Override
    public void retrieveData() {

    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_checkout_product;
    }

    @Override
    public void setListener() {
        // The host must be a CheckOutProductActivity, or this cast throws ClassCastException.
        notifyData = ((CheckOutProductActivity) getActivity()).getNotifyData();
        callApiGetProduct();
        if (checkGroupCare()) {
            btnCheckOut.setVisibility(View.GONE);
        } else {
            btnCheckOut.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only when the stored campaign ID starts with "groupcare" or "mplify" and the
     * stored expiry, in epoch milliseconds, is later than now; for example, an expiry 5000 ms
     * ahead gives true, and the default 0 gives false.
     */
    public boolean checkGroupCare() {
        String campaign = (String) Utils.shared().getSharedPreference("campaignID", "");
        // The cast assumes the preference was saved as a long.
        long timeDeeplinkExpired = (long) Utils.shared().getSharedPreference("deeplink_expired", 0L);
        if (campaign.startsWith("groupcare") ||
                campaign.startsWith("mplify")) {
            Date date = new Date();
            if (timeDeeplinkExpired > date.getTime()) {
                return true;
            }
        }
        return false;
    }

    public void callApiGetProduct() {
        // The product field must parse as an int, or NumberFormatException is thrown before any
        // request is sent.
        MarketDetailRequest mPlaceDetailRequest = new MarketDetailRequest(Integer.parseInt(notifyData.getProduct()), notifyData.getTypeProduct());
        BaseRequest baseRequest = new BaseRequest<>("getMarketPlaceDetail", mPlaceDetailRequest,
                "query getMarketPlaceDetail($id: Int!, $type: String!) {getMarketPlaceDetail(id : $id, type_product: $type){error { code msg } data { id name description price { title price } breakdown image short_description } } }");
        APIController.builderV1().getMarketPlace(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<MarketDetailResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<MarketDetailResponse>> call, Response<BaseResponse<MarketDetailResponse>> response) {
                // A missing level anywhere in the reply shows the generic error dialog and binds
                // nothing.
                if (response.body() == null || response.body().getData() == null
                        || response.body().getData().getMarketDetailDataResponse() == null
                        || response.body().getData().getMarketDetailDataResponse().getMarketPlace() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                bindView(response.body().getData().getMarketDetailDataResponse().getMarketPlace());
            }

            @Override
            public void onFailure(Call<BaseResponse<MarketDetailResponse>> call, Throwable t) {
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    public void bindView(MarketPlace mPlace) {
        this.marketPlace = mPlace;
        txtName.setText(notifyData.getTitle());
        txtContent.setText(notifyData.getDescription());
        txtNameProduct.setText(mPlace.getName());
        // Needs at least one price entry, since only the first one is formatted and shown.
        txtPrice.setText(Utils.getStringPrice(mPlace.getPrices().get(0).getPrice()));
        Glide.with(this).load(Utils.getExactUrl(mPlace.getImage())).into(imgAvatar);
    }

    @OnClick({R.id.btnBack, R.id.btnChatSupport, R.id.btnCheckOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;
            case R.id.btnChatSupport:
                Utils.startChatSupport(getActivity());
                break;
            case R.id.btnCheckOut:
                // Only these two type strings lead anywhere; any other value makes the checkout
                // click do nothing.
                switch (notifyData.getTypeProduct()) {
                    case "MARKET_PLACE_TYPE":
                        ((CheckOutProductActivity) getActivity()).showProductDetail(marketPlace);
                        break;
                    case "MARKET_TYPE":
                        ((CheckOutProductActivity) getActivity()).showDetailHealthScreening(marketPlace);
                        break;
                }

                break;
        }
    }
}
