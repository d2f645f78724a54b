/*
 * Shows one marketplace product fetched by id and lets the user check it out, add it to the cart
 * or start a request for it. setListener runs setUpType first, which reads the arguments and picks
 * the checkout or request panel. It then runs callApiMarketPlaceDetail, whose callback stores the
 * product field and calls setUpData to fill the views. All clicks go through onViewClicked:
 * checkout hands the stored product to ConfirmMarketPlaceActivity, and add-to-cart calls
 * callApiAddProductCart, which on success refreshes the account through callApiGetAccount. Request
 * runs the camera, microphone and overlay checks before passing the product to the hosting
 * PrescriptionDrugsActivity. The product field stays null until the detail call succeeds.
 */
package com.zalratra.teleconsultpatientdev.fragments.marketplace;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.marketplace.ConfirmMarketPlaceActivity;
import com.zalratra.teleconsultpatientdev.activities.marketplace.PrescriptionDrugsActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.marketplace.AddProductCartRequest;
import com.zalratra.teleconsultpatientdev.models.marketplace.AddProductCartResponse;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetMarketPlaceDetailRequest;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetMarketPlaceDetailResponse;
import com.zalratra.teleconsultpatientdev.models.marketplace.Product;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The views below are injected by DetailMarketPlaceFragment_ViewBinding and set back to null by
 * its unbind, so they are usable only while the binding is live.
 */
public class DetailMarketPlaceFragment extends BaseFragment {
    @BindView(R.id.imgAvatarMedicine)
    ImageView imgAvatarMedicine;
    @BindView(R.id.txtNameMedicine)
    CustomTextviewFonts txtNameMedicine;
    @BindView(R.id.txtWeight)
    CustomTextviewFonts txtWeight;
    @BindView(R.id.rlInformationMedicine)
    RelativeLayout rlInformationMedicine;
    /**
     * The parameter of onViewClicked is also named view and shadows this field inside that method.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.btnCheckout)
    CustomTextviewFonts btnCheckout;
    @BindView(R.id.txtAddCart)
    CustomTextviewFonts txtAddCart;
    @BindView(R.id.btnCart)
    ImageView btnCart;
    @BindView(R.id.bgCount)
    ImageView bgCount;
    @BindView(R.id.rlCart)
    RelativeLayout rlCart;
    @BindView(R.id.rlAddCart)
    RelativeLayout rlAddCart;
    @BindView(R.id.cslCheckout)
    ConstraintLayout cslCheckout;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.btnRequest)
    CustomTextviewFonts btnRequest;
    @BindView(R.id.cslRequest)
    ConstraintLayout cslRequest;
    @BindView(R.id.txtPriceCheckout)
    TextView txtPriceCheckout;
    @BindView(R.id.txtAvailableCheckout)
    TextView txtAvailableCheckout;
    @BindView(R.id.txtPriceRequest)
    TextView txtPriceRequest;
    @BindView(R.id.txtAvailableRequest)
    TextView txtAvailableRequest;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.txtShort)
    TextView txtShort;

    /**
     * Header bar, shown only when the SHOW_ACTION_BAR argument is true. Its title is filled from
     * the product in setUpData.
     */
    @BindView(R.id.rlTab) RelativeLayout actionBarLayout;
    @BindView(R.id.tv_ab_title) CustomTextviewFonts actionBarTitle;

    /**
     * Request code sent with the overlay-permission settings intent in checkPermissionShow.
     */
    public static int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 2323;
    /**
     * Always requested as a pair by checkSelfPermission. onRequestPermissionsResult reads
     * grantResults[0] and [1] in this same order.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    };

    /**
     * One of "medicine", "request" or "cart", read from the arguments. Any other value matches no
     * case in setUpType, so both panels keep their layout visibility.
     */
    private String type;
    /**
     * Sent as market_place_drug_id in both the detail query and the add-cart mutation.
     */
    private int idProduct;
    /**
     * Set only by a successful detail response. Checkout and request both use this field, not a
     * fresh copy.
     */
    private Product product;
    /**
     * Forwarded unchanged to ConfirmMarketPlaceActivity on checkout.
     */
    private boolean typeCart;
    private boolean showActionBar;

    @Override
    public int getViewResource() {
        return R.layout.fragment_detail_marketplace;
    }

    @Override
    public void retrieveData() {

    }

    /**
     * The order matters: setUpType must fill idProduct before callApiMarketPlaceDetail builds its
     * request from it.
     */
    @Override
    public void setListener() {
        setUpType();
        callApiMarketPlaceDetail();
    }


    /**
     * Needs non-null arguments and a non-null "type product" value, because a switch on a null
     * String throws NullPointerException. The keys contain spaces and must match the caller's keys
     * exactly.
     */
    public void setUpType() {
        idProduct = getArguments().getInt("id product");
        type = getArguments().getString("type product");
        typeCart = getArguments().getBoolean("type cart");
        // Defaults to false, so the header stays hidden when the caller does not pass the flag.
        showActionBar = getArguments().getBoolean("SHOW_ACTION_BAR",false);

        actionBarLayout.setVisibility(showActionBar? View.VISIBLE: View.GONE);

        // "medicine" and "cart" show the checkout panel, "request" shows the request panel
        switch (type) {
            case "medicine":
                cslRequest.setVisibility(View.GONE);
                cslCheckout.setVisibility(View.VISIBLE);
                break;
            case "request":
                cslRequest.setVisibility(View.VISIBLE);
                cslCheckout.setVisibility(View.GONE);
                break;
            case "cart":
                cslRequest.setVisibility(View.GONE);
                cslCheckout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * A null product is ignored and the views keep their previous content. Availability controls
     * more than the labels: it also disables the request, checkout and cart views, so an
     * unavailable product cannot be ordered from this screen.
     */
    public void setUpData(Product product) {
        if (product != null) {
            Glide.with(getActivity())
                    .load(Utils.getExactUrl(product.getImage()))
                    .into(imgAvatarMedicine);
            txtNameMedicine.setText(product.getTitle());
            txtWeight.setText(product.getQuantum());
            // Locale.US keeps a dot as the decimal separator on any device locale. For example, a
            // price of 12.5 is shown as "$12.50".
            txtPriceCheckout.setText(String.format(Locale.US, "$%.2f", product.getPrice()));
            txtPriceRequest.setText(String.format(Locale.US, "$%.2f", product.getPrice()));

            txtAvailableRequest.setText(getString(product.getAvailable() ? R.string.info_in_stock : R.string.info_out_stock));
            txtAvailableRequest.setTextColor(getResources().getColor(product.getAvailable() ? R.color.color_green_3 : R.color.color_red_3));

            // The condition is inverted compared with the request label above, but the result is
            // the same: green in-stock text when available, red out-of-stock text otherwise.
            txtAvailableCheckout.setText(getString(!product.getAvailable() ? R.string.info_out_stock : R.string.info_in_stock));
            txtAvailableCheckout.setTextColor(getResources().getColor(!product.getAvailable() ? R.color.color_red_3 : R.color.color_green_3));

            txtAddCart.setTextColor(getResources().getColor(product.getAvailable() ? R.color.color_black : R.color.color_gray));
            btnRequest.setEnabled(product.getAvailable());
            btnCheckout.setEnabled(product.getAvailable());
            btnCart.setEnabled(product.getAvailable());
            // An unavailable product dims the cart icon to 40% opacity, on top of disabling it.
            btnCart.setAlpha(product.getAvailable() ? 1 : 0.4f);
            // A disabled layout does not fire its click listener, so callApiAddProductCart cannot
            // be reached for an unavailable product.
            rlAddCart.setEnabled(product.getAvailable());
            txtShort.setText(product.getShort_description());
            txtDescription.setText(product.getDescription());

            actionBarTitle.setText(product.getTitle());
        }
    }


    /**
     * Shows the loading indicator and then sends the request asynchronously. Retrofit delivers the
     * callback on the main thread, where the views can be updated. Both the success and the error
     * path hide the loading indicator.
     */
    public void callApiMarketPlaceDetail() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        GetMarketPlaceDetailRequest getMarketPlaceDetailRequest = new GetMarketPlaceDetailRequest(idProduct);
        // BaseRequest bundles the operation name, the variables object and the query text. The
        // query asks for the fields that setUpData reads, plus the error block.
        BaseRequest<GetMarketPlaceDetailRequest> baseRequest = new BaseRequest<>("getMarketPlaceDrugDetail",
                getMarketPlaceDetailRequest,
                "query getMarketPlaceDrugDetail($market_place_drug_id: Int){\n getMarketPlaceDrugDetail(market_place_drug_id: $market_place_drug_id) {\n product {\n    id\n    title\n    image\n    price\n    short_description\n    description\n    quantum\n    available\n }\nerror {\n         code\n         msg\n         __typename\n    }\n }\n}\n");
        APIController.builderMarketPlace().getMarketPlaceDetail(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<GetMarketPlaceDetailResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<GetMarketPlaceDetailResponse>> call, Response<BaseResponse<GetMarketPlaceDetailResponse>> response) {
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                        }
                        // Each level of the response is null-checked before use. Any missing
                        // level, such as an empty body from an HTTP error, goes to the error
                        // dialog instead.
                        if (response.body() != null && response.body().getData() != null
                                && response.body().getData().getGetMarketPlaceDataResponse() != null) {
                            // The detail response holds a single Product, which is kept in the
                            // field for the later checkout and request clicks.
                            product = response.body().getData().getGetMarketPlaceDataResponse().getProducts();
                            setUpData(product);
                        } else {
                            if (getBaseActivity() != null) {
                                getBaseActivity().hideLoading();
                            }
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<GetMarketPlaceDetailResponse>> call, Throwable t) {
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                        }
                        showDialogNotification(getString(R.string.error_common));
                    }
                });

    }

    /**
     * Does not show a loading indicator of its own. It is called after a successful add-to-cart,
     * while the indicator shown by callApiAddProductCart is still visible, and both of its
     * callbacks hide that indicator.
     */
    public void callApiGetAccount() {
        AccountRequest accountRequest = new AccountRequest();
        BaseRequest<AccountRequest> baseRequest = new BaseRequest<>("getAccountDetail", accountRequest,
                "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");
        APIController.builderV1().getAccount(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() != null &&
                        response.body().getData() != null &&
                        response.body().getData().getAccountDetail() != null &&
                        response.body().getData().getAccountDetail().getAccount() != null) {

                    // Saves the fresh account so the stored cart count includes the new item. The
                    // host's cart badge is refreshed only when the host is a
                    // PrescriptionDrugsActivity. A failed call only hides the loader and shows no
                    // dialog.
                    response.body().getData().getAccountDetail().getAccount().save();
                    if (getActivity() instanceof PrescriptionDrugsActivity){
                        ((PrescriptionDrugsActivity) Objects.requireNonNull(getActivity())).updateCountCart();
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
            }
        });
    }


    /**
     * One handler serves the four ids that the binding class wires up. btn_back has a listener but
     * no field.
     */
    @OnClick({R.id.btnCheckout, R.id.rlAddCart,R.id.btnRequest, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.btnCheckout:
                // The confirm screen takes a list, so the single product is wrapped in a
                // one-element list.
                List<Product> productList = new ArrayList<>();
                productList.add(product);
                startActivity(ConfirmMarketPlaceActivity.getStartIntent(getActivity(), productList, typeCart));
                break;
            case R.id.rlAddCart:
                callApiAddProductCart(idProduct);
                break;
            case R.id.btnRequest:
                clickRequest(product);
                break;
        }
    }

    /**
     * Because && short-circuits, a missing camera permission stops the check before the microphone
     * check. Either way, both permissions are requested together. If the overlay permission is
     * missing, the settings screen opens and the method returns, so the user must tap again
     * afterwards. Requires the host activity to be a PrescriptionDrugsActivity, or the cast throws
     * ClassCastException.
     */
    public void clickRequest(Product product) {
        if (checkSelfPermission(REQUESTED_PERMISSIONS[0], 834) &&
                checkSelfPermission(REQUESTED_PERMISSIONS[1], 834)) {
            if (!checkPermissionShow()) {
                return;
            }
            ((PrescriptionDrugsActivity) getActivity()).goTeleConsult(product);

        }
    }

    /**
     * Returns true below API 23, where the overlay permission is granted at install, or when
     * overlays are already allowed. Otherwise it opens the system settings screen and returns
     * false.
     */
    private boolean checkPermissionShow() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The "package:" URI opens the settings screen on this app's own entry instead of
                // the full list of apps.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getActivity().getPackageName())),
                        ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);

            }
            return false;
        }
        return true;
    }

    /**
     * The loading indicator shown here stays visible on success: callApiGetAccount hides it when
     * the account call finishes. The error path and onFailure hide it directly.
     */
    public void callApiAddProductCart(int idProduct) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        AddProductCartRequest addProductCartRequest = new AddProductCartRequest(idProduct);
        BaseRequest<AddProductCartRequest> baseRequest = new BaseRequest<>("addProductCart", addProductCartRequest,
                "mutation addProductCart($market_place_drug_id: Int){\n addProductCart(market_place_drug_id: $market_place_drug_id) {\n add\n error {\n         code\n         msg\n         __typename\n    }\n }\n}\n");
        APIController.builderMarketPlace().addProductCart(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<AddProductCartResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<AddProductCartResponse>> call, Response<BaseResponse<AddProductCartResponse>> response) {
                        // The add flag is a Boolean, so it is null-checked before unboxing. A null
                        // or false flag counts as a failure and shows the common error.
                        if (response.body() != null && response.body().getData() != null
                                && response.body().getData().getAddProductCartDataResponse() != null
                                && (response.body().getData().getAddProductCartDataResponse().getAdd() != null
                                && response.body().getData().getAddProductCartDataResponse().getAdd())) {
                            showDialogSuccessNotification(getString(R.string.add_marketplace));
                            callApiGetAccount();
                        } else {
                            if (getBaseActivity() != null) {
                                getBaseActivity().hideLoading();
                            }
                            showDialogNotification(getString(R.string.error_common));

                            if (getBaseActivity() != null) {
                                getBaseActivity().hideLoading();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<AddProductCartResponse>> call, Throwable t) {
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                        }
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * The permission argument decides only whether to ask. When asking, it always requests the
     * whole REQUESTED_PERMISSIONS array under the given code. A false return tells the caller to
     * stop and wait for onRequestPermissionsResult.
     */
    private boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(getActivity(), permission) !=
                PackageManager.PERMISSION_GRANTED) {
            requestPermissions(REQUESTED_PERMISSIONS, requestCode);
            return false;
        }
        return true;
    }

    /**
     * Only code 834 from clickRequest is handled, and only when at least two results arrive. An
     * empty array from a cancelled dialog is ignored. If either permission is denied, the host
     * shows its dialog. For example, grantResults {GRANTED, DENIED} shows the dialog. When both
     * are granted, clickRequest runs again with the stored product and goes on to the overlay
     * check.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 834 && grantResults.length >= REQUESTED_PERMISSIONS.length) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                ((PrescriptionDrugsActivity) getActivity()).showRequestPermissionDialog();
            } else {
                clickRequest(product);
            }
        }
    }
}
